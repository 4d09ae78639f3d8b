/*
 * Shows one month of dates in a seven-column grid, marks the days that have smoking records, and
 * shows one day's totals in an info panel or an empty panel in its place. The arrow buttons move
 * the_year and the_months. Next_month then rebuilds list_days, and update sends two requests when
 * a token is stored. The monthly request fills smokeInfo_list and calls bind_calendar, which
 * rebuilds the grid from list_days and dismisses the loading dialog. The daily request fills the
 * info panel. The list builders and the cell binder share list_days, list_onebefore,
 * select_postion and this_postion.
 */
package com.garvolor.jyrj.fragment;

import android.annotation.SuppressLint;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.always.library.Adapter.recycleAdapter.RCommonAdapter;
import com.always.library.Adapter.recycleAdapter.RMultiItemTypeAdapter;
import com.always.library.Adapter.recycleAdapter.base.ViewHolder;
import com.always.library.Http.OkHttpUtils;
import com.always.library.Utils.LogUtils;
import com.always.library.View.LrRecycleview.recyclerview.LRecyclerView;
import com.always.library.View.LrRecycleview.recyclerview.LRecyclerViewAdapter;
import com.garvolor.jyrj.R;
import com.garvolor.jyrj.base.BaseFragment;
import com.garvolor.jyrj.bean.SmodeRecord_bean;
import com.garvolor.jyrj.bean.smokeRecordDay_bean;
import com.garvolor.jyrj.httputils.Constant;
import com.garvolor.jyrj.httputils.MyGenericsCallback;
import com.garvolor.jyrj.utils.DateUtils;
import com.garvolor.jyrj.utils.SharedUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

public class MessageFragment extends BaseFragment {


