// Stand-in for the unserved HTTP client library (written from its callers): the errors a request raises.
package errors;

import java.io.IOException;

public class Exceptions {

    public static RuntimeException create(String message) {
        return new IllegalStateException(message);
    }

    /** The server answered 404 or 5xx. */
    public static Throwable unexpectedStatus() {
        return new IOException("unexpected HTTP status (404 or 5xx)");
    }
}
