package com.bravivan.water_monitoring_app.widght;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.List;

/**
 * Drop-down list in a popup of the given size. A click on a row tells the listener the row's
 * position and text, then closes the popup.
 */
public class PopuWindow extends PopupWindow {

    private List<String> mList;
    private MyClickListener mListener;

    /**
     * animationStyle is handed to setAnimationStyle: 0 for no animation, -1 for the default, or
     * a style resource.
     */
    public PopuWindow(Context context, List<String> list, int width, int height, int animationStyle) {
        super(context);
        this.mList = list;
        ListView listView = new ListView(context);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, list));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mListener != null) {
                    mListener.ItemClick(position, mList.get(position));
                }
                dismiss();
            }
        });
        setContentView(listView);
        setWidth(width);
        setHeight(height);
        setAnimationStyle(animationStyle);
        // A background lets a touch outside the list close the popup.
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public void setOnMyItemClickListener(MyClickListener listener) {
        this.mListener = listener;
    }

    public interface MyClickListener {
        void ItemClick(int position, String name);
    }
}
