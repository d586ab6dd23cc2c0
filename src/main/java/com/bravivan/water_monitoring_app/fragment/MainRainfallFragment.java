/*
 * Shows the rainfall tab's warning-record list. The stored token is read once when the activity is
 * created; each resume or pull-to-refresh then requests records on an io thread and handles the
 * reply on the main thread. Rows come from the first element of the returned list. An empty or
 * missing list swaps the ListView for a placeholder image, a code of "-1" calls showExitLoading,
 * and any other non-200 code shows the server's message.
 */
package com.bravivan.water_monitoring_app.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bravivan.water_monitoring_app.R;
import com.bravivan.water_monitoring_app.adapter.WarningRecordAdapter;
import com.bravivan.water_monitoring_app.base.BaseBean;
import com.bravivan.water_monitoring_app.base.BaseFragment;
import com.bravivan.water_monitoring_app.bean.RainFallBean;
import com.bravivan.water_monitoring_app.net.base.BaseDataObserver;
import com.bravivan.water_monitoring_app.net.netApi.RetrofitHelper;
import com.bravivan.water_monitoring_app.utils.Logger;
import com.bravivan.water_monitoring_app.utils.SpUtils;
import com.bravivan.water_monitoring_app.utils.StatusBarUtil;
import com.bravivan.water_monitoring_app.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * @description: Main 雨量
 */
public class MainRainfallFragment extends BaseFragment {

    @BindView(R.id.tv_item)
    TextView tvItem;
    @BindView(R.id.lv_warning_record)
    ListView lvWarningRecord;
    /**
     * Placeholder image shown instead of the list when no records come back.
     */
    @BindView(R.id.iv_nothings)
    ImageView ivNothings;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.view)
    View view;

    private View mRainfallView;
    /**
     * Session token read once in onActivityCreated and sent with every request, so a token stored
     * later is not used until that callback runs again.
     */
    private String token;
    /**
     * Replaced by a new adapter on each successful load that has rows.
     */
    private WarningRecordAdapter mWarningRecordAdapter;

    @Override
    protected int setContentView() {
        return R.layout.fragment_rainfall;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        token = SpUtils.getString(getActivity(), "token", "");

        // Spacer view at full width and status bar height, as on the profile tab.
        setViewLayoutParams(view, ViewGroup.LayoutParams.MATCH_PARENT, StatusBarUtil.getStatusBarHeight(getActivity()));

        setRefresh(mSwipeRefreshLayout, new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //  刷新网络请求
                getData();
            }
        });
    }

    /**
     * Runs on every resume, so the list reloads each time the fragment returns to the foreground;
     * the scroll check set here replaces any earlier one.
     */
    @Override
    public void onResume() {
        super.onResume();
        //  这个是解决SwipeRefreshLayout和listView的滚动事件冲突问题
        mSwipeRefreshLayout.setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(SwipeRefreshLayout parent, View child) {
                return canScrollVertically(child);
            }

            // child is the view that the refresh layout wraps. If it is a ViewGroup whose first
            // child is a list, the list can still scroll up when its first visible row is past
            // position 0 or that row's top sits above the top padding. For example, position 0
            // with top -20 and padding 0 gives true, so a downward drag scrolls the list instead
            // of refreshing. An empty list, or a first child of another type, gives false. Any
            // other view counts as scrollable while its scrollY is above 0.
            private boolean canScrollVertically(View view) {
                if (view instanceof ViewGroup) {
                    ViewGroup viewGroup = (ViewGroup) view;
                    if (viewGroup.getChildAt(0) instanceof AbsListView) {
                        AbsListView absListView = (AbsListView) viewGroup.getChildAt(0);
                        int childCount = absListView.getChildCount();
                        int firstVisiblePosition = absListView.getFirstVisiblePosition();
                        if (childCount > 0) {
                            if (firstVisiblePosition > 0 || absListView.getChildAt(0).getTop() < absListView.getPaddingTop()) {
                                return true;
                            } else {
                                return false;
                            }
                        } else {
                            return false;
                        }
                    } else {
                        return false;
                    }
                } else {
                    if (view.getScrollY() > 0) {
                        return true;
                    } else {
                        return false;
                    }
                }
            }
        });

        getData();

    }

    /**
     * Left empty because onResume and the refresh listener drive loading.
     */
    @Override
    protected void lazyLoad() {

    }

    /**
     * The loading dialog shown at subscribe is dismissed in doOnError or doOnCompleted, not in
     * doOnNext; stopRefresh runs in all three.
     */
    private void getData() {
        RetrofitHelper.getInterfaceApi().WARNING_RECORD(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataObserver<List<RainFallBean>>() {
                    @Override
                    public void doOnSubscribe(Disposable disposable) {
                        showLoadings("拼命加载中...", true);
                    }

                    @Override
                    public void doOnError(Throwable e) {
                        stopRefresh();
                        dismissLoading();
                        e.printStackTrace();
                        ToastUtils.showToast(getActivity(), "网络异常，请稍后重试");
                    }

                    @Override
                    public void doOnNext(BaseBean<List<RainFallBean>> baseBean) {
                        stopRefresh();
                        Logger.show("TAG", baseBean.toString());
                        // "-1" is checked before any other code and skips the list update
                        // entirely.
                        if ("-1".equals(baseBean.getCode())) {
                            showExitLoading(getActivity());
                            return;
                        }
                        if ("200".equals(baseBean.getCode())) {
                            List<RainFallBean> dataList = baseBean.getData();
                            if (null != dataList && !dataList.isEmpty()) {
                                // Only the first element's inner list is shown; a null or empty
                                // outer list or inner list both fall back to the placeholder
                                // image.
                                if (null != dataList.get(0).getList() && !dataList.get(0).getList().isEmpty()) {
                                    lvWarningRecord.setVisibility(View.VISIBLE);
                                    ivNothings.setVisibility(View.GONE);
                                    List<RainFallBean.ListBean> data = dataList.get(0).getList();
                                    //  设置适配器
                                    mWarningRecordAdapter = new WarningRecordAdapter(getActivity(), data);
                                    lvWarningRecord.setAdapter(mWarningRecordAdapter);
                                    mWarningRecordAdapter.notifyDataSetChanged();
                                } else {
                                    lvWarningRecord.setVisibility(View.GONE);
                                    ivNothings.setVisibility(View.VISIBLE);
                                }
                            } else {
                                lvWarningRecord.setVisibility(View.GONE);
                                ivNothings.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Any code other than -1 and 200 shows the server message and leaves
                            // the current list or placeholder as it was.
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
     * Same helper as on the profile tab: it sets the size only when width or height differs, and
     * it needs the view to already have layout params.
     */
    public static void setViewLayoutParams(View view, int width, int height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams.height != height || layoutParams.width != width) {
            layoutParams.width = width;
            layoutParams.height = height;
            view.setLayoutParams(layoutParams);
        }
    }
}
