package stubserver;

/** The stand-in server's paths for the app's promo area. */
final class PromoRoutes {
    private PromoRoutes() {
    }

    static void register(StubServer s) {
    }
}
