/*
 * Assigns MainRainfallFragment's five view fields from its inflated layout; each lookup throws
 * when its id is missing or the view has the wrong type. No click listeners are attached here.
 * unbind nulls those fields and clears the target, so a second call throws IllegalStateException.
 */
package com.bravivan.water_monitoring_app.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivan.water_monitoring_app.R;

public class MainRainfallFragment_ViewBinding implements Unbinder {
  private MainRainfallFragment target;

  public MainRainfallFragment_ViewBinding(MainRainfallFragment target, View source) {
    this.target = target;

    target.tvItem = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'tvItem'", TextView.class);
    target.lvWarningRecord = Utils.findRequiredViewAsType(source, R.id.lv_warning_record, "field 'lvWarningRecord'", ListView.class);
    target.ivNothings = Utils.findRequiredViewAsType(source, R.id.iv_nothings, "field 'ivNothings'", ImageView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // The spacer is found as a plain View because the fragment only resizes it.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  public void unbind() {
    MainRainfallFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItem = null;
    target.lvWarningRecord = null;
    target.ivNothings = null;
    target.mSwipeRefreshLayout = null;
    target.view = null;
  }
}
