/*
 * Home tab showing smoking-reduction statistics and a button that records a click for today.
 * initData reads the saved token and loads the statistics. A tap on the button sends the token
 * with today's date and month, or opens WxLoginActivity when no token is saved. After a successful
 * click the message fragment and the statistics are refreshed. Both requests check that the view
 * still exists before updating it.
 */
package com.garvolor.jyrj.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.always.library.Http.OkHttpUtils;
import com.always.library.Utils.LogUtils;
import com.garvolor.jyrj.R;
import com.garvolor.jyrj.activitys.PlanActivity;
import com.garvolor.jyrj.activitys.WxLoginActivity;
import com.garvolor.jyrj.base.BaseFragment;
import com.garvolor.jyrj.bean.All_bean;
import com.garvolor.jyrj.bean.IndexStatistics_bean;
import com.garvolor.jyrj.httputils.Constant;
import com.garvolor.jyrj.httputils.MyGenericsCallback;
import com.garvolor.jyrj.utils.SharedUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;

public class HomePageFragment extends BaseFragment {


    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_click)
    TextView tv_click;
    @BindView(R.id.tv_day)
    TextView tv_day;
    @BindView(R.id.tv_SmokeNumber)
    TextView tv_SmokeNumber;
    @BindView(R.id.tv_smokeMoney)
    TextView tv_smokeMoney;
    @BindView(R.id.tv_smokeMoneyday)
    TextView tv_smokeMoneyday;
    private SimpleDateFormat sdf;
    private SimpleDateFormat sdftwo;


    @Override
    protected int getContentView() {
        return R.layout.fragment_homepage;
    }

    @Override
    protected void initData() {
        // The formatters use the device's default locale and time zone. cdate takes the full day,
        // and monthDate takes the year and month with no separator.
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        sdftwo = new SimpleDateFormat("yyyyMM");
        // Read once here, so the first statistics request uses whatever token was saved when the
        // fragment was built.
        token = SharedUtils.getString("token");
        ivRight.setImageResource(R.mipmap.icon_setting);
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setOnClickListener(this);
        tv_click.setOnClickListener(this);
        Http_indexStatistics();
    }

    @Override
    protected void setData() {

    }

    /**
     * Shared by both requests and refreshed from preferences on init and on each button tap.
     */
    private String token = "";

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_right:
                startActivity(PlanActivity.class);
                break;
            case R.id.tv_click:
                // Read again on each tap, since a login in WxLoginActivity may have saved a token
                // after initData ran.
                token = SharedUtils.getString("token");
                if (TextUtils.isEmpty(token)) {
                    Intent intent = new Intent(getContext(), WxLoginActivity.class);
                    startActivityForResult(intent, 100);
                    // Returns without calling Http_click, so the tap is not recorded until the
                    // user taps again after logging in.
                    return;
                }
                Http_click();
                break;
        }
    }


    private void Http_click() {
        OkHttpUtils.post()
                .url(Constant.smokeClick)
                .addParams("token", token)
                .addParams("cdate", sdf.format(new Date()))//  日期
                .addParams("monthDate", sdftwo.format(new Date()))//    月份
                .build()
                .execute(new MyGenericsCallback<All_bean>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.e("ggg", e.getMessage());
                    }

                    @Override
                    public void onResponse(All_bean response, int id) {
                        // The response can arrive after onDestroyView has cleared the bound views,
                        // so it is dropped once the view is gone.
                        if (getView() == null) {
                            return;
                        }
                        if (response.getCode() == 2000) {
                            //点击成功
                            if (MessageFragment.messageFragment!=null) {
                                MessageFragment.messageFragment.update();
                            }
                            // Reloads the counters so the day, count and money shown include this
                            // click.
                            Http_indexStatistics();
                            Toast.makeText(getContext(), response.getMsg(), Toast.LENGTH_SHORT).show();
                        } else if (response.getCode() == 2020) {
                            Toast.makeText(getContext(), response.getMsg(), Toast.LENGTH_SHORT).show();
                            // Code 2020 shows the server's message and then opens PlanActivity.
                            startActivity(PlanActivity.class);
                        } else {
                            Toast.makeText(getContext(), response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void Http_indexStatistics() {
        OkHttpUtils.post()
                .url(Constant.indexStatistics)
                .addParams("token", token)
                .build()
                .execute(new MyGenericsCallback<IndexStatistics_bean>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.e("ggg", e.getMessage());
                    }

                    @Override
                    public void onResponse(IndexStatistics_bean response, int id) {
                        // Only a 2000 response with a live view updates the four text fields;
                        // errors are only logged.
                        if (response.getCode() == 2000 && getView() != null) {
                            tv_day.setText(response.getData().getDay() + "天");
                            tv_SmokeNumber.setText("已减少抽" + response.getData().getSmokeNumber() + "支烟");
                            tv_smokeMoneyday.setText("当日节省" + response.getData().getSmokeMoneyday() + "元");
                            // Appending an empty string makes the value a String, so setText shows
                            // it as text.
                            tv_smokeMoney.setText(response.getData().getSmokeMoney() + "");
                        }
                    }
                });
    }
}
