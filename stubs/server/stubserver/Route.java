package stubserver;

/** One path of the stand-in server: what it returns becomes the envelope's "data". */
public interface Route {
    Object handle(Req req);
}
