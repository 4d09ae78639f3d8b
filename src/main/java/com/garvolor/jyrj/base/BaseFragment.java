/*
 * Base for the app's fragments. onCreateView inflates getContentView, binds views, wraps the
 * layout in a LoadingView and returns that wrapper, and subclasses fill it in initData and
 * setData. The loading, error and progress helpers act on that wrapper and on a lazily built
 * dialog. onDestroyView releases the bindings.
 */
package com.garvolor.jyrj.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.always.library.View.LoadingDialog;
import com.always.library.View.LoadingView;
import com.garvolor.jyrj.App;

public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    public Context mContext;

    public View view;
    private Unbinder unbinder;

    private LoadingDialog loadingDialog;
    protected App application;
    protected LoadingView loadingView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mContext is only set for hosts that extend BaseActivity; otherwise it stays null, and
        // the LoadingView and dialog are built from that value.
        if (context instanceof BaseActivity) {
            mContext = context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        application = new App();
        // Inflated without attaching because the LoadingView wrapper, not this view, is what gets
        // returned and added to the container.
        view = inflater.inflate(getContentView(), container, false);
        unbinder = ButterKnife.bind(this, view);
        loadingView = new LoadingView(mContext, view);
        ViewGroup parentView = loadingView.attchView(); /* 1，将当前视图附加到LoadingView上 */
        // Runs after the wrapper exists, so initData may already switch to the loading or error
        // layout.
        initData();
        setData();
        return parentView;/* 2，返回LoadingView中的ViewGroup */
    }

    protected abstract int getContentView();

    protected abstract void initData();

    protected abstract void setData();

    /***
     * 显示加载中视图，隐藏原始内容视图
     */
    protected void showLoadingLayout() {
        loadingView.showLoadingLayout();
    }

    /***
     * 隐藏加载中视图，显示原始内容视图
     */
    protected void hideLoadingLayout() {
        loadingView.hideLoadingLayout();
    }

    /***
     * 显示错误视图，隐藏原始内容视图，如果设置了listener，可以实现自己隐藏
     */
    protected void showErrorLayout(LoadingView.LayoutUIListener listener) {
        loadingView.showErrorLayout(listener);
    }

    protected void showProgressDialog(String msg) {
        showProgressDialog(msg, false);
    }

    protected void showProgressDialog(String msg, boolean cancel) {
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
            loadingDialog.hide();
            loadingDialog.dismiss();
        }
    }


    protected void startActivity(Class<?> clss) {
        Intent it = new Intent(getActivity(), clss);
        startActivity(it);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound view fields, so network callbacks that arrive after this must
        // check getView before touching them.
        unbinder.unbind();
    }
}
