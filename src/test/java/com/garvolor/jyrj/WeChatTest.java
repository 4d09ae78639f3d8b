/*
 * Tests WeChat login and sharing under Robolectric. installWeChat registers a package named
 * com.tencent.mm with the shadow package manager, and without it the login tap gives only a toast.
 * Login runs from the personal tab through WxLoginActivity and WXEntryActivity to the
 * access_token, userinfo and userLogin requests, and the test follows the values carried from each
 * reply into the next request.
 */
package com.garvolor.jyrj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import com.garvolor.jyrj.activitys.MainActivity;
import com.garvolor.jyrj.activitys.ShareActivity;
import com.garvolor.jyrj.activitys.WxLoginActivity;
import com.garvolor.jyrj.httputils.Constant;
import com.garvolor.jyrj.utils.SharedUtils;
import com.garvolor.jyrj.wxapi.WXEntryActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class WeChatTest extends AppTest {
    private static void installWeChat() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    @Test
    public void logsInFromThePersonalTab() {
        installWeChat();
        reply("sns/oauth2/access_token", "{\"access_token\":\"a\",\"openid\":\"o1\"}");
        reply("sns/userinfo", "{\"openid\":\"o1\",\"nickname\":\"Bob\",\"headimgurl\":\"http://localhost/h.png\"}");
        reply("userLogin", "{\"code\":2000,\"data\":{\"token\":\"t\",\"userInfo\":{\"nickName\":\"Bob\",\"headImgUrl\":\"http://localhost/h.png\"}}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_personal).performClick();
        // The personal tab's views appear only after the click, so ll_user is awaited before use.
        await(() -> main.findViewById(R.id.ll_user) != null);
        main.findViewById(R.id.ll_user).performClick();
        Intent toLogin = nextStarted(main, WxLoginActivity.class);

        ActivityController<WxLoginActivity> login = Robolectric.buildActivity(WxLoginActivity.class, toLogin).setup();
        login.get().findViewById(R.id.iv_wxlogin).performClick();
        // WXEntryActivity is only created, not resumed; login is then paused and resumed, as when
        // the user comes back, and the test waits for login to finish.
        Robolectric.buildActivity(WXEntryActivity.class, nextStarted(login.get(), WXEntryActivity.class)).create();
        login.pause().resume();
        await(login.get()::isFinishing);
        // The code sent for the access token is the one held in WXEntryActivity's static field,
        // and openid o1 from that reply is passed on to userinfo and then to userLogin as openId.
        assertEquals(WXEntryActivity.code, sent("sns/oauth2/access_token").queryParameter("code"));
        assertEquals("o1", sent("sns/userinfo").queryParameter("openid"));
        assertEquals("o1", sent("userLogin").queryParameter("openId"));
        assertEquals("Bob", sent("userLogin").queryParameter("nickName"));
        assertEquals("t", SharedUtils.getString("token"));

        // Even a canceled result must make the main screen show the newly stored nickname.
        shadowOf(main).receiveResult(toLogin, Activity.RESULT_CANCELED, null);
        assertEquals("Bob", ((TextView) main.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void withoutWeChatOnlyAToast() {
        WxLoginActivity login = Robolectric.buildActivity(WxLoginActivity.class).setup().get();
        login.findViewById(R.id.iv_wxlogin).performClick();
        assertEquals("您手机尚未安装微信，请安装后再登录", ShadowToast.getTextOfLatestToast());
        // Besides the toast, no activity is started when the package is missing.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void sharesThePageToMomentsOrCloses() {
        installWeChat();
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class).setup().get();
        share.findViewById(R.id.ll_weixin_pyq).performClick();
        // Choosing Moments finishes the share screen at once and starts WXEntryActivity.
        assertTrue(share.isFinishing());
        nextStarted(share, WXEntryActivity.class);
        // The share is checked through the last log entry under tag WeChat: scene, title,
        // description and page as SHARE_URL, then a thumb whose value is not checked.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("WeChat");
        assertTrue(logs.get(logs.size() - 1).msg.startsWith("share scene=1 title=戒烟日记 description=让身体更健康 page=" + Constant.SHARE_URL + " thumb="));

        ShareActivity closed = Robolectric.buildActivity(ShareActivity.class).setup().get();
        // tv_finish also finishes the screen.
        closed.findViewById(R.id.tv_finish).performClick();
        assertTrue(closed.isFinishing());
    }
}
