/*
 * Shows the current reading and a trend chart for one site, taking the river, water or soil form
 * from the type name of the first record the server returns. onCreate reads the id and name
 * extras, sizes the status-bar spacer and calls getData, and each pull-to-refresh calls getData
 * again. Each request's Disposable joins requests, and onDestroy clears that set so that no reply
 * arrives after the screen is gone. A river or water record fills the level header in llContextOne
 * and draws a one-line chart. A soil record fills the three slm values in llContextTwo and draws a
 * three-line chart.
 */
package com.bravivan.water_monitoring_app.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.bravivan.water_monitoring_app.R;
import com.bravivan.water_monitoring_app.base.BaseActivity;
import com.bravivan.water_monitoring_app.base.BaseBean;
import com.bravivan.water_monitoring_app.bean.SiteDetailsTwoBean;
import com.bravivan.water_monitoring_app.net.base.BaseDataObserver;
import com.bravivan.water_monitoring_app.net.netApi.RetrofitHelper;
import com.bravivan.water_monitoring_app.utils.Logger;
import com.bravivan.water_monitoring_app.utils.SpUtils;
import com.bravivan.water_monitoring_app.utils.StatusBarUtil;
import com.bravivan.water_monitoring_app.utils.ToastUtils;
import com.bravivan.water_monitoring_app.widght.LineChartManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class StatisticalDetailsTwoActivity extends BaseActivity {

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_data)
    TextView tvData;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_bottom_image)
    ImageView ivBottomImage;
    @BindView(R.id.view)
    TextView view;
    @BindView(R.id.ll_context_one)
    LinearLayout llContextOne;
    @BindView(R.id.tv_slm10)
    TextView tvSlm10;
    @BindView(R.id.tv_slm20)
    TextView tvSlm20;
    @BindView(R.id.tv_slm40)
    TextView tvSlm40;
    @BindView(R.id.ll_context_two)
    LinearLayout llContextTwo;
    @BindView(R.id.lineChart)
    LineChart lineChart;
    private String mId;
    private String mMonitorName;
    /** The detail requests, cancelled when the screen is destroyed. */
    private final CompositeDisposable requests = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistical_details_two);
        ButterKnife.bind(this);
        mId = getIntent().getStringExtra("id");
        mMonitorName = getIntent().getStringExtra("MonitorName");
        tvName.setText(mMonitorName);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A reply still under way is dropped, so it touches no view or dialog of this screen.
        requests.clear();
    }

    private void initView() {
        // The height equals the status bar height, so this view fills the space under the status
        // bar.
        setViewLayoutParams(view, ViewGroup.LayoutParams.MATCH_PARENT, StatusBarUtil.getStatusBarHeight(this));
        setRefresh(mSwipeRefreshLayout, new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Each pull starts another request, and its Disposable is also added to requests.
                getData();
            }
        });
        getData();
    }


    private void getData() {
        // Sends the stored token (empty if unset), the site id and four empty strings to
        // OTHER_SITE_DETAILS_DATA; the work runs on the io scheduler and the reply on the main
        // thread.
        RetrofitHelper.getInterfaceApi().OTHER_SITE_DETAILS_DATA(SpUtils.getString(this, "token", ""), mId, "", "", "", "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataObserver<List<SiteDetailsTwoBean>>() {
                    @Override
                    public void doOnSubscribe(Disposable d) {
                        // Registered first, so that onDestroy can cancel this request even while
                        // the loading dialog is showing.
                        requests.add(d);
                        stopRefresh();
                        showLoadings("拼命加载中...", true);
                    }

                    @Override
                    public void doOnError(Throwable e) {
                        // A failure closes the dialog and spinner and shows a generic toast; the
                        // panels and chart keep their previous content.
                        dismissLoading();
                        stopRefresh();
                        e.printStackTrace();
                        ToastUtils.showToast(StatisticalDetailsTwoActivity.this, "网络异常，请稍后再试");
                    }

                    @Override
                    public void doOnNext(BaseBean<List<SiteDetailsTwoBean>> listBaseBean) {
                        stopRefresh();
                        // "-1" goes to showExitLoading and "200" updates the screen; any other
                        // code changes nothing and shows no message.
                        if ("-1".equals(listBaseBean.getCode())) {
                            showExitLoading(StatisticalDetailsTwoActivity.this);
                        } else if ("200".equals(listBaseBean.getCode())) {
                            if (listBaseBean.getData() != null && !listBaseBean.getData().isEmpty()) {
                                //拿到类型
                                Logger.show("================", listBaseBean.getData().get(0).getTypeName());
                                // The checks run in this order and the first match wins, so a type
                                // name containing both 河道 and 水库 takes the river branch; a name
                                // matching none of the three leaves the screen unchanged.
                                if (listBaseBean.getData().get(0).getTypeName().contains("河道")) {
                                    //显示河道数据
                                    SiteDetailsTwoBean.RiverBean mRiverBean = listBaseBean.getData().get(0).getRiver();
                                    // A null river object leaves both panels and the chart as they
                                    // were.
                                    if (mRiverBean != null) {
                                        llContextOne.setVisibility(View.VISIBLE);
                                        llContextTwo.setVisibility(View.GONE);
                                        // For a riverLevel of "3.21" the header reads "3.21", two
                                        // tabs, then "m".
                                        tvData.setText(mRiverBean.getRiverLevel() + "\t\t" + "m");
                                        tvTime.setText("最后更新时间：" + mRiverBean.getEndTime());
                                        if (mRiverBean.getRiverChart() != null && !mRiverBean.getRiverChart().isEmpty()) {
                                            ArrayList<Entry> entries = new ArrayList<>();
                                            String[] name = new String[mRiverBean.getRiverChart().size()];
                                            // name[i] and the entry at x = i come from the same
                                            // chart item, so labels and points stay aligned by
                                            // index; levels "1.2" and "1.5" give entries (0, 1.2)
                                            // and (1, 1.5).
                                            for (int i = 0; i < mRiverBean.getRiverChart().size(); i++) {
                                                name[i] = mRiverBean.getRiverChart().get(i).getName();
                                                entries.add(new Entry(i, Float.parseFloat(mRiverBean.getRiverChart().get(i).getRiverLevel())));
                                            }
                                            // The label array goes to initChartView first, and
                                            // then the single series is added under the name 水位值.
                                            LineChartManager.initChartView(name, lineChart, "");
                                            LineChartManager.addDataSet(StatisticalDetailsTwoActivity.this, entries, "水位值", lineChart);
                                            // The bottom image changes only when there is chart
                                            // data; an empty chart list keeps the previous
                                            // background.
                                            ivBottomImage.setBackground(getResources().getDrawable(R.drawable.bg_three));
                                        }
                                    }

                                } else if (listBaseBean.getData().get(0).getTypeName().contains("水库")) {
                                    //显示水库数据
                                    SiteDetailsTwoBean.WaterBean mWaterBean = listBaseBean.getData().get(0).getWater();
                                    // Mirrors the river branch with the WaterBean fields:
                                    // waterLevel goes into the header and waterChart into the
                                    // chart.
                                    if (mWaterBean != null) {
                                        llContextOne.setVisibility(View.VISIBLE);
                                        llContextTwo.setVisibility(View.GONE);
                                        tvData.setText(mWaterBean.getWaterLevel() + "\t\t" + "m");
                                        tvTime.setText("最后更新时间：" + mWaterBean.getEndTime());
                                        if (mWaterBean.getWaterChart() != null && !mWaterBean.getWaterChart().isEmpty()) {
                                            ArrayList<Entry> entries = new ArrayList<>();
                                            String[] name = new String[mWaterBean.getWaterChart().size()];
                                            for (int i = 0; i < mWaterBean.getWaterChart().size(); i++) {
                                                name[i] = mWaterBean.getWaterChart().get(i).getName();
                                                entries.add(new Entry(i, Float.parseFloat(mWaterBean.getWaterChart().get(i).getWaterLevel())));
                                            }
                                            LineChartManager.initChartView(name, lineChart, "");
                                            LineChartManager.addDataSet(StatisticalDetailsTwoActivity.this, entries, "水位值", lineChart);
                                            ivBottomImage.setBackground(getResources().getDrawable(R.drawable.bg_three));
                                        }
                                    }

                                } else if (listBaseBean.getData().get(0).getTypeName().contains("墒情")) {
                                    //显示墒情数据
                                    SiteDetailsTwoBean.SoilBean mSoilBean = listBaseBean.getData().get(0).getSoil();
                                    if (mSoilBean != null) {
                                        // The soil branch swaps the panels: llContextOne is hidden
                                        // and tvData is not updated here, while llContextTwo shows
                                        // the three slm readings.
                                        llContextOne.setVisibility(View.GONE);
                                        llContextTwo.setVisibility(View.VISIBLE);
                                        tvTime.setText("最后更新时间：" + mSoilBean.getEndTime());
                                        // Each value is followed by a tab and a percent sign, so
                                        // an slm10 of "23.4" shows as "23.4", a tab, then "%".
                                        tvSlm10.setText(mSoilBean.getSlm10() + "\t%");
                                        tvSlm20.setText(mSoilBean.getSlm20() + "\t%");
                                        tvSlm40.setText(mSoilBean.getSlm40() + "\t%");
                                        if (mSoilBean.getSlmChart() != null && !mSoilBean.getSlmChart().isEmpty()) {
                                            ArrayList<Entry> entries10 = new ArrayList<>();
                                            ArrayList<Entry> entries20 = new ArrayList<>();
                                            ArrayList<Entry> entries40 = new ArrayList<>();
                                            String[] name = new String[mSoilBean.getSlmChart().size()];
                                            // One pass fills all three series from the same chart
                                            // items, so two items give two points, at x = 0 and 1,
                                            // in each of entries10, entries20 and entries40.
                                            for (int i = 0; i < mSoilBean.getSlmChart().size(); i++) {
                                                name[i] = mSoilBean.getSlmChart().get(i).getName();
                                                entries10.add(new Entry(i, Float.parseFloat(mSoilBean.getSlmChart().get(i).getSlm10())));
                                                entries20.add(new Entry(i, Float.parseFloat(mSoilBean.getSlmChart().get(i).getSlm20())));
                                                entries40.add(new Entry(i, Float.parseFloat(mSoilBean.getSlmChart().get(i).getSlm40())));
                                            }
                                            LineChartManager.initChartView(name, lineChart, "");
                                            // The three series are added in the order slm10,
                                            // slm20, slm40, all on the one chart set up just
                                            // before.
                                            LineChartManager.addDataSet(StatisticalDetailsTwoActivity.this, entries10, "slm10", lineChart);
                                            LineChartManager.addDataSet(StatisticalDetailsTwoActivity.this, entries20, "slm20", lineChart);
                                            LineChartManager.addDataSet(StatisticalDetailsTwoActivity.this, entries40, "slm40", lineChart);
                                            // The soil chart uses bg_four as the bottom
                                            // background, while both level charts use bg_three.
                                            ivBottomImage.setBackground(getResources().getDrawable(R.drawable.bg_four));
                                        }
                                    }
                                }

                            } else {
                                // A 200 reply with no data only toasts the server's msg; the
                                // panels and chart keep their earlier content.
                                ToastUtils.showToast(StatisticalDetailsTwoActivity.this, listBaseBean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void doOnCompleted() {
                        // The dialog closes here or in doOnError; doOnNext leaves it open.
                        stopRefresh();
                        dismissLoading();
                    }
                });
    }

    /**
     * Only the left title button is bound, and it closes the screen.
     */
    @OnClick(R.id.titlebar_iv_left)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titlebar_iv_left:
                finish();
                break;
        }
    }

    /**
     * @param view 属性对象
     * @param w    宽
     * @param h    高
     */
    public static void setViewLayoutParams(View view, int w, int h) {
        // The params are written back only when width or height differs, so setting the same
        // status-bar height again triggers no new layout request.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params.height != h || params.width != w) {
            params.width = w;
            params.height = h;
            view.setLayoutParams(params);
        }
    }
}
