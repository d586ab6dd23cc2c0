/*
 * Connects MainMapFragment's bound fields and click handler to the views of an inflated layout.
 * The constructor finds each required id in source, checks its type and assigns it to the
 * fragment. It also routes ll_association_name clicks through a debouncing listener to
 * onViewClicked. unbind clears those fields and the listener, and may run only once.
 */
package com.bravivan.water_monitoring_app.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.bravivan.water_monitoring_app.R;

public class MainMapFragment_ViewBinding implements Unbinder {
  private MainMapFragment target;

  /**
   * Keeps the clickable view so unbind can detach its listener.
   */
  private View view7f0800f2;

  public MainMapFragment_ViewBinding(final MainMapFragment target, View source) {
    this.target = target;

    View view;
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.MapView, "field 'mMapView'", MapView.class);
    target.tvAssociationName = Utils.findRequiredViewAsType(source, R.id.tv_association_name, "field 'tvAssociationName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_association_name, "field 'llAssociationName' and method 'onViewClicked'");
    target.llAssociationName = Utils.castView(view, R.id.ll_association_name, "field 'llAssociationName'", LinearLayout.class);
    view7f0800f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.viewTop = Utils.findRequiredView(source, R.id.view, "field 'viewTop'");
  }

  @Override
  public void unbind() {
    MainMapFragment target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.tvAssociationName = null;
    target.llAssociationName = null;
    target.viewTop = null;

    view7f0800f2.setOnClickListener(null);
    view7f0800f2 = null;
  }
}
