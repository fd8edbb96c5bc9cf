/*
 * Merges the provider's header map into each outgoing request. Headers the request already carries
 * keep their values, the rest are copied in, and the rebuilt request goes on down the chain. The
 * provider is asked again for every request, so a changed package name appears on the next call.
 */
package app.interceptor;

import java.io.IOException;
import java.util.Map;

import app.provider.HeaderProvider;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the provider's headers to each request that does not set them itself.
 */
public class HeaderInterceptor implements Interceptor {
    private final HeaderProvider provider;

    public HeaderInterceptor(HeaderProvider provider) {
        this.provider = provider;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        for (Map.Entry<String, String> header : provider.getHeaders().entrySet()) {
            // request.header returns null only when the name is absent, so a request that sets
            // vapi itself keeps its own value.
            if (request.header(header.getKey()) == null) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        return chain.proceed(builder.build());
    }
}
