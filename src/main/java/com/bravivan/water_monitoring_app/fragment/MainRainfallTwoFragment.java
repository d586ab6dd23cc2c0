/*
 * Shows the server's warning records as a list of collapsible groups, each with its own child
 * entries, or an empty-state image when none come back. onActivityCreated sizes the spacer view to
 * the status bar height, gives the list a vertical layout and wires pull-to-refresh to getData,
 * and lazyLoad makes the first call. getData sends the stored token, switches to the main thread
 * for its callbacks, and then either calls showExitLoading, switches between the list and the
 * empty image, or builds a new adapter from the groups. The loading dialog opens on subscribe and
 * is closed on error or on completion.
 */
package com.bravivan.water_monitoring_app.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.bravivan.water_monitoring_app.R;
import com.bravivan.water_monitoring_app.adapter.WarningRecordTwoAdapter;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 预警记录
 */
public class MainRainfallTwoFragment extends BaseFragment {
    public static final int TYPE_GROUP = 0;
    public static final int TYPE_CHILD = 1;
    @BindView(R.id.tv_item)
    TextView tvItem;
    @BindView(R.id.lv_warning_record)
    RecyclerView lvWarningRecord;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.iv_nothings)
    ImageView ivNothings;
    private List groupList = new ArrayList();
    private List<Map<String, String>> childList = new ArrayList();

    @Override
    protected int setContentView() {
        return R.layout.fragment_rainfall_two;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Gives the bound spacer view the full width and the device's status bar height. The
        // helper skips the layout update when both values already match.
        setViewLayoutParams(view, ViewGroup.LayoutParams.MATCH_PARENT, StatusBarUtil.getStatusBarHeight(getActivity()));
        lvWarningRecord.setLayoutManager(new LinearLayoutManager(getActivity()));

        // A swipe runs the same request as the first load. The callbacks call stopRefresh to end
        // the spinner.
        setRefresh(mSwipeRefreshLayout, new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });

    }

    /**
     * The first lazy load and every pull-to-refresh both go through getData, so they behave the
     * same way.
     */
    @Override
    protected void lazyLoad() {
        getData();
    }

    private void getData() {
        // The token is read from SpUtils under the key "token", with an empty string if none is
        // stored. The request runs on the io scheduler, and all callbacks run on the main thread
        // because they touch views.
        RetrofitHelper.getInterfaceApi().WARNING_RECORD(SpUtils.getString(getActivity(), "token", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataObserver<List<RainFallBean>>() {
                    @Override
                    public void doOnSubscribe(Disposable d) {
                        showLoadings("拼命加载中...", true);
                    }

                    @Override
                    public void doOnError(Throwable e) {
                        // The error path has to stop the refresh spinner and close the loading
                        // dialog itself, so neither is left on screen after a failed request.
                        stopRefresh();
                        dismissLoading();
                        e.printStackTrace();
                        ToastUtils.showToast(getActivity(), "网络异常，请稍后重试");
                    }

                    @Override
                    public void doOnNext(BaseBean<List<RainFallBean>> baseBean) {
                        // Only the swipe spinner stops here. The loading dialog stays open until
                        // doOnCompleted.
                        stopRefresh();
                        // Code "-1" hands off to showExitLoading. Any code other than "-1" and
                        // "200" leaves the screen as it was.
                        if ("-1".equals(baseBean.getCode())) {
                            showExitLoading(getActivity());
                        } else if ("200".equals(baseBean.getCode())) {
                            // A null list and an empty list are treated the same way: the list is
                            // hidden and the empty-state image is shown.
                            if (baseBean.getData() == null || baseBean.getData().isEmpty()) {
                                lvWarningRecord.setVisibility(View.GONE);
                                ivNothings.setVisibility(View.VISIBLE);
                            } else {
                                lvWarningRecord.setVisibility(View.VISIBLE);
                                ivNothings.setVisibility(View.GONE);
                                // Every group starts collapsed. Its children are copied from
                                // getList into child nodes so the node adapter can expand it.
                                for (int i = 0; i < baseBean.getData().size(); i++) {
                                    baseBean.getData().get(i).setExpanded(false);

                                    List<BaseNode> listBeans = new ArrayList<>();
                                    for (int j = 0; j < baseBean.getData().get(i).getList().size(); j++) {
                                        listBeans.add(baseBean.getData().get(i).getList().get(j));
                                    }
                                    baseBean.getData().get(i).setChildNode(listBeans);
                                }

                                Logger.show("WARNING_RECORD=====", baseBean.toString());
                                // A new adapter is made on every successful load and replaces the
                                // old one, so a refresh shows only the latest groups and never
                                // adds to earlier ones.
                                WarningRecordTwoAdapter adapter = new WarningRecordTwoAdapter();
                                adapter.setList(baseBean.getData());
                                lvWarningRecord.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void doOnCompleted() {
                        // On normal completion both indicators are closed, which covers the "-1"
                        // path and the "200" path alike.
                        stopRefresh();
                        dismissLoading();
                    }
                });
    }

    /**
     * Sets the view's width and height. It calls setLayoutParams only when one of them differs, so
     * an unchanged view is not laid out again. The view must already have layout params, because
     * para is used without a null check.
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
