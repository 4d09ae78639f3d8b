package com.garvolor.jyrj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garvolor.jyrj.activitys.MainActivity;
import com.garvolor.jyrj.fragment.MessageFragment;
import com.garvolor.jyrj.utils.DateUtils;
import com.garvolor.jyrj.utils.SharedUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.Test;
import org.robolectric.Robolectric;

public class RecordsTest extends AppTest {
    private static final Calendar today = Calendar.getInstance();
    private static final String TODAY = new SimpleDateFormat("yyyy-MM-dd").format(today.getTime());

    /** The records tab, with today recorded and the given day panel. */
    private static View open(String panelDate) {
        SharedUtils.put("token", "t");
        reply("smodeRecord", "{\"code\":2000,\"data\":{\"smokeInfo\":[{\"cdate\":\"" + TODAY + "\"}]}}");
        reply("smokeRecordDay", "{\"code\":2000,\"data\":{\"cdate\":\"" + panelDate
                + "\",\"smokeNumberDay\":2,\"smokeMoneyday\":\"27.00\",\"smoketarDay\":\"20.00\"}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_message).performClick();
        await(() -> MessageFragment.messageFragment != null && count("smokeRecordDay") == 1 && cell(0) != null
                && cell(today.get(Calendar.DAY_OF_MONTH)).findViewById(R.id.vw_view).getVisibility() == View.VISIBLE);
        return MessageFragment.messageFragment.getView();
    }

    /** The grid cell of this month's day (0: the first cell). */
    private static View cell(int day) {
        RecyclerView grid = MessageFragment.messageFragment.getView().findViewById(R.id.recyclerView);
        Calendar first = (Calendar) today.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(day == 0 ? 0 : DateUtils.dateToWeek(first.getTime()) + day - 1);
        return holder == null ? null : holder.itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void marksRecordedDaysAndShowsToday() {
        View records = open(TODAY);
        View todayCell = cell(today.get(Calendar.DAY_OF_MONTH));
        View otherCell = cell(today.get(Calendar.DAY_OF_MONTH) % 28 + 1);
        assertNotNull(todayCell.findViewById(R.id.tv_day).getBackground());
        assertNull(otherCell.findViewById(R.id.tv_day).getBackground());
        assertEquals(View.GONE, otherCell.findViewById(R.id.vw_view).getVisibility());
        assertEquals(View.VISIBLE, records.findViewById(R.id.ll_info).getVisibility());
        assertEquals("2", text(records, R.id.tv_SmokeNumberDay));
        assertEquals("27.00", text(records, R.id.tv_smokeMoneyday));
        assertEquals("t", sent("smodeRecord").queryParameter("token"));
        assertEquals(TODAY.replace("-", "").substring(0, 6), sent("smodeRecord").queryParameter("monthDate"));
        assertEquals(TODAY, text(records, R.id.tv_this_time));
    }

    @Test
    public void emptyDayPanelAndTappingADay() {
        View records = open("");
        assertEquals(View.VISIBLE, records.findViewById(R.id.ll_empty).getVisibility());
        assertEquals(View.GONE, records.findViewById(R.id.ll_info).getVisibility());

        cell(today.get(Calendar.DAY_OF_MONTH)).findViewById(R.id.tv_day).performClick();
        assertEquals(View.VISIBLE, records.findViewById(R.id.ll_info).getVisibility());
        int other = today.get(Calendar.DAY_OF_MONTH) % 28 + 1;
        await(() -> cell(other) != null);
        cell(other).findViewById(R.id.tv_day).performClick();
        assertEquals(View.VISIBLE, records.findViewById(R.id.ll_empty).getVisibility());
        assertEquals(TODAY.substring(0, 8) + String.format("%02d", other), text(records, R.id.tv_this_time));
    }

    @Test
    public void pagesAcrossTheYearEnd() {
        View records = open(TODAY);
        for (int i = 0; i < 12; i++) {
            records.findViewById(R.id.iv_next_month).performClick();
        }
        Calendar later = (Calendar) today.clone();
        later.set(Calendar.DAY_OF_MONTH, 1);
        later.add(Calendar.YEAR, 1);
        await(() -> true);
        assertEquals(new SimpleDateFormat("yyyy-MM").format(later.getTime()), text(records, R.id.tv_this_time).substring(0, 7));
        RecyclerView grid = records.findViewById(R.id.recyclerView);
        assertEquals(DateUtils.dateToWeek(later.getTime()) + later.getActualMaximum(Calendar.DAY_OF_MONTH), grid.getAdapter().getItemCount());

        for (int i = 0; i < 12; i++) {
            records.findViewById(R.id.iv_last_month).performClick();
        }
        await(() -> TODAY.equals(text(records, R.id.tv_this_time)));
    }
}
