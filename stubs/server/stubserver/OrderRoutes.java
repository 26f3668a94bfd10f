package stubserver;

/** The stand-in server's paths for the app's order area. */
final class OrderRoutes {
    private OrderRoutes() {
    }

    static void register(StubServer s) {
    }
}
