/*
 * Builds a 280 dp dialog from the dialog_my layout. The fields hold the chained settings;
 * builder() reads most of them only once, so a title, message, list or cancelable flag changed
 * later needs another builder() call. The button and list listeners are read from their fields at
 * click time, so setting them after builder() still takes effect. show() must come after
 * builder(), because the dialog object exists only once builder() has run.
 */
package com.bravivan.water_monitoring_app.widght;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bravivan.water_monitoring_app.R;

import java.util.List;

/**
 * Chained prompt dialog: title, message, up to two buttons and an optional list. The setters only
 * keep their values, builder() makes the dialog from them and show() opens it. A button or list
 * click closes the dialog before the caller's listener runs.
 */
public class MyDialog {

    /**
     * Used to inflate the layout, create the Dialog and resolve colours; a Dialog needs a window,
     * so this is normally an activity.
     */
    private Context context;
    /**
     * Null until builder() runs.
     */
    private Dialog dialog;
    private String title;
    private String message;
    private String positiveText;
    private View.OnClickListener positiveListener;
    private String negativeText;
    private View.OnClickListener negativeListener;
    // 0 keeps the layout's colour
    private int negativeColorRes;
    /**
     * True by default, so the back key closes the dialog unless this is turned off before
     * builder().
     */
    private boolean cancelable = true;
    private List<String> listData;
    private AdapterView.OnItemClickListener itemClickListener;

    public MyDialog(Context context) {
        this.context = context;
    }

    public MyDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public MyDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public MyDialog setPositiveButton(String text, View.OnClickListener listener) {
        this.positiveText = text;
        this.positiveListener = listener;
        return this;
    }

    public MyDialog setNegativeButton(String text, View.OnClickListener listener) {
        this.negativeText = text;
        this.negativeListener = listener;
        return this;
    }

    public MyDialog setNegativeButtonColor(int colorRes) {
        this.negativeColorRes = colorRes;
        return this;
    }

    public MyDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    /**
     * A null list keeps the list view hidden; an empty list shows it with no rows.
     */
    public MyDialog setListView(List<String> list, AdapterView.OnItemClickListener listener) {
        this.listData = list;
        this.itemClickListener = listener;
        return this;
    }

    public MyDialog builder() {
        // No parent is given, so the root's size comes from the layout params passed to
        // setContentView below.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_my, null);
        TextView tvTitle = view.findViewById(R.id.dialog_tv_title);
        TextView tvMessage = view.findViewById(R.id.dialog_tv_message);
        ListView lvList = view.findViewById(R.id.dialog_lv_list);
        TextView tvNegative = view.findViewById(R.id.dialog_tv_negative);
        TextView tvPositive = view.findViewById(R.id.dialog_tv_positive);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 280dp wide, as high as its parts
        int width = (int) (280 * context.getResources().getDisplayMetrics().density);
        dialog.setContentView(view, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Read only here; calling setCancelable after builder() changes just the field.
        dialog.setCancelable(cancelable);

        // Parts without a value stay hidden.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(message)) {
            tvMessage.setText(message);
            tvMessage.setVisibility(View.VISIBLE);
        }
        if (listData != null) {
            lvList.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, listData));
            lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                    // The list listener is read at this point, so setListView after builder()
                    // still swaps the handler but not the rows.
                    dialog.dismiss();
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(parent, v, position, id);
                    }
                }
            });
            lvList.setVisibility(View.VISIBLE);
        }
        // Unlike title and message, an empty string still shows the button; only null hides it.
        if (negativeText != null) {
            tvNegative.setText(negativeText);
            tvNegative.setVisibility(View.VISIBLE);
            tvNegative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (negativeListener != null) {
                        negativeListener.onClick(v);
                    }
                }
            });
        }
        // Applied whether or not the negative button is shown.
        if (negativeColorRes != 0) {
            tvNegative.setTextColor(ContextCompat.getColor(context, negativeColorRes));
        }
        if (positiveText != null) {
            tvPositive.setText(positiveText);
            tvPositive.setVisibility(View.VISIBLE);
            tvPositive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (positiveListener != null) {
                        positiveListener.onClick(v);
                    }
                }
            });
        }
        return this;
    }

    public void show() {
        // Throws NullPointerException if builder() was never called; each builder() call makes a
        // new Dialog, and this shows the latest one.
        dialog.show();
    }
}
