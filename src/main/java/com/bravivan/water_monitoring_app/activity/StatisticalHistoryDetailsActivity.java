/*
 * Shows a station's rainfall statistics, fetched from the site-details API for a period type and
 * date that the user picks. onCreate reads the station id and name, then initView fills in
 * defaults and starts the first fetch in "History" state. getData splits the date text into
 * year/month/day fields, calls the API on an io thread, and on the main thread rebuilds listData
 * into a new adapter. The selector clicks open a popup list or a time picker that write into the
 * two selector texts. Query, reset and pull-to-refresh call getData again with the last state and
 * a period code derived from the selector label.
 */
package com.bravivan.water_monitoring_app.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bravivan.water_monitoring_app.R;
import com.bravivan.water_monitoring_app.adapter.StatisticalDetailsAdapter;
import com.bravivan.water_monitoring_app.base.BaseActivity;
import com.bravivan.water_monitoring_app.base.BaseBean;
import com.bravivan.water_monitoring_app.bean.RainBean;
import com.bravivan.water_monitoring_app.bean.SiteDetailsBean;
import com.bravivan.water_monitoring_app.net.base.BaseDataObserver;
import com.bravivan.water_monitoring_app.net.netApi.RetrofitHelper;
import com.bravivan.water_monitoring_app.utils.SpUtils;
import com.bravivan.water_monitoring_app.utils.StatusBarUtil;
import com.bravivan.water_monitoring_app.utils.ToastUtils;
import com.bravivan.water_monitoring_app.widght.PopuWindow;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 内容：雨量，-历史
 */
public class StatisticalHistoryDetailsActivity extends BaseActivity {

    /**
     * Its label is one of the three period types and is mapped to mTimeFrist before every fetch.
     */
    @BindView(R.id.tv_selector_one)
    TextView tvSelectorOne;
    /**
     * Holds the date text, formatted yyyy-MM-dd, yyyy-MM or yyyy depending on the period type;
     * getData splits it on dashes.
     */
    @BindView(R.id.tv_selector_two)
    TextView tvSelectorTwo;

    @BindView(R.id.ll_context)
    ConstraintLayout ll_context;
    @BindView(R.id.ll_query)
    LinearLayout ll_query;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Spacer view that initView sizes to the status bar height.
     */
    @BindView(R.id.view)
    TextView view;
    @BindView(R.id.titlebar_tv)
    TextView titlebarTv;
    /**
     * Shown in place of the list when a response has no rows or its code is not 200.
     */
    @BindView(R.id.iv_nothings)
    ImageView iv_nothings;
    /**
     * Station id from the "id" extra, sent to the API as its id argument.
     */
    private String mId;


    /**
     * Period code "1", "2" or "3" taken from the label of tvSelectorOne; it stays at its previous
     * value (null at first) when the label matches none of them.
     */
    private String mTimeFrist;
    private String mMonitorName;
    /**
     * Rows given to the adapter; cleared and refilled only when a 200 response carries non-empty
     * data.
     */
    private List<RainBean> listData = new ArrayList<>();
    private StatisticalDetailsAdapter mStatisticalDetailsAdapter;
    private TimePickerView pvTime;
    /**
     * yyyy-MM-dd formatter used for the default date in initView and again on reset.
     */
    private SimpleDateFormat simpleDateFormat;

