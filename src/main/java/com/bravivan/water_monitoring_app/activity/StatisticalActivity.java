/*
 * Shows one area's site statistics. The OnlineRateBean passed in the launching intent supplies the
 * area name, the area id and the total and online counts. initView uses those once to fill the top
 * labels, the pie chart and the online percentage. The area name also starts an asynchronous
 * live-weather search, whose callback sets the weather icon and temperature text. getData fetches
 * the site list on every resume, pull-to-refresh and tab click, using the stored token and the
 * area id, and rebuilds it as group nodes whose children are either the online or the offline
 * sites.
 */
package com.bravivan.water_monitoring_app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.weather.LocalDayWeatherForecast;
import com.amap.api.services.weather.LocalWeatherForecast;
import com.amap.api.services.weather.LocalWeatherForecastResult;
import com.amap.api.services.weather.LocalWeatherLive;
import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.amap.api.services.weather.WeatherSearch;
import com.amap.api.services.weather.WeatherSearchQuery;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.bravivan.water_monitoring_app.R;
import com.bravivan.water_monitoring_app.adapter.StatisticalAdapter;
import com.bravivan.water_monitoring_app.base.BaseActivity;
import com.bravivan.water_monitoring_app.base.BaseBean;
import com.bravivan.water_monitoring_app.bean.OnlineRateBean;
import com.bravivan.water_monitoring_app.bean.OnlineRateDetailsBean;
import com.bravivan.water_monitoring_app.net.base.BaseDataObserver;
import com.bravivan.water_monitoring_app.net.netApi.RetrofitHelper;
import com.bravivan.water_monitoring_app.utils.Logger;
import com.bravivan.water_monitoring_app.utils.SpUtils;
import com.bravivan.water_monitoring_app.utils.ToastUtils;
import com.bravivan.water_monitoring_app.widght.PieChartManager;
import com.bravivan.water_monitoring_app.widght.TitleBuilder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 区域内站点列表
 */
public class StatisticalActivity extends BaseActivity implements WeatherSearch.OnWeatherSearchListener{

