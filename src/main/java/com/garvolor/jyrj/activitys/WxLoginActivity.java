/*
 * Signs the user in through WeChat and then with the app's own server. A tap on the image checks
 * that WeChat is installed and sends an authorization request. When the activity resumes holding a
 * response, the code kept in WXEntryActivity is exchanged for an access token and openid, and
 * those fetch the user's profile. The nickname and avatar are then posted with the openid to the
 * login endpoint. On success the user data and token are saved, the message list is refreshed and
 * the activity closes.
 */
package com.garvolor.jyrj.activitys;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.always.library.Adapter.HttpUtils;
import com.always.library.Http.OkHttpUtils;
import com.always.library.Utils.LogUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.garvolor.jyrj.R;
import com.garvolor.jyrj.base.BaseActivity;
import com.garvolor.jyrj.bean.Weixin_result;
import com.garvolor.jyrj.bean.Weixin_userinfo;
import com.garvolor.jyrj.bean.WxLogin_bean;
import com.garvolor.jyrj.fragment.MessageFragment;
import com.garvolor.jyrj.httputils.Constant;
import com.garvolor.jyrj.httputils.MyGenericsCallback;
import com.garvolor.jyrj.utils.SharedUtils;
import com.garvolor.jyrj.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import okhttp3.Call;

public class WxLoginActivity extends BaseActivity {
    /**
     * Created in initData without an app id; registerApp is called on each login tap before the
     * request is sent.
     */
    public IWXAPI api;
    @BindView(R.id.iv_wxlogin)
    ImageView ivWxlogin;

    @Override
    protected int getContentView() {
        return R.layout.activity_wx_login;
    }

    @Override
    protected void initData() {
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .navigationBarColorInt(Color.WHITE)
                .init();
        // A second ImmersionBar setup after the first, switching the status and navigation bar
        // icons to dark for the white bars.
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).navigationBarDarkIcon(true, 0.2f).init();
        ivWxlogin.setOnClickListener(this);
        api = WXAPIFactory.createWXAPI(this, null);
    }

    @Override
    protected void setData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_wxlogin:

                // Without the WeChat app the request cannot be sent, so the user only gets a toast
                // and nothing else happens.
                if (!api.isWXAppInstalled()) {
                    Toast.makeText(this, "您手机尚未安装微信，请安装后再登录", Toast.LENGTH_SHORT).show();
                    return;
                }
                api.registerApp(Constant.WEIXIN_APP_ID);
                SendAuth.Req req = new SendAuth.Req();
                // The snsapi_userinfo scope is what lets the later /sns/userinfo call return the
                // nickname and avatar.
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_xb_live_state";
                api.sendReq(req);

                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // WXEntryActivity keeps the last response and code in static fields. Only a response of
        // type 1 starts the token exchange, and the check runs on every resume against whatever
        // response is currently held.
        if (WXEntryActivity.resp != null && WXEntryActivity.resp.getType() == 1) {
            WXGetAccessToken();
        }
    }


    private void WXGetAccessToken() {
        String wxAccessToken = Constant.WEIXIN_API + "/sns/oauth2/access_token?appid="
                + Constant.WEIXIN_APP_ID + "&secret=" + "YOUR_WEIXIN_APP_SECRET"
                + "&code=" + WXEntryActivity.code + "&grant_type=" + "authorization_code";
        new HttpUtils().get(wxAccessToken, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String data) {
                // the response carries the access and refresh tokens, so only its arrival is logged
                LogUtils.e("ggg", "data received");
                // The parsed result supplies the access token and openid that get_Userinfo needs
                // for the profile request.
                Weixin_result weixin_result = JSON.parseObject(data, Weixin_result.class);
                get_Userinfo(weixin_result.getAccess_token(), weixin_result.getOpenid());
            }
        });
    }

    /**
     * Set from the profile response and read by http_wx_login, so it must be assigned before that
     * call.
     */
    public String openid = "";

    private void get_Userinfo(String access_token, String openid1) {
        String URL_GET = Constant.WEIXIN_API + "/sns/userinfo?access_token="
                + access_token + "&openid=" + openid1;
        new HttpUtils().get(URL_GET, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String data) {
                try {
                    LogUtils.e("ggg", "获取用户信息====" + data);
                    Weixin_userinfo weixin_userinfo = JSON.parseObject(data, Weixin_userinfo.class);
                    // Stored in the field rather than passed on, because http_wx_login takes the
                    // openid from this field.
                    openid = weixin_userinfo.getOpenid();
                    LogUtils.e("ggg", "用户信息openid=====" + openid);
                    http_wx_login(weixin_userinfo.getNickname(), weixin_userinfo.getHeadimgurl());
                } catch (Exception e) {
                    Toast.makeText(WxLoginActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void http_wx_login(String nickName, String headimgurl) {
        OkHttpUtils.post()
                .url(Constant.userLogin)
                .addParams("openId", openid)
                .addParams("nickName", nickName)
                .addParams("headImgUrl", headimgurl)
                .build()
                .execute(new MyGenericsCallback<WxLogin_bean>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.e("ggg", "=======" + e.getMessage());
                        Toast.makeText(WxLoginActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(WxLogin_bean response, int id) {
                        if (response.getCode() == 2000) {
                            // Saves the whole user object and, separately under "token", the token
                            // string that HomePageFragment checks to decide whether a login is
                            // needed.
                            SharedUtils.putBean(WxLoginActivity.this, Constant.SHARE_OBJECT_KEY, response.getData(), Constant.SHARE_FILE_NAME);
                            SharedUtils.put("token", response.getData().getToken());
                            // The static fragment reference is only refreshed when it is set.
                            if (MessageFragment.messageFragment != null) {
                                MessageFragment.messageFragment.update();
                            }
                            finish();
                        } else {
                            Toast.makeText(WxLoginActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });


    }
}
