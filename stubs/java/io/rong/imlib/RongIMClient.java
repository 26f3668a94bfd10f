// Stand-in for the RongCloud IM SDK (not the real library): the connection callback types.
package io.rong.imlib;

public class RongIMClient {

    public enum ConnectionErrorCode {
        RC_NET_UNAVAILABLE
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS,
        DATABASE_OPEN_ERROR
    }

    public abstract static class ConnectCallback {

        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);

        public abstract void onDatabaseOpened(DatabaseOpenStatus code);
    }
}
