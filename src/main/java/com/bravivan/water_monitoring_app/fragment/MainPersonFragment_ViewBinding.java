/*
 * Connects MainPersonFragment's annotated fields to views found in its inflated layout, and routes
 * clicks on six of those views to its onViewClicked through debouncing listeners. Each clickable
 * view is kept in a field so that unbind can remove exactly the listeners set here. unbind nulls
 * the fragment's view fields and can run only once per binding.
 */
package com.bravivan.water_monitoring_app.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivan.water_monitoring_app.R;
import com.bravivan.water_monitoring_app.widght.SwitchButton;

public class MainPersonFragment_ViewBinding implements Unbinder {
  private MainPersonFragment target;

  /**
   * Each clickable view is held in its own field so unbind can detach its listener.
   */
  private View view7f0801e5;

  private View view7f0800fd;

  private View view7f0800f1;

  private View view7f0800fc;

  private View view7f0800ff;

  private View view7f0801ed;

  public MainPersonFragment_ViewBinding(final MainPersonFragment target, View source) {
    this.target = target;

    // A missing id, or a view of another type, makes the lookup throw; the quoted text names the
    // field in that error.
    target.switchFingerprint = Utils.findRequiredViewAsType(source, R.id.switch_phone, "field 'switchFingerprint'", SwitchButton.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    View view;
    // tv_cache is both a field and a click target, so it is found once as a plain View, then cast
    // for the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.tv_cache, "field 'tvCache' and method 'onViewClicked'");
    target.tvCache = Utils.castView(view, R.id.tv_cache, "field 'tvCache'", TextView.class);
    view7f0801e5 = view;
    // The debouncing listener ignores a click that comes while an earlier click is still being
    // handled, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The spacer is found without a cast because the fragment only changes its layout params.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    view = Utils.findRequiredView(source, R.id.ll_passWord, "method 'onViewClicked'");
    view7f0800fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_aboutus, "method 'onViewClicked'");
    view7f0800f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_opinion, "method 'onViewClicked'");
    view7f0800fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_version, "method 'onViewClicked'");
    view7f0800ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit, "method 'onViewClicked'");
    view7f0801ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainPersonFragment target = this.target;
    // target also serves as the bound flag: null means unbind has already run, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchFingerprint = null;
    target.tvVersion = null;
    target.tvCache = null;
    target.tvName = null;
    target.view = null;

    // Removing the listeners drops the views' references to the fragment.
    view7f0801e5.setOnClickListener(null);
    view7f0801e5 = null;
    view7f0800fd.setOnClickListener(null);
    view7f0800fd = null;
    view7f0800f1.setOnClickListener(null);
    view7f0800f1 = null;
    view7f0800fc.setOnClickListener(null);
    view7f0800fc = null;
    view7f0800ff.setOnClickListener(null);
    view7f0800ff = null;
    view7f0801ed.setOnClickListener(null);
    view7f0801ed = null;
  }
}
