/*
 * Base class for tab fragments. It inflates the layout id given by the subclass and binds
 * ButterKnife to it. It calls lazyLoad the first time the view exists and the fragment is not
 * hidden, either from onViewCreated or from a later onHiddenChanged(false). isLoaded is set before
 * lazyLoad runs and is never reset, so lazyLoad runs at most once per fragment instance, even if
 * the view is recreated. The dialog and refresh helpers mirror BaseActivity but use the host
 * activity.
 */
package com.bravivan.water_monitoring_app.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

/**
 * 所有 tab 页的基类: 加载布局并绑定 ButterKnife, 第一次可见时调用一次 lazyLoad,
 * 以及和 BaseActivity 相同的加载框, 下拉刷新, 登录失效处理
 */
public abstract class BaseFragment extends Fragment {

    private ProgressDialog mLoadingDialog;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * lazyLoad 是否已经调用过
     */
    private boolean isLoaded;

    /**
     * 页面的布局 id
     */
    protected abstract int setContentView();

    /**
     * 页面第一次可见时加载数据, 只调用一次
     */
    protected abstract void lazyLoad();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(setContentView(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A fragment that starts hidden skips the load here and waits for onHiddenChanged.
        if (!isHidden()) {
            onVisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding triggers nothing; only becoming visible can start the first load.
        if (!hidden) {
            onVisible();
        }
    }

    /**
     * 布局已创建且第一次可见时调用 lazyLoad
     */
    private void onVisible() {
        // getView() is null if this runs before onCreateView; the flag then stays false, so a
        // later call can still load.
        if (!isLoaded && getView() != null) {
            isLoaded = true;
            lazyLoad();
        }
    }

    /**
     * 显示加载框, 已显示时只更新文字
     */
    public void showLoadings(String msg, boolean cancelable) {
        // getActivity() is null once the fragment is detached, and the dialog needs the activity
        // as its context.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(getActivity());
        }
        mLoadingDialog.setMessage(msg);
        mLoadingDialog.setCancelable(cancelable);
        mLoadingDialog.setCanceledOnTouchOutside(false);
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    /**
     * 关闭加载框
     */
    public void dismissLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * 设置页面的下拉刷新
     */
    public void setRefresh(SwipeRefreshLayout swipeRefreshLayout, SwipeRefreshLayout.OnRefreshListener listener) {
        mSwipeRefreshLayout = swipeRefreshLayout;
        mSwipeRefreshLayout.setOnRefreshListener(listener);
    }

    /**
     * 停止下拉刷新的动画
     */
    public void stopRefresh() {
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * 登录失效: 同 BaseActivity.showExitLoading
     */
    public void showExitLoading(Activity activity) {
        dismissLoading();
        // Only a BaseActivity host can clear the login and return to the login screen; with any
        // other host, only the dialog is closed.
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showExitLoading(activity);
        }
    }

    /**
     * 打开页面
     */
    public void startActivity(Class<?> clz) {
        // getActivity() is the Intent's context, so this must be called while the fragment is
        // attached.
        startActivity(new Intent(getActivity(), clz));
    }

    /**
     * 设备是否有指纹硬件并且已录入指纹
     */
    public boolean isFingerprint(Context context) {
        // FingerprintManager exists from API 23 (M), so older devices report false.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        FingerprintManager manager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
        return manager != null && manager.isHardwareDetected() && manager.hasEnrolledFingerprints();
    }

    @Override
    public void onDestroyView() {
        // The dialog belongs to the activity window, so it is closed here to stop it from staying
        // up after the fragment's view is gone.
        dismissLoading();
        super.onDestroyView();
    }
}
