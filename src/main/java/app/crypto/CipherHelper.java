/*
 * Delegates encrypt and decrypt directly to a CryptoCore created with argument 32 in the
 * constructor. Exceptions from the engine propagate unchanged.
 */
package app.crypto;

import core.CryptoCore;

import java.security.GeneralSecurityException;

public class CipherHelper {
    public CryptoCore engine = null;

    public CipherHelper() {
        this.engine = new CryptoCore(32);
    }

    public byte[] encrypt(byte[] data) throws GeneralSecurityException {
        return engine.encrypt(data);
    }

    public byte[] decrypt(byte[] data) throws GeneralSecurityException {
        return engine.decrypt(data);
    }
}
