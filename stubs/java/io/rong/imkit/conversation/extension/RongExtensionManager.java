// Stand-in for the RongCloud IM SDK (not the real library): keeps the extension config it is given.
package io.rong.imkit.conversation.extension;

public final class RongExtensionManager {

    private static final RongExtensionManager INSTANCE = new RongExtensionManager();

    private DefaultExtensionConfig mExtensionConfig = new DefaultExtensionConfig();

    private RongExtensionManager() {
    }

    public static RongExtensionManager getInstance() {
        return INSTANCE;
    }

    public void setExtensionConfig(DefaultExtensionConfig config) {
        mExtensionConfig = config;
    }
}
