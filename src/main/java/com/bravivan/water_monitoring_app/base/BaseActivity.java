/*
 * Base class for the app's activities. Each activity registers with ActivityCollector in onCreate
 * and is removed in onDestroy, so finishAll can close them all. One lazily built ProgressDialog is
 * reused across showLoadings calls. One SwipeRefreshLayout, given through setRefresh, lets
 * stopRefresh end its animation. An expired login is handled by clearing the three stored keys and
 * returning to LoginActivity.
 */
package com.bravivan.water_monitoring_app.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bravivan.water_monitoring_app.activity.LoginActivity;
import com.bravivan.water_monitoring_app.utils.ActivityCollector;
import com.bravivan.water_monitoring_app.utils.SpUtils;
import com.bravivan.water_monitoring_app.utils.ToastUtils;

/**
 * 所有页面的基类: 加载框, 下拉刷新, 登录失效处理, 并登记到 ActivityCollector
 */
public class BaseActivity extends AppCompatActivity {

    protected String TAG;
    protected Context context;

    private ProgressDialog mLoadingDialog;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TAG = getClass().getSimpleName();
        context = this;
        ActivityCollector.addActivity(this);
    }

    /**
     * 显示加载框, 已显示时只更新文字
     */
    public void showLoadings(String msg, boolean cancelable) {
        if (isFinishing()) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(this);
        }
        mLoadingDialog.setMessage(msg);
        mLoadingDialog.setCancelable(cancelable);
        // Touches outside never close the dialog; only back does, and only when cancelable is
        // true.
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
        // Only the last layout passed is kept; an earlier one is no longer stopped by stopRefresh.
        mSwipeRefreshLayout = swipeRefreshLayout;
        mSwipeRefreshLayout.setOnRefreshListener(listener);
    }

    /**
     * 停止下拉刷新的动画
     */
    public void stopRefresh() {
        // Does nothing if setRefresh was never called or no refresh is running, so request
        // callbacks may call it every time.
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * 登录失效: 提示用户, 清除登录信息, 关闭所有页面并回到登录页
     */
    public void showExitLoading(Activity activity) {
        dismissLoading();
        // 只处理一次: 之后的 "-1" 回复见到已清除的 token 便不再提示和跳转
        if (SpUtils.getString(activity, "token", "").isEmpty()) {
            return;
        }
        ToastUtils.showToast(activity, "登录已失效，请重新登录");
        // These are the same three keys that LoginActivity stores on success.
        SpUtils.removeString(activity, "token");
        SpUtils.removeString(activity, "GroupId");
        SpUtils.removeString(activity, "loginCountryName");
        // finishAll runs before startActivity, so the new login screen, which registers only in
        // its own onCreate, is not among the activities finished.
        ActivityCollector.finishAll();
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    @Override
    protected void onDestroy() {
        // Closes the dialog while the window still exists, then unregisters so that finishAll no
        // longer sees this activity.
        dismissLoading();
        ActivityCollector.removeActivity(this);
        super.onDestroy();
    }
}
