/*
 * Covers the records tab of MainActivity: a month grid of day cells that marks recorded days, a
 * panel with one day's figures, and paging between months. open registers the month's records and
 * the day panel, opens the tab and waits until the first grid cell exists; cell maps a day of the
 * current month to its adapter position. Tests reach the fragment through MessageFragment's static
 * reference and compare against today, read once when the class loads.
 */
package com.garvolor.jyrj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import java.util.stream.IntStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class RecordsTest extends AppTest {
    /**
     * Read once when the class loads, so every test shares the same today; TODAY is its yyyy-MM-dd
     * form.
     */
    private static final Calendar today = Calendar.getInstance();
    private static final String TODAY = new SimpleDateFormat("yyyy-MM-dd").format(today.getTime());

    /** The records tab, with the given days of this month recorded and the given day panel. */
    private static View open(String panelDate, int... recorded) {
        SharedUtils.put("token", "t");
        StringBuilder records = new StringBuilder();
        for (int day : recorded) {
            // Each day becomes a cdate made of this month's yyyy-MM- prefix and a two-digit day,
            // e.g. day 7 ends in -07; entries are joined by commas with none before the first.
            records.append(records.length() == 0 ? "" : ",").append(String.format("{\"cdate\":\"%s%02d\"}", TODAY.substring(0, 8), day));
        }
        reply("smodeRecord", "{\"code\":2000,\"data\":{\"smokeInfo\":[" + records + "]}}");
        // panelDate becomes the cdate of the day panel; an empty one gives the empty panel in
        // emptyDayPanelAndTappingADay.
        reply("smokeRecordDay", "{\"code\":2000,\"data\":{\"cdate\":\"" + panelDate
                + "\",\"smokeNumberDay\":2,\"smokeMoneyday\":\"27.00\",\"smoketarDay\":\"20.00\"}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_message).performClick();
        // Waits for the fragment, its single day-panel request and the first bound cell.
        await(() -> MessageFragment.messageFragment != null && count("smokeRecordDay") == 1 && cell(0) != null);
        return MessageFragment.messageFragment.getView();
    }

    /** The grid cell of this month's day (0: the first cell). */
    private static View cell(int day) {
        RecyclerView grid = MessageFragment.messageFragment.getView().findViewById(R.id.recyclerView);
        Calendar first = (Calendar) today.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // Day 1 sits after the leading cells that dateToWeek counts for the month's first day: if
        // it gives 3, day 1 is position 3 and day 10 is position 12. A position not laid out
        // yields no holder and so null, which the waits rely on.
        RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(day == 0 ? 0 : DateUtils.dateToWeek(first.getTime()) + day - 1);
        return holder == null ? null : holder.itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void marksRecordedDaysAndShowsToday() {
        View records = open(TODAY, today.get(Calendar.DAY_OF_MONTH));
        View todayCell = cell(today.get(Calendar.DAY_OF_MONTH));
        // day % 28 + 1 picks another day that every month has: 28 maps to 1, 31 to 4, and any day
        // below 28 to the next one, so it never equals today.
        View otherCell = cell(today.get(Calendar.DAY_OF_MONTH) % 28 + 1);
        // Today's cell, recorded in this test, gets a background on its day number and a visible
        // marker view; the unrecorded cell gets neither.
        assertNotNull(todayCell.findViewById(R.id.tv_day).getBackground());
        assertEquals(View.VISIBLE, todayCell.findViewById(R.id.vw_view).getVisibility());
        assertNull(otherCell.findViewById(R.id.tv_day).getBackground());
        assertEquals(View.GONE, otherCell.findViewById(R.id.vw_view).getVisibility());
        assertEquals(View.VISIBLE, records.findViewById(R.id.ll_info).getVisibility());
        assertEquals("2", text(records, R.id.tv_SmokeNumberDay));
        assertEquals("27.00", text(records, R.id.tv_smokeMoneyday));
        assertEquals("t", sent("smodeRecord").queryParameter("token"));
        // monthDate is the first six digits of today's date without dashes, that is yyyyMM.
        assertEquals(TODAY.replace("-", "").substring(0, 6), sent("smodeRecord").queryParameter("monthDate"));
        assertEquals(TODAY, text(records, R.id.tv_this_time));
    }

    @Test
    public void emptyDayPanelAndTappingADay() {
        View records = open("", today.get(Calendar.DAY_OF_MONTH));
        // An empty panel date shows the empty layout instead of the info one.
        assertEquals(View.VISIBLE, records.findViewById(R.id.ll_empty).getVisibility());
        assertEquals(View.GONE, records.findViewById(R.id.ll_info).getVisibility());

        // Tapping today's recorded cell switches the panel back to info without any wait.
        cell(today.get(Calendar.DAY_OF_MONTH)).findViewById(R.id.tv_day).performClick();
        assertEquals(View.VISIBLE, records.findViewById(R.id.ll_info).getVisibility());
        int other = today.get(Calendar.DAY_OF_MONTH) % 28 + 1;
        await(() -> cell(other) != null);
        // The other day is unrecorded, so the panel goes empty, yet tv_this_time still names that
        // day.
        cell(other).findViewById(R.id.tv_day).performClick();
        assertEquals(View.VISIBLE, records.findViewById(R.id.ll_empty).getVisibility());
        assertEquals(TODAY.substring(0, 8) + String.format("%02d", other), text(records, R.id.tv_this_time));
    }

    @Test
    public void pagesAcrossTheYearEnd() {
        View records = open(TODAY, today.get(Calendar.DAY_OF_MONTH));
        Calendar later = (Calendar) today.clone();
        // Moving to day 1 before adding the month keeps later on a month's first day, which the
        // item count below needs for its offset.
        later.set(Calendar.DAY_OF_MONTH, 1);
        later.add(Calendar.MONTH, 1);
        records.findViewById(R.id.iv_next_month).performClick();
        await(() -> count("smodeRecord") == 2);
        assertEquals(new SimpleDateFormat("yyyyMM").format(later.getTime()), sent("smodeRecord").queryParameter("monthDate"));
        // Eleven more taps make twelve in all, landing on the same month a year on, so paging
        // always crosses a year end.
        for (int i = 1; i < 12; i++) {
            records.findViewById(R.id.iv_next_month).performClick();
        }
        later.add(Calendar.MONTH, 11);
        await(() -> true);
        assertEquals(new SimpleDateFormat("yyyy-MM").format(later.getTime()), text(records, R.id.tv_this_time).substring(0, 7));
        RecyclerView grid = records.findViewById(R.id.recyclerView);
        // Item count is the leading cells plus the days in the month; e.g. 2 leading cells and 30
        // days give 32.
        assertEquals(DateUtils.dateToWeek(later.getTime()) + later.getActualMaximum(Calendar.DAY_OF_MONTH), grid.getAdapter().getItemCount());

        // Twelve taps back return to the current month, where the shown date must be today again.
        for (int i = 0; i < 12; i++) {
            records.findViewById(R.id.iv_last_month).performClick();
        }
        await(() -> TODAY.equals(text(records, R.id.tv_this_time)));
    }

    @Test
    public void redrawnCellsShowOnlyTheirOwnMarker() {
        // Every day from 2 to the month's end is recorded; day 1 is not.
        open("", IntStream.rangeClosed(2, today.getActualMaximum(Calendar.DAY_OF_MONTH)).toArray());
        cell(2).findViewById(R.id.tv_day).performClick();
        await(() -> cell(0) != null);
        // After the tap, position 0 (a leading cell, or day 1 when there is none) and day 1 must
        // show no marker, though every day after them is recorded.
        assertEquals(View.GONE, cell(0).findViewById(R.id.vw_view).getVisibility());
        assertEquals(View.GONE, cell(1).findViewById(R.id.vw_view).getVisibility());
    }

    @Test
    public void failedRecordsStillShowTheGrid() {
        SharedUtils.put("token", "t");
        // The month's records are refused with 4010.
        reply("smodeRecord", "{\"code\":4010}");
        Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.tv_message).performClick();
        // The grid is still built, since a day-1 cell appears, and the latest dialog is no longer
        // showing.
        await(() -> MessageFragment.messageFragment != null && cell(1) != null);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
