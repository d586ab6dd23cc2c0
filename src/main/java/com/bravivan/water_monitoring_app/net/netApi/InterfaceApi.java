/*
 * Declares the app's HTTP endpoints as a Retrofit service. Each method is a form-url-encoded POST
 * whose arguments become form fields and whose result is an RxJava Observable of BaseBean. Paths
 * are relative and resolve against the base URL that RetrofitHelper passes to RetrofitManager when
 * it creates the one shared instance. Every call except login and the version check sends the
 * user's token as a form field named token, not as a header. Methods typed with a List-bearing
 * BaseBean have their data parsed into that bean type, while feedback, version check and password
 * change return a bare BaseBean.
 */
package com.bravivan.water_monitoring_app.net.netApi;

import com.bravivan.water_monitoring_app.base.BaseBean;
import com.bravivan.water_monitoring_app.bean.LoginBean;
import com.bravivan.water_monitoring_app.bean.MapBean;
import com.bravivan.water_monitoring_app.bean.OnlineRateBean;
import com.bravivan.water_monitoring_app.bean.OnlineRateDetailsBean;
import com.bravivan.water_monitoring_app.bean.RainFallBean;
import com.bravivan.water_monitoring_app.bean.RealTimeRainsBean;
import com.bravivan.water_monitoring_app.bean.RiverRainFallRegimesBean;
import com.bravivan.water_monitoring_app.bean.SelectCountyBean;
import com.bravivan.water_monitoring_app.bean.SiteDetailsBean;
import com.bravivan.water_monitoring_app.bean.SiteDetailsTwoBean;
import com.bravivan.water_monitoring_app.bean.WarningRecordBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface InterfaceApi {

    /**
     * 1,提交登录
     */
    @FormUrlEncoded
    @POST("app/User/login")
    Observable<BaseBean<List<LoginBean>>> SUBMIT_LOGIN(@Field("username") String username,
                                                       @Field("password") String password,
                                                       @Field("jspush_id") String jspush_id);

    /**
     * 2，发送用户反馈
     */
    @FormUrlEncoded
    @POST("app/userdata/addguestbook")
    Observable<BaseBean> USER_FEEDBACK(@Field("token") String token,
                                       @Field("content") String content);

    /**
     * 3，检测最新版本
     */
    @FormUrlEncoded
    @POST("api/User/getVerison")
    Observable<BaseBean> CHECK_VERISON(@Field("system") String system);

    /**
     * 4，首页地图城市下的县区
     */
    @FormUrlEncoded
    @POST("app/index/getcountry")
    Observable<BaseBean<List<SelectCountyBean>>> SELECT_COUNTY_DATA(@Field("token") String token);

    /**
     * 5，首页城市总在线率
     */
    @FormUrlEncoded
    @POST("app/index/cityindex")
    Observable<BaseBean<List<OnlineRateBean>>> ONLINE_RATE_DATA(@Field("token") String token);

    /**
     * 6，实时气象雨量
     */
    @FormUrlEncoded
    @POST("Rain/realTimeRain")
    Observable<BaseBean<List<RealTimeRainsBean>>> REAL_TIME_RAIN(@Field("token") String token,
                                                                 @Field("rainType") String rainType);

    /**
     * 7，首页县区在线率
     */
    @FormUrlEncoded
    @POST("app/site/getonlineprop")
    Observable<BaseBean<List<OnlineRateBean>>> ONLINE_RATE(@Field("token") String token);

    /**
     * 8,在线详情（列表）
     */
    @FormUrlEncoded
    @POST("app/site/getsitelist")
    Observable<BaseBean<List<OnlineRateDetailsBean>>> ONLINE_RATE_DETAILS_DATA(@Field("token") String token,
                                                                               @Field("countryId") String countryId);

    /**
     * 9，地图站点设置
     */
    @FormUrlEncoded
    @POST("app/index/map")
    Observable<BaseBean<List<MapBean>>> SITE_MESSAGE(@Field("token") String token,
                                                     @Field("countryId") String countryId);

    /**
     * 11,站点详情
     */
    @FormUrlEncoded
    @POST("app/site/getsiteinfo")
    Observable<BaseBean<List<SiteDetailsBean>>> SITE_DETAILS_DATA(@Field("token") String token,
                                                                  @Field("id") String id,
                                                                  @Field("hType") String hType,
                                                                  @Field("year") String year,
                                                                  @Field("month") String month,
                                                                  @Field("day") String day);

    /**
     * 12,预警记录
     */
    @FormUrlEncoded
    @POST("app/site/getwarninglog")
    Observable<BaseBean<List<RainFallBean>>> WARNING_RECORD(@Field("token") String token);

    /**
     * 13,实时气象,预警记录
     */
    @FormUrlEncoded
    @POST("app/site/getSiteWarn")
    Observable<BaseBean<List<WarningRecordBean>>> REAL_TIME_WARNING_RECORD(@Field("token") String token);

    /**
     * 14,河道雨量历史过程线
     */
    @FormUrlEncoded
    @POST("Water/waterTimeRain")
    Observable<BaseBean<List<RiverRainFallRegimesBean>>> River_Rain_FallRegime(@Field("token") String token);

    /**
     * 15,修改密码
     */
    @FormUrlEncoded
    @POST("app/userdata/editpassword")
    Observable<BaseBean> SUBMIT_CHANGE_PASSWORD(@Field("token") String token,
                                                       @Field("old_password") String old_password,
                                                       @Field("new_password") String new_password,
                                                       @Field("yes_password") String yes_password);


    /**
     * 其他类型站点详情
     */
    @FormUrlEncoded
    @POST("app/site/getsiteinfo")
    Observable<BaseBean<List<SiteDetailsTwoBean>>> OTHER_SITE_DETAILS_DATA(@Field("token") String token,
                                                              @Field("id") String id,
                                                              @Field("hType") String hType,
                                                              @Field("year") String year,
                                                              @Field("month") String month,
                                                              @Field("day") String day);

}
