/*
 * Shared per-ErrorCode part of a TtsError: it holds the error type and turns a TtsError's own
 * fields into display text.
 */
package com.baidu.tts.error;

import com.baidu.tts.aop.tts.TtsError;
import com.baidu.tts.constants.ErrorCode;

public class TtsErrorFlyweight extends BaseTtsError {

    public TtsErrorFlyweight(ErrorCode errorType) {
        super(errorType);
    }

    /**
     * Ignores its argument and returns the type's code, not the per-error code set through
     * setCode.
     */
    public int getCode(TtsError error) {
        return errorType.getCode();
    }

    /**
     * Builds "(type code)description", followed by the error's own code/message and cause when present.
     */
    public String format(TtsError error) {
        int code = error.getCode();
        String message = error.getMessage();
        Throwable cause = error.getThrowable();
        String formatted = "(" + errorType.getCode() + ")" + errorType.getDescription();

        if (message != null) {
            formatted = formatted + "[(" + code + ")" + message + "]";
        } else if (code != 0) {
            formatted = formatted + "[(" + code + ")]";
        }

        if (cause != null) {
            formatted = formatted + "[(cause)" + cause.toString() + "]";
        }

        return formatted;
    }
}
