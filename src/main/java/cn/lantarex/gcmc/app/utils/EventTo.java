/*
 * Event object whose fields are set only by the constructors and read through getters.
 */
package cn.lantarex.gcmc.app.utils;

/**
 * EventBus 事件：code 区分事件，data/data1/data2 携带数据
 */
public class EventTo<T> {

    private int code;
    private T data;
    /**
     * data1 and data2 are untyped, so subscribers must cast them to whatever the sender put in.
     */
    private Object data1;
    private Object data2;

    /**
     * data, data1 and data2 all stay null with this constructor.
     */
    public EventTo(int code) {
        this.code = code;
    }

    public EventTo(int code, T data, Object data1, Object data2) {
        this.code = code;
        this.data = data;
        this.data1 = data1;
        this.data2 = data2;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public Object getData1() {
        return data1;
    }

    public Object getData2() {
        return data2;
    }
}
