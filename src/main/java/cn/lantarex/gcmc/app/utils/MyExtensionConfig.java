/*
 * Adjusts the plugin list of the chat input extension. It takes the default modules, removes every
 * FilePlugin and ImagePlugin, and appends one MyImagePlugin at the end.
 */
package cn.lantarex.gcmc.app.utils;

import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.extension.DefaultExtensionConfig;
import io.rong.imkit.conversation.extension.component.plugin.FilePlugin;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imkit.conversation.extension.component.plugin.ImagePlugin;
import io.rong.imlib.model.Conversation;

import java.util.List;
import java.util.ListIterator;

/**
 * 如果用户想自定义会话界面的扩展模块，可以创建自己的IExtensionConfig类，例如MyExtensionConfig
 */
public class MyExtensionConfig extends DefaultExtensionConfig {

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType, String targetId) {
        List<IPluginModule> pluginModules = super.getPluginModules(conversationType, targetId);
//这是用户自定义的插件功能
        ListIterator<IPluginModule> iterator = pluginModules.listIterator();
        // Each call also turns off the rc_set_java_script_enabled flag in the shared
        // RongConfigCenter feature config.
        RongConfigCenter.featureConfig().rc_set_java_script_enabled=false;
        // Entries are removed through the iterator, so the list can shrink during the walk without
        // a ConcurrentModificationException.
        while (iterator.hasNext()) {
            IPluginModule module = iterator.next();
            if (module instanceof FilePlugin) {//屏蔽文件
                iterator.remove();
            }
            if (module instanceof ImagePlugin) {//屏蔽图片
                iterator.remove();
            }
        }
        pluginModules.add(new MyImagePlugin());
        return pluginModules;
    }
}
