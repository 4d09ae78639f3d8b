/*
 * Drives MainActivity's home screen under Robolectric against replies registered per request name,
 * checking the figures it shows, what a smoke tap sends and where it leads. open stores the token
 * and registers the indexStatistics reply before building the activity, because the activity asks
 * for the figures during setup. Each test clicks views by id and then waits on view text or
 * request counts rather than asserting at once, since answers come back off the main thread and
 * reach the views only through the main looper.
 */
package com.garvolor.jyrj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.garvolor.jyrj.activitys.MainActivity;
import com.garvolor.jyrj.activitys.PlanActivity;
import com.garvolor.jyrj.activitys.WxLoginActivity;
import com.garvolor.jyrj.fragment.MessageFragment;
import com.garvolor.jyrj.utils.SharedUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class HomeTest extends AppTest {
    private static MainActivity open(String token) {
        SharedUtils.put("token", token);
        reply("indexStatistics", "{\"code\":2000,\"data\":{\"day\":8,\"smokeNumber\":158,\"smokeMoneyday\":\"27.00\",\"smokeMoney\":\"237.00\"}}");
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void showsFiguresAndCountsACigarette() {
        MainActivity main = open("t");
        // Opening the records tab makes the screen ask for smodeRecord, so the first wait can also
        // count that request.
        main.findViewById(R.id.tv_message).performClick();
        // Both must hold: the day count reads 8天 from the reply's day 8, and exactly one
        // smodeRecord request has gone out.
        await(() -> text(main, R.id.tv_day).equals("8天") && count("smodeRecord") == 1);
        assertEquals("已减少抽158支烟", text(main, R.id.tv_SmokeNumber));
        assertEquals("当日节省27.00元", text(main, R.id.tv_smokeMoneyday));
        assertEquals("237.00", text(main, R.id.tv_smokeMoney));

        reply("smokeClick", "{\"code\":2000,\"msg\":\"当天已抽1支\"}");
        // A successful tap is followed by a fresh figures request, so this second reply lowers
        // smokeNumber from 158 to 157 to prove the screen redrew.
        reply("indexStatistics", "{\"code\":2000,\"data\":{\"day\":8,\"smokeNumber\":157,\"smokeMoneyday\":\"25.50\",\"smokeMoney\":\"235.50\"}}");
        main.findViewById(R.id.tv_click).performClick();
        // The tap must also refresh the records tab, raising its request count from 1 to 2.
        await(() -> text(main, R.id.tv_SmokeNumber).equals("已减少抽157支烟") && count("smodeRecord") == 2);
        assertEquals("当天已抽1支", ShadowToast.getTextOfLatestToast());
        assertEquals("t", sent("smokeClick").queryParameter("token"));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), sent("smokeClick").queryParameter("cdate"));
        assertEquals(new SimpleDateFormat("yyyyMM").format(new Date()), sent("smokeClick").queryParameter("monthDate"));
    }

    @Test
    public void smokeButtonAsksForLoginThenPlan() {
        // An empty token counts as logged out: the tap goes to WxLoginActivity with no smokeClick
        // reply registered in this test.
        MainActivity main = open("");
        main.findViewById(R.id.tv_click).performClick();
        nextStarted(main, WxLoginActivity.class);

        SharedUtils.put("token", "t");
        // Code 2020 is the answer that sends the user to PlanActivity, with its msg shown as a
        // toast.
        reply("smokeClick", "{\"code\":2020,\"msg\":\"请先设置戒烟计划\"}");
        main.findViewById(R.id.tv_click).performClick();
        nextStarted(main, PlanActivity.class);
        assertEquals("请先设置戒烟计划", ShadowToast.getTextOfLatestToast());

        main.findViewById(R.id.iv_right).performClick();
        nextStarted(main, PlanActivity.class);
    }

    @Test
    public void closedBeforeTheFiguresArrive() throws InterruptedException {
        SharedUtils.put("token", "t");
        // Built without open, so no figures reply is registered for the request made during setup.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.tv_message).performClick();
        await(() -> MessageFragment.messageFragment != null);
        reply("smokeClick", "{\"code\":2000,\"msg\":\"当天已抽1支\"}");
        // MockResponse.setHeadersDelay holds this second figures answer back 300 ms, so it can
        // arrive only after the activity is destroyed below.
        reply("indexStatistics", new MockResponse().setBody("{\"code\":2000,\"data\":{\"day\":8}}").setHeadersDelay(300, TimeUnit.MILLISECONDS));
        main.get().findViewById(R.id.tv_click).performClick();
        // Two figures requests: one from setup, one after the tap.
        await(() -> count("indexStatistics") == 2);
        main.pause().stop().destroy();
        // Destroying the activity must clear the static MessageFragment reference.
        assertNull(MessageFragment.messageFragment);
        // Sleeping past the 300 ms delay lets the late answer come in; idling the main looper then
        // runs whatever it posted, and the test passes only if that throws nothing.
        Thread.sleep(600);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
