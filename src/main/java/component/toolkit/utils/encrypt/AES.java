/*
 * Decrypts a whole file with AES into another file and reports success as a boolean instead of
 * throwing. The path overload rejects an empty path and hands off to the File overload. The File
 * overload builds its cipher through initDecryptCipher, then streams the source through a
 * CipherOutputStream in BUFFER_SIZE chunks. Every caught exception is logged under TAG and ends in
 * false.
 */
package component.toolkit.utils.encrypt;

import android.text.TextUtils;

import component.toolkit.utils.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public final class AES {

    public static final String TAG = "AES";

    /**
     * 缓冲器字节大小
     */
    public static final int BUFFER_SIZE = 4096;


    /**
     *
     * @param srcFilePath 加密器输入文件路径
     * @param password 加密密码
     * @param decryptFile 源码输出文件路径
     * @return 解密是否成功
     */
    public static boolean decryptFile(String srcFilePath, byte[] password, File decryptFile) {
        // A null or empty path returns false before any File is created.
        if(TextUtils.isEmpty(srcFilePath)) return false;
            return decryptFile(new File(srcFilePath), password, decryptFile);

    }

    /**
     *
     * @param srcFile 加密器输入文件
     * @param password 加密密码
     * @param decryptFile 源码输出文件
     * @return 解密是否成功
     */
    public static boolean decryptFile(File srcFile, byte[] password, File decryptFile) {
        // A missing source file or a null or empty key returns false up front, so no output file
        // is created or truncated in these cases.
        if(srcFile == null || !srcFile.exists() || password == null || password.length <= 0) {
            return false;
        }
        InputStream input = null;
        OutputStream output = null;
        try {
            // The cipher is made before either stream is opened, so a rejected key fails before
            // the output file is opened and truncated.
            Cipher cipher = initDecryptCipher(password);
            input = new FileInputStream(srcFile);
            output = new FileOutputStream(decryptFile);

            CipherOutputStream outputStream = new CipherOutputStream(output, cipher);
            byte buffer[] = new byte[BUFFER_SIZE];
            int l;
            // read returns -1 only at end of file, so the loop ends there. Each chunk of up to
            // BUFFER_SIZE bytes is decrypted as it is written.
            while((l = input.read(buffer)) >= 0) {
                outputStream.write(buffer, 0, l);
            }
            outputStream.flush();
            // Closing the CipherOutputStream finishes the cipher, which writes the last block and
            // strips padding, and it also closes output.
            outputStream.close();
            return true;
        } catch(FileNotFoundException e) {
            LogUtils.e(TAG, e.getMessage());
        } catch(InvalidKeyException e) {
            LogUtils.e(TAG, e.getMessage());
        } catch(NoSuchAlgorithmException e) {
            LogUtils.e(TAG, e.getMessage());
        } catch(NoSuchPaddingException e) {
            LogUtils.e(TAG, e.getMessage());
        } catch(IOException e) {
            LogUtils.e(TAG, e.getMessage());
        } finally {
            // 关闭失败时视为解密失败
            if(input != null) {
                try {
                    input.close();
                } catch(IOException e) {
                    LogUtils.e(TAG, e.getMessage());
                    return false;
                }
            }
            if(output != null) {
                try {
                    output.close();
                } catch(IOException e) {
                    LogUtils.e(TAG, e.getMessage());
                    return false;
                }
            }
        }
        return false;
    }


    /**
     * Uses the raw key bytes directly as the AES key, with no key derivation. AES accepts only 16,
     * 24 or 32-byte keys, so any other length makes init throw InvalidKeyException.
     */
    public static Cipher initDecryptCipher(byte[] password) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException {
        // 生成密钥
        SecretKeySpec secretKey = new SecretKeySpec(password, "AES");
        // 解密
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, secretKey);
        return cipher;
    }

    /**
     * The class cannot be instantiated; all its members are static.
     */
    private AES() {
    }
}
