package crypto.kdf;

import codec.CharCodec;

import java.util.Objects;

/**
 * @description PBKDF2
 * <p>
 * 本类不应在多线程中共享同一实例
 */
public class Pbkdf2 {

    public Pbkdf2Params params;
    public MacEngine mac;

    /** 使用指定的 MAC；为 null 时按 params 中的算法创建 HmacEngine。 */
    public Pbkdf2(Pbkdf2Params params, MacEngine mac) {
        this.params = params;
        this.mac = mac;
    }

    public Pbkdf2(Pbkdf2Params params) {
        this(params, null);
    }

    // 按大端写入 4 字节；value 为正数时除法与移位结果一致
    public void writeInt(byte[] buffer, int offset, int value) {
        // The (byte) cast keeps the low 8 bits of each quotient, e.g. 258 gives 0, 0, 1, 2.
        buffer[offset] = (byte) (value / 16777216);
        buffer[offset + 1] = (byte) (value / 65536);
        buffer[offset + 2] = (byte) (value / 256);
        buffer[offset + 3] = (byte) value;
    }

    /**
     * @param mac         hmac engine
     * @param salt        salt，为 null 时按空数组处理
     * @param iterations  迭代次数
     * @param derivedSize 最终数据长度
     * @return PBKDF2 结果
     */
    public final byte[] derive(MacEngine mac, byte[] salt, int iterations, int derivedSize) {
        salt = salt == null ? new byte[0] : salt;

        int hLen = mac.getMacLength2();
        // Example: 40 bytes with hLen 32 gives 2 blocks and remainder 8; the 64-byte buffer is cut
        // to 40.
        int blockCount = ceilDiv(derivedSize, hLen);
        int remainder = derivedSize - (blockCount - 1) * hLen;
        byte[] output = new byte[blockCount * hLen];
        int indexOutput = 0;

        // Block numbers start at 1, as the PBKDF2 block index requires.
        for (int block = 1; block <= blockCount; block++, indexOutput += hLen) {
            computeBlock(output, indexOutput, mac, salt, iterations, block);
        }

        // Remainder equals hLen when derivedSize is an exact multiple, or 0; the buffer is then
        // already the right length.
        if (remainder < hLen) { // 最后一块需要剪裁
            byte[] out = new byte[derivedSize];
            System.arraycopy(output, 0, out, 0, derivedSize);
            return out;
        } else {
            return output;
        }
    }

    /**
     * 计算第 block 块，写入 output 的 outputOffset 处
     */
    public final void computeBlock(byte[] output, int outputOffset,
                              MacEngine mac,
                              byte[] salt, int iterations, int block) {
        int hLen = mac.getMacLength2();
        byte[] macBlock = new byte[hLen];
        byte[] modifiedSalt = new byte[salt.length + 4]; // 往后面加 4 bytes 的块序号
        System.arraycopy(salt, 0, modifiedSalt, 0, salt.length);
        writeInt(modifiedSalt, salt.length, block);

        for (int i = 0; i < iterations; i++) {
            // U1 = PRF(P, S || INT(block))；Un = PRF(P, U(n - 1))；结果为各 U 的异或
            modifiedSalt = mac.doFinal(modifiedSalt);
            xorInto(macBlock, modifiedSalt);
        }

        System.arraycopy(macBlock, 0, output, outputOffset, hLen);
    }

    /**
     * Must run before derive; it creates the HmacEngine lazily on first use.
     */
    public final void initKey(byte[] key) {
        if (mac == null) {
            mac = new HmacEngine(params.getAlgorithm());
        }
        mac.setKey(key);
    }

    /**
     * @param dividend 被除数，不为负数
     * @param divisor  除数，不为负数
     * @return 向上取整的商值
     */
    public final int ceilDiv(int dividend, int divisor) {
        // Example: 40/32 gives 2 and 64/32 gives 2; a divisor of 0 throws ArithmeticException.
        boolean remainder = dividend % divisor > 0;
        return dividend / divisor + (remainder ? 1 : 0);
    }

    /**
     * @param password  用户密码数据
     * @param keyLength 派生密钥长度，为 0 时使用 MAC 输出长度
     * @return 密钥数据
     */
    public byte[] deriveKey(char[] password, int keyLength) {
        byte[] key = CharCodec.toBytes(Objects.requireNonNull(password));
        initKey(key);
        // A keyLength of 0 yields exactly one block.
        if (keyLength == 0) {
            keyLength = mac.getMacLength2();
        }
        return derive(mac, params.getSalt(), params.getIterations(), keyLength);
    }

    /**
     * Reads only macBlock.length bytes of the second array, so that array must be at least as
     * long.
     */
    public final void xorInto(byte[] macBlock, byte[] modifiedSalt) {
        for (int i = 0; i < macBlock.length; i++) {
            macBlock[i] ^= modifiedSalt[i];
        }
    }
}
