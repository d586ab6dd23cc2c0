// Stand-in for Android-PickerView (com.bigkoo.pickerview.listener): hears the confirmed time.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Told the picked time when the user confirms, with the picker's view.
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
