/*
 * Statistics screen: a two-column grid of online-rate items under a header that shows the stored
 * area name and its live weather. onActivityCreated sets up the grid with even column spacing, an
 * adapter backed by listBean, and pull-to-refresh. Each onResume reads the area name, sets the
 * title, starts an asynchronous live-weather search that reports back to this fragment, and calls
 * getData. onWeatherLiveSearched picks an icon for the weather text and shows the temperature, and
 * getData replaces the contents of listBean and refreshes the adapter. onWeatherForecastSearched
 * fills three forecast slots from the four parallel view lists.
 */
package com.bravivan.water_monitoring_app.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.amap.api.services.weather.LocalDayWeatherForecast;
import com.amap.api.services.weather.LocalWeatherForecast;
import com.amap.api.services.weather.LocalWeatherForecastResult;
import com.amap.api.services.weather.LocalWeatherLive;
import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.amap.api.services.weather.WeatherSearch;
import com.amap.api.services.weather.WeatherSearchQuery;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bravivan.water_monitoring_app.R;
import com.bravivan.water_monitoring_app.adapter.CartogramDetailsAdapter;
import com.bravivan.water_monitoring_app.base.BaseBean;
import com.bravivan.water_monitoring_app.base.BaseFragment;
import com.bravivan.water_monitoring_app.bean.OnlineRateBean;
import com.bravivan.water_monitoring_app.net.base.BaseDataObserver;
import com.bravivan.water_monitoring_app.net.netApi.RetrofitHelper;
import com.bravivan.water_monitoring_app.utils.Logger;
import com.bravivan.water_monitoring_app.utils.SpUtils;
import com.bravivan.water_monitoring_app.utils.StatusBarUtil;
import com.bravivan.water_monitoring_app.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 统计分析
 */
