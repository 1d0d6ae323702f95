// Stand-in for the maker's speech synthesis SDK (com.baidu.tts.aop.tts), which no registry serves: one
// synthesis error, its own code, message and cause, with the shared type data in its flyweight.
package com.baidu.tts.aop.tts;

import com.baidu.tts.error.TtsErrorFlyweight;

public class TtsError {
    private TtsErrorFlyweight flyweight;
    private int code;
    private String message;
    private Throwable throwable;

    public void setTtsErrorFlyweight(TtsErrorFlyweight flyweight) {
        this.flyweight = flyweight;
    }

    public TtsErrorFlyweight getTtsErrorFlyweight() {
        return flyweight;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }

    public int getDetailCode() {
        return flyweight == null ? code : flyweight.getCode(this);
    }

    public String getDetailMessage() {
        return flyweight == null ? message : flyweight.format(this);
    }
}
