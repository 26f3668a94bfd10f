/*
 * Generic envelope a JSON reply is parsed into: status and message report the outcome, and data
 * carries the payload typed by T.
 */
package cn.lantarex.gcmc.app.httpmodel;

/**
 * 统一接口数据结构：{"status":…,"message":…,"data":…}
 */
public class HttpData<T> {

    /** 返回状态："success" 或 "fail" */
    private String status;
    /** 提示语 */
    private String message;
    /** 数据 */
    private T data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
