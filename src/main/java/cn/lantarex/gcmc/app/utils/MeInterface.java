/*
 * Holds one app-wide task-refresh callback in a static field; each setter call replaces the
 * previous listener.
 */
package cn.lantarex.gcmc.app.utils;

//在类中创建接口
public class MeInterface {
    //创建接口对象
    public static OnTaskListener onTaskListener;

    public static void setOnTaskListener(OnTaskListener listener) {
        onTaskListener = listener;
    }
    //创建一个接口
    public interface OnTaskListener {
        void OnTaskRefresh(String state);
    }
}
