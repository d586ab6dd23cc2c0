/*
 * Shows a statistics screen for monitoring sites: a title with the live weather, a pie chart and
 * percentage of online versus offline sites, and a grouped site list filtered by the selected
 * state. lazyLoad starts an AMap live weather search, whose result arrives in
 * onWeatherLiveSearched. It also registers pull-to-refresh and requests the online-rate overview.
 * The site list comes from getData, called from onResume, refresh and the two state buttons.
 * getData stores the chosen state in stateData, so later reloads show the same list. Overview and
 * site-list requests run on an IO thread, deliver on the main thread and join requests, so
 * onDestroy can dispose them and cancel the timer.
 */
package com.bravivan.water_monitoring_app.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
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
import com.bravivan.water_monitoring_app.adapter.StatisticalTwoAdapter;
import com.bravivan.water_monitoring_app.base.BaseBean;
import com.bravivan.water_monitoring_app.base.BaseFragment;
import com.bravivan.water_monitoring_app.bean.OnlineRateBean;
import com.bravivan.water_monitoring_app.bean.OnlineRateDetailsBean;
import com.bravivan.water_monitoring_app.bean.WarningRecordBean;
import com.bravivan.water_monitoring_app.net.base.BaseDataObserver;
import com.bravivan.water_monitoring_app.net.netApi.RetrofitHelper;
import com.bravivan.water_monitoring_app.service.MessageEvent;
import com.bravivan.water_monitoring_app.utils.Logger;
import com.bravivan.water_monitoring_app.utils.SpUtils;
import com.bravivan.water_monitoring_app.utils.ToastUtils;
import com.bravivan.water_monitoring_app.widght.PieChartManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * The fragment receives AMap weather results itself, so lazyLoad passes this to
 * setOnWeatherSearchListener.
 */
