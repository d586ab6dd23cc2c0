/*
 * Binds MainFristActivity's views. It stores the container view in mainContainer and gives each of
 * the four tab buttons a debouncing click listener that forwards to onViewClicked. The
 * one-argument constructor binds against the window's decor view. unbind clears the field and the
 * listeners, and can run only once: a second call throws IllegalStateException.
 */
package com.bravivan.water_monitoring_app.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivan.water_monitoring_app.R;

public class MainFristActivity_ViewBinding implements Unbinder {
  private MainFristActivity target;

  /**
   * The button views are kept so unbind can remove their listeners.
   */
  private View rbMainView;

  private View rbMapView;

  private View rbWarningView;

  private View rbMeView;

  public MainFristActivity_ViewBinding(MainFristActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainFristActivity_ViewBinding(final MainFristActivity target, View source) {
    this.target = target;

    // Throws if the layout has no main_container or it is not a FrameLayout. The text names the
    // field in the error message.
    target.mainContainer = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'mainContainer'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rb_main, "method 'onViewClicked'");
    rbMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_map, "method 'onViewClicked'");
    rbMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_warning, "method 'onViewClicked'");
    rbWarningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_me, "method 'onViewClicked'");
    rbMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainFristActivity target = this.target;
    // The target is cleared before anything else, so any later unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainContainer = null;

    rbMainView.setOnClickListener(null);
    rbMainView = null;
    rbMapView.setOnClickListener(null);
    rbMapView = null;
    rbWarningView.setOnClickListener(null);
    rbWarningView = null;
    rbMeView.setOnClickListener(null);
    rbMeView = null;
  }
}
