/*
 * Builds TtsError objects for callers. Each ErrorCode maps to one shared TtsErrorFlyweight, which
 * is created on first use and then cached, while each TtsError is new and holds only its own code,
 * message and cause. The create methods all go through newError, which attaches the flyweight, and
 * then set the per-error fields.
 */
package com.baidu.tts.error;

import com.baidu.tts.aop.tts.TtsError;
import com.baidu.tts.constants.ErrorCode;

import java.util.Hashtable;

public class TtsErrorFactory {
    public static volatile TtsErrorFactory instance = null;
    public Hashtable<ErrorCode, TtsErrorFlyweight> flyweights = null;

    public static TtsErrorFactory getInstance() {
        if (instance == null) {
            synchronized (TtsErrorFactory.class) {
                if (instance == null) {
                    instance = new TtsErrorFactory();
                }
            }
        }
        return instance;
    }

    private TtsErrorFactory() {
        flyweights = new Hashtable<ErrorCode, TtsErrorFlyweight>();
    }

    /**
     * Later calls with the same ErrorCode return the cached instance, so the type data is not
     * repeated across errors.
     */
    public TtsErrorFlyweight getFlyweight(ErrorCode errorType) {
        TtsErrorFlyweight flyweight = flyweights.get(errorType);

        if (flyweight == null) {
            flyweight = new TtsErrorFlyweight(errorType);
            flyweights.put(errorType, flyweight);
        }

        return flyweight;
    }

    public TtsError createError(ErrorCode errorType, Throwable cause) {
        TtsError error = newError(errorType);
        error.setThrowable(cause);

        return error;
    }

    public TtsError createErrorWithCode(ErrorCode type, int code) {
        // With a null message and code 0, the formatted text carries no bracketed detail.
        return createErrorWithCodeAndMessage(type, code, null);
    }

    public TtsError createErrorWithMessage(ErrorCode type, String message) {
        // Code 0 still shows in the formatted text, because format prints the code whenever a
        // message is present, for example "[(0)text]".
        return createErrorWithCodeAndMessage(type, 0, message);
    }

    public TtsError createErrorWithCodeAndMessage(ErrorCode type, int code, String message) {
        return createFullError(type, code, message, null);
    }

    public TtsError createFullError(ErrorCode type, int code, String message, Throwable cause) {
        TtsError error = newError(type);

        error.setCode(code);
        error.setMessage(message);
        error.setThrowable(cause);

        return error;
    }

    public TtsError newError(ErrorCode errorType) {
        TtsErrorFlyweight flyweight = getFlyweight(errorType);
        TtsError error = new TtsError();
        error.setTtsErrorFlyweight(flyweight);
        return error;
    }
}
