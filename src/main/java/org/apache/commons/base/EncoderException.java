/*
 * Checked exception for encoding failures, with constructors taking nothing, a message, a cause,
 * or both.
 */
package org.apache.commons.base;

import com.baidu.pyramid.annotation.tekes.StableApi;

@StableApi
public class EncoderException extends Exception {
    public EncoderException() { }
    /**
     * Fixed serialization version for this class.
     */
    public static final long serialVersionUID = 1;

    public EncoderException(String message) {
        super(message);
    }

    public EncoderException(String message, Throwable cause) {
        super(message, cause);
    }

    public EncoderException(Throwable cause) {
        super(cause);
    }
}
