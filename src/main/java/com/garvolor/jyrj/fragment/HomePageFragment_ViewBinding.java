/*
 * ButterKnife binding that fills the six view fields of HomePageFragment from the inflated layout
 * and clears them on unbind. BaseFragment.onCreateView creates it, and onDestroyView calls unbind.
 */
package com.garvolor.jyrj.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvolor.jyrj.R;

public class HomePageFragment_ViewBinding implements Unbinder {
  private HomePageFragment target;

  @UiThread
  public HomePageFragment_ViewBinding(HomePageFragment target, View source) {
    this.target = target;

    // Each lookup is required, so a layout missing one of these ids fails at bind time instead of
    // leaving a null field.
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tv_click = Utils.findRequiredViewAsType(source, R.id.tv_click, "field 'tv_click'", TextView.class);
    target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
    target.tv_SmokeNumber = Utils.findRequiredViewAsType(source, R.id.tv_SmokeNumber, "field 'tv_SmokeNumber'", TextView.class);
    target.tv_smokeMoney = Utils.findRequiredViewAsType(source, R.id.tv_smokeMoney, "field 'tv_smokeMoney'", TextView.class);
    target.tv_smokeMoneyday = Utils.findRequiredViewAsType(source, R.id.tv_smokeMoneyday, "field 'tv_smokeMoneyday'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageFragment target = this.target;
    // Unbinding twice throws because the target reference was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, which is why its callbacks check getView
    // first.
    target.ivRight = null;
    target.tv_click = null;
    target.tv_day = null;
    target.tv_SmokeNumber = null;
    target.tv_smokeMoney = null;
    target.tv_smokeMoneyday = null;
  }
}
