package com.garvolor.jyrj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.widget.EditText;
import android.widget.TextView;

import com.garvolor.jyrj.activitys.AboutUsActivity;
import com.garvolor.jyrj.activitys.AdmireActivity;
import com.garvolor.jyrj.activitys.FeedbackActivity;
import com.garvolor.jyrj.activitys.MainActivity;
import com.garvolor.jyrj.activitys.ShareActivity;
import com.garvolor.jyrj.utils.SharedUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class FeedbackTest extends AppTest {
    @Test
    public void personalRowsOpenTheirPages() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_personal).performClick();
        await(() -> main.findViewById(R.id.ll_feedback) != null);
        int[] rows = {R.id.ll_feedback, R.id.ll_about, R.id.ll_admire, R.id.ll_share};
        Class<?>[] pages = {FeedbackActivity.class, AboutUsActivity.class, AdmireActivity.class, ShareActivity.class};
        for (int i = 0; i < rows.length; i++) {
            main.findViewById(rows[i]).performClick();
            nextStarted(main, pages[i]);
        }
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals("版本 1.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
    }

    @Test
    public void sendsFeedbackWithTheToken() {
        SharedUtils.put("token", "t");
        reply("feedback", "{\"code\":2000,\"msg\":\"感谢您的反馈\"}");
        FeedbackActivity page = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) page.findViewById(R.id.et_content)).setText("more charts");
        page.findViewById(R.id.tv_submit).performClick();
        await(page::isFinishing);
        assertEquals("more charts", sent("feedback").queryParameter("content"));
        assertEquals("t", sent("feedback").queryParameter("token"));
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyFeedbackIsNotSent() {
        FeedbackActivity page = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        page.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入您的意见或建议", ShadowToast.getTextOfLatestToast());
        assertNull(sent("feedback"));
        assertFalse(page.isFinishing());
    }
}
