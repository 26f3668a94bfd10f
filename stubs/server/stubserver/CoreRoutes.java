package stubserver;

/** The stand-in server's paths for the app's core area. */
final class CoreRoutes {
    private CoreRoutes() {
    }

    static void register(StubServer s) {
    }
}
