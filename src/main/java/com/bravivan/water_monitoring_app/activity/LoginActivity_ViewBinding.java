/*
 * Wires LoginActivity's views: both input fields are found by id and assigned, and the login view
 * gets a debouncing click listener that forwards to onViewClicked. unbind clears the fields and
 * detaches the listener.
 */
package com.bravivan.water_monitoring_app.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivan.water_monitoring_app.R;

/**
 * ButterKnife binding for LoginActivity. It fills both input fields and routes login clicks to
 * onViewClicked.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Kept only so that unbind can remove the click listener.
   */
  private View tvLoginView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searching the decor view covers the whole window, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUsername = null;
    target.etPassword = null;

    // The listener captures target, so it is detached here; otherwise the view would keep the
    // activity reachable after unbind.
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
  }
}
