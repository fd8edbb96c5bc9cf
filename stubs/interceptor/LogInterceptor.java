// Stand-in for the unserved HTTP client library (written from its callers): logs each request and its
// reply code and time (like okhttp's HttpLoggingInterceptor at BASIC level).
package interceptor;

import java.io.IOException;

import logger.HttpLogger;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class LogInterceptor implements Interceptor {
    private final HttpLogger logger;

    public LogInterceptor(HttpLogger logger) {
        this.logger = logger;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        logger.log("--> " + request.method() + " " + request.url());
        long start = System.nanoTime();
        try {
            Response response = chain.proceed(request);
            logger.log("<-- " + response.code() + " " + request.url() + " (" + (System.nanoTime() - start) / 1000000 + "ms)");
            return response;
        } catch (IOException e) {
            logger.log("<-- HTTP FAILED: " + request.url() + " " + e);
            throw e;
        }
    }
}
