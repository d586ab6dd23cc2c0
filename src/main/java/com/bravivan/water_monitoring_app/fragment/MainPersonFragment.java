/*
 * Builds the profile tab, which shows the stored login name, the app version and the cache size,
 * keeps a fingerprint toggle in preferences, and sends taps on its rows to other screens, an
 * upgrade check, a cache-clearing dialog or a logout dialog. State is read and written through
 * SpUtils under the keys "loginCountryName", "switchFingerprint", "token" and "GroupId". lazyLoad
 * fills the bound views, and clicks reach onViewClicked through the listeners that the binding
 * class attaches.
 */
package com.bravivan.water_monitoring_app.fragment;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravivan.water_monitoring_app.R;
import com.bravivan.water_monitoring_app.activity.AboutUsActivity;
import com.bravivan.water_monitoring_app.activity.ChangePasswordActivity;
import com.bravivan.water_monitoring_app.activity.LoginActivity;
import com.bravivan.water_monitoring_app.activity.MessageFeedbackActivity;
import com.bravivan.water_monitoring_app.base.BaseFragment;
import com.bravivan.water_monitoring_app.utils.ActivityCollector;
import com.bravivan.water_monitoring_app.utils.CacheUtils;
import com.bravivan.water_monitoring_app.utils.SpUtils;
import com.bravivan.water_monitoring_app.utils.StatusBarUtil;
import com.bravivan.water_monitoring_app.utils.ToastUtils;
import com.bravivan.water_monitoring_app.widght.MyDialog;
import com.bravivan.water_monitoring_app.widght.SwitchButton;
import com.tencent.bugly.beta.Beta;

public class MainPersonFragment extends BaseFragment {

    /**
     * Toggle whose state is saved under the "switchFingerprint" preference key, although it is
     * bound to the layout id switch_phone.
     */
    @BindView(R.id.switch_phone)
    SwitchButton switchFingerprint;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    /**
     * Shows the current cache size and also opens the cache-clearing dialog when tapped.
     */
    @BindView(R.id.tv_cache)
    TextView tvCache;
    @BindView(R.id.tv_name)
    TextView tvName;
    /**
     * Spacer at the top of the layout that lazyLoad resizes to the status bar height.
     */
    @BindView(R.id.view)
    View view;

    private View mPersonView;

    @Override
    protected int setContentView() {
        return R.layout.fragment_person;
    }

    @Override
    protected void lazyLoad() {

        // Falls back to an empty string when no name is stored, so the label is blank rather than
        // null.
        String nickname = SpUtils.getString(getActivity(), "loginCountryName", "");
        // Sets the spacer view to full width and to the status bar height, so the content below
        // starts under the status bar.
        setViewLayoutParams(view, ViewGroup.LayoutParams.MATCH_PARENT, StatusBarUtil.getStatusBarHeight(getActivity()));

        tvName.setText(nickname);

        //  设置切换事件
        switchFingerprint.setmOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void OnCheckedChanged(boolean isChecked) {
                // Turning the switch on stores true only when isFingerprint passes; otherwise the
                // switch is flipped back off and false is stored, so the preference does not stay
                // true when the check fails.
                if (isChecked) {
                    //  打开
                    if (isFingerprint(getActivity())) {
                        //  支持指纹识别
                        SpUtils.setBoolean(getActivity(), "switchFingerprint", true);
                    } else {
                        //  不支持指纹识别、未开启指纹识别
                        switchFingerprint.setChecked(false);
                        SpUtils.setBoolean(getActivity(), "switchFingerprint", false);
                    }
                } else {
                    //  关闭
                    SpUtils.setBoolean(getActivity(), "switchFingerprint", false);
                }
            }
        });

        // Restores the saved toggle after the listener is attached, with false when the key was
        // never written.
        boolean switchFingerprintBoolean = SpUtils.getBoolean(getActivity(), "switchFingerprint", false);
        switchFingerprint.setChecked(switchFingerprintBoolean);

        // A versionName of 1.2.0 shows as "V1.2.0"; if the lookup fails, the prefix is joined to
        // the fallback message instead.
        tvVersion.setText("V" + getVersion());

        try {
            tvCache.setText(CacheUtils.getTotalCacheSize(getActivity()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads versionName for this app's own package with no extra flags; any exception, such as a
     * NameNotFoundException, returns a fixed fallback message instead of a version.
     */
    public String getVersion() {
        try {
            PackageManager manager = getActivity().getPackageManager();
            PackageInfo info = manager.getPackageInfo(getActivity().getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "无法获取到版本号";
        }
    }


    /**
     * A single handler for all six clickable views. Each case starts an activity, asks Bugly's
     * Beta module for an upgrade check, or opens a confirmation dialog.
     */
    @OnClick({R.id.ll_passWord, R.id.ll_version, R.id.tv_cache, R.id.tv_exit, R.id.ll_aboutus, R.id.ll_opinion})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_passWord:
                //  修改登录密码
                startActivity(ChangePasswordActivity.class);
                break;
            case R.id.ll_aboutus:
                //  关于我们
                startActivity(AboutUsActivity.class);
                break;
            case R.id.ll_opinion:
                //  消息反馈
                startActivity(MessageFeedbackActivity.class);
                break;
            case R.id.ll_version:
                //  版本更新
                Beta.checkUpgrade();
                break;
            case R.id.tv_cache:
                //  移除缓存
                new MyDialog(getActivity())
                        .setTitle("温馨提示")
                        .setMessage("确定要清理缓存吗?")
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        })
                        .setPositiveButton("确定", new View.OnClickListener() {
                            // Clears the cache and confirms with a toast, then recomputes the size
                            // so the label shows the smaller cache; if the recount throws, the old
                            // size stays on screen.
                            @Override
                            public void onClick(View v) {
                                CacheUtils.clearAllCache(getActivity());
                                ToastUtils.showToast(getActivity(), "清除缓存成功");
                                try {
                                    tvCache.setText(CacheUtils.getTotalCacheSize(getActivity()));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).setCancelable(false).builder().show();
                break;
            case R.id.tv_exit:
                //  退出登录
                new MyDialog(getActivity())
                        .setTitle("温馨提示")
                        .setMessage("确定要退出登录吗?")
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        })
                        .setPositiveButton("确定", new View.OnClickListener() {
                            // Calls ActivityCollector.finishAll before anything else. It then
                            // removes the session token, group id and stored name so later screens
                            // and requests do not reuse them, and opens the login screen last.
                            @Override
                            public void onClick(View v) {
                                ActivityCollector.finishAll();
                                SpUtils.removeString(getActivity(), "token");
                                SpUtils.removeString(getActivity(), "GroupId");
                                SpUtils.removeString(getActivity(), "loginCountryName");
                                startActivity(LoginActivity.class);
                            }
                        }).setCancelable(false).builder().show();
                break;
        }
    }

    /**
     * Writes the new size only when width or height differs, so an unchanged view gets no
     * setLayoutParams call. The view must already have layout params, as an inflated child does;
     * otherwise getLayoutParams returns null and this throws NullPointerException. Example: a
     * spacer declared 0 high, with a 72 px status bar, becomes MATCH_PARENT by 72.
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
