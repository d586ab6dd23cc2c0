/*
 * Binds MessageFeedbackActivity's input field and submit button. It fills both fields and gives
 * the button a debouncing listener that forwards to onViewClicked. unbind clears them and throws
 * IllegalStateException if it is called a second time.
 */
package com.bravivan.water_monitoring_app.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivan.water_monitoring_app.R;

public class MessageFeedbackActivity_ViewBinding implements Unbinder {
  private MessageFeedbackActivity target;

  private View tvSubmitView;

  public MessageFeedbackActivity_ViewBinding(MessageFeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageFeedbackActivity_ViewBinding(final MessageFeedbackActivity target, View source) {
    this.target = target;

    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    // One lookup serves both the field and the listener. castView fails if the view is not a
    // TextView.
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MessageFeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.tvSubmit = null;

    // The listener is removed through the stored view because the target's field has just been
    // cleared.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
