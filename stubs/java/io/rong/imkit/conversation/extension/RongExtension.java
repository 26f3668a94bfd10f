// Stand-in for the RongCloud IM SDK (not the real library): the chat input bar that plugins are
// clicked from; nothing more is needed here.
package io.rong.imkit.conversation.extension;

public class RongExtension {
}
