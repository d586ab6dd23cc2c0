/*
 * Generic envelope that Gson fills from each API reply; callers compare code as a string against
 * "200" or "-1" and show msg to the user.
 */
package com.bravivan.water_monitoring_app.base;

/**
 * 接口返回的统一外层: code "200" 成功, "-1" 登录失效, 其他为错误 (说明在 msg 中), data 为数据
 */
public class BaseBean<T> {

    private String code;
    private String msg;
    /**
     * Its type comes from the call's declared response type, such as List<LoginBean> for login;
     * LoginActivity treats it as possibly null.
     */
    private T data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "BaseBean{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
