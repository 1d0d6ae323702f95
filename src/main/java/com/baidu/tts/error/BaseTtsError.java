/*
 * Abstract Throwable that carries an ErrorCode, the error type that subclasses such as the
 * flyweight share.
 */
package com.baidu.tts.error;

import com.baidu.tts.constants.ErrorCode;

public abstract class BaseTtsError extends Throwable {
    public ErrorCode errorType;

    public BaseTtsError(ErrorCode errorType) {
        this.errorType = errorType;
    }

    public ErrorCode getErrorType() {
        return errorType;
    }
}
