package stubserver;

/** The stand-in server's paths for the app's home area. */
final class HomeRoutes {
    private HomeRoutes() {
    }

    static void register(StubServer s) {
    }
}
