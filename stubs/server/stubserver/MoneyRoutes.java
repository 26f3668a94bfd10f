package stubserver;

/** The stand-in server's paths for the app's money area. */
final class MoneyRoutes {
    private MoneyRoutes() {
    }

    static void register(StubServer s) {
    }
}
