/*
 * Encrypts a byte array with SM2 under an uncompressed 65-byte public key using Bouncy Castle's
 * SM2Engine, then reorders the ciphertext so the 32-byte digest follows the 65-byte point. The
 * static initializer sets a Bouncy Castle ASN.1 system property once per class load. encrypt keeps
 * no state and builds its own engine and SecureRandom on each call. Bad input throws
 * CryptoException with distinct ResourceEnvironment codes, and sneakyThrow lets those leave
 * unchanged.
 */
package com.baidu.sso.core;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.math.BigInteger;
import java.security.SecureRandom;

import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.engines.SM2Engine;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.params.ParametersWithRandom;
import org.bouncycastle.jce.ECNamedCurveTable;
import org.bouncycastle.jce.spec.ECParameterSpec;
import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECPoint;

/**
 * sm2 crypt
 */
public final class Sm2Cipher {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(-894285082, "Lcom/baidu/sso/o/c;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(-894285082, "Lcom/baidu/sso/o/c;");
                } else {
                    "1234567812345678".getBytes();
                    // System properties are process-wide, so this setting applies to every Bouncy
                    // Castle ASN.1 integer parse in the app, not just to this class.
                    System.setProperty("org.bouncycastle.asn1.allow_unsafe_integer", "true");
                }
            } else {
                "1234567812345678".getBytes();
                System.setProperty("org.bouncycastle.asn1.allow_unsafe_integer", "true");
            }
        } else {
            "1234567812345678".getBytes();
            System.setProperty("org.bouncycastle.asn1.allow_unsafe_integer", "true");
        }
    }

    public Sm2Cipher() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                initContext.thisArg = this;
                interceptable.invokeInitBody(65537, initContext);
            }
        }
    }

    /**
     * Returns a new object on each call unless the interceptor supplies one; no instance is
     * cached.
     */
    public static Sm2Cipher getInstance() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65538, null);
            if (result != null) {
                return (Sm2Cipher) result.objValue;
            }
        }
        return new Sm2Cipher();
    }

    public static byte[] encrypt(byte[] publicKey, byte[] data) {
        try {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult interceptResult = interceptable.invokeLL(65539, null, publicKey, data);
                if (interceptResult != null) {
                    return (byte[]) interceptResult.objValue;
                }
            }
            // The checks run in a fixed order, so a null key reports E10400 even if the data is
            // also invalid, and empty data reports E10415 before the key length is checked.
            if (publicKey == null) {
                throw new CryptoException(ResourceEnvironment.E10400);
            }
            if (data == null) {
                throw new CryptoException(ResourceEnvironment.E10400);
            }
            if (data.length == 0) {
                throw new CryptoException(ResourceEnvironment.E10415);
            }
            if (publicKey.length != 65) {
                throw new CryptoException(ResourceEnvironment.E10417);
            }
            // 0x04 marks an uncompressed point: byte 0 is the prefix, bytes 1 to 32 hold X and
            // bytes 33 to 64 hold Y, which is why the length must be exactly 65.
            if (publicKey[0] != 0x04) {
                throw new CryptoException(ResourceEnvironment.E10403);
            }

            ECPublicKeyParameters pubKeyParameters = null;
            try {
                byte[] xBytes = new byte[32];
                byte[] yBytes = new byte[32];
                System.arraycopy(publicKey, 1, xBytes, 0, 32);
                System.arraycopy(publicKey, 33, yBytes, 0, 32);

                // Signum 1 reads the bytes as unsigned, so a leading byte of 0x80 or more still
                // gives a positive coordinate.
                BigInteger x = new BigInteger(1, xBytes);
                BigInteger y = new BigInteger(1, yBytes);

                org.bouncycastle.jce.spec.ECParameterSpec ecSpec =
                        org.bouncycastle.jce.ECNamedCurveTable.getParameterSpec("sm2p256v1");

                org.bouncycastle.math.ec.ECPoint point =
                        ecSpec.getCurve().createPoint(x, y);

                final ECParameterSpec ecParameterSpec = ECNamedCurveTable.getParameterSpec("sm2p256v1");
                final ECCurve curve = ecParameterSpec.getCurve();
                final ECPoint g = ecParameterSpec.getG();
                final BigInteger n = ecParameterSpec.getN();
                final BigInteger h = ecParameterSpec.getH();
                final byte[] seed = ecParameterSpec.getSeed();
                final ECDomainParameters parameters = new ECDomainParameters(curve, g, n, h, seed);
                pubKeyParameters = new ECPublicKeyParameters(point, parameters);
            } catch (Exception e) {
                // Any exception while building the point or the domain parameters is reported as
                // E10416.
                throw new CryptoException(ResourceEnvironment.E10416);
            }

            SM2Engine engine = new SM2Engine();
            SecureRandom random = new SecureRandom();
            // true selects encryption; a fresh SecureRandom supplies SM2's per-call random value,
            // so encrypting the same data twice gives different output.
            engine.init(true, new ParametersWithRandom(pubKeyParameters, random));

            byte[] encryptedData = null;
            try {
                encryptedData = engine.processBlock(data, 0, data.length);
            } catch (InvalidCipherTextException e) {
                throw new CryptoException(ResourceEnvironment.E10200, e);
            }

            // SM2Engine's default output is C1, the 65-byte point, then C2, as long as the data,
            // then C3, the 32-byte SM3 digest, so even empty data would give 97 bytes.
            if (encryptedData == null || encryptedData.length < 97) {
                throw new CryptoException(ResourceEnvironment.E10406);
            }
            // Reorders the output to C1, C3, C2. For 10 bytes of data the engine returns 107:
            // bytes 0 to 64 stay in place, bytes 75 to 106 move to 65 to 96, and bytes 65 to 74
            // move to 97 to 106.
            byte[] result = new byte[encryptedData.length];
            System.arraycopy(encryptedData, 0, result, 0, 65);
            System.arraycopy(encryptedData, encryptedData.length - 32, result, 65, 32);
            System.arraycopy(encryptedData, 65, result, 97, encryptedData.length - 97);

            return result;
        } catch (Throwable thrown) {
            // Rethrows CryptoException and any other throwable unchanged, even though encrypt
            // declares no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rethrows the given throwable unchanged, without declaring checked exceptions.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so this compiles without a throws clause at the
        // call site; the method never returns, and its RuntimeException type lets callers write
        // throw sneakyThrow(...).
        throw (T) thrown;
    }
}
