package com.bravivan.water_monitoring_app.widght;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravivan.water_monitoring_app.R;

/**
 * Fills the title bar that a screen includes (include_title_bar). The setters return this so
 * they can be chained.
 */
public class TitleBuilder {

    private TextView titleTv;
    private ImageView leftIv;

    public TitleBuilder(Activity context) {
        titleTv = context.findViewById(R.id.titlebar_tv);
        leftIv = context.findViewById(R.id.titlebar_iv_left);
    }

    public TitleBuilder setTitleText(String text) {
        titleTv.setText(text);
        return this;
    }

    public TitleBuilder setLeftOnClickListener(View.OnClickListener listener) {
        leftIv.setOnClickListener(listener);
        return this;
    }
}
