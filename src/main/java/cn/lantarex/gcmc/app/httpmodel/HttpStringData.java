/*
 * Same envelope as HttpData, except data stays a raw string, so the caller must parse it into T.
 */
package cn.lantarex.gcmc.app.httpmodel;

/**
 * 统一接口数据结构，data 以字符串形式返回（T 仅标明字符串里的内容）
 */
public class HttpStringData<T> {

    private String status;
    private String message;
    private String data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
