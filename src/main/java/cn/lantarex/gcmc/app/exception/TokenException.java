/*
 * An HttpException subtype holding only a message and an optional cause, so callers can catch this
 * case on its own.
 */
package cn.lantarex.gcmc.app.exception;

import com.hjq.http.exception.HttpException;

/**
 *  异常：token 失效
 */
public final class TokenException extends HttpException {

    public TokenException(String message) {
        super(message);
    }

    public TokenException(String message, Throwable cause) {
        super(message, cause);
    }
}
