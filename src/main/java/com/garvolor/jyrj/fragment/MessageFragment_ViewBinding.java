/*
 * Binds MessageFragment's ten view fields: the constructor looks up each view by id in source and
 * casts it to the field's type, and unbind clears the same fields.
 */
package com.garvolor.jyrj.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.always.library.View.LrRecycleview.recyclerview.LRecyclerView;
import com.garvolor.jyrj.R;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  @UiThread
  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if a view with the id is missing or has another type, and names
    // the field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", LRecyclerView.class);
    target.tv_this_time = Utils.findRequiredViewAsType(source, R.id.tv_this_time, "field 'tv_this_time'", TextView.class);
    target.iv_next_month = Utils.findRequiredViewAsType(source, R.id.iv_next_month, "field 'iv_next_month'", ImageView.class);
    target.iv_last_month = Utils.findRequiredViewAsType(source, R.id.iv_last_month, "field 'iv_last_month'", ImageView.class);
    target.ll_info = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'll_info'", LinearLayout.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.tv_cdate = Utils.findRequiredViewAsType(source, R.id.tv_cdate, "field 'tv_cdate'", TextView.class);
    target.tv_SmokeNumberDay = Utils.findRequiredViewAsType(source, R.id.tv_SmokeNumberDay, "field 'tv_SmokeNumberDay'", TextView.class);
    target.tv_smokeMoneyday = Utils.findRequiredViewAsType(source, R.id.tv_smokeMoneyday, "field 'tv_smokeMoneyday'", TextView.class);
    target.tv_smoketarDay = Utils.findRequiredViewAsType(source, R.id.tv_smoketarDay, "field 'tv_smoketarDay'", TextView.class);
  }

  /**
   * Works only once. A second call throws, because the first call set target to null.
   */
  @Override
  @CallSuper
  public void unbind() {
    MessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing the fragment's view references lets the views be collected after unbinding.
    target.recyclerView = null;
    target.tv_this_time = null;
    target.iv_next_month = null;
    target.iv_last_month = null;
    target.ll_info = null;
    target.ll_empty = null;
    target.tv_cdate = null;
    target.tv_SmokeNumberDay = null;
    target.tv_smokeMoneyday = null;
    target.tv_smoketarDay = null;
  }
}
