/*
 * Runs the main screen: a container whose four tabs are fragments chosen by the stored group id,
 * switched by four buttons through setIndexSelected. On creation it reads the group id, checks the
 * location and storage permissions, asks for an upgrade check, starts PlayingMusicServices and
 * registers a receiver for the "com.complete" action. For group "4" it also fetches the county
 * list and stores the names and ids in preferences. Once the permissions are held, a location
 * client reports fixes to onLocationChanged, and each non-null fix starts a warning request whose
 * records are posted on EventBus as MessageEvent strings. onDestroy releases the location client,
 * the EventBus registration and the receiver.
 */
package com.bravivan.water_monitoring_app.activity;

import android.Manifest;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bravivan.water_monitoring_app.R;
import com.bravivan.water_monitoring_app.base.BaseActivity;
import com.bravivan.water_monitoring_app.base.BaseBean;
import com.bravivan.water_monitoring_app.bean.SelectCountyBean;
import com.bravivan.water_monitoring_app.bean.WarningRecordBean;
import com.bravivan.water_monitoring_app.broadcast.MyBroadCastReceiver;
import com.bravivan.water_monitoring_app.fragment.MainMapFragment;
import com.bravivan.water_monitoring_app.fragment.MainPersonFragment;
import com.bravivan.water_monitoring_app.fragment.MainRainfallFragment;
import com.bravivan.water_monitoring_app.fragment.MainRainfallTwoFragment;
import com.bravivan.water_monitoring_app.fragment.MainStatisticalFragment;
import com.bravivan.water_monitoring_app.fragment.MainStatisticalTwoFragment;
import com.bravivan.water_monitoring_app.net.base.BaseDataObserver;
import com.bravivan.water_monitoring_app.net.netApi.ConstantDbUtils;
import com.bravivan.water_monitoring_app.net.netApi.RetrofitHelper;
import com.bravivan.water_monitoring_app.service.MessageEvent;
import com.bravivan.water_monitoring_app.service.PlayingMusicServices;
import com.bravivan.water_monitoring_app.utils.LocationUtils;
import com.bravivan.water_monitoring_app.utils.Logger;
import com.bravivan.water_monitoring_app.utils.SpUtils;
import com.bravivan.water_monitoring_app.utils.ToastUtils;
import com.bravivan.water_monitoring_app.utils.Tools;
import com.bravivan.water_monitoring_app.utils.XPermissionUtils;
import com.bravivan.water_monitoring_app.widght.MyDialog;
import com.tencent.bugly.beta.Beta;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

public class MainFristActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks, AMapLocationListener {

