// Stand-in for the unserved HTTP client library (written from its callers): a callback whose reply is
// the body as a string.
package callback;

import model.HttpResponse;
import okhttp3.Response;
import okhttp3.ResponseBody;
import params.RequestParams;

public abstract class HttpCallback implements Callback<String> {

    @Override
    public void onStart(RequestParams<String> request) {
    }

    /** A reply from the cache is handled like one from the network. */
    @Override
    public void onCacheSuccess(HttpResponse<String> response) {
        onSuccess(response);
    }

    @Override
    public void onFinish() {
    }

    @Override
    public String convertResponse(Response response) throws Throwable {
        ResponseBody body = response.body();
        return body == null ? null : body.string();
    }
}
