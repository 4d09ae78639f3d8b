/*
 * Exercises PlanActivity: loading the saved plan into its form, changing the quit date through the
 * date dialog, and saving. open registers the smokeSetInfo reply before building the activity and
 * waits for a loaded field, so each test starts from the filled form. find walks the dialog's view
 * tree to reach its DatePicker and its confirm button, which are not looked up by id here.
 */
package com.garvolor.jyrj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import com.garvolor.jyrj.activitys.PlanActivity;
import com.garvolor.jyrj.utils.SharedUtils;

import okhttp3.HttpUrl;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class PlanTest extends AppTest {
    private static PlanActivity open() {
        SharedUtils.put("token", "t");
        reply("smokeSetInfo", "{\"code\":2000,\"data\":{\"userInfo\":{\"smokeNoDay\":\"20\",\"smokeNoYear\":\"2026-12-01\","
                + "\"smokeTodayMach\":\"20\",\"smokeMoney\":\"30\",\"smokeJiaoyou\":\"10\"}}}");
        PlanActivity plan = Robolectric.buildActivity(PlanActivity.class).setup().get();
        // smokeMoney 30 showing in its field marks that the loaded plan has been applied.
        await(() -> text(plan, R.id.et_smokeMoney).equals("30"));
        return plan;
    }

    private static String text(PlanActivity plan, int id) {
        return ((TextView) plan.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first and in child order, checking a view before its children, so the first match
     * wins; null when nothing matches. A null text accepts any view of the type; a non-null text
     * needs type to be TextView or a subclass, because the view is cast to read it.
     */
    private static View find(View view, Class<?> type, String text) {
        if (type.isInstance(view) && (text == null || ((TextView) view).getText().toString().equals(text))) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void loadsPicksADateAndSaves() {
        PlanActivity plan = open();
        assertEquals("20", text(plan, R.id.et_smokeNoDay));
        assertEquals("2026-12-01", text(plan, R.id.tv_time));

        plan.findViewById(R.id.ll_time).performClick();
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((DatePicker) find(picker, DatePicker.class, null)).updateDate(2027, 0, 5);
        // The picker was set to month 0 of 2027, day 5; DatePicker months count from 0, so
        // confirming must show 2027-01-05 with month and day padded.
        find(picker, TextView.class, "确定").performClick();
        assertEquals("2027-01-05", text(plan, R.id.tv_time));

        reply("smokeSet", "{\"code\":2000,\"msg\":\"设置成功\"}");
        plan.findViewById(R.id.tv_save).performClick();
        // A successful save finishes the activity, so the wait is for isFinishing.
        await(plan::isFinishing);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        // Every field goes out as loaded except smokeNoYear, which carries the picked date.
        HttpUrl sent = sent("smokeSet");
        assertEquals("t", sent.queryParameter("token"));
        assertEquals("20", sent.queryParameter("smokeNoDay"));
        assertEquals("2027-01-05", sent.queryParameter("smokeNoYear"));
        assertEquals("20", sent.queryParameter("smokeTodayMach"));
        assertEquals("30", sent.queryParameter("smokeMoney"));
        assertEquals("10", sent.queryParameter("smokeJiaoyou"));
    }

    @Test
    public void refusedSaveKeepsThePlanOpen() throws InterruptedException {
        PlanActivity plan = open();
        reply("smokeSet", "{\"code\":4001,\"msg\":\"每天吸烟量填写有误\"}");
        plan.findViewById(R.id.tv_save).performClick();
        await(() -> sent("smokeSet") != null);
        // Seeing the request is not enough: the reply still has to come back and be posted to the
        // main thread, so the test sleeps 300 ms and then idles the main looper before checking.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        // Code 4001 is a refusal: the activity stays open and shows the reply's msg as a toast.
        assertFalse(plan.isFinishing());
        assertEquals("每天吸烟量填写有误", ShadowToast.getTextOfLatestToast());
    }
}
