// Stand-in for the unserved HTTP client library (written from its callers): what a request reports to,
// and how its reply body is turned into T.
package callback;

import model.HttpResponse;
import okhttp3.Response;
import params.RequestParams;

public interface Callback<T> {
    void onStart(RequestParams<T> request);

    void onSuccess(HttpResponse<T> response);

    void onCacheSuccess(HttpResponse<T> response);

    void onError(HttpResponse<T> response);

    void onFinish();

    /** Runs on the network thread; a throw becomes onError. */
    T convertResponse(Response response) throws Throwable;
}
