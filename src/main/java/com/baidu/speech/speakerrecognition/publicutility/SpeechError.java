/*
 * Carries an error code, an optional message and a type that defaults to ERROR_TYPE_DEFAULT unless
 * the two-argument constructor sets it.
 */
package com.baidu.speech.speakerrecognition.publicutility;

public class SpeechError {

    public static final int ERROR_TYPE_DEFAULT = 1;
    public static final int ERROR_TYPE_HTTP_STATUS = 200;

    public int errorCode;
    public String errorMsg;
    public int errorType;

    public SpeechError(int errorCode) {
        errorType = ERROR_TYPE_DEFAULT;
        this.errorCode = errorCode;
    }

    public SpeechError(int errorCode, int type) {
        this.errorCode = errorCode;
        this.errorType = type;
    }

    @Override
    public String toString() {
        // Neither constructor sets errorMsg, so code 5 prints "(5)null" until a caller assigns a
        // message.
        return "(" + errorCode + ")" + errorMsg;
    }
}
