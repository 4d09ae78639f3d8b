/*
 * Lets the user view and edit a smoking-cessation plan: a daily amount, a start date picked in a
 * year-month-day dialog, and three more numeric fields. On startup it posts the saved token to the
 * smokeSetInfo endpoint and fills the fields from a code-2000 reply. The save button posts the
 * token, the current text of every field and the date label to smokeSet, and the screen closes
 * only on code 2000. The date picker is built once in setData and opened from the date row, and
 * its confirmed choice goes straight into the date label that the save request sends.
 */
package com.garvolor.jyrj.activitys;

import android.app.Dialog;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.always.library.Http.OkHttpUtils;
import com.always.library.Utils.LogUtils;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.gyf.barlibrary.ImmersionBar;
import com.garvolor.jyrj.R;
import com.garvolor.jyrj.base.BaseActivity;
import com.garvolor.jyrj.bean.All_bean;
import com.garvolor.jyrj.bean.smokeSetInfo_bean;
import com.garvolor.jyrj.httputils.Constant;
import com.garvolor.jyrj.httputils.MyGenericsCallback;
import com.garvolor.jyrj.utils.SharedUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;

/**
 * 戒烟计划
 */
public class PlanActivity extends BaseActivity {


    @BindView(R.id.rl_finish)
    RelativeLayout rlFinish;

    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.ll_time)
    LinearLayout ll_time;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_save)
    TextView tv_save;

    @BindView(R.id.et_smokeNoDay)
    EditText etSmokeNoDay;
    @BindView(R.id.et_smokeTodayMach)
    EditText etSmokeTodayMach;
    @BindView(R.id.et_smokeMoney)
    EditText etSmokeMoney;
    @BindView(R.id.et_smokeJiaoyou)
    EditText etSmokeJiaoyou;

    /**
     * Stays null until initTimePicker runs in setData, and the date-row click checks for null, so
     * a tap before then does nothing.
     */
    private TimePickerView pvTime;
    /**
     * Read once in initData and reused by both requests, so a token changed elsewhere after this
     * screen opens is not seen here.
     */
    private String token;

    @Override
    protected int getContentView() {
        return R.layout.activity_plan;
    }

    @Override
    protected void initData() {
        ImmersionBar.with(this).titleBar(R.id.toolbar).navigationBarColorInt(Color.WHITE).init();
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).navigationBarDarkIcon(true, 0.2f).init();

        tvTitleName.setText("戒烟计划");

        token = SharedUtils.getString("token");

        // The reply arrives asynchronously, so the fields show their layout text until it lands,
        // and anything typed before then is overwritten by the server values.
        Http_smokeSetInfo();
    }

    @Override
    protected void setData() {
        initTimePicker();

        // Places each cursor after the text the field holds at this moment, so typing appends
        // instead of inserting at the start.
        etSmokeNoDay.setSelection(etSmokeNoDay.getText().length());
        etSmokeTodayMach.setSelection(etSmokeTodayMach.getText().length());
        etSmokeMoney.setSelection(etSmokeMoney.getText().length());
        etSmokeJiaoyou.setSelection(etSmokeJiaoyou.getText().length());

        rlFinish.setOnClickListener(this);
        ll_time.setOnClickListener(this);
        tv_save.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_finish:
                finish();
                break;
            case R.id.ll_time: {
                if (pvTime != null) {
                    pvTime.show(v);
                }
                break;
            }
            case R.id.tv_save: {
//                保存
                Http_smokeSet();

                break;
            }
        }
    }

    //    上传保存
    private void Http_smokeSet() {
        // Nothing is checked here: empty or non-numeric text is posted as typed, and the server's
        // code decides the result. smokeNoYear takes the date label's text, which is the server's
        // saved date, the picker's yyyy-MM-dd result, or the layout's default if neither has set
        // it.
        OkHttpUtils
                .post()
                .url(Constant.smokeSet)
                .addParams("token", token)
                .addParams("smokeNoDay", etSmokeNoDay.getText().toString())
                .addParams("smokeNoYear", tv_time.getText().toString())
                .addParams("smokeTodayMach", etSmokeTodayMach.getText().toString())
                .addParams("smokeMoney", etSmokeMoney.getText().toString())
                .addParams("smokeJiaoyou", etSmokeJiaoyou.getText().toString())
                .build()
                .execute(new MyGenericsCallback<All_bean>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network or parse failure keeps the screen and its input open, so the
                        // user can tap save again.
                        LogUtils.e("ggg", "=======" + e.getMessage());
                        Toast.makeText(PlanActivity.this, "设置失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(All_bean response, int id) {
                        // Only code 2000 counts as success and closes the screen. Any other code,
                        // or onError, leaves it open with a message to the user.
                        if (response.getCode() == 2000) {
                            Toast.makeText(PlanActivity.this, "设置成功", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            // A rejected save shows the server's own message and leaves the screen
                            // open.
                            Toast.makeText(PlanActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    //    获取保存信息
    private void Http_smokeSetInfo() {
        OkHttpUtils
                .post()
                .url(Constant.smokeSetInfo)
                .addParams("token", token)
                .build()
                .execute(new MyGenericsCallback<smokeSetInfo_bean>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.e("ggg", "=======" + e.getMessage());
                    }

                    @Override
                    public void onResponse(smokeSetInfo_bean response, int id) {
                        // Any other code leaves every field untouched. The first two fields are
                        // overwritten only when the server sends non-empty text, and the date also
                        // skips the "0000-00-00" placeholder so the label keeps its default. The
                        // last three are always set, with + "" turning each value into text
                        // whatever its type.
                        if (response.getCode() == 2000) {
//                            每天吸烟量
                            if (!TextUtils.isEmpty(response.getData().getUserInfo().getSmokeNoDay()))
                                etSmokeNoDay.setText(response.getData().getUserInfo().getSmokeNoDay());

//                            开始计划时间
                            if (!TextUtils.isEmpty(response.getData().getUserInfo().getSmokeNoYear()) && !response.getData().getUserInfo().getSmokeNoYear().equals("0000-00-00"))
                                tv_time.setText(response.getData().getUserInfo().getSmokeNoYear());
//                            每包香烟数量
                            etSmokeTodayMach.setText(response.getData().getUserInfo().getSmokeTodayMach() + "");
//                            每包香烟金额
                            etSmokeMoney.setText(response.getData().getUserInfo().getSmokeMoney() + "");
                            etSmokeJiaoyou.setText(response.getData().getUserInfo().getSmokeJiaoyou() + "");
                        }
                    }
                });
    }

    /**
     * Builds the dialog-mode date picker. Its confirm callback formats the chosen date with
     * getTime into the date label, while the change and cancel listeners only log.
     */
    private void initTimePicker() {
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tv_time.setText(getTime(date));
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        LogUtils.e("pvTime", "onTimeSelectChanged");
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日

                .isDialog(true)

                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LogUtils.e("pvTime", "onCancelClickListener");
                    }
                })
                .setDividerColor(getResources().getColor(R.color.color_a7))//设置分割线的颜色
                .setTextColorCenter(Color.BLACK)//设置选中项的颜色
                .setContentTextSize(16)
                .setLineSpacingMultiplier(2.3f)
                .build();

        // getDialog is checked because the picker has a dialog only in dialog mode. The container
        // is stretched to full width with no side margins and pinned to the bottom, so the picker
        // shows as a bottom sheet.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);// 设置进出动画
                dialogWindow.setGravity(Gravity.BOTTOM);// 设置显示位置
                dialogWindow.setDimAmount(0.1f);// 设置背景蒙层透明度
            }
        }
    }

    /**
     * Gives a four-digit year and a two-digit month and day, the same shape as the server's date
     * and its "0000-00-00" placeholder; a new formatter per call means no formatter state is
     * shared between calls.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

}
