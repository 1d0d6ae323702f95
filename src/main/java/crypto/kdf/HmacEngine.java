/*
 * Wraps a JCA Mac chosen by algorithm name: the constructor looks it up and caches its output
 * length, setKey must run before doFinal, update or finish, and checked JCA exceptions surface as
 * RuntimeException. It keeps one Mac, so callers share its keyed state.
 */
package crypto.kdf;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * @description 简单的基于 {@link Mac} 的 HMAC 实现。本类是非线程安全的。
 */
public class HmacEngine implements MacEngine {

    public Mac mac;
    public String algorithm;
    public int macLength;

    public HmacEngine(String algorithm) {
        this.algorithm = algorithm;
        try {
            this.mac = Mac.getInstance(algorithm);
            this.macLength = mac.getMacLength();
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public int getMacLength2() {
        return macLength;
    }

    @Override
    public void setKey(byte[] key) {
        try {
            // The key spec carries the same algorithm name as the Mac, and re-initialising
            // replaces any earlier key.
            mac.init(new SecretKeySpec(key, algorithm));
        } catch (InvalidKeyException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public byte[] doFinal(byte[] input) {
        // Mac.doFinal returns the MAC and resets to the keyed state, so PBKDF2's iteration loop
        // can call this repeatedly without setKey again.
        return mac.doFinal(input);
    }

    public byte[] finish() {
        return mac.doFinal();
    }

    public void update(byte[] input, int offset, int len) {
        try {
            mac.update(input, offset, len);
        } catch (IllegalStateException e) {
            throw new RuntimeException(e);
        }
    }
}
