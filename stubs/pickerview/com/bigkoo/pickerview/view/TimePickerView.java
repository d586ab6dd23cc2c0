// Stand-in for Android-PickerView (com.bigkoo.pickerview.view): the time picker, shown with
// Android's own DatePickerDialog.
package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.DatePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;
import java.util.Date;

/**
 * Lets the user pick a date; the date handed on keeps only the fields the type switches on
 * (a month picker gives the first of the month, a year picker the first of January). It starts
 * at the last date picked, or today.
 */
public class TimePickerView {
    private final Context context;
    private final OnTimeSelectListener selectListener;
    private final OnTimeSelectChangeListener changeListener;
    private final boolean[] type;
    private final boolean isDialog;
    private final Calendar picked = Calendar.getInstance();
    private DatePickerDialog dialog;

    public TimePickerView(Context context, OnTimeSelectListener selectListener,
                          OnTimeSelectChangeListener changeListener, boolean[] type, boolean isDialog) {
        this.context = context;
        this.selectListener = selectListener;
        this.changeListener = changeListener;
        this.type = type;
        this.isDialog = isDialog;
    }

    public void show() {
        dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                picked.setTime(toDate(year, month, day));
                if (selectListener != null) {
                    selectListener.onTimeSelect(picked.getTime(), view);
                }
            }
        }, picked.get(Calendar.YEAR), picked.get(Calendar.MONTH), picked.get(Calendar.DAY_OF_MONTH)) {
            @Override
            public void onDateChanged(DatePicker view, int year, int month, int day) {
                super.onDateChanged(view, year, month, day);
                if (changeListener != null) {
                    changeListener.onTimeSelectChanged(toDate(year, month, day));
                }
            }
        };
        dialog.show();
    }

    /** The picker's dialog, or null when it was not built as a dialog. */
    public Dialog getDialog() {
        return isDialog ? dialog : null;
    }

    /** The view inside the dialog that holds the picker, or null without a dialog. */
    public ViewGroup getDialogContainerLayout() {
        return getDialog() == null ? null : dialog.getDatePicker();
    }

    /** The date with the fields the type switches off set to their start. */
    private Date toDate(int year, int month, int day) {
        Calendar now = Calendar.getInstance();
        Calendar date = Calendar.getInstance();
        date.clear();
        date.set(on(0) ? year : now.get(Calendar.YEAR), on(1) ? month : Calendar.JANUARY, on(2) ? day : 1,
                on(3) ? now.get(Calendar.HOUR_OF_DAY) : 0, on(4) ? now.get(Calendar.MINUTE) : 0,
                on(5) ? now.get(Calendar.SECOND) : 0);
        return date.getTime();
    }

    private boolean on(int field) {
        return type == null || (field < type.length && type[field]);
    }
}
