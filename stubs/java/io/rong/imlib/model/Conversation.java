// Stand-in for the RongCloud IM SDK (not the real library): conversation kinds.
package io.rong.imlib.model;

public class Conversation {

    public enum ConversationType {
        PRIVATE
    }
}
