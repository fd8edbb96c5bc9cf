/*
 * Builds an OkHttp GET request from the inherited request builder, url and tag; the body is only
 * handed to newRequestBuilder and is not attached here.
 */
package app.network;

import okhttp3.Request;
import okhttp3.RequestBody;

import request.NoBodyRequest;

public class HeaderedGetRequest extends NoBodyRequest {

    public HeaderedGetRequest(String str) {
        super(str);
    }

    @Override
    public Request buildRequest(RequestBody body) {
        return newRequestBuilder(body).get().url(this.url).tag(this.tag).build();
    }
}
