/*
 * An OkHttp interceptor that records, for each remote IP, how long a request took; HttpDns uses
 * these values for its ordering. Timing runs from just before chain.proceed until it returns, and
 * an unsuccessful status is stored as -1. If proceed throws, the exception propagates and nothing
 * is recorded.
 */
package com.wl.engine.powerful.camerax.base.net;

import com.wl.engine.powerful.camerax.base.AppConfig;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class NetTestInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.currentTimeMillis();
        Response response = chain.proceed(request);
        // The catch absorbs any failure in reading the socket address, such as a null connection,
        // so the response is still returned without a stored timing.
        try {
            // 记录该IP的请求耗时，失败记为-1
            AppConfig.saveNetTestRes(chain.connection().socket().getInetAddress().getHostAddress()
                    , response.isSuccessful() ? System.currentTimeMillis() - start : -1);
        } catch (Throwable e) {

        }
        return response;
    }
}
