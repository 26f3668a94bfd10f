// Stand-in for the RongCloud IM SDK (not the real library): a button of the chat input bar.
package io.rong.imkit.conversation.extension.component.plugin;

import androidx.fragment.app.Fragment;

import io.rong.imkit.conversation.extension.RongExtension;

public interface IPluginModule {

    void onClick(Fragment currentFragment, RongExtension extension, int index);
}
