// Stand-in for the RongCloud IM SDK (not the real library): the stock plugins of the chat input bar
// (file and image), as a list the caller may change.
package io.rong.imkit.conversation.extension;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.conversation.extension.component.plugin.FilePlugin;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imkit.conversation.extension.component.plugin.ImagePlugin;
import io.rong.imlib.model.Conversation;

public class DefaultExtensionConfig {

    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType, String targetId) {
        List<IPluginModule> modules = new ArrayList<>();
        modules.add(new ImagePlugin());
        modules.add(new FilePlugin());
        return modules;
    }
}