    /**
     * Captured once in initView, so reset restores the creation-time date rather than the current
     * one.
     */
    private Date date;
    /**
     * State of the last getData call; query, reset and refresh pass it back unchanged, so it
     * remains "History" after initView.
     */
    private String stateData;
    /**
     * year, month and day are fields, so a shorter date format keeps the parts set by an earlier
     * call: after a day query, a month query still sends the old day.
     */
    private String year;
    private String month;
    private String day;
    private String typeData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistical_history_details);
        // Binding must happen before initView, which reads the bound views.
        ButterKnife.bind(this);

        mId = getIntent().getStringExtra("id");
        mMonitorName = getIntent().getStringExtra("MonitorName");
        initView();
    }

    private void initView() {
        titlebarTv.setText(mMonitorName);
        // Gives the spacer the status bar height so the title bar sits below the status bar.
        setViewLayoutParams(view, ViewGroup.LayoutParams.MATCH_PARENT, StatusBarUtil.getStatusBarHeight(this));
        // Here the label comes from the layout; if it matches no period type, mTimeFrist stays
        // null and getData parses no date.
        if ("日逐时".equals(tvSelectorOne.getText().toString().trim())) {
            mTimeFrist = "1";
        } else if ("月逐日".equals(tvSelectorOne.getText().toString().trim())) {
            mTimeFrist = "2";
        } else if ("年逐月".equals(tvSelectorOne.getText().toString().trim())) {
            mTimeFrist = "3";
        }
        //下拉刷新
        setRefresh(mSwipeRefreshLayout, new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh reuses the state of the last getData call. initView always makes that
                // "History" before any refresh can run. An empty date is refused as 查询 does.
                if (TextUtils.isEmpty(tvSelectorTwo.getText().toString().trim())) {
                    stopRefresh();
                    ToastUtils.showToast(StatisticalHistoryDetailsActivity.this, "请选择统计日期");
                    return;
                }
                getData(stateData, mId, mTimeFrist, tvSelectorTwo.getText().toString().trim());
            }
        });
        // Cleared first so the list holds exactly these three labels, in this order, for the
        // popup.
        mPeriodTypes.clear();
        mPeriodTypes.add("日逐时");
        mPeriodTypes.add("月逐日");
        mPeriodTypes.add("年逐月");

        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Today's date fills the date selector and becomes the date of the first "History" fetch.
        date = new Date(System.currentTimeMillis());
        tvSelectorTwo.setText(simpleDateFormat.format(date));
        getData("History", mId, mTimeFrist, tvSelectorTwo.getText().toString().trim());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new vertical layout manager is attached on every resume.
        LinearLayoutManager layoutManager = new LinearLayoutManager(StatisticalHistoryDetailsActivity.this,
                LinearLayoutManager.VERTICAL, false);
        mRecycler.setLayoutManager(layoutManager);
    }

    /**
     * Stores state, parses the date text by period code, then requests the data; the observer
     * updates visibility and the list from the response.
     */
    private void getData(String state, String id, String time, String times) {
        stateData = state;
        typeData = time;
        String[] dateParts = null;
        // Code "1" reads three dash-separated parts, so the text must be in yyyy-MM-dd form.
        if ("1".equals(time)) {
            dateParts = times.split("-");
            if (dateParts != null && dateParts.length > 0) {
                year = dateParts[0];
                month = dateParts[1];
                day = dateParts[2];
            }

        } else if ("2".equals(time)) {
            // Code "2" updates year and month only; day keeps its earlier value.
            dateParts = times.split("-");
            if (dateParts != null) {
                year = dateParts[0];
                month = dateParts[1];
            }

        } else if ("3".equals(time)) {
            // Code "3" updates only year.
            dateParts = times.split("-");
            if (dateParts != null) {
                year = dateParts[0];
            }
        }
        // The token comes from shared preferences (empty if unset). Subscribing on io and
        // observing on the main thread lets the callbacks touch views.
        RetrofitHelper.getInterfaceApi()
                .SITE_DETAILS_DATA(SpUtils.getString(StatisticalHistoryDetailsActivity.this, "token", ""),
                        id, time,year,month,day)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataObserver<List<SiteDetailsBean>>() {
                    @Override
                    public void doOnSubscribe(Disposable d) {
                        //停止下拉刷新
                        stopRefresh();
                        showLoadings("拼命加载中...", true);
                    }

                    @Override
                    public void doOnError(Throwable e) {
                        dismissLoading();
                        stopRefresh();
                        e.printStackTrace();
                        ToastUtils.showToast(StatisticalHistoryDetailsActivity.this,
                                "网络异常，请稍后再试");
                    }

                    @Override
                    public void doOnNext(BaseBean<List<SiteDetailsBean>> result) {
                        stopRefresh();
                        // A "-1" code calls showExitLoading. Any code other than "-1" or "200"
                        // hides the list and shows the placeholder.
                        if ("-1".equals(result.getCode())) {
                            showExitLoading(StatisticalHistoryDetailsActivity.this);
                        } else if ("200".equals(result.getCode())) {
                            mRecycler.setVisibility(View.VISIBLE);
                            iv_nothings.setVisibility(View.GONE);
                            // Only non-empty data replaces listData. Empty data leaves the old
                            // list in place, hides the list and toasts the server message.
                            if (result.getData() != null && !result.getData().isEmpty()) {
                                listData.clear();
                                mRecycler.setVisibility(View.VISIBLE);
                                iv_nothings.setVisibility(View.GONE);
                                // Only the first data element is read. RealTime rows copy name and
                                // rainAmount from getRain, History rows copy name and rain from
                                // getRainHistory, and an empty sub-list shows the placeholder.
                                if ("RealTime".equals(state)) {
                                    if (result.getData().get(0).getRain() != null && !result.getData().get(0).getRain().isEmpty()) {
                                        mRecycler.setVisibility(View.VISIBLE);
                                        iv_nothings.setVisibility(View.GONE);
                                    } else {
                                        mRecycler.setVisibility(View.GONE);
                                        iv_nothings.setVisibility(View.VISIBLE);
                                    }
                                    if (result.getData().get(0).getRain() != null && !result.getData().get(0).getRain().isEmpty()) {
                                        for (int i = 0; i < result.getData().get(0).getRain().size(); i++) {
                                            RainBean rainBean = new RainBean();
                                            rainBean.setName(result.getData().get(0).getRain().get(i).getName());
                                            rainBean.setRainAmount(result.getData().get(0).getRain().get(i).getRainAmount());
                                            listData.add(rainBean);
                                        }
                                    }
                                } else if ("History".equals(state)) {
                                    if (result.getData().get(0).getRainHistory() != null && !result.getData().get(0).getRainHistory().isEmpty()) {
                                        mRecycler.setVisibility(View.VISIBLE);
                                        iv_nothings.setVisibility(View.GONE);
                                    } else {
                                        mRecycler.setVisibility(View.GONE);
                                        iv_nothings.setVisibility(View.VISIBLE);
                                    }
                                    if (result.getData().get(0).getRainHistory() != null && !result.getData().get(0).getRainHistory().isEmpty()) {
                                        for (int i = 0; i < result.getData().get(0).getRainHistory().size(); i++) {
                                            RainBean rainBean = new RainBean();
                                            rainBean.setName(result.getData().get(0).getRainHistory().get(i).getName());
                                            rainBean.setRain(result.getData().get(0).getRainHistory().get(i).getRain());
                                            listData.add(rainBean);
                                        }
                                    }
                                }
                                // A new adapter is built on each response and receives stateData
                                // along with the rows.
                                mStatisticalDetailsAdapter = new StatisticalDetailsAdapter(StatisticalHistoryDetailsActivity.this, R.layout.statistical_details_item, listData, stateData);
                                mRecycler.setAdapter(mStatisticalDetailsAdapter);
                                mStatisticalDetailsAdapter.notifyDataSetChanged();

                            } else {
                                mRecycler.setVisibility(View.GONE);
                                iv_nothings.setVisibility(View.VISIBLE);
                                ToastUtils.showToast(StatisticalHistoryDetailsActivity.this, result.getMsg());
                            }
                        } else {
                            mRecycler.setVisibility(View.GONE);
                            iv_nothings.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void doOnCompleted() {
                        // The loading dialog is dismissed here on success and in doOnError on
                        // failure.
                        stopRefresh();
                        dismissLoading();
                    }
                });
    }


    /**
     * mTimeFrist is recomputed from the current label first, so every branch below uses the
     * selected period type.
     */
    @OnClick({R.id.tv_selector_one, R.id.tv_selector_two, R.id.tv_query, R.id.tv_reset, R.id.titlebar_iv_left})
    public void onViewClicked(View view) {
        if ("日逐时".equals(tvSelectorOne.getText().toString().trim())) {
            mTimeFrist = "1";
        } else if ("月逐日".equals(tvSelectorOne.getText().toString().trim())) {
            mTimeFrist = "2";
        } else if ("年逐月".equals(tvSelectorOne.getText().toString().trim())) {
            mTimeFrist = "3";
        }
        switch (view.getId()) {
            case R.id.tv_selector_one:
                // Choosing an item sets this label and clears the date, so a date has to be picked
                // again before a query.
                showListPopupWindow(tvSelectorOne, mPeriodTypes);
                break;
            case R.id.tv_selector_two:
                // The picker shows year, month and day columns according to the period, and
                // formats the chosen date to match what getData expects.
                if ("日逐时".equals(tvSelectorOne.getText().toString().trim())) {
                    initTimePicker(true, true, true, "yyyy-MM-dd");
                } else if ("月逐日".equals(tvSelectorOne.getText().toString().trim())) {
                    initTimePicker(true, true, false, "yyyy-MM");
                } else if ("年逐月".equals(tvSelectorOne.getText().toString().trim())) {
                    initTimePicker(true, false, false, "yyyy");
                }
                break;
            case R.id.tv_query:
                // Both the period type and the date must be set before a query runs.
                if (TextUtils.isEmpty(tvSelectorOne.getText().toString().trim())) {
                    ToastUtils.showToast(this, "请选择时段类型");
                    return;
                }
                if (TextUtils.isEmpty(tvSelectorTwo.getText().toString().trim())) {
                    ToastUtils.showToast(this, "请选择统计日期");
                    return;
                }
                getData(stateData, mId, mTimeFrist, tvSelectorTwo.getText().toString().trim());
                break;
            case R.id.tv_reset:
                // Restores the first period type and the creation-time date, which makes
                // mTimeFrist "1" before the fetch.
                tvSelectorOne.setText("日逐时");
                tvSelectorTwo.setText(simpleDateFormat.format(date));
                if ("日逐时".equals(tvSelectorOne.getText().toString().trim())) {
                    mTimeFrist = "1";
                } else if ("月逐日".equals(tvSelectorOne.getText().toString().trim())) {
                    mTimeFrist = "2";
                } else if ("年逐月".equals(tvSelectorOne.getText().toString().trim())) {
                    mTimeFrist = "3";
                }
                getData(stateData, mId, mTimeFrist, tvSelectorTwo.getText().toString().trim());
                break;
            case R.id.titlebar_iv_left:
                finish();
                break;
        }
    }

    /**
     * Builds a new picker on each call. The six-flag type array toggles the year, month, day,
     * hour, minute and second columns, and the chosen date is written to tvSelectorTwo in
     * timeFormat.
     */
    private void initTimePicker(Boolean showYear, Boolean showMonth, Boolean showDay, final String timeFormat) {
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvSelectorTwo.setText(getTime(date, timeFormat));
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {

            }
        }).setType(new boolean[]{showYear, showMonth, showDay, false, false, false})
                .setLineSpacingMultiplier(2.5f)
                .isDialog(false)
                .build();

        pvTime.show();

        // Runs only when the picker has a dialog: it stretches the container to full width at the
        // bottom and sets the slide animation.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }


    private String getTime(Date date, String timeFormat) {//可根据需要自行截取数据显示
        // A new formatter is created for each call, using the default locale.
        SimpleDateFormat format = new SimpleDateFormat(timeFormat);
        return format.format(date);
    }


    //时段类型list
    ArrayList<String> mPeriodTypes = new ArrayList<String>();

    /**
     * The popup is as wide as the anchor view and a fifth of the screen height tall; for a 1920 px
     * screen that is 384 px.
     */
    private void showListPopupWindow(final View view, ArrayList<String> names) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        PopuWindow mPopuWindows = new PopuWindow(this, names, view.getWidth(), screenHeight / 5, 0);
        mPopuWindows.showAsDropDown(view);
        mPopuWindows.setOnMyItemClickListener(new PopuWindow.MyClickListener() {
            @Override
            public void ItemClick(int position, String name) {
                // The cast assumes the anchor is a TextView; the only caller passes tvSelectorOne.
                TextView mTextView = (TextView) view;
                mTextView.setText(name);
                tvSelectorTwo.setText("");
                mPopuWindows.dismiss();
            }
        });
        mPopuWindows.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        // Places the popup at screen coordinates directly under the anchor: x is the anchor's left
        // edge, y is its top plus its height.
        mPopuWindows.showAtLocation(view, Gravity.NO_GRAVITY, location[0], location[1] + view.getHeight());

    }

    /**
     * 设置View的布局属性
     */
    public static void setViewLayoutParams(View view, int width, int height) {
        // Assumes the view already has layout params; new params are applied only when the width
        // or height differs, so an unchanged size requests no new layout.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams.height != height || layoutParams.width != width) {
            layoutParams.width = width;
            layoutParams.height = height;
            view.setLayoutParams(layoutParams);
        }
    }

}
