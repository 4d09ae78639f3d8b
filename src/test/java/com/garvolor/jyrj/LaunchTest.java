/*
 * Checks where StartActivity leads on launch, depending on the stored token, and what token
 * renewal leaves behind. Each case builds StartActivity and reads the next activity it started;
 * the renewal cases also inspect the tokenLogin request and the values left in SharedUtils.
 */
package com.garvolor.jyrj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.garvolor.jyrj.activitys.MainActivity;
import com.garvolor.jyrj.activitys.StartActivity;
import com.garvolor.jyrj.activitys.WxLoginActivity;
import com.garvolor.jyrj.bean.WxLogin_bean;
import com.garvolor.jyrj.fragment.HomePageFragment;
import com.garvolor.jyrj.fragment.PersonalFragment;
import com.garvolor.jyrj.httputils.Constant;
import com.garvolor.jyrj.utils.SharedUtils;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class LaunchTest extends AppTest {
    private static StartActivity launch() {
        return Robolectric.buildActivity(StartActivity.class).setup().get();
    }

    @Test
    public void noTokenOpensMainWithItsTabs() {
        StartActivity start = launch();
        // The main screen is built from the very intent StartActivity fired, so it gets whatever
        // extras that intent carries.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, nextStarted(start, MainActivity.class)).setup().get();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof HomePageFragment);
        main.findViewById(R.id.tv_personal).performClick();
        // Switching tabs adds PersonalFragment beside the home one rather than replacing it, so
        // the wait is for two fragments; the home one is then hidden, not removed.
        await(() -> main.getSupportFragmentManager().getFragments().size() == 2);
        assertTrue(main.getSupportFragmentManager().getFragments().get(1) instanceof PersonalFragment);
        assertTrue(main.getSupportFragmentManager().getFragments().get(0).isHidden());
        assertTrue(main.findViewById(R.id.tv_personal).isSelected());
    }

    @Test
    public void storedTokenIsRenewed() {
        SharedUtils.put("token", "old");
        reply("tokenLogin", "{\"code\":2000,\"data\":{\"token\":\"new\",\"userInfo\":{\"nickName\":\"Bob\"}}}");
        nextStarted(launch(), MainActivity.class);
        // Renewal sends the stored token and keeps the returned one in its place.
        assertEquals("old", sent("tokenLogin").queryParameter("token"));
        assertEquals("new", SharedUtils.getString("token"));
        // The user bean is saved under SHARE_OBJECT_KEY in SHARE_FILE_NAME; reading it back gives
        // the nickname from the reply.
        WxLogin_bean.DataBean user = (WxLogin_bean.DataBean) SharedUtils.getBean(RuntimeEnvironment.getApplication(), Constant.SHARE_OBJECT_KEY, Constant.SHARE_FILE_NAME);
        assertEquals("Bob", user.getUserInfo().getNickName());
    }

    @Test
    public void failedRenewalClearsTheTokenAndOpensLogin() {
        SharedUtils.put("token", "old");
        // A refused renewal (code 4010) leads to login and empties the stored token.
        reply("tokenLogin", "{\"code\":4010}");
        nextStarted(launch(), WxLoginActivity.class);
        assertEquals("", SharedUtils.getString("token"));

        // The token is put back before each round because the round before emptied it.
        SharedUtils.put("token", "old");
        // DISCONNECT_AFTER_REQUEST drops the connection without any answer, so the network failure
        // path runs instead of a reply code.
        reply("tokenLogin", new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST));
        nextStarted(launch(), WxLoginActivity.class);
        assertEquals("", SharedUtils.getString("token"));

        SharedUtils.put("token", "old");
        // Code 5000 also leads to login; the token is not checked here.
        reply("tokenLogin", "{\"code\":5000}");
        nextStarted(launch(), WxLoginActivity.class);
    }
}
