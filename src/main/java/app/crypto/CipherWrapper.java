/*
 * Wraps an AesEngine. create() builds the engine and calls configure(2). init must then receive a
 * mode and key before encrypt is used. encrypt hands the whole array to doFinal in a single call.
 */
package app.crypto;

import spec.CipherKey;

import engine.AesEngine;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class CipherWrapper {

    /**
     * 引擎
     **/
    public AesEngine cipher;

    /**
     * 创建
     */
    public static CipherWrapper create() throws NoSuchPaddingException {
        CipherWrapper self = new CipherWrapper();
        self.cipher = new AesEngine();
        // The wrapper is returned only after configure, so callers never receive an unconfigured
        // engine.
        self.cipher.configure(2);
        return self;
    }

    /**
     * 处理字节数据
     *
     * @param input 输入字节
     * @return 处理结果
     * @throws BadPaddingException        填充错误
     * @throws IllegalBlockSizeException 块大小异常
     */
    public final byte[] encrypt(byte[] input) throws BadPaddingException, IllegalBlockSizeException {
        // Null is rejected here before it reaches the engine. An empty array passes through with
        // length 0.
        if (input == null) {
            throw new IllegalArgumentException("Null input buffer");
        }
        return cipher.doFinal(input, 0, input.length);
    }

    /**
     * 初始化
     *
     * @param mode    模式
     * @param keyImpl 密钥参数
     */
    public void init(int mode, CipherKey keyImpl) {
        // The mode and key are forwarded unchanged to the engine.
        cipher.init(mode, keyImpl);
    }
}
