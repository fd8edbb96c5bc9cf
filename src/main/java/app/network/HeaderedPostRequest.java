/*
 * Builds an OkHttp POST request that carries the given body, using the inherited request builder
 * plus this request's url and tag.
 */
package app.network;

import okhttp3.Request;
import okhttp3.RequestBody;

import request.BodyRequest;

public class HeaderedPostRequest extends BodyRequest {

    public HeaderedPostRequest(String str) {
        super(str);
    }

    @Override
    public Request buildRequest(RequestBody body) {
        return newRequestBuilder(body).post(body).url(this.url).tag(this.tag).build();
    }
}
