package http;

/**
 * Result of an HTTP request: the status code and the body text (Crashlytics' HttpResponse shape).
 */
public class HttpResponse {
    private final int code;
    private final String body;

    public HttpResponse(int code, String body) {
        this.code = code;
        this.body = body;
    }

    public int code() {
        return code;
    }

    public String body() {
        return body;
    }
}
