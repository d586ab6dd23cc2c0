// Stand-in for Android-PickerView (com.bigkoo.pickerview.listener): hears each change of the time.
package com.bigkoo.pickerview.listener;

import java.util.Date;

/**
 * Told the time shown each time the user changes it, before confirming.
 */
public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
