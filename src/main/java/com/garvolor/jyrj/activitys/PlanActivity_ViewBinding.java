/*
 * Connects PlanActivity's annotated view fields to the views in its layout and clears them again.
 * The one-argument constructor looks the views up under the activity window's decor view, so it
 * must run after the content view is set. Each lookup fails if the id is missing or the view is
 * not of the expected type. unbind nulls every field and works only once, because a second call
 * finds target already null and throws.
 */
package com.garvolor.jyrj.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvolor.jyrj.R;

public class PlanActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which clears it to mark the bindings as released.
   */
  private PlanActivity target;

  @UiThread
  public PlanActivity_ViewBinding(PlanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlanActivity_ViewBinding(PlanActivity target, View source) {
    this.target = target;

    target.rlFinish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rlFinish'", RelativeLayout.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.ll_time = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'll_time'", LinearLayout.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
    target.etSmokeNoDay = Utils.findRequiredViewAsType(source, R.id.et_smokeNoDay, "field 'etSmokeNoDay'", EditText.class);
    target.etSmokeTodayMach = Utils.findRequiredViewAsType(source, R.id.et_smokeTodayMach, "field 'etSmokeTodayMach'", EditText.class);
    target.etSmokeMoney = Utils.findRequiredViewAsType(source, R.id.et_smokeMoney, "field 'etSmokeMoney'", EditText.class);
    target.etSmokeJiaoyou = Utils.findRequiredViewAsType(source, R.id.et_smokeJiaoyou, "field 'etSmokeJiaoyou'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this line, any use of these fields on the activity sees null.
    target.rlFinish = null;
    target.tvTitleName = null;
    target.ll_time = null;
    target.tv_time = null;
    target.tv_save = null;
    target.etSmokeNoDay = null;
    target.etSmokeTodayMach = null;
    target.etSmokeMoney = null;
    target.etSmokeJiaoyou = null;
  }
}
