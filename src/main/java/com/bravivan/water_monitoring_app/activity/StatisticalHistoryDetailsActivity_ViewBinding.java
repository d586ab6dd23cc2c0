/*
 * Connects a StatisticalHistoryDetailsActivity to its layout by looking up required views by id
 * under a root view and storing them in the activity's fields. It also sends clicks on five views
 * to the activity's single onViewClicked handler. Each lookup is required, so binding fails if the
 * layout lacks any of these ids. The clickable views are also kept here so that unbind can detach
 * their listeners. unbind clears the activity's fields and these references, and it may be called
 * only once per binding.
 */
package com.bravivan.water_monitoring_app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivan.water_monitoring_app.R;

public class StatisticalHistoryDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private StatisticalHistoryDetailsActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the other four View fields below
   * serve the same purpose.
   */
  private View tvSelectorOneView;

  private View tvSelectorTwoView;

  private View tvResetView;

  private View tvQueryView;

  private View titlebarIvLeftView;

  public StatisticalHistoryDetailsActivity_ViewBinding(StatisticalHistoryDetailsActivity target) {
    // Uses the window's decor view as the root for every lookup, so the activity's content view
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public StatisticalHistoryDetailsActivity_ViewBinding(final StatisticalHistoryDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.ll_context = Utils.findRequiredViewAsType(source, R.id.ll_context, "field 'll_context'", ConstraintLayout.class);
    target.iv_nothings = Utils.findRequiredViewAsType(source, R.id.iv_nothings, "field 'iv_nothings'", ImageView.class);
    // The description string is used in the error raised when the id is missing; this view is both
    // stored in a field and used as a click source.
    view = Utils.findRequiredView(source, R.id.tv_selector_one, "field 'tvSelectorOne' and method 'onViewClicked'");
    target.tvSelectorOne = Utils.castView(view, R.id.tv_selector_one, "field 'tvSelectorOne'", TextView.class);
    tvSelectorOneView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap does not run the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same handler with the clicked view, so the activity must
        // tell the sources apart, for example by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_selector_two, "field 'tvSelectorTwo' and method 'onViewClicked'");
    target.tvSelectorTwo = Utils.castView(view, R.id.tv_selector_two, "field 'tvSelectorTwo'", TextView.class);
    tvSelectorTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", TextView.class);
    target.ll_query = Utils.findRequiredViewAsType(source, R.id.ll_query, "field 'll_query'", LinearLayout.class);
    target.titlebarTv = Utils.findRequiredViewAsType(source, R.id.titlebar_tv, "field 'titlebarTv'", TextView.class);
    // The reset, query and title-bar back views are looked up only to attach a listener; the
    // activity has no field for them.
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onViewClicked'");
    tvResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_query, "method 'onViewClicked'");
    tvQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.titlebar_iv_left, "method 'onViewClicked'");
    titlebarIvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StatisticalHistoryDetailsActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mSwipeRefreshLayout = null;
    target.ll_context = null;
    target.iv_nothings = null;
    target.tvSelectorOne = null;
    target.tvSelectorTwo = null;
    target.view = null;
    target.ll_query = null;
    target.titlebarTv = null;

    // Detaching the listeners drops their references to the activity, because each anonymous
    // listener captures the target.
    tvSelectorOneView.setOnClickListener(null);
    tvSelectorOneView = null;
    tvSelectorTwoView.setOnClickListener(null);
    tvSelectorTwoView = null;
    tvResetView.setOnClickListener(null);
    tvResetView = null;
    tvQueryView.setOnClickListener(null);
    tvQueryView = null;
    titlebarIvLeftView.setOnClickListener(null);
    titlebarIvLeftView = null;
  }
}
