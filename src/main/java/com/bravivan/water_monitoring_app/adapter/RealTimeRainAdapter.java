/*
 * A ListView adapter that shows one row per RealTimeRainsBean, with a rank starting at 1, the
 * name, rainfall, warning value and end time. Row views are cached in lmap by position and
 * convertView is never used. A position keeps the same view for as long as the adapter exists, and
 * the cache is never trimmed.
 */
package com.bravivan.water_monitoring_app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bravivan.water_monitoring_app.R;
import com.bravivan.water_monitoring_app.bean.RealTimeRainsBean;

import java.util.HashMap;
import java.util.List;

public class RealTimeRainAdapter extends BaseAdapter {
    // Row views are cached per position instead of being recycled
    HashMap<Integer, View> lmap = new HashMap<Integer, View>();
    private Context context;
    private List<RealTimeRainsBean> dataBeanList;


    public RealTimeRainAdapter(Context context, List<RealTimeRainsBean> dataBeanList) {
        this.context = context;
        // The caller's list is stored as is, so later changes to it appear after the adapter is
        // refreshed; the list must not be null because getCount reads its size.
        this.dataBeanList = dataBeanList;
    }

    @Override
    public int getCount() {
        return dataBeanList.size();
    }

    @Override
    public RealTimeRainsBean getItem(int position) {
        return dataBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id, so ids are not stable when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        View view;
        // Only the first request for a position inflates a row; cached rows are refilled on every
        // call below, so changed data still shows.
        if (lmap.get(position) == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_realtime_rain, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
            lmap.put(position, view);
        } else {
            view = lmap.get(position);
            holder = (ViewHolder) view.getTag();
        }
        RealTimeRainsBean bean = dataBeanList.get(position);
        // A null entry leaves the row's previous text, or the layout defaults, unchanged.
        if (bean != null){
            // Ranks start at 1, so position 0 shows "1".
            holder.mTvNum.setText(String.valueOf(position+1));
            // String.valueOf turns a null value into the text "null" rather than failing.
            holder.mTvName.setText(String.valueOf(bean.getName()));
            holder.mTvRain.setText(String.valueOf(bean.getRain()));
            holder.mTvCallPolice.setText(String.valueOf(bean.getWarn_prop()));
            holder.mTvTimeFrame.setText(String.valueOf(bean.getEnd_time()));


        }
        return view;
    }

    /**
     * Stored as the row's tag so the five findViewById lookups run once per inflated row rather
     * than on every bind.
     */
    class ViewHolder {
        TextView mTvNum;
        TextView mTvName;
        TextView mTvRain;
        TextView mTvCallPolice;
        TextView mTvTimeFrame;

        public ViewHolder(View view) {
            mTvNum = view.findViewById(R.id.tv_num);
            mTvName = view.findViewById(R.id.tv_name);
            mTvRain = view.findViewById(R.id.tv_rain);
            mTvCallPolice = view.findViewById(R.id.tv_CallPolice);
            mTvTimeFrame = view.findViewById(R.id.tv_timeFrame);
        }

    }
}
