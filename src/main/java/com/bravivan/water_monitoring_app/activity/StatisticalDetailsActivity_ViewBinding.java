/*
 * Connects StatisticalDetailsActivity to its layout. The constructor looks up each annotated view
 * in the source view, stores it in the activity's field, and routes both title-bar buttons to
 * onViewClicked; unbind reverses all of this. The one-argument constructor uses the window's decor
 * view as the source.
 */
package com.bravivan.water_monitoring_app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivan.water_monitoring_app.R;

public class StatisticalDetailsActivity_ViewBinding implements Unbinder {
  private StatisticalDetailsActivity target;

  /**
   * Kept only so that unbind can detach the click listeners.
   */
  private View titlebarIvLeft;

  private View titlebarIvRight;

  public StatisticalDetailsActivity_ViewBinding(StatisticalDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StatisticalDetailsActivity_ViewBinding(final StatisticalDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is absent or the view
    // has the wrong type, so the layout must contain every one of these ids.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.iv_nothings = Utils.findRequiredViewAsType(source, R.id.iv_nothings, "field 'iv_nothings'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.titlebar_iv_left, "method 'onViewClicked'");
    titlebarIvLeft = view;
    // The debouncing listener drops clicks that land while an earlier click is still being
    // handled, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.titlebar_iv_right, "method 'onViewClicked'");
    titlebarIvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StatisticalDetailsActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.tvName = null;
    target.tvData = null;
    target.tvTime = null;
    target.view = null;
    target.mRecycler = null;
    target.iv_nothings = null;

    // The listeners are removed before the references are dropped, so the buttons no longer call
    // back into the activity.
    titlebarIvLeft.setOnClickListener(null);
    titlebarIvLeft = null;
    titlebarIvRight.setOnClickListener(null);
    titlebarIvRight = null;
  }
}