    @BindView(R.id.main_container)
    FrameLayout mainContainer;
    /**
     * initFragment reassigns this for groups "2" and "4", and setIndexSelected builds every tab
     * transaction from it.
     */
    private FragmentManager mFragmentManager = getSupportFragmentManager();
    /**
     * Position in fragments of the tab now shown. It starts at 0, which matches the fragment
     * initFragment adds first.
     */
    private int mIndex;
    /**
     * Four tabs in button order: main, map, warning, me. It stays null for any group other than
     * "2" or "4".
     */
    private Fragment[] fragments;
    private MyBroadCastReceiver receiver;
    private String groupId;
    /**
     * getDialog hands this to XPermissionUtils.turnOnSettings.
     */
    private ArrayList<String> permissions = new ArrayList<>();
    /**
     * selectCounty fills this list and mAreaIdList in parallel, so index i in each refers to the
     * same county. Both are cleared before each refill.
     */
    private ArrayList<String> mAreaNameList = new ArrayList<>();
    private ArrayList<String> mAreaIdList = new ArrayList<>();
    /**
     * Requested together under LOCATION_CAMERA_CODE. Location starts once all four are held, at
     * creation or after the prompt.
     */
    private String[] permissionsArray = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The saved state is not handed on, so the manager restores no tabs after a recreation
        // and initFragment's new set is the only one shown.
        super.onCreate(null);
        setContentView(R.layout.activity_main_frist);
        ButterKnife.bind(this);
        // When nothing is stored this is empty, which matches neither "2" nor "4", so no tabs are
        // built and fragments stays null.
        groupId = SpUtils.getString(this, "GroupId", "");
        checkPermissions();
        // 注册跟新
        Beta.checkUpgrade();
        startService(new Intent(this, PlayingMusicServices.class));
        receiver = new MyBroadCastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.complete");
        // onDestroy unregisters this receiver, so the two calls must stay paired.
        registerReceiver(receiver, filter);
        initView();
    }

    private void initView() {
        // Only group "4" loads counties. The request runs asynchronously, so tab setup in
        // initFragment does not wait for it.
        if ("4".equals(groupId)) {
            selectCounty();
        }
        initFragment();
    }

    private void initFragment() {
        MainStatisticalFragment mainStatisticalFragment = new MainStatisticalFragment();
        MainStatisticalTwoFragment mainStatisticalTwoFragment = new MainStatisticalTwoFragment();
        MainMapFragment mainMapFragment = new MainMapFragment();
        MainRainfallFragment mainRainfallFragment = new MainRainfallFragment();
        MainRainfallTwoFragment mainRainfallTwoFragment = new MainRainfallTwoFragment();
        MainPersonFragment mainPersonFragment = new MainPersonFragment();
        // Both groups put the map tab at position 1 and the person tab at position 3. Group "2"
        // gets the Two statistics fragment and the plain rainfall fragment, while group "4" gets
        // the plain statistics fragment and the Two rainfall fragment.
        if ("2".equals(groupId)) {
            fragments = new Fragment[]{mainStatisticalTwoFragment, mainMapFragment, mainRainfallFragment, mainPersonFragment};
            mFragmentManager = getSupportFragmentManager();
            // Only the first tab is added now. setIndexSelected adds each other tab the first time
            // it is selected.
            mFragmentManager.beginTransaction()
                    .add(R.id.main_container, mainStatisticalTwoFragment)
                    .commit();
        } else if ("4".equals(groupId)) {
            fragments = new Fragment[]{mainStatisticalFragment, mainMapFragment, mainRainfallTwoFragment, mainPersonFragment};
            mFragmentManager = getSupportFragmentManager();
            mFragmentManager.beginTransaction()
                    .add(R.id.main_container, mainStatisticalFragment)
                    .commit();
        }
        // mIndex is still 0 at this point, so this call returns before building any transaction.
        setIndexSelected(0);
    }

    // 区域
    private void selectCounty() {
        // The token comes from preferences and is an empty string when none is stored.
        RetrofitHelper.getInterfaceApi().SELECT_COUNTY_DATA(SpUtils.getString(this, "token", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataObserver<List<SelectCountyBean>>() {
                    @Override
                    public void doOnSubscribe(Disposable d) {
                        stopRefresh();
                        showLoadings("拼命加载中...", true);
                    }

                    @Override
                    public void doOnError(Throwable e) {
                        dismissLoading();
                        stopRefresh();
                        e.printStackTrace();
                        ToastUtils.showToast(MainFristActivity.this, "网络异常，请稍后再试");
                    }

                    @Override
                    public void doOnNext(BaseBean<List<SelectCountyBean>> baseBean) {
                        stopRefresh();
                        // Code "-1" goes to showExitLoading. Any code other than "-1" or "200" is
                        // ignored here, and doOnCompleted still dismisses the loading dialog.
                        if ("-1".equals(baseBean.getCode())) {
                            showExitLoading(MainFristActivity.this);
                        } else if ("200".equals(baseBean.getCode())) {
                            // A missing or empty list shows the server message and leaves the area
                            // lists already in preferences unchanged.
                            if (baseBean.getData() == null || baseBean.getData().isEmpty()) {
                                ToastUtils.showToast(MainFristActivity.this, baseBean.getMsg());
                            } else {
                                mAreaNameList.clear();
                                mAreaIdList.clear();
                                List<SelectCountyBean> list = baseBean.getData();
                                // For two counties, A with id 1 and B with id 2, the lists become
                                // names [A, B] and ids [1, 2], saved under Area_name and Area_id.
                                for (int i = 0; i < list.size(); i++) {
                                    mAreaNameList.add(list.get(i).getArea_name());
                                    mAreaIdList.add(list.get(i).getArea_id());
                                }
                                SpUtils.setDataList(MainFristActivity.this, "Area_name", mAreaNameList);
                                SpUtils.setDataList(MainFristActivity.this, "Area_id", mAreaIdList);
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

    /**
     * 切换fragment
     *
     * @param index
     */
    public void setIndexSelected(int index) {
        // Tapping the current tab again does nothing; nor does any tab when the group has no tab set.
        if (mIndex == index || fragments == null) {
            return;
        }
        // The current tab is hidden before the target is shown, so only one tab is visible at a
        // time. For example, on a first visit to tab 2 from tab 0, fragment 0 is hidden, fragment
        // 2 is added and shown, and mIndex becomes 2.
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        ft.hide(fragments[mIndex]);
        // A fragment is added only on its first visit. After that it is only hidden and shown, so
        // its state survives tab switches.
        if (!fragments[index].isAdded()) {
            ft.add(R.id.main_container, fragments[index]).show(fragments[index]);
        } else {
            ft.show(fragments[index]);
        }
        ft.commit();
        mIndex = index;
    }

    @OnClick({R.id.rb_main, R.id.rb_map, R.id.rb_warning, R.id.rb_me})
    public void onViewClicked(View view) {
        // The buttons map to indices 0 to 3, in the same order as fragments, which has four
        // entries, so every index is in range.
        switch (view.getId()) {
            case R.id.rb_main:
                setIndexSelected(0);
                break;
            case R.id.rb_map:
                setIndexSelected(1);
                break;
            case R.id.rb_warning:
                setIndexSelected(2);
                break;
            case R.id.rb_me:
                setIndexSelected(3);
                break;
            default:
                break;
        }
    }

    // ---------------------------------- GPS定位 ------------------------------

    //动态权限检测
    private void checkPermissions() {
        //检查权限，返回true or false，可添加多个权限
        if (EasyPermissions.hasPermissions(this, permissionsArray)) {
            //true，有该权限
            initLocationClient();
        } else {
            //false，需要申请权限
            EasyPermissions.requestPermissions(this, "请开启定位权限", ConstantDbUtils.LOCATION_CAMERA_CODE, permissionsArray);
        }
    }

    // 提示未打开的位置权限
    private void getDialog() {
        // The dialog cannot be cancelled, so the user can leave it only through the button that
        // opens the system settings, with request code 704.
        new MyDialog(this)
                .setTitle("温馨提示")
                .setMessage("尚未开启定位权限，请前往开启")
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 跳转到手机设置页面
                        XPermissionUtils.turnOnSettings(MainFristActivity.this, permissions, 704);
                    }
                })
                .setCancelable(false)
                .builder()
                .show();
    }

    //声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption = null;

    /**
     * Runs once every permission is granted, from checkPermissions or onPermissionsGranted. Fixes
     * arrive in onLocationChanged on this activity.
     */
    private void initLocationClient() {
        mLocationOption = LocationUtils.getDefaultOption();
        //初始化定位
        mLocationClient = LocationUtils.initLocation(this, mLocationOption, this);
        //启动定位
        mLocationClient.startLocation();
    }


    // 获取定位信息
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A null fix is ignored. Every non-null fix, success or failure, sends one warning
        // request, so the warning request is repeated at the location update rate.
        if (aMapLocation != null) {
            // On success only the address parts and coordinates are logged. On failure the error
            // code, error text and the app's SHA1 are logged.
            if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                //解析定位结果，
                Logger.show(TAG, "省: " + aMapLocation.getProvince());
                Logger.show(TAG, "市: " + aMapLocation.getCity());
                Logger.show(TAG, "区: " + aMapLocation.getDistrict());
                Logger.show(TAG, "纬度: " + aMapLocation.getLatitude());
                Logger.show(TAG, "经度: " + aMapLocation.getLongitude());
                Logger.show(TAG, "地址: " + aMapLocation.getAddress());
            } else {
                // 如果定位失败
                Log.e(TAG, "定位失败, 错误码:" + aMapLocation.getErrorCode() + "\n 错误信息:" + aMapLocation.getErrorInfo()
                        + "\nAPK SHA1值为：" + Tools.getSHA1(MainFristActivity.this));
                aMapLocation.getErrorInfo().split(" ");
            }
            getWarningData(SpUtils.getString(this, "token", ""));
        }
    }

    /**
     * 预警消息
     *
     * @param token
     */
    public void getWarningData(String token) {
        // The subscribe and complete handlers do nothing, and errors are only printed, so a failed
        // request is not shown to the user.
        RetrofitHelper.getInterfaceApi().REAL_TIME_WARNING_RECORD(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataObserver<List<WarningRecordBean>>() {
                    @Override
                    public void doOnSubscribe(Disposable d) {

                    }

                    @Override
                    public void doOnError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void doOnNext(BaseBean<List<WarningRecordBean>> baseBean) {
                        Logger.show("TAG", baseBean.toString());
                        // Code "-1" is passed to showExitLoading, as in selectCounty. Any code
                        // other than "-1" or "200" is dropped.
                        if ("-1".equals(baseBean.getCode())) {
                            showExitLoading(MainFristActivity.this);
                        } else if ("200".equals(baseBean.getCode())) {
                            if (baseBean.getData() != null && !baseBean.getData().isEmpty()) {
                                List<WarningRecordBean> dataList = baseBean.getData();
                                Logger.show("站点预警====================", baseBean.toString());
                                if (dataList != null && !dataList.isEmpty()) {
                                    for (int s = 0; s < dataList.size(); s++) {
                                        String msg;
                                        // A warning type of "prepare" gives the prepare-to-move
                                        // text, and every other type gives the move-now text. Two
                                        // records therefore give two events, each starting with
                                        // "warns-" followed by the station name.
                                        if (dataList.get(s).getWarning_type().equals("prepare")) {
                                            msg = "warns-" + dataList.get(s).getMonitorn_name() + "雨量较大,请准备转移";
                                        } else {
                                            msg = "warns-" + dataList.get(s).getMonitorn_name() + "雨量较大,请立即转移";
                                        }
                                        // Posts one event per record on the default EventBus, in
                                        // list order.
                                        EventBus.getDefault().post(new MessageEvent(msg));
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void doOnCompleted() {

                    }
                });
    }

    /**
     * 停止定位后，本地定位服务并不会被销毁
     */
    private void stopLocation() {
        // 停止定位后，本地定位服务并不会被销毁
        if (null != mLocationClient) {
            mLocationClient.stopLocation();
        }
    }

    /**
     * 销毁定位
     */
    private void destroyLocation() {
        if (null != mLocationClient) {
            /**
             * 如果AMapLocationClient是在当前Activity实例化的，
             * 在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
             */
            mLocationClient.onDestroy();
            // Clearing the field means a second call does nothing, and stopLocation skips the
            // client afterwards.
            mLocationClient = null;
        }
    }

    @Override
    protected void onDestroy() {
        // destroyLocation frees the client created in initLocationClient, and unregisterReceiver
        // pairs with the registration in onCreate.
        super.onDestroy();
        destroyLocation();
        EventBus.getDefault().unregister(this);
        unregisterReceiver(receiver);
    }

    // ---------------------------------- 动态权限申请 ------------------------------

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // EasyPermissions then calls onPermissionsGranted or onPermissionsDenied on this activity
        // with the result.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //请求后的结果EasyPermissions会接管
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Once all four are held after the prompt, location starts as in checkPermissions.
        Log.e("HomeActivity", "获取成功的权限" + perms);
        if (EasyPermissions.hasPermissions(this, permissionsArray)) {
            initLocationClient();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        Log.e("HomeActivity", "获取失败的权限" + perms);
        // A denial asks again for the full set under the same code; once one is denied for
        // good, the system would refuse at once, so the dialog points to the settings instead.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            getDialog();
            return;
        }
        EasyPermissions.requestPermissions(this, "请开启必要权限", ConstantDbUtils.LOCATION_CAMERA_CODE, permissionsArray);
    }
}
