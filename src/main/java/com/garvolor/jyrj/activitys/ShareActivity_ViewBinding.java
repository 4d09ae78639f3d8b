/*
 * Binds ShareActivity's two share rows from its layout, looking under the window's decor view when
 * given only the activity, and clears them in unbind. Each lookup fails on a missing id or on a
 * view of another type, and unbind throws if called a second time.
 */
package com.garvolor.jyrj.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvolor.jyrj.R;

public class ShareActivity_ViewBinding implements Unbinder {
  private ShareActivity target;

  @UiThread
  public ShareActivity_ViewBinding(ShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareActivity_ViewBinding(ShareActivity target, View source) {
    this.target = target;

    target.ll_weixin_pyq = Utils.findRequiredViewAsType(source, R.id.ll_weixin_pyq, "field 'll_weixin_pyq'", LinearLayout.class);
    target.ll_weixin = Utils.findRequiredViewAsType(source, R.id.ll_weixin, "field 'll_weixin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this line, ShareActivity's share-row fields read as null.
    target.ll_weixin_pyq = null;
    target.ll_weixin = null;
  }
}
