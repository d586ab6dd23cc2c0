/*
 * Shows water monitoring stations as markers on an AMap satellite map and centres the map on the
 * device's position. On view creation it sets up the map, its listeners and the location style,
 * then asks for location permission. Once permission is held, it starts a location client that
 * stops after its first successful fix. It also reads the saved area lists and group id. On
 * activity creation, group "4" must pick an area from a dialog before stations load, while any
 * other group loads at once. addMarker fetches stations, draws one marker per station and fits the
 * camera to them. followMove is shared by the touch, location-change and location-client
 * callbacks, so the camera stops following once the map is touched or the first fix has been
 * centred.
 */
package com.bravivan.water_monitoring_app.fragment;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.bravivan.water_monitoring_app.R;
import com.bravivan.water_monitoring_app.adapter.MarkerAdapter;
import com.bravivan.water_monitoring_app.activity.StatisticalDetailsActivity;
import com.bravivan.water_monitoring_app.activity.StatisticalDetailsTwoActivity;
import com.bravivan.water_monitoring_app.base.BaseBean;
import com.bravivan.water_monitoring_app.base.BaseFragment;
import com.bravivan.water_monitoring_app.bean.MapBean;
import com.bravivan.water_monitoring_app.net.base.BaseDataObserver;
import com.bravivan.water_monitoring_app.net.netApi.ConstantDbUtils;
import com.bravivan.water_monitoring_app.net.netApi.RetrofitHelper;
import com.bravivan.water_monitoring_app.utils.LocationUtils;
import com.bravivan.water_monitoring_app.utils.Logger;
import com.bravivan.water_monitoring_app.utils.SpUtils;
import com.bravivan.water_monitoring_app.utils.StatusBarUtil;
import com.bravivan.water_monitoring_app.utils.ToastUtils;
import com.bravivan.water_monitoring_app.widght.MyDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 地图页面
 */