public class MainStatisticalFragment extends BaseFragment implements WeatherSearch.OnWeatherSearchListener {
    private static final String TAG = "MainStatisticalFragment";
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.tv_temperature)
    TextView tvTemperature;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view)
    View view;
    /**
     * The forecast result and its day list are kept from the last forecast callback.
     */
    private LocalWeatherForecast weatherforecast;
    private WeatherSearchQuery mquery;
    private WeatherSearch mweathersearch;
    private List<LocalDayWeatherForecast> forecastlist = null;
    /**
     * Four parallel lists of forecast views. The forecast callback reads entries 0 to 2 of each by
     * the same index.
     */
    private List<ImageView> weather = new ArrayList<>();
    private List<TextView> Temperature = new ArrayList<>();
    private List<TextView> Day = new ArrayList<>();
    private List<TextView> DayDesc = new ArrayList<>();

    private CartogramDetailsAdapter adapter;
    /**
     * The adapter holds this exact list instance. getData clears and refills it in place and then
     * notifies the adapter, so the field must never be given a new list.
     */
    private List<OnlineRateBean> listBean = new ArrayList<>();

    @Override
    protected int setContentView() {
        return R.layout.fragment_statistical;
    }

    /**
     * Left empty on purpose, since onResume does all loading, including the first.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setViewLayoutParams(view, ViewGroup.LayoutParams.MATCH_PARENT, StatusBarUtil.getStatusBarHeight(getActivity()));
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // The spacing value drives both the side padding and the item gaps. The grid also gets 50
        // px of bottom padding below the last row.
        int spacing = getResources().getDimensionPixelOffset(R.dimen.dimen_dp_25);
        mRecyclerView.setPadding(spacing, 0, spacing, 50);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Column gaps: each row needs a total gap of spacing between its two columns,
                // split evenly, with nothing at the outer edges. With spacing = 50: column 0
                // gets left 0 and right 25, and column 1 gets left 25 and right 0, so the gap is
                // 50. Integer division keeps an odd value whole. With 51: column 0 gets right 26,
                // column 1 gets left 25, so the gap is 51. Each item gets spacing below it and
                // nothing above.
                int position = parent.getChildAdapterPosition(view);
                // Column is the adapter position mod 2, which matches the two-span
                // GridLayoutManager when each item takes one span: positions 0, 2, 4 are column 0.
                int column = position % 2;
                outRect.left = spacing * column / 2;
                outRect.right = spacing - (column + 1) * spacing / 2;
                outRect.bottom = spacing;
                outRect.top = 0;
            }
        });

        // The adapter is made once with listBean and then reused. Later loads change only the
        // list's contents.
        adapter = new CartogramDetailsAdapter(getActivity(), R.layout.cartogram_details_list_item, listBean);
        // Items fade in with the library's default alpha animation when they appear.
        adapter.setAnimationEnable(true);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        mRecyclerView.setAdapter(adapter);

        setRefresh(mSwipeRefreshLayout, new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // The area name is read from "loginCountryName", with an empty default. The same value
        // serves as the title and as the city for the weather query.
        String address = SpUtils.getString(getActivity(), "loginCountryName", "");
        Logger.show(TAG, "地址=======: " + address);
        tvTitle.setText(address);
        //检索参数为城市和天气类型，实况天气为WEATHER_TYPE_LIVE、天气预报为WEATHER_TYPE_FORECAST
        mquery = new WeatherSearchQuery(address, WeatherSearchQuery.WEATHER_TYPE_LIVE);
        // A fresh WeatherSearch is made on each resume, with this fragment as its listener.
        mweathersearch = new WeatherSearch(getActivity());
        mweathersearch.setOnWeatherSearchListener(this);
        mweathersearch.setQuery(mquery);
        // The call returns at once. The result comes back later through onWeatherLiveSearched.
        mweathersearch.searchWeatherAsyn(); //异步搜索

        // Data is requested on every resume, so coming back to this screen reloads the grid.
        getData();
    }

    //数据
    private void getData() {
        RetrofitHelper.getInterfaceApi().ONLINE_RATE_DATA(SpUtils.getString(getActivity(), "token", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataObserver<List<OnlineRateBean>>() {
                    @Override
                    public void doOnSubscribe(Disposable d) {
                        // A swipe spinner is stopped as soon as the request starts, and the
                        // loading dialog takes over from it.
                        stopRefresh();
                        showLoadings("拼命加载中...", true);
                    }

                    @Override
                    public void doOnError(Throwable e) {
                        dismissLoading();
                        stopRefresh();
                        e.printStackTrace();
                        ToastUtils.showToast(getActivity(), "网络异常，请稍后再试");
                    }

                    @Override
                    public void doOnNext(BaseBean<List<OnlineRateBean>> baseBean) {
                        // Only the swipe spinner stops here. The loading dialog closes in
                        // doOnCompleted.
                        stopRefresh();
                        if ("-1".equals(baseBean.getCode())) {
                            showExitLoading(getActivity());
                        } else if ("200".equals(baseBean.getCode())) {
                            // With code "200" but null or empty data, nothing is changed and the
                            // grid keeps its previous items. Any code other than "-1" and "200"
                            // shows the server's message as a toast.
                            if (baseBean.getData() != null && !baseBean.getData().isEmpty()) {
                                List<OnlineRateBean> onlineRateBeans = baseBean.getData();
                                // The list is cleared and then refilled, so the grid shows only
                                // the new items and never a mix of old and new ones.
                                listBean.clear();
                                listBean.addAll(onlineRateBeans);
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            ToastUtils.showToast(getActivity(), baseBean.getMsg());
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
     * 天气回调接口
     *
     * @param localWeatherLiveResult
     * @param rCode
     */
    @Override
    public void onWeatherLiveSearched(LocalWeatherLiveResult localWeatherLiveResult, int rCode) {
        // Only rCode 1000 with a non-null live result updates the header. Any other outcome leaves
        // the icon and the temperature text as they were.
        if (rCode == 1000) {
            if (localWeatherLiveResult != null && localWeatherLiveResult.getLiveResult() != null) {
                LocalWeatherLive weatherlive = localWeatherLiveResult.getLiveResult();
                // The weather text is compared against a fixed set of descriptions, and the first
                // match sets the icon. Several descriptions share one drawable. Text that matches
                // none of them keeps the previous icon, but the temperature line below is still
                // updated.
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
                } else if (weatherlive.getWeather().equals("雷阵雨")) {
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

                // Joins the weather text, a tab and the temperature with a degree sign. For
                // example, text "多云" and temperature "25" become "多云\t25°".
                tvTemperature.setText(weatherlive.getWeather() + "\t" + weatherlive.getTemperature() + "°");
                // These lines go to the log only: report time, wind direction and power, and
                // humidity are not shown on screen.
                Logger.show(TAG, weatherlive.getReportTime() + "发布");
                Logger.show(TAG, weatherlive.getWeather());
                Logger.show(TAG, weatherlive.getTemperature() + "°");
                Logger.show(TAG, weatherlive.getWindDirection() + "风     " + weatherlive.getWindPower() + "级");
                Logger.show(TAG, "湿度         " + weatherlive.getHumidity() + "%");
            }
        }
    }

    @Override
    public void onWeatherForecastSearched(LocalWeatherForecastResult weatherForecastResult, int rCode) {
        // Runs only for rCode 1000 and a forecast list that has at least one entry.
        if (rCode == 1000) {
            if (weatherForecastResult != null && weatherForecastResult.getForecastResult() != null
                    && weatherForecastResult.getForecastResult().getWeatherForecast() != null
                    && weatherForecastResult.getForecastResult().getWeatherForecast().size() > 0) {
                weatherforecast = weatherForecastResult.getForecastResult();
                forecastlist = weatherforecast.getWeatherForecast();
                // Reads indices 0 to 2 from forecastlist and from all four view lists. Each of
                // them needs at least three entries, or get(i) throws IndexOutOfBoundsException.
                for (int i = 0; i < 3; i++) {
                    System.out.println(forecastlist.get(i).getDate().toString() + "--" + forecastlist.get(i).getDayWeather().toString());
                    String dayWeather = forecastlist.get(i).getDayWeather();
                    // Same lookup idea as the live callback: the first matching text sets the icon
                    // for slot i, and unmatched text keeps that slot's previous image.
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
                        weather.get(i).setImageResource(R.drawable.baoyu);
                    } else if (dayWeather.equals("雾霾")) {
                        weather.get(i).setImageResource(R.drawable.mai);
                    } else if (dayWeather.equals("雷阵雨")) {
                        weather.get(i).setImageResource(R.drawable.leizhenyu);
                    } else if (dayWeather.equals("微风")) {
                        weather.get(i).setImageResource(R.drawable.weifeng);
                    } else if (dayWeather.equals("大风")) {
                        weather.get(i).setImageResource(R.drawable.dafeng);
                    } else if (dayWeather.equals("飓风")) {
                        weather.get(i).setImageResource(R.drawable.jufeng);
                    }
                    // Shows the night temperature first, then the day temperature. For example,
                    // night "18" and day "27" become "18°∽27°".
                    Temperature.get(i).setText(forecastlist.get(i).getNightTemp() + "°∽" + forecastlist.get(i).getDayTemp() + "°");
                    // The date and the day's weather text are shown as the service returns them.
                    Day.get(i).setText(forecastlist.get(i).getDate());
                    DayDesc.get(i).setText(forecastlist.get(i).getDayWeather());
                }
                Logger.show(TAG, Temperature.toString());
                Logger.show(TAG, Day.toString());
                Logger.show(TAG, DayDesc.toString());
            }
        }

    }

    /**
     * Same helper as in the warning-record fragment: it updates the layout only when the width or
     * height differs, and it needs the view to already have layout params.
     */
    public static void setViewLayoutParams(View view, int ViewWidth, int ViewHeight) {
        ViewGroup.LayoutParams para = view.getLayoutParams();
        if (para.height != ViewHeight || para.width != ViewWidth) {
            para.width = ViewWidth;
            para.height = ViewHeight;
            view.setLayoutParams(para);
        }
    }

}
