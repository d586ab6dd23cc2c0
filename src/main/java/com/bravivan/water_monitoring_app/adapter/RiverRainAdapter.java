/*
 * A ListView adapter showing one row per RiverRainFallRegimesBean with a rank starting at 1, name,
 * water level, flow, warning value, end time, and a rise or fall icon. Like the rain list, it
 * caches one row view per position in lmap and ignores convertView. Rows are never recycled, and
 * the cache is never cleared. Cached rows are refilled on every getView call, so updated beans
 * still show.
 */
package com.bravivan.water_monitoring_app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravivan.water_monitoring_app.R;
import com.bravivan.water_monitoring_app.bean.RiverRainFallRegimesBean;

import java.util.HashMap;
import java.util.List;

public class RiverRainAdapter extends BaseAdapter {
    // Row views are cached per position instead of being recycled
    HashMap<Integer, View> lmap = new HashMap<Integer, View>();
    private Context context;
    private List<RiverRainFallRegimesBean> dataBeanList;


    public RiverRainAdapter(Context context, List<RiverRainFallRegimesBean> dataBeanList) {
        this.context = context;
        // The list is referenced, not copied, and must be non-null for getCount.
        this.dataBeanList = dataBeanList;
    }

    @Override
    public int getCount() {
        return dataBeanList.size();
    }

    @Override
    public RiverRainFallRegimesBean getItem(int position) {
        return dataBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Item ids equal positions.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        View view;
        // A row is inflated only the first time its position is requested; later calls reuse the
        // cached view and its holder.
        if (lmap.get(position) == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_river_rain, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
            lmap.put(position, view);
        } else {
            view = lmap.get(position);
            holder = (ViewHolder) view.getTag();
        }
        RiverRainFallRegimesBean bean = dataBeanList.get(position);
        // A null bean leaves the row's earlier contents in place.
        if (bean != null){
            holder.mTvNum.setText(String.valueOf(position+1));
            // The name, warning value and end time are passed straight to setText, so a null value
            // shows as empty text, while the numeric fields use String.valueOf.
            holder.mTvName.setText(bean.getName());
            holder.mTvRain.setText(String.valueOf(bean.getWater()));
            holder.mTvUpsAndowns.setText(String.valueOf(bean.getFlow()));
            holder.mTvCallPolice.setText(bean.getWater_prop());
            holder.mTvTimeFrame.setText(bean.getEnd_time());
            // A value of 1 shows the rise icon and -1 the fall icon; for any other value no image
            // is set, so the row keeps the icon from its last bind or the layout default.
            if (bean.getWater_rise() == 1){
                holder.mIvImg.setImageDrawable(context.getResources().getDrawable(R.drawable.rose));
            }else if (bean.getWater_rise() == -1){
                holder.mIvImg.setImageDrawable(context.getResources().getDrawable(R.drawable.fall));
            }


        }
        return view;
    }

    /**
     * Holds the seven row views so they are looked up once per inflated row.
     */
    class ViewHolder {
        TextView mTvNum;
        TextView mTvName;
        TextView mTvRain;
        ImageView mIvImg;
        TextView mTvUpsAndowns;
        TextView mTvCallPolice;
        TextView mTvTimeFrame;

        public ViewHolder(View view) {
            mTvNum = view.findViewById(R.id.tv_num);
            mTvName = view.findViewById(R.id.tv_name);
            mTvRain = view.findViewById(R.id.tv_rain);
            mIvImg = view.findViewById(R.id.iv_img);
            mTvUpsAndowns = view.findViewById(R.id.tv_upsAndowns);
            mTvCallPolice = view.findViewById(R.id.tv_CallPolice);
            mTvTimeFrame = view.findViewById(R.id.tv_timeFrame);
        }

    }
}
