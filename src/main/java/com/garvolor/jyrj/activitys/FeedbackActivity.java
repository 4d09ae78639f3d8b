package com.garvolor.jyrj.activitys;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.always.library.Http.OkHttpUtils;
import com.always.library.Utils.LogUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.garvolor.jyrj.R;
import com.garvolor.jyrj.base.BaseActivity;
import com.garvolor.jyrj.bean.All_bean;
import com.garvolor.jyrj.httputils.Constant;
import com.garvolor.jyrj.httputils.MyGenericsCallback;
import com.garvolor.jyrj.utils.SharedUtils;

import okhttp3.Call;

/**
 * 意见反馈
 */
public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.rl_finish)
    RelativeLayout rlFinish;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @Override
    protected int getContentView() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initData() {
        ImmersionBar.with(this).titleBar(R.id.toolbar).navigationBarColorInt(Color.WHITE).init();
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).navigationBarDarkIcon(true, 0.2f).init();
        tvTitleName.setText("意见反馈");
    }

    @Override
    protected void setData() {
        rlFinish.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_finish:
                finish();
                break;
            case R.id.tv_submit:
                Http_feedback();
                break;
        }
    }

    //    提交反馈
    private void Http_feedback() {
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, "请输入您的意见或建议", Toast.LENGTH_SHORT).show();
            return;
        }
        OkHttpUtils
                .post()
                .url(Constant.feedback)
                .addParams("token", SharedUtils.getString("token"))
                .addParams("content", content)
                .build()
                .execute(new MyGenericsCallback<All_bean>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.e("ggg", "=======" + e.getMessage());
                    }

                    @Override
                    public void onResponse(All_bean response, int id) {
                        Toast.makeText(FeedbackActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                        if (response.getCode() == 2000) {
                            finish();
                        }
                    }
                });
    }
}