    public static final int TYPE_CHILD = 1;
    public static final int TYPE_GROUP = 0;
    @BindView(R.id.recycler)
    RecyclerView siteNameRecycler;
    private StatisticalAdapter mStatisticalAdapter;
    @BindView(R.id.tv_online)
    TextView tvOnline;
    @BindView(R.id.tv_offline)
    TextView tvOffline;
    /**
     * Holds two pie slices, online then offline, and is rebuilt from mSumNum and mInlineNum in
     * initView.
     */
    private ArrayList<PieEntry> entriesOne = new ArrayList<>();
    /**
     * These count strings are copied from the intent bean and stay null if the extra is absent.
     */
    private String mSumNum, mInlineNum;
    @BindView(R.id.tv_online_top)
    TextView tvOnlineTop;
    @BindView(R.id.tv_offline_top)
    TextView tvOfflineTop;
    @BindView(R.id.piechart)
    PieChart mPieChart;
    private OnlineRateBean onlineRateBean;
    /**
     * The last chosen list filter, "online" or "offline". It starts as "online", and getData
     * overwrites it so that a refresh repeats the current choice.
     */
    private String stateData = "online";
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_temperature)
    TextView tvTemperature;
    private WeatherSearchQuery mquery;
    private WeatherSearch mweathersearch;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistical);
        ButterKnife.bind(this);
        // The bean arrives as a Serializable extra under the key "OnlineRateBean". initView and
        // getData read it without a null check, so callers must supply it.
        onlineRateBean = (OnlineRateBean) getIntent().getSerializableExtra("OnlineRateBean");
        if (onlineRateBean != null) {
            mSumNum = onlineRateBean.getSum_num();
            mInlineNum = onlineRateBean.getInline_num();
        }
        // initView has to run after ButterKnife.bind because it writes to the bound views.
        initView();
    }

    private void initView() {
        new TitleBuilder(this).setTitleText("站点列表").setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The area name serves both as the visible title and as the city for the weather query
        // below.
        tvTitle.setText(onlineRateBean.getArea_name());
        mquery = new WeatherSearchQuery(onlineRateBean.getArea_name(), WeatherSearchQuery.WEATHER_TYPE_LIVE);//检索参数为城市和天气类型，实时天气为1、天气预报为2
        mweathersearch=new WeatherSearch(this);
        mweathersearch.setOnWeatherSearchListener(this);
        mweathersearch.setQuery(mquery);
        // The result arrives later on the listener set above, in onWeatherLiveSearched for this
        // live-type query. Until then the weather views keep whatever the layout gives them.
        mweathersearch.searchWeatherAsyn(); //异步搜索
        // Clearing first keeps the pie at exactly two entries.
        entriesOne.clear();
        tvOnlineTop.setText("在线:\t" + mInlineNum);
        // The offline count is the total minus the online count, parsed with Integer.valueOf, so
        // both strings must be whole numbers. For example, a sum of "10" and an online count of
        // "7" label the offline side with 3.
        tvOfflineTop.setText("离线:\t" + (Integer.valueOf(mSumNum) - Integer.valueOf(mInlineNum)));
        entriesOne.add(new PieEntry(Float.parseFloat(mInlineNum), ""));
        // The offline slice is computed as a double, passed through its string form and read back
        // as a float: 10.0 - 7.0 = 3.0, then "3.0", then 3.0f.
        entriesOne.add(new PieEntry(Float.parseFloat(String.valueOf(Double.valueOf(mSumNum) - Double.valueOf(mInlineNum))), ""));
        // The chart is set up before the data is applied to it.
        PieChartManager.InitializeData(mPieChart);
        PieChartManager.setData(context, entriesOne, mPieChart, "");
        // Gives the online share as a percentage with two decimals: 7 / 10 * 100 = 70.0, shown as
        // "70.00%". Because this is double arithmetic, a total of zero gives a non-finite ratio
        // rather than an exception.
        tvNumber.setText(new DecimalFormat("0.00").format(Double.valueOf(mInlineNum) / Double.valueOf(mSumNum) * 100) + "%");
        siteNameRecycler.setLayoutManager(new LinearLayoutManager(this));
        //下拉刷新
        setRefresh(mSwipeRefreshLayout, new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData(stateData);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume, including the first one after onCreate, reloads the state last chosen, so
        // the list matches the highlighted tab.
        getData(stateData);
    }

    /**
     * Loads the area's per-group site details and rebuilds the list for the given state. Storing
     * state first makes later refreshes and resumes repeat it. The callbacks use the state
     * parameter captured at call time, so each response builds nodes for the choice that requested
     * it. The request runs on the io scheduler and delivers on the main thread, because the
     * callbacks touch views.
     */
    private void getData(String state) {
        stateData = state;
        RetrofitHelper.getInterfaceApi().ONLINE_RATE_DETAILS_DATA(SpUtils.getString(this, "token", ""), onlineRateBean.getArea_id())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataObserver<List<OnlineRateDetailsBean>>() {
                    @Override
                    public void doOnSubscribe(Disposable d) {
                        // The pull-to-refresh spinner stops at once and a loading dialog takes its
                        // place. Both are cleared again in doOnCompleted or doOnError.
                        stopRefresh();
                        showLoadings("拼命加载中...", true);
                    }

                    @Override
                    public void doOnError(Throwable throwable) {
                        dismissLoading();
                        stopRefresh();
                        throwable.printStackTrace();
                        ToastUtils.showToast(StatisticalActivity.this, "网络异常，请稍后再试");
                    }

                    @Override
                    public void doOnNext(BaseBean<List<OnlineRateDetailsBean>> listBaseBean) {
                        stopRefresh();
                        // Code "-1" hands off to showExitLoading and "200" rebuilds the list. Any
                        // other code only stops the refresh spinner here.
                        if ("-1".equals(listBaseBean.getCode())) {
                            showExitLoading(StatisticalActivity.this);
                        } else if ("200".equals(listBaseBean.getCode())) {
                            // A null or empty data list leaves the current adapter in place and
                            // shows the server message instead.
                            if (null != listBaseBean.getData() && !listBaseBean.getData().isEmpty()) {
                                for (int i = 0; i < listBaseBean.getData().size(); i++) {
                                    // Each group gets a fresh child list, copied item by item from
                                    // its online or unOnline sites. A state other than these two
                                    // leaves the group with an empty child list.
                                    List<BaseNode> list = new ArrayList<>();
                                    if ("online".equals(state)) {
                                        for (int j = 0; j < listBaseBean.getData().get(i).getList().getOnline().size(); j++) {
                                            list.add(listBaseBean.getData().get(i).getList().getOnline().get(j));
                                        }
                                    }else if ("offline".equals(state)){
                                        for (int j = 0; j < listBaseBean.getData().get(i).getList().getUnOnline().size(); j++) {
                                            list.add(listBaseBean.getData().get(i).getList().getUnOnline().get(j));
                                        }
                                    }
                                    // Children are attached to each group before the groups are
                                    // handed to the adapter below.
                                    listBaseBean.getData().get(i).setChildNode(list);
                                }
                              // Each successful response builds a new adapter that receives the
                              // state and replaces the previous one on the RecyclerView.
                              mStatisticalAdapter = new StatisticalAdapter(state);
                                mStatisticalAdapter.setList(listBaseBean.getData());
                                siteNameRecycler.setAdapter(mStatisticalAdapter);
                                mStatisticalAdapter.notifyDataSetChanged();
                            } else {
                                ToastUtils.showToast(StatisticalActivity.this, listBaseBean.getMsg());
                            }

                        }
                    }

                    @Override
                    public void doOnCompleted() {
                        stopRefresh();
                        dismissLoading();
                    }
                });
    }

    /**
     * Both branches swap the same pair of styles. The clicked tab gets white text on blue_bg, the
     * other gets black_one text on blue_one_bg, and then the list reloads for that state, which
     * also updates stateData.
     */
    @OnClick({R.id.tv_online, R.id.tv_offline})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_online:
                tvOnline.setTextColor(getResources().getColor(R.color.white));
                tvOnline.setBackground(getDrawable(R.drawable.blue_bg));
                tvOffline.setTextColor(getResources().getColor(R.color.black_one));
                tvOffline.setBackground(getDrawable(R.drawable.blue_one_bg));
                getData("online");
                break;
            case R.id.tv_offline:
                tvOffline.setTextColor(getResources().getColor(R.color.white));
                tvOffline.setBackground(getDrawable(R.drawable.blue_bg));
                tvOnline.setTextColor(getResources().getColor(R.color.black_one));
                tvOnline.setBackground(getDrawable(R.drawable.blue_one_bg));
                getData("offline");
                break;
        }
    }


    //当前天气的信息回调
    public void onWeatherLiveSearched(LocalWeatherLiveResult localWeatherLiveResult, int rCode) {
        // The views change only when rCode is 1000 and a live result exists. The icon is chosen by
        // an exact match on the condition text, and unmatched text keeps the previous image while
        // the text line below still updates. Some texts share a drawable, such as the two snow
        // texts mapped to xiaoxue and the two thunder texts mapped to leizhenyu.
        if(rCode == 1000){
            if (localWeatherLiveResult != null&&localWeatherLiveResult.getLiveResult() != null) {
                final LocalWeatherLive weatherlive = localWeatherLiveResult.getLiveResult();
                //当前天气现象
                if (weatherlive.getWeather().equals("晴")){
                    ivImage.setImageResource(R.drawable.qing);
                }else if (weatherlive.getWeather().equals("阴")){
                    ivImage.setImageResource(R.drawable.yin);
                }else if (weatherlive.getWeather().equals("小雨")){
                    ivImage.setImageResource(R.drawable.xiaoyu);
                }else if (weatherlive.getWeather().equals("中雨")){
                    ivImage.setImageResource(R.drawable.zhongyu);
                }else if (weatherlive.getWeather().equals("大雨")){
                    ivImage.setImageResource(R.drawable.dayu);
                }else if (weatherlive.getWeather().equals("暴雨")){
                    ivImage.setImageResource(R.drawable.baoyu);
                }else if (weatherlive.getWeather().equals("雪")){
                    ivImage.setImageResource(R.drawable.xiaoxue);
                }else if (weatherlive.getWeather().equals("小雪")){
                    ivImage.setImageResource(R.drawable.xiaoxue);
                }else if (weatherlive.getWeather().equals("大雪")){
                    ivImage.setImageResource(R.drawable.daxue);
                }else if (weatherlive.getWeather().equals("暴雪")){
                    ivImage.setImageResource(R.drawable.baoxue);
                }else if (weatherlive.getWeather().equals("雨夹雪")){
                    ivImage.setImageResource(R.drawable.yujiaxue);
                }else if (weatherlive.getWeather().equals("多云")){
                    ivImage.setImageResource(R.drawable.duoyun);
                }else if (weatherlive.getWeather().equals("雷雨")){
                    ivImage.setImageResource(R.drawable.leizhenyu);
                }else if (weatherlive.getWeather().equals("雷阵雨")){
                    ivImage.setImageResource(R.drawable.leizhenyu);
                }else if (weatherlive.getWeather().equals("雾霾")){
                    ivImage.setImageResource(R.drawable.mai);
                }else if (weatherlive.getWeather().equals("微风")){
                    ivImage.setImageResource(R.drawable.weifeng);
                }else if (weatherlive.getWeather().equals("大风")){
                    ivImage.setImageResource(R.drawable.dafeng);
                }else if (weatherlive.getWeather().equals("飓风")){
                    ivImage.setImageResource(R.drawable.jufeng);
                }else if (weatherlive.getWeather().equals("沙尘暴")){
                    ivImage.setImageResource(R.drawable.shachenbao);
                }
                // The line shows the condition text and the temperature separated by a tab, with a
                // degree sign appended.
                tvTemperature.setText(weatherlive.getWeather() + "\t" + weatherlive.getTemperature() + "°");//当前气温
                // Report time, wind and humidity go only to the log and are not shown in any view.
                Logger.show(TAG, weatherlive.getReportTime() + "发布");//数据发布的时间
                Logger.show(TAG, weatherlive.getWeather());//当前天气现象
                Logger.show(TAG, weatherlive.getTemperature() + "°");//实时气温
                Logger.show(TAG, weatherlive.getWindDirection() + "风     " + weatherlive.getWindPower() + "级");//风向风力
                Logger.show(TAG, "湿度         " + weatherlive.getHumidity() + "%");//空气湿度
            }
        }
    }

    /**
     * Filled by the forecast callback with the day-by-day forecast list.
     */
    private List<LocalDayWeatherForecast> forecastlist;

    private LocalWeatherForecast weatherforecast;

    //天气预测的信息回调
    public void onWeatherForecastSearched(LocalWeatherForecastResult localWeatherForecastResult, int rCode) {
        // The forecast result is used only for rCode 1000 with a non-empty list. The code then
        // reads the first three days and writes each into the same index of weather, Temperature,
        // Day and DayDesc, so both the forecast and each of those lists need at least three
        // entries.
        if(rCode == 1000){
            if (localWeatherForecastResult != null&&localWeatherForecastResult.getForecastResult() != null
                    && localWeatherForecastResult.getForecastResult().getWeatherForecast() != null
                    &&localWeatherForecastResult.getForecastResult().getWeatherForecast().size()>0) {
                weatherforecast = localWeatherForecastResult.getForecastResult();
                forecastlist = weatherforecast.getWeatherForecast();
                for(int i=0;i<3;i++) {//前三天白天的天气预测
                    System.out.println(forecastlist.get(i).getDate().toString() +"--"+ forecastlist.get(i).getDayWeather().toString());
                    String dayWeather = forecastlist.get(i).getDayWeather();
                    if (dayWeather.equals("晴")){
                        weather.get(i).setImageResource(R.drawable.qing);
                    }else if (dayWeather.equals("阴")){
                        weather.get(i).setImageResource(R.drawable.yin);
                    }else if (dayWeather.equals("小雨")){
                        weather.get(i).setImageResource(R.drawable.xiaoyu);
                    }else if (dayWeather.equals("中雨")){
                        weather.get(i).setImageResource(R.drawable.zhongyu);
                    }else if (dayWeather.equals("大雨")){
                        weather.get(i).setImageResource(R.drawable.dayu);
                    }else if (dayWeather.equals("暴雨")){
                        weather.get(i).setImageResource(R.drawable.baoyu);
                    }else if (dayWeather.equals("雪")){
                        weather.get(i).setImageResource(R.drawable.xiaoxue);
                    }else if (dayWeather.equals("小雪")){
                        weather.get(i).setImageResource(R.drawable.xiaoxue);
                    }else if (dayWeather.equals("大雪")){
                        weather.get(i).setImageResource(R.drawable.daxue);
                    }else if (dayWeather.equals("暴雪")){
                        weather.get(i).setImageResource(R.drawable.baoxue);
                    }else if (dayWeather.equals("雨夹雪")){
                        weather.get(i).setImageResource(R.drawable.yujiaxue);
                    }else if (dayWeather.equals("多云")){
                        weather.get(i).setImageResource(R.drawable.duoyun);
                    }else if (dayWeather.equals("雷雨")){
                        weather.get(i).setImageResource(R.drawable.leizhenyu);
                    }else if (dayWeather.equals("雾霾")){
                        weather.get(i).setImageResource(R.drawable.mai);
                    }else if (dayWeather.equals("雷阵雨")){
                        weather.get(i).setImageResource(R.drawable.leizhenyu);
                    }else if (dayWeather.equals("微风")){
                        weather.get(i).setImageResource(R.drawable.weifeng);
                    }else if (dayWeather.equals("大风")){
                        weather.get(i).setImageResource(R.drawable.dafeng);
                    }else if (dayWeather.equals("飓风")){
                        weather.get(i).setImageResource(R.drawable.jufeng);
                    }
                    // For example, a night temperature of 12 and a day temperature of 20 show as
                    // "12°∽20°".
                    Temperature.get(i).setText(forecastlist.get(i).getNightTemp() + "°∽" + forecastlist.get(i).getDayTemp() + "°");//夜间∽白天气温
                    Day.get(i).setText(forecastlist.get(i).getDate());//日期
                    DayDesc.get(i).setText(forecastlist.get(i).getDayWeather());//白天天气现象
                }
                Logger.show(TAG, Temperature.toString());
                Logger.show(TAG, Day.toString());
                Logger.show(TAG, DayDesc.toString());
            }
        }
    }

    /**
     * These per-day forecast views are read by index 0 to 2 in onWeatherForecastSearched.
     */
    private List<ImageView> weather = new ArrayList<>();
    private List<TextView> Temperature = new ArrayList<>();
    private List<TextView> Day = new ArrayList<>();
    private List<TextView> DayDesc = new ArrayList<>();

}
