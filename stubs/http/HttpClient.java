// Stand-in for the unserved HTTP client library (written from its callers; client./net./app.http.HttpClient
// callers use this one): holds the app's OkHttpClient and starts GET/POST requests on it.
// The setting `camerax.server` (a system property, e.g. http://127.0.0.1:8090) sends every request for
// the app's own backend hosts, and the map and weather services', to that address instead (the stand-in
// server in stubs/server).
package http;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import app.network.HeaderedGetRequest;
import app.network.HeaderedPostRequest;
import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

public class HttpClient {
    public static final String SERVER_PROPERTY = "camerax.server";
    /** The backend, map and weather hosts the code calls (placeholders, routed by path). */
    private static final Set<String> APP_HOSTS = new HashSet<>(Arrays.asList(
            "api.example", "api.camera.example", "api.watermark.example", "api.camera-app.example",
            "map-api.example", "weather-api.example"));
    private static final HttpClient INSTANCE = new HttpClient();

    private Application application;
    private OkHttpClient okHttpClient;

    public static HttpClient getInstance() {
        return INSTANCE;
    }

    public static HeaderedGetRequest get(String url) {
        return new HeaderedGetRequest(url);
    }

    public static HeaderedPostRequest post(String url) {
        return new HeaderedPostRequest(url);
    }

    public HttpClient init(Application application) {
        this.application = application;
        return this;
    }

    public HttpClient setOkHttpClient(OkHttpClient client) {
        this.okHttpClient = client.newBuilder().addInterceptor(HttpClient::toServer).build();
        return this;
    }

    /** The client set by setOkHttpClient, or a default one if none was set yet. */
    public synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            setOkHttpClient(new OkHttpClient());
        }
        return okHttpClient;
    }

    /** Delivers to the current main looper (Robolectric gives each test a new one). */
    public Handler getMainHandler() {
        return new Handler(Looper.getMainLooper());
    }

    public void cancelAll() {
        getOkHttpClient().dispatcher().cancelAll();
    }

    public void cancelByTag(Object tag) {
        for (Call call : getOkHttpClient().dispatcher().queuedCalls()) {
            if (tag != null && tag.equals(call.request().tag())) call.cancel();
        }
        for (Call call : getOkHttpClient().dispatcher().runningCalls()) {
            if (tag != null && tag.equals(call.request().tag())) call.cancel();
        }
    }

    private static Response toServer(Interceptor.Chain chain) throws IOException {
        okhttp3.Request request = chain.request();
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.isEmpty() || !APP_HOSTS.contains(request.url().host())) {
            return chain.proceed(request);
        }
        HttpUrl target = HttpUrl.get(server);
        HttpUrl url = request.url().newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
        return chain.proceed(request.newBuilder().url(url).build());
    }
}
