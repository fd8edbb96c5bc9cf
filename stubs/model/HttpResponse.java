// Stand-in for the unserved HTTP client library (written from its callers): the outcome of a request,
// a converted body or an error, with the okhttp call and reply it came from.
package model;

import okhttp3.Call;
import okhttp3.Response;

public final class HttpResponse<T> {
    private final T body;
    private final Call call;
    private final Response response;

    private HttpResponse(T body, Call call, Response response) {
        this.body = body;
        this.call = call;
        this.response = response;
    }

    /** fromCache: the body came from the cache (the response, if any, is then the server's 304). */
    public static <T> HttpResponse<T> success(boolean fromCache, T body, Call call, Response response) {
        return new HttpResponse<>(body, call, response);
    }

    /** The cause is not kept: callers tell errors apart only by the reply they got, if any. */
    public static <T> HttpResponse<T> error(boolean fromCache, Call call, Response response, Throwable cause) {
        return new HttpResponse<>(null, call, response);
    }

    public T body() {
        return body;
    }

    public Call getCall() {
        return call;
    }

    /** null when no reply arrived (I/O failure) or the result came from the cache alone. */
    public Response getResponse() {
        return response;
    }
}
