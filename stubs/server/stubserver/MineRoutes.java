package stubserver;

/** The stand-in server's paths for the app's mine area. */
final class MineRoutes {
    private MineRoutes() {
    }

    static void register(StubServer s) {
    }
}
