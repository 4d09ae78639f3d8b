/*
 * Shows a full-width panel along the bottom of the screen that shares a fixed web page link to
 * WeChat, either to a chat or to the moments feed. setData registers a WeChat API client under the
 * configured app id. Each share row sets Wx_flg, then weixin_share builds a webpage message with
 * the app label as its title and the logo as a PNG thumbnail, sends it and closes the panel. The
 * close button only finishes the activity.
 */
package com.garvolor.jyrj.activitys;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.garvolor.jyrj.R;
import com.garvolor.jyrj.base.BaseActivity;
import com.garvolor.jyrj.httputils.Constant;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * 分享到微信
 */
public class ShareActivity extends BaseActivity {

    @BindView(R.id.ll_weixin_pyq)
    LinearLayout ll_weixin_pyq;
    @BindView(R.id.ll_weixin)
    LinearLayout ll_weixin;

    /**
     * Set to 0 by a tap on ll_weixin and to 1 by ll_weixin_pyq; weixin_share reads it to choose
     * between the two scene values below.
     */
    private int Wx_flg = 0;
    private int mTargetScene = 0;
    /**
     * The scene value sent when Wx_flg is 1; mTargetScene is sent for any other value.
     */
    private int WXSceneTimeline = 1;
    /**
     * Built from this activity in setData(); weixin_share() sends through it.
     */
    public IWXAPI api;


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        Window window = this.getWindow();

        View view = window.getDecorView();
        WindowManager.LayoutParams lp = (WindowManager.LayoutParams) view.getLayoutParams();
        // Anchors the window at the bottom and widens it to the display width, so the activity
        // shows as a panel along the bottom edge; updateViewLayout applies the changed params to
        // the decor view, which is already attached.
        lp.gravity = Gravity.BOTTOM;
        lp.width = getWindowManager().getDefaultDisplay().getWidth();

        getWindowManager().updateViewLayout(view, lp);
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_share;
    }

    @Override
    protected void initData() {
        ll_weixin_pyq.setOnClickListener(this);
        ll_weixin.setOnClickListener(this);
        findViewById(R.id.tv_finish).setOnClickListener(this);
    }

    @Override
    protected void setData() {

        // Must run before any share tap, because weixin_share calls sendReq on this field.
        api = WXAPIFactory.createWXAPI(this, Constant.WEIXIN_APP_ID, true);
        api.registerApp(Constant.WEIXIN_APP_ID);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_weixin_pyq:  //微信朋友圈
                Wx_flg = 1;
                weixin_share();

                break;
            case R.id.ll_weixin: //微信

                Wx_flg = 0;
                weixin_share();

                break;


            case R.id.tv_finish: //关闭
                finish();

            default:
                break;
        }
    }


    private void weixin_share() {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = Constant.SHARE_URL;//网络地址
        WXMediaMessage msg = new WXMediaMessage(webpage);
        // getAppName returns null if the label lookup throws, and the title is then null.
        msg.title = getAppName(this);
        msg.description = "让身体更健康";

        Bitmap thumb = BitmapFactory.decodeResource(this.getResources(), R.mipmap.logo);//本地图片
        // Passing true recycles the decoded logo once it is encoded, so thumb must not be used
        // after this line.
        msg.thumbData = bmpToByteArray(thumb, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        if (Wx_flg == 0) {
            req.scene = mTargetScene;
        } else {
            req.scene = WXSceneTimeline;
        }
        // finish runs right after sendReq, so the panel closes whatever the send does.
        api.sendReq(req);
        finish();
    }

    /**
     * Encodes the bitmap as PNG into memory and returns the bytes. With needRecycle set, the
     * caller's bitmap is recycled, and an error while closing the in-memory stream is only logged.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    private String buildTransaction(final String type) {
        // Appends the current time in milliseconds to type, for example "webpage" followed by the
        // millisecond count, so requests sent in different milliseconds get different transaction
        // ids; a null type gives the bare count.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }


    public static synchronized String getAppName(Context context) {

        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            // Reads the label resource id from the app's own package info and resolves it to text;
            // any exception on the way ends in the null return below.
            int labelRid = packageInfo.applicationInfo.labelRes;
            return context.getResources().getString(labelRid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


}
