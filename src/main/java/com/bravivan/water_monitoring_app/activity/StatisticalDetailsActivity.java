/*
 * Shows the latest rainfall detail for one monitoring site, whose id and name arrive as intent
 * extras. onCreate binds the views, sets the name, sizes the status-bar spacer and calls getData,
 * and each pull-to-refresh calls getData again. Each reply is read only from its first record. Its
 * daily value and update time go into the header, and its rain list is copied into listData for a
 * fresh adapter, or the iv_nothings image takes the list's place when there are no rows. The right
 * title button opens the history screen for the same site.
 */
package com.bravivan.water_monitoring_app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class StatisticalDetailsActivity extends BaseActivity {
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_data)
    TextView tvData;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.view)
    TextView view;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.iv_nothings)
    ImageView iv_nothings;
    /**
     * Both come from the launching intent and are passed unchanged to the history screen.
     */
    private String mId, mMonitorName;
    /**
     * The same list object is cleared and refilled in place on each non-empty reply.
     */
    private List<RainBean> listData = new ArrayList<>();
    private StatisticalDetailsAdapter mStatisticalDetailsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistical_details);
        ButterKnife.bind(this);
        // A missing "id" extra leaves mId null, and that null is what getData sends as the site
        // argument.
        mId = getIntent().getStringExtra("id");
        mMonitorName = getIntent().getStringExtra("MonitorName");
        tvName.setText(mMonitorName);
        initView();
    }

    private void initView() {
        // The height equals the status bar height, so this view fills the space under the status
        // bar.
        setViewLayoutParams(view, ViewGroup.LayoutParams.MATCH_PARENT, StatusBarUtil.getStatusBarHeight(this));
        setRefresh(mSwipeRefreshLayout, new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });
        // The first load runs straight from onCreate; later loads come only from the pull gesture.
        getData();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so each return to the screen attaches a new vertical, non-reversed
        // manager in place of the last one.
        LinearLayoutManager manager = new LinearLayoutManager(StatisticalDetailsActivity.this, RecyclerView.VERTICAL, false);
        mRecycler.setLayoutManager(manager);
    }


    private void getData() {
        // Sends the stored token (an empty string if none is saved), the site id and four empty
        // strings; the call runs on the io scheduler and the reply is handled on the main thread.
        RetrofitHelper.getInterfaceApi().SITE_DETAILS_DATA(SpUtils.getString(this, "token", ""), mId, "", "", "", "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataObserver<List<SiteDetailsBean>>() {

                    @Override
                    public void doOnSubscribe(Disposable d) {
                        // The swipe spinner stops as soon as the request starts, and the loading
                        // dialog is shown for the wait instead.
                        stopRefresh();
                        showLoadings("拼命加载中...", true);
                    }

                    @Override
                    public void doOnError(Throwable e) {
                        // Any failure closes the dialog and the spinner and shows a generic
                        // network toast; the header and list keep what they showed before.
                        dismissLoading();
                        stopRefresh();
                        e.printStackTrace();
                        ToastUtils.showToast(StatisticalDetailsActivity.this, "网络异常，请稍后再试");
                    }

                    @Override
                    public void doOnNext(BaseBean<List<SiteDetailsBean>> listBaseBean) {
                        stopRefresh();
                        // Code "-1" hands over to showExitLoading and updates nothing; "200" fills
                        // the screen; any other code only swaps the list for the empty image.
                        if ("-1".equals(listBaseBean.getCode())) {
                            showExitLoading(StatisticalDetailsActivity.this);
                        } else if ("200".equals(listBaseBean.getCode())) {
                            mRecycler.setVisibility(View.VISIBLE);
                            iv_nothings.setVisibility(View.GONE);
                            if (listBaseBean.getData() != null && !listBaseBean.getData().isEmpty()) {
                                listData.clear();
                                mRecycler.setVisibility(View.VISIBLE);
                                iv_nothings.setVisibility(View.GONE);
                                // Only the first record is read: with rainDay "12.5" the header
                                // reads "12.5", two tabs, then "mm".
                                tvData.setText(listBaseBean.getData().get(0).getRainDay() + "\t\t" + "mm");
                                tvTime.setText("最后更新时间：" + listBaseBean.getData().get(0).getTm());
                                // A first record with a null or empty rain list still fills the
                                // header but swaps the list for the empty image.
                                if (listBaseBean.getData().get(0).getRain() == null || listBaseBean.getData().get(0).getRain().isEmpty()) {
                                    mRecycler.setVisibility(View.GONE);
                                    iv_nothings.setVisibility(View.VISIBLE);
                                } else {
                                    mRecycler.setVisibility(View.VISIBLE);
                                    iv_nothings.setVisibility(View.GONE);
                                }
                                if (listBaseBean.getData().get(0).getRain() != null && !listBaseBean.getData().get(0).getRain().isEmpty()) {
                                    // Each rain entry becomes a new RainBean that carries only its
                                    // name and amount, in the order the server sent them.
                                    for (int i = 0; i < listBaseBean.getData().get(0).getRain().size(); i++) {
                                        RainBean mRainBean = new RainBean();
                                        mRainBean.setName(listBaseBean.getData().get(0).getRain().get(i).getName());
                                        mRainBean.setRainAmount(listBaseBean.getData().get(0).getRain().get(i).getRainAmount());
                                        listData.add(mRainBean);
                                    }
                                }
                                // A new adapter is built on every successful load, over the same
                                // listData list.
                                mStatisticalDetailsAdapter = new StatisticalDetailsAdapter(StatisticalDetailsActivity.this, R.layout.statistical_details_item, listData, "RealTime");
                                mRecycler.setAdapter(mStatisticalDetailsAdapter);
                                mStatisticalDetailsAdapter.notifyDataSetChanged();
                            } else {
                                // With null or empty data the server's msg is toasted; listData is
                                // not cleared in this case, only hidden.
                                mRecycler.setVisibility(View.GONE);
                                iv_nothings.setVisibility(View.VISIBLE);
                                ToastUtils.showToast(StatisticalDetailsActivity.this, listBaseBean.getMsg());
                            }
                        } else {
                            mRecycler.setVisibility(View.GONE);
                            iv_nothings.setVisibility(View.VISIBLE);
                        }

                    }

                    @Override
                    public void doOnCompleted() {
                        // The loading dialog closes here or in doOnError, never in doOnNext.
                        stopRefresh();
                        dismissLoading();
                    }
                });
    }

    @OnClick({R.id.titlebar_iv_left, R.id.titlebar_iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titlebar_iv_left:
                finish();
                break;
            case R.id.titlebar_iv_right:
                // The history screen gets the same "MonitorName" and "id" extras that this screen
                // was opened with.
                Intent intent = new Intent(context, StatisticalHistoryDetailsActivity.class);
                intent.putExtra("MonitorName", mMonitorName);
                intent.putExtra("id", mId);
                startActivity(intent);
                break;
        }
    }

    /**
     * @param view 属性对象
     * @param w    宽
     * @param h    高
     */
    public static void setViewLayoutParams(View view, int w, int h) {
        // The size is written back only when width or height differs, so repeating the same call
        // causes no extra setLayoutParams and layout request; for example, MATCH_PARENT by a
        // 72-pixel status bar is applied once.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params.height != h || params.width != w) {
            params.width = w;
            params.height = h;
            view.setLayoutParams(params);
        }
    }
}
