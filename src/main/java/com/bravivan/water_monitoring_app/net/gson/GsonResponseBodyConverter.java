/*
 * Retrofit converter that reads a response body as a BaseBean wrapping the requested type. It
 * fails when the result code is not "200" and otherwise returns only the inner data.
 */
package com.bravivan.water_monitoring_app.net.gson;

import com.google.gson.Gson;
import com.google.gson.internal.$Gson$Types;
import com.bravivan.water_monitoring_app.base.BaseBean;
import com.bravivan.water_monitoring_app.utils.Logger;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * Describe:把服务器返回的未读状态下的Bean转换成jsonBean对象
 * 先请求获取data外面的其他数据，然后抛出data里面的数据
 */
final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private Type type;

    GsonResponseBodyConverter(Gson gson, Type type) {
        this.gson = gson;
        this.type = type;
    }


    @Override
    public T convert(ResponseBody value) throws IOException {
        // string() reads the whole body into memory, and the body can be consumed only once.
        String json = value.string();
        //手动解析
        //把type数据封装为BaseBean中的data数据
        ParameterizedType parameterizedType = $Gson$Types.newParameterizedTypeWithOwner(null, BaseBean.class, type);
        Logger.show("GsonResponse============", json, 3);

        //获取response数据
        BaseBean<T> responseData = gson.fromJson(json, parameterizedType);
        // Any code other than "200", including a missing code, becomes a ResultException carrying
        // the code and message. The call then fails instead of producing data.
        if (!"200".equals(responseData.getCode())) {
            throw new ResultException(String.valueOf(responseData.getCode()), responseData.getMsg());
        }
        return responseData.getData();
    }
}
