// Stand-in for the RongCloud IM SDK (not the real library): the send-image button; with no chat
// service there is nothing to send, so a click does nothing.
package io.rong.imkit.conversation.extension.component.plugin;

import androidx.fragment.app.Fragment;

import io.rong.imkit.conversation.extension.RongExtension;

public class ImagePlugin implements IPluginModule {

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension, int index) {
    }
}
