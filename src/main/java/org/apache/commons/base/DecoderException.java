/*
 * Checked exception for decoding failures, with constructors taking nothing, a message, a cause,
 * or both.
 */
package org.apache.commons.base;

import com.baidu.pyramid.annotation.tekes.StableApi;

@StableApi
public class DecoderException extends Exception {
    public DecoderException() { }

    /**
     * Fixed serialization version for this class.
     */
    public static final long serialVersionUID = 1;

    public DecoderException(String message) {
        super(message);
    }

    public DecoderException(String message, Throwable cause) {
        super(message, cause);
    }

    public DecoderException(Throwable cause) {
        super(cause);
    }
}
