/*
 * Binds StatisticalActivity's view fields to views looked up by id under a root view, and routes
 * clicks on the two tab views to onViewClicked through debouncing listeners. It must be
 * constructed after the layout is set, because a required view that cannot be found makes the
 * Utils lookups throw. unbind reverses all of this once: it nulls each bound field and detaches
 * both listeners, and a second call throws IllegalStateException.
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

import com.github.mikephil.charting.charts.PieChart;
import com.bravivan.water_monitoring_app.R;

public class StatisticalActivity_ViewBinding implements Unbinder {
  private StatisticalActivity target;

  /**
   * The tab views are kept here so unbind can detach their click listeners after the target's
   * fields are nulled.
   */
  private View tvOnlineView;
  private View tvOfflineView;

  public StatisticalActivity_ViewBinding(StatisticalActivity target) {
    // The one-argument form searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public StatisticalActivity_ViewBinding(final StatisticalActivity target, View source) {
    this.target = target;

    target.siteNameRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'siteNameRecycler'", RecyclerView.class);
    View view;
    // The description names both the field and the method, so the error for a missing view points
    // at both.
    view = Utils.findRequiredView(source, R.id.tv_online, "field 'tvOnline' and method 'onViewClicked'");
    target.tvOnline = Utils.castView(view, R.id.tv_online, "field 'tvOnline'", TextView.class);
    tvOnlineView = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks before they reach
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_offline, "field 'tvOffline' and method 'onViewClicked'");
    target.tvOffline = Utils.castView(view, R.id.tv_offline, "field 'tvOffline'", TextView.class);
    tvOfflineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOnlineTop = Utils.findRequiredViewAsType(source, R.id.tv_online_top, "field 'tvOnlineTop'", TextView.class);
    target.tvOfflineTop = Utils.findRequiredViewAsType(source, R.id.tv_offline_top, "field 'tvOfflineTop'", TextView.class);
    target.mPieChart = Utils.findRequiredViewAsType(source, R.id.piechart, "field 'mPieChart'", PieChart.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    StatisticalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target marks this binding as spent, which is what makes the null check above reject
    // a second call.
    this.target = null;

    target.siteNameRecycler = null;
    target.tvOnline = null;
    target.tvOffline = null;
    target.tvOnlineTop = null;
    target.tvOfflineTop = null;
    target.mPieChart = null;
    target.mSwipeRefreshLayout = null;
    target.ivImage = null;
    target.tvTemperature = null;
    target.tvNumber = null;
    target.tvTitle = null;

    tvOnlineView.setOnClickListener(null);
    tvOnlineView = null;
    tvOfflineView.setOnClickListener(null);
    tvOfflineView = null;
  }
}
