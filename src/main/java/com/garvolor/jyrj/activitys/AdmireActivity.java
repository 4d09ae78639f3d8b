package com.garvolor.jyrj.activitys;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.garvolor.jyrj.R;
import com.garvolor.jyrj.base.BaseActivity;

/**
 * 赞赏: a picture to scan for tipping the author.
 */
public class AdmireActivity extends BaseActivity {

    @BindView(R.id.rl_finish)
    RelativeLayout rlFinish;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;

    @Override
    protected int getContentView() {
        return R.layout.activity_admire;
    }

    @Override
    protected void initData() {
        ImmersionBar.with(this).titleBar(R.id.toolbar).navigationBarColorInt(Color.WHITE).init();
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).navigationBarDarkIcon(true, 0.2f).init();
        tvTitleName.setText("赞赏");
    }

    @Override
    protected void setData() {
        rlFinish.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_finish) {
            finish();
        }
    }
}
