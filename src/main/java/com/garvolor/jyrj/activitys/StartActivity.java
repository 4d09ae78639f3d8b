/*
 * Splash screen that fades its root layout in over three seconds and then routes the user. It sets
 * up SharedUtils and reads the saved token. When the fade ends, an empty token goes straight to
 * MainActivity; otherwise the token is posted to the tokenLogin endpoint. A code-2000 reply with
 * data stores the user and its new token and opens MainActivity, and every other outcome clears
 * the stored user and token and opens WxLoginActivity. Each branch finishes the splash, so Back
 * does not return to it.
 */
package com.garvolor.jyrj.activitys;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.always.library.Http.OkHttpUtils;
import com.always.library.Utils.LogUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.garvolor.jyrj.R;
import com.garvolor.jyrj.base.BaseActivity;
import com.garvolor.jyrj.bean.WxLogin_bean;
import com.garvolor.jyrj.httputils.Constant;
import com.garvolor.jyrj.httputils.MyGenericsCallback;
import com.garvolor.jyrj.utils.SharedUtils;

import okhttp3.Call;

/**
 * 启动页
 */
public class StartActivity extends BaseActivity {
    @BindView(R.id.rl_splash)
    LinearLayout rlSplash;

    /**
     * Starts as empty text and is replaced in initData by whatever SharedUtils returns for the
     * key.
     */
    private String token = "";

    @Override
    protected int getContentView() {
        return R.layout.activity_start;
    }

    @Override
    protected void initData() {

        ImmersionBar.with(this).titleBar(R.id.toolbar).navigationBarColorInt(Color.WHITE).init();
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).navigationBarDarkIcon(true, 0.2f).init();

        // Sets up the "jyrj" store before the token is read on the next line and before the login
        // callbacks write to it.
        SharedUtils.init(StartActivity.this, "jyrj");

        token = SharedUtils.getString("token");

        start_Animation();

    } @Override
    protected void setData() {

    }
    @Override
    public void onClick(View v) {

    }

    /**
     * 渐显
     */
    private void start_Animation() {
        AlphaAnimation animation_Alpha = new AlphaAnimation(0.0f, 1.0f);
        animation_Alpha.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {

            }

            @Override
            public void onAnimationRepeat(Animation arg0) {

            }

            @Override
            public void onAnimationEnd(Animation arg0) {

                // TextUtils.isEmpty counts null and "" alike, so a missing token skips the login
                // call and opens MainActivity directly.
                if (TextUtils.isEmpty(token)) {
                    startActivity(MainActivity.class);
                    finish();
                } else {
                    http_tokenLogin();
                }
            }
        });
        // A 3000 ms fade from fully transparent to opaque; routing waits until it ends.
        animation_Alpha.setDuration(3000);

        rlSplash.startAnimation(animation_Alpha);
    }


//    自动登录

    private void http_tokenLogin() {
        OkHttpUtils
                .post()
                .url(Constant.tokenLogin)
                .addParams("token", token)
                .build()
                .execute(new MyGenericsCallback<WxLogin_bean>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.e("ggg", "=======" + e.getMessage());
                        // An empty DataBean overwrites the saved user, and the empty token makes
                        // the next launch skip auto-login.
                        SharedUtils.putBean(StartActivity.this, Constant.SHARE_OBJECT_KEY, new WxLogin_bean.DataBean(), Constant.SHARE_FILE_NAME);
                        SharedUtils.put("token", "");
                        startActivity(WxLoginActivity.class);
                        finish();
                    }

                    @Override
                    public void onResponse(WxLogin_bean response, int id) {
                        // Code 2000 with data stores the returned user and the token from the reply,
                        // which replaces the old one.
                        if (response.getCode() == 2000 && response.getData() != null) {
                            SharedUtils.putBean(StartActivity.this, Constant.SHARE_OBJECT_KEY, response.getData(), Constant.SHARE_FILE_NAME);
                            SharedUtils.put("token", response.getData().getToken());
                            startActivity(MainActivity.class);

                            finish();

                        } else {
                            // Any other reply, 4010 among them, is handled like a network error.
                            SharedUtils.putBean(StartActivity.this, Constant.SHARE_OBJECT_KEY, new WxLogin_bean.DataBean(), Constant.SHARE_FILE_NAME);
                            SharedUtils.put("token", "");
                            startActivity(WxLoginActivity.class);
                            finish();
                        }
                    }
                });
    }
}
