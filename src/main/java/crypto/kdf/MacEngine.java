package crypto.kdf;

/**
 * @description 消息认证码接口
 */
public interface MacEngine {

    /**
     * Size in bytes of each doFinal result; Pbkdf2 uses it as its block size.
     */
    int getMacLength2();

    void setKey(byte[] key);

    /**
     * 计算输入数据的 MAC。
     */
    byte[] doFinal(byte[] input);
}
