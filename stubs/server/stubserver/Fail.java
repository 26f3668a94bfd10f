package stubserver;

/**
 * Thrown by a route: the stand-in server answers {"status":"fail","message":…,"data":null}, with
 * the HTTP code given (401 when the request needs a login that it lacks).
 */
public class Fail extends RuntimeException {
    public final int code;

    public Fail(String message) {
        this(message, 200);
    }

    public Fail(String message, int code) {
        super(message);
        this.code = code;
    }
}