    @BindView(R.id.iv_last_month)
    ImageView iv_last_month;
    @BindView(R.id.iv_next_month)
    ImageView iv_next_month;
    @BindView(R.id.tv_this_time)
    TextView tv_this_time;
    @BindView(R.id.recyclerView)
    LRecyclerView recyclerView;
    @BindView(R.id.ll_info)
    LinearLayout ll_info;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.tv_cdate)
    TextView tv_cdate;
    @BindView(R.id.tv_SmokeNumberDay)
    TextView tv_SmokeNumberDay;
    @BindView(R.id.tv_smokeMoneyday)
    TextView tv_smokeMoneyday;
    @BindView(R.id.tv_smoketarDay)
    TextView tv_smoketarDay;

    /**
     * list_days is exactly what the grid shows: the leading dates in list_onebefore, followed by
     * every date of the shown month. The cell binder hides any cell whose date is in
     * list_onebefore.
     */
    private List<Date> list_days, list_onebefore;
    private RMultiItemTypeAdapter<Date> day_adapter;
    /**
     * Stays true until the first bound cell whose yyyy-MM-dd text matches this_time, so today's
     * position is recorded only once.
     */
    private boolean is_first = true;
    private SimpleDateFormat sdf, sdftwo;
    private Date this_time = null;
    /**
     * select_postion is the highlighted adapter position, and -1 highlights nothing. this_postion
     * is today's position, or the last clicked position in today's month, and it is restored when
     * the grid returns to today's month.
     */
    private int select_postion = 0, this_postion = 0;
    private int flg = 0;
    private Calendar date_calendar, before_calendar;
    /**
     * Set in initData and cleared in onDestroyView only while it still points to this instance, so
     * tearing down an older instance never clears a newer one's reference.
     */
    public static MessageFragment messageFragment;
    private  String all_date;
    /**
     * the_months is 0-based like Calendar.MONTH, and onClick keeps it within 0 to 11. initData
     * overwrites both fields with the current year and month.
     */
    private int the_year = 2019, the_months;
    private  int this_months;
    private List<SmodeRecord_bean.DataBean.SmokeInfoBean> smokeInfo_list;
    private String token;

    @Override
    protected int getContentView() {
        return R.layout.fragment_message;
    }


    @Override
    protected void initData() {
        // Only bind_calendar dismisses this dialog. The records request reaches it whether it
        // succeeds or fails.
        showProgressDialog("加载中...");
        messageFragment = this;
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        sdftwo = new SimpleDateFormat("yyyyMM");
        list_days = new ArrayList<>();
        list_onebefore = new ArrayList<>();
        smokeInfo_list = new ArrayList<>();
        date_calendar = Calendar.getInstance();
        before_calendar = Calendar.getInstance();
        // this_time keeps the time of day of the moment of creation. Cells are matched against it
        // by their yyyy-MM-dd text only.
        this_time = date_calendar.getTime();
        tv_this_time.setText(sdf.format(this_time));
        the_year = date_calendar.get(Calendar.YEAR); // 获取当前年份
        the_months = date_calendar.get(Calendar.MONTH);// 获取当前月份
        this_months = date_calendar.get(Calendar.MONTH);
        token = SharedUtils.getString("token");

    }




    @Override
    protected void setData() {
        // Moving before_calendar to the 1st makes DAY_OF_WEEK give that day's column, where 1 is
        // Sunday. If the 1st is a Wednesday (4), the loop adds 3 leading dates using offsets -1,
        // -2 and -3.
        before_calendar.set(Calendar.DATE, 1);
        int fristDayMonthnum = before_calendar.get(Calendar.DAY_OF_WEEK);//得到上月天数结束，需要显示的位数
        for (int i = 1; i <= fristDayMonthnum - 1; i++) {
            try {
                list_onebefore.add(DateUtils.getTimeDate(before_calendar.getTime(), -i));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // After the reverse, the offset -1 entry comes last, directly before the month's first
        // date.
        Collections.reverse(list_onebefore);//将上个月得天数倒序排列
        list_days.addAll(list_onebefore);
        // Dates built from new Date() carry the current time of day, and equals on these Date
        // objects compares exact instants.
        list_days.addAll(getAllTheDateOftheMonth(new Date()));
        iv_last_month.setOnClickListener(this);
        iv_next_month.setOnClickListener(this);
        update();
    }

    /**
     * Reads the token again on each call, so a login or logout since the last call takes effect.
     */
    public void update() {
        token = SharedUtils.getString("token");
        if (!TextUtils.isEmpty(token)){
            Http_smodeRecord();
            Http_smokeRecordDay();
        }else {
            // With no token, no request runs. The grid binds with whatever smokeInfo_list already
            // holds, and the empty panel replaces the info panel.
            bind_calendar();
            ll_info.setVisibility(View.GONE);
            ll_empty.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_last_month:
                // Wraps across the year: from January (0), one step back gives December (11) of
                // the previous year. The next-month branch wraps the other way.
                the_months--;
                if (the_months < 0) {
                    the_year--;
                    the_months = 11;
                }
                // Next_month rebuilds list_days before update binds it with that month's records,
                // so the order of these two calls matters.
                Next_month();
                update();
                LogUtils.e("ggg","all_date========"+all_date);
                break;
            case R.id.iv_next_month:
                the_months++;
                if (the_months > 11) {
                    the_year++;
                    the_months = 0;
                }
                Next_month();
                update();
                LogUtils.e("ggg","all_date========"+all_date);
                break;
        }
    }


    /**
     * Rebuilds list_onebefore and list_days for the month in the_year and the_months, starting
     * from the first-day string that setTitle_name writes to all_date.
     */
    private void Next_month() {
        setTitle_name();
        list_onebefore.clear();
        list_days.clear();
        int fristDayMonthnum;
        try {
            // The number of leading cells comes from DateUtils.dateToWeek. If all_date cannot be
            // parsed, the grid gets no leading cells.
            fristDayMonthnum = DateUtils.dateToWeek(sdf.parse(all_date));
        } catch (ParseException e) {
            e.printStackTrace();
            fristDayMonthnum = 0;
        }
        for (int i = 1; i <= fristDayMonthnum; i++) {
            try {
                list_onebefore.add(DateUtils.getTimeDate(sdf.parse(all_date), -i));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        Collections.reverse(list_onebefore);//将上个月得天数倒序排列
        list_days.addAll(list_onebefore);
        try {
            list_days.addAll(getAllTheDateOftheMonth(sdf.parse(all_date)));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Date.getYear counts from 1900, so 1900 is added before comparing with the_year. In any
        // month but today's, nothing is highlighted.
        if (this_months != the_months || this_time.getYear() + 1900 != the_year) {
            select_postion = -1;
        } else {
            select_postion = this_postion;
        }
    }

    /**
     * Writes the shown month's first day to all_date and to the title. For example, the_year 2020
     * and the_months 1 give "2020-02-01". No case matches a value outside 0 to 11.
     */
    private void setTitle_name() {
        switch (the_months) {
            case 0:
                all_date = the_year + "-01-01";
                tv_this_time.setText(all_date);
                break;
            case 1:
                all_date = the_year + "-02-01";
                tv_this_time.setText(all_date);
                break;
            case 2:
                all_date = the_year + "-03-01";
                tv_this_time.setText(all_date);
                break;
            case 3:
                all_date = the_year + "-04-01";
                tv_this_time.setText(all_date);
                break;
            case 4:
                all_date = the_year + "-05-01";
                tv_this_time.setText(all_date);
                break;
            case 5:
                all_date = the_year + "-06-01";
                tv_this_time.setText(all_date);
                break;
            case 6:
                all_date = the_year + "-07-01";
                tv_this_time.setText(all_date);
                break;
            case 7:
                all_date = the_year + "-08-01";
                tv_this_time.setText(all_date);
                break;
            case 8:
                all_date = the_year + "-09-01";
                tv_this_time.setText(all_date);
                break;
            case 9:
                all_date = the_year + "-10-01";
                tv_this_time.setText(all_date);
                break;
            case 10:
                all_date = the_year + "-11-01";
                tv_this_time.setText(all_date);
                break;
            case 11:
                all_date = the_year + "-12-01";
                tv_this_time.setText(all_date);
                break;
        }

    }


    /**
     * A new adapter is built on every call and filled from list_days, so callers change list_days
     * first. The early return skips binding once the fragment's view is gone.
     */
    private void bind_calendar() {
        if (getView() == null) {
            return;
        }
        // Seven columns, so each row is one week, and the leading cells push the 1st into its
        // weekday column.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 7);
        recyclerView.setLayoutManager(manager);
        day_adapter = new RCommonAdapter<Date>(getContext(), R.layout.item_days) {
            @Override
            protected void convert(ViewHolder holder, final Date item, final int position) {
                final TextView view = holder.getConvertView().findViewById(R.id.tv_day);
                // date_calendar is shared with initData. The cell's day-of-month number is read
                // back from it when the binding ends.
                date_calendar.setTime(item);
                view.setVisibility(View.VISIBLE);
                // Leading cells stay in the grid to keep their column but are made invisible.
                for (int i = 0; i < list_onebefore.size(); i++) {
                    if (list_onebefore.get(i).equals(item)) {
                        view.setVisibility(View.GONE);
                    }
                }

                // The first cell bound with today's date sets both positions. Later bindings leave
                // them alone.
                if (is_first) {
                    if (sdf.format(this_time).equals(sdf.format(item))) {
                        select_postion = position;
                        this_postion = position;
                        is_first = false;
                    }
                }
                View vw_view = holder.getView(R.id.vw_view);
                vw_view.setVisibility(View.GONE);
                // The marker is shown when any record's cdate equals this cell's yyyy-MM-dd text.
                if (smokeInfo_list.size()>0){
                    for (int i = 0; i < smokeInfo_list.size(); i++) {
                        if (smokeInfo_list.get(i).getCdate().equals(sdf.format(item))){
                            vw_view.setVisibility(View.VISIBLE);
                        }
                    }
                }
                // A tap chooses between the info panel and the empty panel by whether this cell's
                // marker is visible. The panel's texts are not changed here.
                view.setOnClickListener(new View.OnClickListener() {
                    @SuppressLint("WrongConstant")
                    @Override
                    public void onClick(View v) {
                        LogUtils.e("ggg","======"+vw_view.getVisibility());
                        if (vw_view.getVisibility()==View.VISIBLE){
                            ll_info.setVisibility(View.VISIBLE);
                            ll_empty.setVisibility(View.GONE);
                        }else {
                            ll_info.setVisibility(View.GONE);
                            ll_empty.setVisibility(View.VISIBLE);
                        }
                        flg = 0;
                        select_postion = position;
                        // Both getMonth and Calendar.MONTH are 0-based, so a tap inside today's
                        // month also moves the position that Next_month restores.
                        if (this_months == item.getMonth() && this_time.getYear() == item.getYear()){
                            this_postion = position;
                        }
                        day_adapter.notifyDataSetChanged();
                        tv_this_time.setText(sdf.format(item));
                    }
                });
                // Every cell is repainted on each notify, so only the cell at select_postion keeps
                // the yellow background. Binding it also writes its date to the title.
                if (select_postion == position && select_postion!=-1) {
                    view.setBackground(getResources().getDrawable(R.drawable.shape_yellow_yuan));
                    tv_this_time.setText(sdf.format(item));
                } else {
                    view.setTextColor(getResources().getColor(R.color.black));
                    view.setBackground(null);
                }
                view.setText(date_calendar.get(Calendar.DAY_OF_MONTH) + "");
            }
        };
        LRecyclerViewAdapter adapter = new LRecyclerViewAdapter(day_adapter);
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadMoreEnable(false);
        recyclerView.setRefreshEnabled(false);
        // Clear, add and notify refill the new adapter with the current list_days.
        day_adapter.clear();
        day_adapter.add(list_days);
        day_adapter.notifyDataSetChanged();
        hintProgressDialog();
    }


    /**
     * 根据日期取得对应月的所有日期 月视图
     *
     * @param date
     * @return
     */
    private List<Date> getAllTheDateOftheMonth(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        final List<Date> dateList = new ArrayList<Date>();
        // Moves to the 1st of the given date's month, keeping its time of day, and steps one day
        // at a time until the month changes. February 2020 gives 29 dates.
        final Calendar calstart = Calendar.getInstance();
        calstart.setTime(date);
        calstart.set(Calendar.DAY_OF_MONTH, 1);
        int actual_month = calstart.get(Calendar.MONTH);
        while (calstart.get(Calendar.MONTH) == actual_month) {
            dateList.add(calstart.getTime());
            calstart.add(Calendar.DAY_OF_MONTH, 1);
        }
        return dateList;
    }


    /**
     * 吸烟记录浏览（按月）
     */
    private void Http_smodeRecord() {
        // Asks for the shown month, as six digits (year then month).
        OkHttpUtils.post().url(Constant.smodeRecord)
                .addParams("token",token)
                .addParams("monthDate",String.format("%d%02d", the_year, the_months + 1))
                .build().execute(new MyGenericsCallback<SmodeRecord_bean>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.e("ggg","======="+ e.getMessage());
                bind_calendar();
            }

            @Override
            public void onResponse(SmodeRecord_bean response, int id) {
                // Only code 2000 replaces the records. Any other code, or an error, binds the grid
                // with the records it had.
                if (response.getCode()==2000){
                    // Replaces the record list used by the cell markers.
                    smokeInfo_list = response.getData().getSmokeInfo();
                }
                bind_calendar();
            }
        });

    }

    /**
     * 吸烟记录浏览（按天）
     */
    private void Http_smokeRecordDay() {
        // Always asks for today's date, whatever month is shown. Errors are only logged, and the
        // grid is not rebound here.
        OkHttpUtils.post().url(Constant.smokeRecordDay)
                .addParams("token",token)
                .addParams("cdate",sdf.format(new Date()))
                .build().execute(new MyGenericsCallback<smokeRecordDay_bean>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.e("ggg","======="+ e.getMessage());
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(smokeRecordDay_bean response, int id) {
                // getView is checked because the response can arrive after the fragment's view is
                // gone.
                if (response.getCode()==2000 && getView() != null){
                    // An empty cdate means there is no record for the day, so the empty panel is
                    // shown. The four fields are filled either way.
                    if (TextUtils.isEmpty(response.getData().getCdate())){
                        ll_empty.setVisibility(View.VISIBLE);
                        ll_info.setVisibility(View.GONE);
                    }else {
                        ll_empty.setVisibility(View.GONE);
                        ll_info.setVisibility(View.VISIBLE);
                    }
                    tv_cdate.setText(response.getData().getCdate());
                    tv_smokeMoneyday.setText(response.getData().getSmokeMoneyday()+"");
                    tv_SmokeNumberDay.setText(response.getData().getSmokeNumberDay()+"");
                    tv_smoketarDay.setText(response.getData().getSmoketarDay()+"");
                }
            }
        });


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (messageFragment == this) {
            messageFragment = null;
        }
    }
}
