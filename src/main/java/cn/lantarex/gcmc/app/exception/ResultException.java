/*
 * Wraps an error message, an optional cause and the HttpData received, so a handler that catches
 * it can still inspect the response through getHttpData; the reference is fixed at construction.
 */
package cn.lantarex.gcmc.app.exception;

import cn.lantarex.gcmc.app.httpmodel.HttpData;

import com.hjq.http.exception.HttpException;

/**
 *  异常：数据错误
 */
public final class ResultException extends HttpException {

    private final HttpData<?> httpData;

    public ResultException(String message, HttpData<?> httpData) {
        super(message);
        this.httpData = httpData;
    }

    public ResultException(String message, Throwable cause, HttpData<?> httpData) {
        super(message, cause);
        this.httpData = httpData;
    }

    public HttpData<?> getHttpData() {
        return httpData;
    }

}
