/*
 * Connects MainStatisticalFragment's view fields to the views of an inflated layout, and later
 * clears them again. The constructor looks up each view by id in source and stores it on target.
 * unbind sets the same six fields back to null, so the fragment stops holding the views.
 */
package com.bravivan.water_monitoring_app.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivan.water_monitoring_app.R;

public class MainStatisticalFragment_ViewBinding implements Unbinder {
  private MainStatisticalFragment target;

  /**
   * Each lookup fails if the id is not found in source or if the view has a different type. The
   * quoted field name is used in that error message.
   */
  public MainStatisticalFragment_ViewBinding(MainStatisticalFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MainStatisticalFragment target = this.target;
    // unbind may run only once per binding. target is cleared first, so a second call finds null
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivImage = null;
    target.tvTemperature = null;
    target.mRecyclerView = null;
    target.view = null;
    target.mSwipeRefreshLayout = null;
  }
}
