/*
 * Base for the app's activities. onCreate registers the activity with the app manager, sets the
 * layout from getContentView and binds ButterKnife views. It then calls initData and setData in
 * that order, so subclasses can use bound views in both. The class also offers a shared loading
 * dialog and a start-by-class helper.
 */
package com.garvolor.jyrj.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import butterknife.ButterKnife;

import com.always.library.View.LoadingDialog;
import com.garvolor.jyrj.App;

public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener {
    private LoadingDialog loadingDialog;

    protected Context mContext;
    protected App application;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        application = new App();
        application.getAppManager().addActivity(this);//添加Activity
        //判断系统从后台激活
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // Finishing here returns before setContentView, so no layout is set and initData and
            // setData never run for this instance.
            finish();
            return;
        }

        setContentView(getContentView());
        ButterKnife.bind(this);
        initData();
        setData();
    }

    protected abstract int getContentView();

    protected abstract void initData();

    protected abstract void setData();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        application.getAppManager().finishActivity(this);//关闭Activity
    }

    protected void startActivity(Class<?> clss) {
        Intent it = new Intent(this, clss);
        startActivity(it);
    }

    protected void showProgressDialog(String msg) {
        showProgressDialog(msg, false);
    }

    protected void showProgressDialog(boolean cancel) {
        showProgressDialog("", cancel);
    }

    protected void showProgressDialog(String msg, boolean cancel) {
        // The dialog is created once and reused by later calls.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(mContext);
        }
        loadingDialog.setMessage(msg);
        // 点击屏幕自动关闭
        loadingDialog.setCanceledOnTouchOutside(cancel);
        loadingDialog.show();
    }

    protected void hintProgressDialog() {
        if (loadingDialog != null) {
            // Hides and then dismisses; if no dialog was ever created this does nothing.
            loadingDialog.hide();
            loadingDialog.dismiss();
        }
    }
}
