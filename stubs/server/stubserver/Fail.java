package stubserver;

/** Thrown by a route: the stand-in server answers {"status":"fail","message":…,"data":null}. */
public class Fail extends RuntimeException {
    public Fail(String message) {
        super(message);
    }
}