public class MainStatisticalTwoFragment extends BaseFragment implements WeatherSearch.OnWeatherSearchListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_temperature)
    TextView tvTemperature;
    @BindView(R.id.tv_online_top)
    TextView tvOnlineTop;
    @BindView(R.id.tv_offline_top)
    TextView tvOfflineTop;
    @BindView(R.id.piechart)
    PieChart mPieChart;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_online)
    TextView tvOnline;
    @BindView(R.id.tv_offline)
    TextView tvOffline;
    @BindView(R.id.recycler)
    RecyclerView siteNameRecycler;
    @BindView(R.id.ll_context)
    LinearLayout llContext;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * weatherforecast and forecastlist keep the last forecast result. mquery and mweathersearch
     * keep the live weather search built in lazyLoad.
     */
    private LocalWeatherForecast weatherforecast;
    private WeatherSearchQuery mquery;
    private WeatherSearch mweathersearch;
    /**
     * Replaced on every successful getData reply, because each adapter is constructed for a single
     * state.
     */
    private StatisticalTwoAdapter mStatisticalAdapter;

    private View mView;
    private String mToken;
    private String countryId;

    @Override
    protected int setContentView() {
        return R.layout.fragment_statistical_two;
    }

    /**
     * Pie entries for the overview chart. The list is reused across replies and cleared before
     * each fill, so repeated responses replace the two slices instead of adding more.
     */
    private ArrayList<PieEntry> entriesOne = new ArrayList<>();

    @Override
    protected void lazyLoad() {

        // The stored login country name serves both as the title and as the city of the weather
        // query. When nothing is stored, both get the empty string.
        String countryName = SpUtils.getString(getActivity(), "loginCountryName", "");
        tvTitle.setText(countryName);
        Logger.show("Constraints", "地址=======: " + countryName);

        // 天气查询,拼接查询条件
        mquery = new WeatherSearchQuery(countryName, WeatherSearchQuery.WEATHER_TYPE_LIVE);
        // The listener and query are set before searchWeatherAsyn, because the reply comes back
        // only through this fragment's callback methods. A WEATHER_TYPE_LIVE query is answered
        // through onWeatherLiveSearched.
        mweathersearch = new WeatherSearch(getActivity());
        mweathersearch.setOnWeatherSearchListener(this);
        mweathersearch.setQuery(mquery);
        mweathersearch.searchWeatherAsyn(); //异步搜索

        // The layout manager is set here once. Every adapter that getData later installs relies on
        // it.
        siteNameRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));

        //下拉刷新
        setRefresh(mSwipeRefreshLayout, new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData(stateData);
            }
        });

        getOnlineRateData();
    }

    private String mInlineNum;
    private String mSumNum;
    /**
     * Defaults to online, so loads that run before any button click show online sites.
     */
    private String stateData = "online";

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads the state last chosen, so the list matches the highlighted tab.
        getData(stateData);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer's thread starts with the fragment, so it ends with it. Replies still under way
        // are dropped: they would need the activity that is gone.
        timer.cancel();
        requests.clear();
    }

    /** The overview and site list requests, cancelled when the fragment is destroyed. */
    private final CompositeDisposable requests = new CompositeDisposable();


    /**
     * One Timer for the fragment's lifetime, cancelled in onDestroy. Scheduling on it after that
     * throws IllegalStateException.
     */
    private final Timer timer = new Timer();
    private TimerTask task;

    /**
     * Built when the fragment is constructed, so it uses the looper of the constructing thread.
     * Messages from the timer task arrive in handleMessage, which only passes them on to the
     * superclass.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    private void initWarningData() {
        // The task runs on the Timer's background thread. Each run only hands a message with what
        // set to 1 to handler.
        task = new TimerTask() {
            public void run() {
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            }
        };
        // The first run comes after 2000 ms, then one every 300000 ms, which is five minutes. Each
        // call creates a new task on the same timer, so calling this twice makes both tasks run.
        timer.schedule(task, 2000, 300000);

    }

    /**
     * Fetches the current warning records for countryId and posts one MessageEvent per record to
     * the default EventBus. Each text starts with warns- followed by the site name. This request
     * is not added to requests, and errors are only printed.
     */
    public void getWarningData(String countryId) {
        Logger.show("站点预警====================", countryId);
        RetrofitHelper.getInterfaceApi().REAL_TIME_WARNING_RECORD(countryId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataObserver<List<WarningRecordBean>>() {
                    @Override
                    public void doOnError(Throwable t) {
                        t.printStackTrace();
                    }

                    @Override
                    public void doOnNext(BaseBean<List<WarningRecordBean>> baseBean) {

                        // A -1 code goes to showExitLoading, and only 200 reads the data. Any
                        // other code, like null or empty data below, produces no event.
                        if ("-1".equals(baseBean.getCode())) {
                            showExitLoading(getActivity());
                        } else if ("200".equals(baseBean.getCode())) {
                            if (baseBean.getData() == null || baseBean.getData().isEmpty()) {

                            } else {

                                List<WarningRecordBean> warningRecordBeanList = baseBean.getData();
                                Logger.show("站点预警====================", baseBean.toString());

                                if (warningRecordBeanList == null || warningRecordBeanList.isEmpty()) {

                                } else {
                                    for (int i = 0; i < warningRecordBeanList.size(); i++) {
                                        // A warning type of prepare selects the first message
                                        // text, and every other type selects the second. The type
                                        // is called with equals, so a record with a null type
                                        // throws inside doOnNext.
                                        if (warningRecordBeanList.get(i).getWarning_type().equals("prepare")) {
                                            EventBus.getDefault().post(new MessageEvent("warns-" + warningRecordBeanList.get(i).getMonitorn_name() + "雨量较大,请准备转移"));

                                        } else {
                                            EventBus.getDefault().post(new MessageEvent("warns-" + warningRecordBeanList.get(i).getMonitorn_name() + "雨量较大,请立即转移"));

                                        }

                                    }

                                }

                            }
                        }
                    }

                    @Override
                    public void doOnCompleted() {

                    }

                    @Override
                    public void doOnSubscribe(Disposable d) {

                    }
                });

    }

    private void getOnlineRateData() {
        // Sends the stored token, or the empty string when none is saved.
        RetrofitHelper.getInterfaceApi().ONLINE_RATE(SpUtils.getString(getActivity(), "token", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataObserver<List<OnlineRateBean>>() {
                    @Override
                    public void doOnSubscribe(Disposable d) {
                        // Added to requests so that requests.clear in onDestroy disposes this
                        // subscription.
                        requests.add(d);
                        // The refresh spinner is stopped as soon as the request is subscribed, and
                        // again in each callback. It does not stay visible while this reply is
                        // pending.
                        stopRefresh();
                    }

                    @Override
                    public void doOnError(Throwable t) {
                        stopRefresh();
                        t.printStackTrace();
                        ToastUtils.showToast(getActivity(), "网络异常，请稍后再试");
                    }

                    @Override
                    public void doOnNext(BaseBean<List<OnlineRateBean>> baseBean) {
                        stopRefresh();
                        if ("-1".equals(baseBean.getCode())) {
                            showExitLoading(getActivity());
                        } else if ("200".equals(baseBean.getCode())) {
                            if (baseBean.getData() == null || baseBean.getData().isEmpty()) {
                                // With a 200 code but no records, the server's message is shown as
                                // a toast and the chart keeps its previous content.
                                ToastUtils.showToast(getActivity(), baseBean.getMsg());
                            } else {
                                List<OnlineRateBean> beanList = baseBean.getData();
                                // Only the first record is read. sumNum and inlineNum must be
                                // integer strings, since Integer.valueOf below throws
                                // NumberFormatException for anything else.
                                OnlineRateBean bean = beanList.get(0);
                                String sumNum = bean.getSumNum();
                                String inlineNum = bean.getOnlineNum();

                                entriesOne.clear();
                                tvOnlineTop.setText("在线:\t" + inlineNum);
                                // The offline count is total minus online. For example, sumNum 10
                                // and inlineNum 7 give an offline label of 3.
                                int off = Integer.valueOf(sumNum) - Integer.valueOf(inlineNum);
                                tvOfflineTop.setText("离线:\t" + off);
                                // The online slice is added first and the offline slice second, as
                                // in the other pies. The offline value is computed as a double and
                                // converted to float through its string form, so 10 and 7 give 3.0.
                                entriesOne.add(new PieEntry(Float.parseFloat(inlineNum), ""));
                                entriesOne.add(new PieEntry(Float.parseFloat(String.valueOf(Double.valueOf(sumNum) - Double.valueOf(inlineNum))), ""));

                                // InitializeData runs before setData on every reply, so each
                                // response configures the chart and then hands it the freshly
                                // cleared two entries.
                                PieChartManager.InitializeData(mPieChart);
                                PieChartManager.setData(getActivity(), entriesOne, mPieChart, "");
                                // The online percentage is online divided by total times 100. For
                                // example, 7 of 10 gives 70.0, shown as 70.00%, and 1 of 3 gives
                                // 33.333…, shown as 33.33%.
                                Double division = (Double.valueOf(inlineNum) / Double.valueOf(sumNum)) * 100;
                                DecimalFormat fnum = new DecimalFormat("0.00");
                                tvNumber.setText(fnum.format(division) + "%");
                            }
                        }
                    }

                    @Override
                    public void doOnCompleted() {
                        stopRefresh();
                    }
                });
    }

    /**
     * Requests the grouped site details and shows the online or offline members of each group.
     * state is stored in stateData before the request, so resume and refresh repeat the same
     * choice. Any other state value leaves every group with an empty child list.
     */
    private void getData(String state) {

        stateData = state;
        // The request is the same for both states. Filtering happens on the reply, so switching
        // tabs costs a full reload of all groups.
        RetrofitHelper.getInterfaceApi().ONLINE_RATE_DETAILS_DATA(SpUtils.getString(getActivity(), "token", ""), "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataObserver<List<OnlineRateDetailsBean>>() {
                    @Override
                    public void doOnSubscribe(Disposable d) {
                        requests.add(d);
                        stopRefresh();
                        // The loading dialog opens on subscribe and closes in doOnError or
                        // doOnCompleted, not in doOnNext.
                        showLoadings("拼命加载中...", true);
                    }

                    @Override
                    public void doOnError(Throwable t) {
                        dismissLoading();
                        stopRefresh();
                        t.printStackTrace();
                        ToastUtils.showToast(getActivity(), "网络异常，请稍后再试");
                    }

                    @Override
                    public void doOnNext(BaseBean<List<OnlineRateDetailsBean>> baseBean) {
                        stopRefresh();
                        if ("-1".equals(baseBean.getCode())) {
                            showExitLoading(getActivity());
                        } else if ("200".equals(baseBean.getCode())) {
                            if (baseBean.getData() == null || baseBean.getData().isEmpty()) {
                                ToastUtils.showToast(getActivity(), baseBean.getMsg());
                            } else {
                                // 按当前状态为每组填充在线或离线站点
                                for (int i = 0; i < baseBean.getData().size(); i++) {
                                    List<BaseNode> childNodes = new ArrayList<>();
                                    // Child nodes are rebuilt from an empty list for every group,
                                    // so switching state replaces the previous children instead of
                                    // adding to them. The same reply objects are then passed to
                                    // setList.
                                    if ("online".equals(state)) {
                                        for (int j = 0; j < baseBean.getData().get(i).getList().getOnline().size(); j++) {
                                            childNodes.add(baseBean.getData().get(i).getList().getOnline().get(j));
                                        }
                                    } else if ("offline".equals(state)) {
                                        for (int j = 0; j < baseBean.getData().get(i).getList().getUnOnline().size(); j++) {
                                            childNodes.add(baseBean.getData().get(i).getList().getUnOnline().get(j));
                                        }
                                    }
                                    baseBean.getData().get(i).setChildNode(childNodes);
                                }
                                // A new adapter is built per reply because the state goes into its
                                // constructor. setAdapter swaps it in, replacing the list shown
                                // for the previous state.
                                mStatisticalAdapter = new StatisticalTwoAdapter(state);
                                mStatisticalAdapter.setList(baseBean.getData());
                                siteNameRecycler.setAdapter(mStatisticalAdapter);
                                mStatisticalAdapter.notifyDataSetChanged();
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

    @OnClick({R.id.tv_online, R.id.tv_offline})
    public void onViewClicked(View view) {
        // Both branches restyle the pair so that the tapped button gets white text on blue_bg and
        // the other gets black_one on blue_one_bg. Each then calls getData, which also updates
        // stateData.
        switch (view.getId()) {
            case R.id.tv_online:
                tvOnline.setTextColor(getActivity().getResources().getColor(R.color.white));
                tvOnline.setBackground(getActivity().getDrawable(R.drawable.blue_bg));
                tvOffline.setTextColor(getActivity().getResources().getColor(R.color.black_one));
                tvOffline.setBackground(getActivity().getDrawable(R.drawable.blue_one_bg));
                getData("online");
                break;
            case R.id.tv_offline:
                tvOffline.setTextColor(getActivity().getResources().getColor(R.color.white));
                tvOffline.setBackground(getActivity().getDrawable(R.drawable.blue_bg));
                tvOnline.setTextColor(getActivity().getResources().getColor(R.color.black_one));
                tvOnline.setBackground(getActivity().getDrawable(R.drawable.blue_one_bg));
                getData("offline");
                break;
        }
    }

    // 实时天气
    @Override
    public void onWeatherLiveSearched(LocalWeatherLiveResult localWeatherLiveResult, int rCode) {
        // Only rCode 1000 updates the views. Any other code, or a null result, leaves the current
        // icon and temperature unchanged.
        if (rCode == 1000) {
            if (localWeatherLiveResult != null && localWeatherLiveResult.getLiveResult() != null) {
                LocalWeatherLive weatherlive = localWeatherLiveResult.getLiveResult();

                // The weather text is matched exactly against a fixed set of descriptions, and two
                // of them share the xiaoxue drawable. Text outside the set keeps whatever icon is
                // already shown.
                if (weatherlive.getWeather().equals("晴")) {
                    ivImage.setImageResource(R.drawable.qing);
                } else if (weatherlive.getWeather().equals("阴")) {
                    ivImage.setImageResource(R.drawable.yin);
                } else if (weatherlive.getWeather().equals("小雨")) {
                    ivImage.setImageResource(R.drawable.xiaoyu);
                } else if (weatherlive.getWeather().equals("中雨")) {
                    ivImage.setImageResource(R.drawable.zhongyu);
                } else if (weatherlive.getWeather().equals("大雨")) {
                    ivImage.setImageResource(R.drawable.dayu);
                } else if (weatherlive.getWeather().equals("暴雨")) {
                    ivImage.setImageResource(R.drawable.baoyu);
                } else if (weatherlive.getWeather().equals("雪")) {
                    ivImage.setImageResource(R.drawable.xiaoxue);
                } else if (weatherlive.getWeather().equals("小雪")) {
                    ivImage.setImageResource(R.drawable.xiaoxue);
                } else if (weatherlive.getWeather().equals("大雪")) {
                    ivImage.setImageResource(R.drawable.daxue);
                } else if (weatherlive.getWeather().equals("暴雪")) {
                    ivImage.setImageResource(R.drawable.baoxue);
                } else if (weatherlive.getWeather().equals("雨夹雪")) {
                    ivImage.setImageResource(R.drawable.yujiaxue);
                } else if (weatherlive.getWeather().equals("多云")) {
                    ivImage.setImageResource(R.drawable.duoyun);
                } else if (weatherlive.getWeather().equals("雷雨")) {
                    ivImage.setImageResource(R.drawable.leizhenyu);
                } else if (weatherlive.getWeather().equals("雾霾")) {
                    ivImage.setImageResource(R.drawable.mai);
                } else if (weatherlive.getWeather().equals("微风")) {
                    ivImage.setImageResource(R.drawable.weifeng);
                } else if (weatherlive.getWeather().equals("大风")) {
                    ivImage.setImageResource(R.drawable.dafeng);
                } else if (weatherlive.getWeather().equals("飓风")) {
                    ivImage.setImageResource(R.drawable.jufeng);
                } else if (weatherlive.getWeather().equals("沙尘暴")) {
                    ivImage.setImageResource(R.drawable.shachenbao);
                }

                // The temperature is shown as returned, with a degree sign appended. For example,
                // 23 becomes 23°.
                tvTemperature.setText(weatherlive.getTemperature() + "°");

                Logger.show("Constraints", weatherlive.getReportTime() + "发布");
                Logger.show("Constraints", weatherlive.getWeather());
                Logger.show("Constraints", weatherlive.getTemperature() + "°");
                Logger.show("Constraints", weatherlive.getWindDirection() + "风     " + weatherlive.getWindPower() + "级");
                Logger.show("Constraints", "湿度         " + weatherlive.getHumidity() + "%");
            }
        }
    }

    /**
     * 3天天气预报
     */
    private List<LocalDayWeatherForecast> forecastlist = null;
    /**
     * Per-day view lists indexed 0 to 2, one list per kind of view. The forecast callback writes
     * to index i of each, so every list must hold at least three views.
     */
    private List<ImageView> weather = new ArrayList<>();
    private List<TextView> Temperature = new ArrayList<>();
    private List<TextView> Day = new ArrayList<>();
    private List<TextView> DayDesc = new ArrayList<>();

    /**
     * Fills three forecast days, each with an icon, a night-to-day temperature range, a date and
     * the day's weather text. Only rCode 1000 with a non-empty forecast list is handled, and any
     * other reply changes nothing.
     */
    @Override
    public void onWeatherForecastSearched(LocalWeatherForecastResult localWeatherForecastResult, int rCode) {
        if (rCode == 1000) {

            if (localWeatherForecastResult != null && localWeatherForecastResult.getForecastResult() != null

                    && localWeatherForecastResult.getForecastResult().getWeatherForecast() != null
                    && localWeatherForecastResult.getForecastResult().getWeatherForecast().size() > 0) {

                weatherforecast = localWeatherForecastResult.getForecastResult();
                forecastlist = weatherforecast.getWeatherForecast();
                // The loop always reads indices 0, 1 and 2. The forecast must therefore contain at
                // least three days, while the guard above only checks that it is non-empty.
                for (int i = 0; i < 3; i++) {
                    System.out.println(forecastlist.get(i).getDate().toString() + "--" + forecastlist.get(i).getDayWeather().toString());

                    String dayWeather = forecastlist.get(i).getDayWeather();

                    if (dayWeather.equals("晴")) {
                        weather.get(i).setImageResource(R.drawable.qing);
                    } else if (dayWeather.equals("阴")) {
                        weather.get(i).setImageResource(R.drawable.yin);
                    } else if (dayWeather.equals("小雨")) {
                        weather.get(i).setImageResource(R.drawable.xiaoyu);
                    } else if (dayWeather.equals("中雨")) {
                        weather.get(i).setImageResource(R.drawable.zhongyu);
                    } else if (dayWeather.equals("大雨")) {
                        weather.get(i).setImageResource(R.drawable.dayu);
                    } else if (dayWeather.equals("暴雨")) {
                        weather.get(i).setImageResource(R.drawable.baoyu);
                    } else if (dayWeather.equals("雪")) {
                        weather.get(i).setImageResource(R.drawable.xiaoxue);
                    } else if (dayWeather.equals("小雪")) {
                        weather.get(i).setImageResource(R.drawable.xiaoxue);
                    } else if (dayWeather.equals("大雪")) {
                        weather.get(i).setImageResource(R.drawable.daxue);
                    } else if (dayWeather.equals("暴雪")) {
                        weather.get(i).setImageResource(R.drawable.baoxue);
                    } else if (dayWeather.equals("雨夹雪")) {
                        weather.get(i).setImageResource(R.drawable.yujiaxue);
                    } else if (dayWeather.equals("多云")) {
                        weather.get(i).setImageResource(R.drawable.duoyun);
                    } else if (dayWeather.equals("雷雨")) {
                        // Here 雷雨 maps to the baoyu drawable, while onWeatherLiveSearched maps the
                        // same text to leizhenyu.
                        weather.get(i).setImageResource(R.drawable.baoyu);
                    } else if (dayWeather.equals("雾霾")) {
                        weather.get(i).setImageResource(R.drawable.mai);
                    }

                    // The night temperature comes first, then the day temperature. For example,
                    // night 12 and day 20 give 12°∽20°.
                    Temperature.get(i).setText(forecastlist.get(i).getNightTemp() + "°∽" + forecastlist.get(i).getDayTemp() + "°");
                    Day.get(i).setText(forecastlist.get(i).getDate());
                    DayDesc.get(i).setText(forecastlist.get(i).getDayWeather());
                }
                Logger.show("Constraints", Temperature.toString());
                Logger.show("Constraints", Day.toString());
                Logger.show("Constraints", DayDesc.toString());
            }
        }
    }

    /**
     * Two distinct public int constants, 0 for group and 1 for child.
     */
    public static final int TYPE_GROUP = 0;
    public static final int TYPE_CHILD = 1;
}
