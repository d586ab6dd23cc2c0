/*
 * Wires ChangePasswordActivity's views. The three password fields are found by id and assigned,
 * and the submit view gets a debouncing click listener that calls onViewClicked. unbind reverses
 * both steps: it nulls the fields and detaches the listener, so the view no longer holds the
 * activity.
 */
package com.bravivan.water_monitoring_app.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivan.water_monitoring_app.R;

/**
 * ButterKnife binding for ChangePasswordActivity. It fills the three password fields and routes
 * submit clicks to onViewClicked.
 */
public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  /**
   * Kept only so that unbind can remove the click listener.
   */
  private View tvSubmitView;

  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    target.etOldPassword = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'etOldPassword'", EditText.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
    target.etYesPassword = Utils.findRequiredViewAsType(source, R.id.et_yes_password, "field 'etYesPassword'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread's next
    // message, so a quick double tap calls onViewClicked once and sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOldPassword = null;
    target.etNewPassword = null;
    target.etYesPassword = null;

    // The anonymous listener captures target, so it is detached explicitly; nulling the field
    // alone would leave the activity reachable through the view.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
