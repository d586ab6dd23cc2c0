/*
 * IOException carrying a string error code and a message; msg is also passed to super, so
 * getMessage returns the same text. Extending IOException lets it be thrown where only IOException
 * may be thrown, such as an OkHttp interceptor.
 */
package com.bravivan.water_monitoring_app.net.gson;

import java.io.IOException;

/**
 * 请求没有得到正常结果: code 为错误码, msg 为说明 (无网络, 服务器返回非 "200")
 */
public class ResultException extends IOException {

    private String code;
    private String msg;

    public ResultException(String code, String msg) {
        super(msg);
        this.code = code;
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
