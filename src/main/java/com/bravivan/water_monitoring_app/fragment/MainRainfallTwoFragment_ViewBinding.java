/*
 * Looks up each view field of MainRainfallTwoFragment by its id inside the given source view, then
 * clears those fields again in unbind.
 */
package com.bravivan.water_monitoring_app.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivan.water_monitoring_app.R;

public class MainRainfallTwoFragment_ViewBinding implements Unbinder {
  private MainRainfallTwoFragment target;

  @UiThread
  public MainRainfallTwoFragment_ViewBinding(MainRainfallTwoFragment target, View source) {
    this.target = target;

    // Each lookup needs the id to be present and of the stated type. The quoted field name
    // identifies which binding failed.
    target.tvItem = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'tvItem'", TextView.class);
    target.lvWarningRecord = Utils.findRequiredViewAsType(source, R.id.lv_warning_record, "field 'lvWarningRecord'", RecyclerView.class);
    target.ivNothings = Utils.findRequiredViewAsType(source, R.id.iv_nothings, "field 'ivNothings'", ImageView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // The spacer is bound as a plain View, so no type is checked for it.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MainRainfallTwoFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItem = null;
    target.lvWarningRecord = null;
    target.ivNothings = null;
    target.mSwipeRefreshLayout = null;
    target.view = null;
  }
}
