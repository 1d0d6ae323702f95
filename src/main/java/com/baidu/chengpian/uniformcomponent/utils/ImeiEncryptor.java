/*
 * Encrypts a device identifier with an embedded RSA public key and returns the result Base64- and
 * URL-encoded, caching the first successful result in a static field. Later calls return the
 * cached text whatever identifier they pass. The exceptions are empty input, which gives null, and
 * the literal "0", which is returned unchanged. parsePublicKey turns the Base64 X.509 key text
 * into the PublicKey used by the cipher.
 */
package com.baidu.chengpian.uniformcomponent.utils;

import android.text.TextUtils;
import android.util.Base64;

import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * IMEI号加密工具
 */
public class ImeiEncryptor {

    /**
     * Last successful result. While it is non-empty it short-circuits encryptImei for every input
     * except empty and "0".
     */
    public static String cachedEncryptedImei;

    /**
     * IMEI号加密
     */
    public static String encryptImei(String imeiInput) {
        if (TextUtils.isEmpty(imeiInput)) {
            return null;
        } else if ("0".equals(imeiInput)) {
            LogUtils2.logWithTag("权限排查", "----------------1--权限排查 imei：" + imeiInput);
            return imeiInput;
        } else if (!TextUtils.isEmpty(cachedEncryptedImei)) {
            LogUtils2.logWithTag("权限排查", "--------------2--权限排查 imei：" + cachedEncryptedImei);
            return cachedEncryptedImei;
        }
        // Base64 text of an X.509-encoded RSA public key, decoded by parsePublicKey.
        final String publicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA7hLrHngi+EfRx9FmfzmN775Lwcp+hjNzMkF8W88UiVBk" +
                "gia" +
                "aoA5+8cBFj6C7/Q0k3Gi8vWJ0Z1KR+tf0Y+xP8hr98jIUcjNgCooNiCsGJsGtDX/69hRb8gzHnqsfzQ3DtL0MBH/EVpGay" +
                "VEY" +
                "IUDv/dQiJ6bLzk3fHF7n6qFQmYka0q02VELA4gqKD+fY8k0x80ilCC8ftEkGkLbM+l3c4xlnvD7rrO3gomV135JCR/ISIBQsFVNxshyz5FGBnQ7NABZaCVrAmaiNjUUxAdEoKV6T2JhY1wD7+aGYDX5e62aR34p5JQ9230" +
                "tNs" +
                "gLFyYn5wy7cB2u6CLQi/fMscwenmQIDAQAB";
        // 指定使用的算法
        final String ALGORITHM = "RSA/ECB/PKCS1Padding";
        String interractiveMessage = "";
        try {
            PublicKey pub = parsePublicKey(publicKey);
            Cipher cipher = Cipher.getInstance(ALGORITHM);
            cipher.init(Cipher.ENCRYPT_MODE, pub);
            // The whole input is encrypted as one block with PKCS#1 v1.5 padding, which is
            // randomized, so the same input gives different bytes on each encryption. getBytes
            // uses the platform default charset.
            byte[] pre = cipher.doFinal(imeiInput.getBytes());
            // 进行Base64编码
            interractiveMessage = new String(Base64.encode(pre, Base64.DEFAULT));
            //进行 URL 编码
            interractiveMessage = URLEncoder.encode(interractiveMessage, "UTF-8");
            cachedEncryptedImei = interractiveMessage;

            LogUtils2.logWithTag("权限排查", "-----------3--权限排查 imei：" + cachedEncryptedImei);

        } catch (Exception e) {
            // On any failure the cache is left untouched, so the method returns what it held
            // before, which on this path is null or empty.
            e.printStackTrace();
        }
        return cachedEncryptedImei;
    }

    /**
     * 解析已编码的公钥，获得PublicKey实例
     */
    public static PublicKey parsePublicKey(String base64key)
            throws NoSuchAlgorithmException, InvalidKeySpecException {
        // Throws if the text is not a valid X.509 RSA key; encryptImei catches that.
        byte[] keyBytes = Base64.decode(base64key, Base64.DEFAULT);
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
        KeyFactory factory = KeyFactory.getInstance("RSA");
        PublicKey publicKey = factory.generatePublic(keySpec);
        return publicKey;
    }

}
