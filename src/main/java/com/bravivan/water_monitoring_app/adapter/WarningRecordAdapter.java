/*
 * Binds a list of rain-warning records into rows for an Android list view. getCount and getItem
 * read straight from the supplied list. getView builds a row View or reuses one, then fills its
 * three text fields through a ViewHolder. Rows are cached per position in a map rather than
 * through the recycled convertView, so each position keeps one View for the adapter's whole
 * lifetime.
 */
package com.bravivan.water_monitoring_app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bravivan.water_monitoring_app.R;
import com.bravivan.water_monitoring_app.bean.RainFallBean;

import java.util.HashMap;
import java.util.List;

public class WarningRecordAdapter extends BaseAdapter {
    private Context context;
    private List<RainFallBean.ListBean> dataBeanList;
    /**
     * Maps a list position to the row View built for it. Entries are added and never removed, so
     * if the list changes, a position reuses the View it was first given and only its texts are
     * rebound.
     */
    HashMap<Integer, View> lmap = new HashMap<Integer, View>();

    public WarningRecordAdapter(Context context, List<RainFallBean.ListBean> dataBeanList) {
        this.context = context;
        this.dataBeanList = dataBeanList;
    }

    @Override
    public RainFallBean.ListBean getItem(int position) {
        return dataBeanList.get(position);
    }

    @Override
    public int getCount() {
        return dataBeanList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        View mView;
        ViewHolder mViewHolder;
        // The convertView argument is not used; only this map decides whether a new row is
        // inflated.
        if (lmap.get(position) == null) {
            //第一次加载，如果没有见过新建好了
            mView = LayoutInflater.from(context).inflate(R.layout.item_warning_record, null);
            mViewHolder = new ViewHolder(mView);
            // The holder is stored as the tag so the else branch can recover it from the cached
            // View without looking the TextViews up again.
            mView.setTag(mViewHolder);
            lmap.put(position, mView);

        } else {
            //如果有  直接获取就可以
            mView = lmap.get(position);
            mViewHolder = (ViewHolder) mView.getTag();
        }

        RainFallBean.ListBean data = dataBeanList.get(position);
        // A null record skips binding, so the row keeps whatever texts it last showed.
        if (data != null) {
            mViewHolder.mTvName.setText(data.getMonitorn_name());
            // Any type other than exactly "prepare" gets the immediate-transfer text; the type
            // must not be null here, since equals is called on it.
            if (data.getWarning_type().equals("prepare")){
                mViewHolder.mTvDescribe.setText("雨量较大,请准备转移");
            }else {
                mViewHolder.mTvDescribe.setText("雨量较大,请立即转移");
            }
            mViewHolder.mTvRainfall.setText("时间："+data.getAdd_time());
        }
        return mView;
    }

    class ViewHolder {
        TextView mTvName;
        TextView mTvDescribe;
        TextView mTvRainfall;
        public ViewHolder(View v) {
            mTvName = v.findViewById(R.id.tv_name);
            mTvDescribe = v.findViewById(R.id.tv_describe);
            mTvRainfall = v.findViewById(R.id.tv_rainfall);
        }
    }

}
