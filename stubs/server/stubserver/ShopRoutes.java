package stubserver;

/** The stand-in server's paths for the app's shop area. */
final class ShopRoutes {
    private ShopRoutes() {
    }

    static void register(StubServer s) {
    }
}
