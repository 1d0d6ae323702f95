/*
 * Builds a CipherKey by passing raw key and IV bytes to CipherKeyImpl.
 */
package app.crypto;

import spec.CipherKey;

import engine.CipherKeyImpl;

public class CipherFactory {

    public static CipherKey createParams(byte[] keyInput, byte[] ivSpecInput) {
        return new CipherKeyImpl(keyInput, ivSpecInput);
    }
}
