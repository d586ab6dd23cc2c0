/*
 * Connects the views of the StatisticalDetailsTwoActivity layout to that activity's fields, routes
 * clicks on the title-bar left icon to its onViewClicked, and undoes all of this in unbind. The
 * one-argument constructor searches from the window's decor view, so the activity's content must
 * already be set. unbind may run only once.
 */
package com.bravivan.water_monitoring_app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.bravivan.water_monitoring_app.R;

public class StatisticalDetailsTwoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null means the bindings have already been cleared.
   */
  private StatisticalDetailsTwoActivity target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View titlebarIvLeftView;

  @UiThread
  public StatisticalDetailsTwoActivity_ViewBinding(StatisticalDetailsTwoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StatisticalDetailsTwoActivity_ViewBinding(final StatisticalDetailsTwoActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has a different type; the
    // quoted string names the field in that error.
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llContextOne = Utils.findRequiredViewAsType(source, R.id.ll_context_one, "field 'llContextOne'", LinearLayout.class);
    target.tvSlm10 = Utils.findRequiredViewAsType(source, R.id.tv_slm10, "field 'tvSlm10'", TextView.class);
    target.tvSlm20 = Utils.findRequiredViewAsType(source, R.id.tv_slm20, "field 'tvSlm20'", TextView.class);
    target.tvSlm40 = Utils.findRequiredViewAsType(source, R.id.tv_slm40, "field 'tvSlm40'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", TextView.class);
    target.ivBottomImage = Utils.findRequiredViewAsType(source, R.id.iv_bottom_image, "field 'ivBottomImage'", ImageView.class);
    target.llContextTwo = Utils.findRequiredViewAsType(source, R.id.ll_context_two, "field 'llContextTwo'", LinearLayout.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.titlebar_iv_left, "method 'onViewClicked'");
    titlebarIvLeftView = view;
    // The debouncing listener ignores a repeat click that arrives before the previous click has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticalDetailsTwoActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineChart = null;
    target.tvData = null;
    target.tvTime = null;
    target.llContextOne = null;
    target.tvSlm10 = null;
    target.tvSlm20 = null;
    target.tvSlm40 = null;
    target.tvName = null;
    target.view = null;
    target.ivBottomImage = null;
    target.llContextTwo = null;
    target.mSwipeRefreshLayout = null;

    // Removing the listener drops the anonymous listener's reference to the activity held by this
    // view.
    titlebarIvLeftView.setOnClickListener(null);
    titlebarIvLeftView = null;
  }
}
