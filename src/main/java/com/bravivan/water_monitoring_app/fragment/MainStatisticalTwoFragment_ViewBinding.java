/*
 * Copies views from a fragment's inflated layout into the fragment's fields and routes clicks on
 * two text views to the fragment's onViewClicked method. The constructor looks up each view by
 * resource id and fails if one is absent. It also keeps the two clickable views in its own fields
 * so unbind can detach their listeners later. unbind clears every field it set and may run only
 * once per binding, because a second call throws.
 */
package com.bravivan.water_monitoring_app.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.bravivan.water_monitoring_app.R;

public class MainStatisticalTwoFragment_ViewBinding implements Unbinder {
  private MainStatisticalTwoFragment target;

  /**
   * Holds the online view so unbind can remove the click listener set on it; view7f0801f8 does the
   * same for the offline view.
   */
  private View view7f0801fb;

  private View view7f0801f8;

  public MainStatisticalTwoFragment_ViewBinding(final MainStatisticalTwoFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvOnlineTop = Utils.findRequiredViewAsType(source, R.id.tv_online_top, "field 'tvOnlineTop'", TextView.class);
    target.tvOfflineTop = Utils.findRequiredViewAsType(source, R.id.tv_offline_top, "field 'tvOfflineTop'", TextView.class);
    target.llContext = Utils.findRequiredViewAsType(source, R.id.ll_context, "field 'llContext'", LinearLayout.class);
    target.mPieChart = Utils.findRequiredViewAsType(source, R.id.piechart, "field 'mPieChart'", PieChart.class);
    // Uses findRequiredView and then castView, rather than findRequiredViewAsType, so the uncast
    // view stays available for the listener. Both clickable views call the same onViewClicked,
    // which has to tell them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.tv_online, "field 'tvOnline' and method 'onViewClicked'");
    target.tvOnline = Utils.castView(view, R.id.tv_online, "field 'tvOnline'", TextView.class);
    view7f0801fb = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive in quick succession, so a
    // fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_offline, "field 'tvOffline' and method 'onViewClicked'");
    target.tvOffline = Utils.castView(view, R.id.tv_offline, "field 'tvOffline'", TextView.class);
    view7f0801f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.siteNameRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'siteNameRecycler'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    MainStatisticalTwoFragment target = this.target;
    // A null target means unbind already ran, which is why the field is cleared before anything
    // else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOnlineTop = null;
    target.tvOfflineTop = null;
    target.llContext = null;
    target.mPieChart = null;
    target.tvOnline = null;
    target.tvOffline = null;
    target.siteNameRecycler = null;
    target.mSwipeRefreshLayout = null;
    target.ivImage = null;
    target.tvTemperature = null;
    target.tvNumber = null;
    target.tvTitle = null;

    // Removing the listeners stops these views from holding the anonymous listeners, and through
    // them the fragment.
    view7f0801fb.setOnClickListener(null);
    view7f0801fb = null;
    view7f0801f8.setOnClickListener(null);
    view7f0801f8 = null;
  }
}
