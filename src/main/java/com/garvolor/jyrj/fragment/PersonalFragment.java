/*
 * A profile screen. The header shows the stored nickname and avatar when a token is stored, or a
 * sign-up/login prompt when it is not. The menu rows open their activities. When no token is
 * stored, tapping the user row starts WxLoginActivity for a result with request code 1000.
 * onActivityResult then reads the token and stored user data again and redraws the header.
 */
package com.garvolor.jyrj.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.always.library.Utils.LogUtils;
import com.garvolor.jyrj.R;
import com.garvolor.jyrj.activitys.AboutUsActivity;
import com.garvolor.jyrj.activitys.AdmireActivity;
import com.garvolor.jyrj.activitys.FeedbackActivity;
import com.garvolor.jyrj.activitys.ShareActivity;
import com.garvolor.jyrj.activitys.WxLoginActivity;
import com.garvolor.jyrj.base.BaseFragment;
import com.garvolor.jyrj.bean.WxLogin_bean;
import com.garvolor.jyrj.httputils.Constant;
import com.garvolor.jyrj.utils.SharedUtils;
import com.garvolor.jyrj.utils.TheUtils;

public class PersonalFragment extends BaseFragment {


    @BindView(R.id.ll_feedback)
    LinearLayout ll_feedback;
    @BindView(R.id.ll_about)
    LinearLayout ll_about;
    @BindView(R.id.ll_admire)
    LinearLayout ll_admire;
    @BindView(R.id.ll_share)
    LinearLayout ll_share;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.ll_user)
    LinearLayout ll_user;
    private String token ;
    /**
     * The user data read from SharedUtils under Constant.SHARE_OBJECT_KEY. It is used only while a
     * token is stored.
     */
    private WxLogin_bean.DataBean dataBean;
    @Override
    protected int getContentView() {
        return R.layout.fragment_personal;
    }

    @Override
    protected void initData() {
        // setData needs both values, so they are read here first.
        token = SharedUtils.getString("token");
        dataBean = (WxLogin_bean.DataBean) SharedUtils.getBean(getContext(), Constant.SHARE_OBJECT_KEY,
                Constant.SHARE_FILE_NAME);
    }

    @Override
    protected void setData() {
        // An empty or null token counts as logged out. Otherwise dataBean and its user info are
        // read, and they must both be present.
        if (TextUtils.isEmpty(token)){
            tv_name.setText("注册/登录");
            iv_head.setImageResource(R.mipmap.default_head);
        }else {
            tv_name.setText(dataBean.getUserInfo().getNickName());
            TheUtils.loadCircleCrop(getContext(),dataBean.getUserInfo().getHeadImgUrl(),iv_head,R.mipmap.default_head);
        }
        ll_feedback.setOnClickListener(this);
        ll_about.setOnClickListener(this);
        ll_admire.setOnClickListener(this);
        ll_share.setOnClickListener(this);
        ll_user.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case  R.id.ll_user:
                // The token is read again at tap time, so a login made elsewhere stops the login
                // screen from opening. When logged in, the tap does nothing.
                token = SharedUtils.getString("token");
                if (TextUtils.isEmpty(token)){
                    Intent intent = new Intent(getContext(),WxLoginActivity.class);
                    // This 1000 must match the request code checked in onActivityResult.
                    startActivityForResult(intent,1000);
                }
                break;
            case  R.id.ll_feedback:
                 startActivity(FeedbackActivity.class);
                break;
            case  R.id.ll_about:
                startActivity(AboutUsActivity.class);
                break;
            case  R.id.ll_admire:
                startActivity(AdmireActivity.class);
                break;
            case  R.id.ll_share:
                startActivity(ShareActivity.class);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The header refreshes for any result code, so a cancelled login simply redraws it from
        // the stored state.
        if (requestCode==1000){
            LogUtils.e("ggg","进来");
            token = SharedUtils.getString("token");
            dataBean = (WxLogin_bean.DataBean) SharedUtils.getBean(getContext(), Constant.SHARE_OBJECT_KEY,
                    Constant.SHARE_FILE_NAME);
            if (!TextUtils.isEmpty(token)){
                tv_name.setText(dataBean.getUserInfo().getNickName());
                TheUtils.loadCircleCrop(getContext(),dataBean.getUserInfo().getHeadImgUrl(),iv_head,R.mipmap.default_head);
            }else {
                tv_name.setText("注册/登录");
                iv_head.setImageResource(R.mipmap.default_head);
            }

        }
    }



}
