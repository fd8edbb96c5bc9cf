// Stand-in for the unserved HTTP client library (written from its callers): a request that sends a
// string body, as plain text (setBody) or as JSON (setJsonBody).
package request;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public abstract class BodyRequest extends Request<Object, BodyRequest> {
    private static final MediaType TEXT = MediaType.parse("text/plain;charset=utf-8");
    private static final MediaType JSON = MediaType.parse("application/json;charset=utf-8");

    private String content = "";
    private MediaType mediaType = TEXT;

    public BodyRequest(String url) {
        super(url);
    }

    public BodyRequest setBody(String body) {
        this.content = body == null ? "" : body;
        this.mediaType = TEXT;
        return this;
    }

    public BodyRequest setJsonBody(String json) {
        this.content = json == null ? "" : json;
        this.mediaType = JSON;
        return this;
    }

    @Override
    protected RequestBody generateRequestBody() {
        return RequestBody.create(content, mediaType);
    }
}