public class MainMapFragment extends BaseFragment implements AMapLocationListener,
        EasyPermissions.PermissionCallbacks {

    /**
     * Bound from the layout; the lifecycle callbacks below forward onCreate, onResume, onPause,
     * onSaveInstanceState and onDestroy to it.
     */
    @BindView(R.id.MapView)
    MapView mMapView;
    @BindView(R.id.tv_association_name)
    TextView tvAssociationName;
    @BindView(R.id.ll_association_name)
    LinearLayout llAssociationName;
    @BindView(R.id.view)
    View viewTop;

    /**
     * Map controller, taken from mMapView in initLocation. addMarker and every listener use it, so
     * initLocation has to run before any load or location callback.
     */
    private AMap aMap;
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Coarse and fine location are checked and requested together, so one missing permission sends
     * both through the request.
     */
    private String[] permissionsArray = {android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * Parallel to mAreaId: the same index names and identifies one area. selectCity shows these
     * names and loads the id at the clicked position.
     */
    private List<String> mAreaName;
    private List<String> mAreaId;
    /**
     * Rebuilt for each station in addMarker; after a load it only holds the last station's
     * options.
     */
    private MarkerOptions markerOptions;
    /**
     * Last tapped marker. It stays null until the first tap, and onMapClick ignores clicks while
     * it is null.
     */
    private Marker curShowWindowMarker;
    /**
     * Does not mirror the info window. It records that one map click has already happened since
     * the last marker tap, so the next click hides the window.
     */
    private boolean infoWindowShown = false;

    /**
     * Starts true. Any map touch clears it, and so does centring on the first successful fix.
     * Nothing sets it back to true.
     */
    private boolean followMove = true;//追踪定位

    /**
     * "4" selects the area-picker path in onActivityCreated; the default "" takes the
     * load-everything path.
     */
    private String groupId;
    /**
     * Reused for each marker tap and replaced with a new Intent every time.
     */
    private Intent intent;

    @Override
    protected int setContentView() {
        return R.layout.fragment_map;
    }

    /**
     * Left empty: stations are loaded from onActivityCreated instead.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Must get the saved bundle and run before initLocation calls getMap.
        mMapView.onCreate(bundle);
        // Runs before checkPermissions, because a permission already held starts the location
        // client straight away and its callback animates aMap.
        initLocation();
        checkPermissions();

        // 设置状态栏的高度
        setViewLayoutParams(viewTop, ViewGroup.LayoutParams.MATCH_PARENT, StatusBarUtil.getStatusBarHeight(getActivity()));

        // Read here so the lists and groupId are ready when onActivityCreated runs.
        mAreaName = SpUtils.getDataList(getActivity(), "Area_name");
        mAreaId = SpUtils.getDataList(getActivity(), "Area_id");
        groupId = SpUtils.getString(getActivity(), "GroupId", "");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Group "4" must choose an area first. The dialog can't be cancelled, so no stations load
        // until a choice is made.
        if ("4".equals(groupId)) {
            llAssociationName.setVisibility(View.VISIBLE);
            selectCity();
        } else {
            llAssociationName.setVisibility(View.GONE);
            addMarker("");
        }
    }

    //点击选择
    private void selectCity() {
        // Each pick sets the label and reloads markers for that area. For example, clicking
        // position 2 shows mAreaName[2] and loads mAreaId[2]. The dialog is reopened by tapping
        // ll_association_name.
        new MyDialog(getActivity()).setTitle("请选择,要查看的区县").setCancelable(false).
                setListView(mAreaName, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        tvAssociationName.setText(mAreaName.get(position));
                        addMarker(mAreaId.get(position));
                    }
                }).setNegativeButtonColor(R.color.blue).builder().show();
    }

    private void checkPermissions() {
        // If both permissions are held, the client starts now. Otherwise the answer comes back
        // through onRequestPermissionsResult to onPermissionsGranted or onPermissionsDenied.
        if (EasyPermissions.hasPermissions(getActivity(), permissionsArray)) {
            initLocationClient();
        } else {
            // The same request code is also used on denial.
            EasyPermissions.requestPermissions(this, "请开启定位权限", ConstantDbUtils.LOCATION_CAMERA_CODE, permissionsArray);
        }
    }

    // 添加图钉
    private void addMarker(String areaId) {
        // Sends the saved token and the area id. The request runs on the IO scheduler and results
        // come back on the main thread, where the map may be changed.
        RetrofitHelper.getInterfaceApi()
                .SITE_MESSAGE(SpUtils.getString(getActivity(), "token", ""), areaId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataObserver<List<MapBean>>() {
                    @Override
                    public void doOnSubscribe(Disposable d) {
                        // Shown on subscribe; it is dismissed in doOnError or doOnCompleted.
                        showLoadings("拼命加载中...", true);
                    }

                    @Override
                    public void doOnError(Throwable e) {
                        dismissLoading();
                        e.printStackTrace();
                        ToastUtils.showToast(getActivity(), "网络异常，请稍后重试");
                    }

                    @Override
                    public void doOnNext(BaseBean<List<MapBean>> data) {
                        Logger.show("地图数据====", String.valueOf(data.getData()));
                        // Code "-1" hands off to showExitLoading and draws nothing. "200" draws
                        // markers, and any other code toasts the server's message.
                        if ("-1".equals(data.getCode())) {
                            showExitLoading(getActivity());
                            return;
                        } else if ("200".equals(data.getCode())) {
                            if (data.getData() != null) {
                                List<MapBean> list = data.getData();
                                // An empty list returns before aMap.clear, so the markers from the
                                // previous load stay on the map.
                                if (list == null || list.isEmpty()) {
                                    return;
                                }
                                // Collects only stations that have both coordinates; the camera is
                                // later fitted to these points.
                                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                                // Clears everything drawn on the map, so switching areas replaces
                                // the old markers instead of adding to them.
                                aMap.clear();
                                for (int i = 0; i < list.size(); i++) {
                                    markerOptions = new MarkerOptions();
                                    // Anchor values are fractions of the icon size, so 0.5 centres
                                    // the icon on the station's point.
                                    markerOptions.anchor(0.5f, 0.5f);

                                    // The position is set only when both coordinate strings are
                                    // non-empty.
                                    if (list.get(i).getLatitude() != null && !TextUtils.isEmpty(list.get(i).getLatitude()) &&
                                            list.get(i).getLongitude() != null && !TextUtils.isEmpty(list.get(i).getLongitude()))
                                        markerOptions.position(new LatLng(Double.parseDouble(list.get(i).getLatitude()),
                                                Double.parseDouble(list.get(i).getLongitude())));
                                    markerOptions.setFlat(false);
                                    markerOptions.draggable(false);
                                    markerOptions.visible(true);

                                    // The type name picks the icon family: rain gauge station uses
                                    // "four", river station "three", reservoir station "two", soil
                                    // moisture station "one". isOnline "0" picks the offline icon,
                                    // and any other value, null included, picks the online one.
                                    // Other type names keep the map's default marker icon.
                                    if (list.get(i).getTypeName().equals("雨量站")) {
                                        if ("0".equals(list.get(i).getIsOnline())) {
                                            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.home_bottom_four_offline)));
                                        } else {
                                            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.home_bottom_four_online)));
                                        }
                                    } else if (list.get(i).getTypeName().equals("河道站")) {
                                        if ("0".equals(list.get(i).getIsOnline())) {
                                            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.home_bottom_three_offline)));
                                        } else {
                                            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.home_bottom_three_online)));
                                        }
                                    } else if (list.get(i).getTypeName().equals("水库站")) {
                                        if ("0".equals(list.get(i).getIsOnline())) {
                                            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.home_bottom_two_offline)));
                                        } else {
                                            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.home_bottom_two_online)));
                                        }
                                    } else if (list.get(i).getTypeName().equals("墒情站")) {
                                        if ("0".equals(list.get(i).getIsOnline())) {
                                            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.home_bottom_one_offline)));
                                        } else {
                                            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.home_bottom_one_online)));
                                        }
                                    }

                                    //重新设置可视区域
                                    if (list.get(i).getLatitude() != null && !TextUtils.isEmpty(list.get(i).getLatitude()) &&
                                            list.get(i).getLongitude() != null && !TextUtils.isEmpty(list.get(i).getLongitude()))
                                        builder.include(new LatLng(Double.parseDouble(list.get(i).getLatitude()),
                                                Double.parseDouble(list.get(i).getLongitude())));
                                    // 在地图上添加marker
                                    aMap.addMarker(markerOptions).setObject(list.get(i));

                                }

                                // Animates the camera so every included station is in view, with
                                // 30 pixels of padding around the bounds.
                                aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 30));
                            }
                        } else {
                            ToastUtils.showToast(getActivity(), data.getMsg());
                        }
                    }

                    @Override
                    public void doOnCompleted() {
                        // Loading ends here on success; on error it ends in doOnError.
                        dismissLoading();
                    }
                });
    }


    /**
     * 初始化定位
     */
    private void initLocationClient() {
        //设置定位参数
        mLocationOption = LocationUtils.getDefaultOption();
        //初始化定位
        mLocationClient = LocationUtils.initLocation(getActivity(), mLocationOption, this);
        // Reached only after permission is granted, so mLocationClient stays null until then.
        startLocation();
    }

    private void initLocation() {
        // Fetched once; later calls reuse the same controller.
        if (aMap == null) {
            aMap = mMapView.getMap();
        }

        // Zooms to 17 when the map finishes loading; initLocationStyle sets the maximum zoom to
        // 16.
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                //设置地图的展示比例尺
                aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
            }
        });

        //设置定位蓝点的样式
        initLocationStyle();
    }

    /**
     * 我的样式
     */
    private void initLocationStyle() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // 6000000 ms is 100 minutes between fixes in continuous mode.
        myLocationStyle.interval(6000000);// 设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        aMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
        aMap.getUiSettings().setMyLocationButtonEnabled(true);//设置默认定位按钮是否显示，非必需设置。
        aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
        //设置地图的定位类型
        aMap.setMyLocationType(2);

        myLocationStyle.myLocationType(6);//定位-跟随模式
        myLocationStyle.showMyLocation(true);//设置定位点的样式-定位蓝点是否显示
        // Limits zoom to between 5 and 16.
        aMap.setMinZoomLevel(5);
        aMap.setMaxZoomLevel(16);
        aMap.setMapType(AMap.MAP_TYPE_SATELLITE);//设置地图的类型 MAP_TYPE_NORMAL:普通地图 ；  MAP_TYPE_SATELLITE：卫星图片 ；  MAP_TYPE_NIGHT:夜景地图
        aMap.getUiSettings().setCompassEnabled(true);//指南针
        aMap.setTrafficEnabled(true);//显示实时路况图层，aMap是地图控制器对象。
        aMap.showIndoorMap(true);//设置是否显示地图中的室内地图
        // One adapter supplies both the info window content and its click handling.
        MarkerAdapter markerAdapter = new MarkerAdapter(getActivity());
        aMap.setInfoWindowAdapter(markerAdapter);
        aMap.setOnInfoWindowClickListener(markerAdapter);

        //地图上的标记的事件监听设置
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                //点击监控站 跳转详情
                curShowWindowMarker = marker;//当前的marker（标记）
                // Reset on every tap, so the first map click after it only arms hiding.
                infoWindowShown = false;
                // addMarker attaches each station's MapBean to its marker, so the cast finds a
                // MapBean.
                MapBean mapBean = (MapBean) marker.getObject();

                // typeId "1" opens StatisticalDetailsActivity; any other value, null included,
                // opens StatisticalDetailsTwoActivity.
                if ("1".equals(mapBean.getTypeId())) {
                    intent = new Intent(getActivity(), StatisticalDetailsActivity.class);
                } else {
                    intent = new Intent(getActivity(), StatisticalDetailsTwoActivity.class);
                }

                intent.putExtra("MonitorName", mapBean.getMonitorName());
                intent.putExtra("id", mapBean.getId());
                getActivity().startActivity(intent);

                // Returning false lets the map still run its default marker-click handling.
                return false;
            }
        });
        //地图的点击
        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // 尚未点击过任何marker
                if (curShowWindowMarker == null) {
                    // No marker has been tapped yet.
                    return;
                }
                Log.e("tag", "curShowWindowMarker======" + curShowWindowMarker.isInfoWindowShown());
                //这里的逻辑是 当infoWindwo窗口显示的时候第一击是隐藏窗口，而不会去触发第二次的点击事件
                if (curShowWindowMarker.isInfoWindowShown() && !infoWindowShown) {
                    // First map click after a tap, while the window is up: it only sets the flag.
                    // A second click then reaches hideInfoWindow below.
                    infoWindowShown = true;
                } else if (curShowWindowMarker.isInfoWindowShown() && infoWindowShown) {
                    curShowWindowMarker.hideInfoWindow();//隐藏Marker的弹出窗
                }
            }
        });

        //地图触摸事件
        aMap.setOnMapTouchListener(new AMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                // Any touch, including a pan or zoom gesture, turns off following for the rest of
                // the fragment's life.
                if (followMove) {
                    followMove = false;
                }
            }
        });
        //定位数据的回调
        aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {

            @Override
            public void onMyLocationChange(Location location) {
                // The map's own location source, separate from mLocationClient.
                double lat = location.getLatitude();
                double lon = location.getLongitude();
                Logger.show("OnMyLocationChange=============", String.valueOf(lat));
                Logger.show("OnMyLocationChange=============", String.valueOf(lon));
                // Recentres on each blue-dot update only until followMove has been cleared.
                if (followMove) {
                    aMap.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(lat, lon)));//让定位点居中
                }
            }

        });

    }

    /**
     * 定位
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // A null result is ignored.
        if (amapLocation != null) {
            // Failures are only logged, and the client keeps running.
            if (amapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                //定位成功回调信息，设置相关消息
                Logger.show("getLocationType", "" + amapLocation.getLocationType());//获取当前定位结果来源，如网络定位结果，详见定位类型表
                Double geoLat = amapLocation.getLatitude();
                Double geoLng = amapLocation.getLongitude();

                Logger.show("getAccuracy", amapLocation.getAccuracy() + " 米");//获取精度信息
                Logger.show("joe", "lat :-- " + geoLat + " lon :--" + geoLng);
                Logger.show("joe", "Country : " + amapLocation.getCountry()
                        + " province : " + amapLocation.getProvince()
                        + " City : " + amapLocation.getCity()
                        + " District : " + amapLocation.getDistrict());

                // Stopped after the first success, so each start yields one fix.
                mLocationClient.stopLocation();//停止定位

                // Centres on the fix only if the map hasn't been touched yet. It then clears the
                // flag, so later blue-dot updates no longer recentre.
                if (followMove) {
                    aMap.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(geoLat, geoLng)));//让定位点居中
                    followMove = false;

                }
            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                Logger.show("joe", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }
    }

    private void startLocation() {
        // Options are applied again before each start.
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }

    private void stopLocation() {
        // mLocationClient is null when permission was never granted or after destroyLocation.
        if (null != mLocationClient)
            mLocationClient.stopLocation();
    }

    private void destroyLocation() {
        if (null != mLocationClient) {
            /**
             * 如果AMapLocationClient是在当前Activity实例化的，
             * 在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
             */
            mLocationClient.onDestroy();
            // Nulled so that a later stopLocation does nothing.
            mLocationClient = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        // Runs after the map view is destroyed; destroyLocation is the only place the client is
        // released.
        destroyLocation();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
        // Stops the client while paused; onResume doesn't restart it.
        stopLocation();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Saves the map state into the same bundle that onViewCreated later passes to
        // mMapView.onCreate.
        mMapView.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // requestCode isn't checked. Any grant builds and starts a new client.
        initLocationClient();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A denial asks again with the same rationale and code. Once one is denied for good the
        // system would refuse at once, so the map then stays without location.
        if (!EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // A denial asks again with the same rationale and code. Once one is denied for good,
            // the system would refuse at once, so the map then stays without location.
            EasyPermissions.requestPermissions(this, "请开启定位权限", ConstantDbUtils.LOCATION_CAMERA_CODE, permissionsArray);
        }
    }

    @OnClick({R.id.ll_association_name})
    public void onViewClicked(View view) {
        // ll_association_name is the only id bound to this handler.
        switch (view.getId()) {
            // 点击选择,要查看的区县
            case R.id.ll_association_name:
                selectCity();
                break;
        }
    }

    /*************************改变view的宽高 start*****************************************************/
    public static void setViewLayoutParams(View view, int width, int height) {
        // The view must already have LayoutParams from its parent. When the size already matches,
        // setLayoutParams is skipped, so no new layout pass is requested.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams.height != height || layoutParams.width != width) {
            layoutParams.width = width;
            layoutParams.height = height;
            view.setLayoutParams(layoutParams);
        }
    }
    /*************************改变view的宽高 end*******************************************************/

}
