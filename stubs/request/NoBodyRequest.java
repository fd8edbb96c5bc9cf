// Stand-in for the unserved HTTP client library (written from its callers): a request without a body (GET).
package request;

import okhttp3.RequestBody;

public abstract class NoBodyRequest extends Request<Object, NoBodyRequest> {

    public NoBodyRequest(String url) {
        super(url);
    }

    @Override
    protected RequestBody generateRequestBody() {
        return null;
    }
}
