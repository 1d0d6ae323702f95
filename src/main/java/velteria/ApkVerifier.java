/*
 * Inspects an APK file on disk. isApkSafe scans its zip entries and rejects parent-directory paths
 * and repeated .dex names. matchesSignature compares the lowercase MD5 hex of the archive's first
 * signature with an expected string. verify runs the scan and, when asked, the signature check
 * after it, using the values the constructor stored.
 */
package velteria;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashSet;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ApkVerifier {
    // Titan hotfix interceptor
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public String apkPath;
    public boolean verified;
    public Context context;
    public String expectedSignature;

    public ApkVerifier(File apkFile, Context context, String expectedSignature) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            Object[] args = new Object[3];
            initContext.initArgs = args;
            args[0] = apkFile;
            args[1] = context;
            args[2] = expectedSignature;
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            // When the interceptor sets bit 1 of flag, it runs the constructor body itself and the
            // constructor returns early, leaving the fields unassigned here.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        this.apkPath = apkFile.getAbsolutePath();
        this.context = context;
        this.expectedSignature = expectedSignature;
    }

    public final boolean matchesSignature(Context context, String expectedSignature) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048576, this, context, expectedSignature);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // getPackageArchiveInfo parses the file at apkPath rather than an installed package;
        // GET_SIGNATURES asks it to fill in signatures.
        PackageInfo packageInfo = context.getPackageManager().getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
        if (packageInfo == null || packageInfo.signatures == null || packageInfo.signatures.length <= 0) {
            return false;
        }
        // Only the first signature is compared; any others are ignored.
        Signature signature = packageInfo.signatures[0];
        String signatureHex = md5Hex(signature.toByteArray());
        // equals is case-sensitive and md5Hex yields lowercase digits, so expectedSignature must
        // be 32 lowercase hex characters to match.
        return signatureHex.equals(expectedSignature);
    }

    public final boolean isApkSafe() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048577, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        if (TextUtils.isEmpty(apkPath)) {
            return false;
        }
        File file = new File(apkPath);
        FileInputStream fis = null;
        ZipInputStream zis = null;

        try {
            fis = new FileInputStream(file);
            zis = new ZipInputStream(new BufferedInputStream(fis));
            ZipEntry entry;
            Set<String> dexNames = new HashSet<>();

            // Entries are read in stream order, so each occurrence of a repeated name is seen in
            // turn.
            while ((entry = zis.getNextEntry()) != null) {
                if (entry.isDirectory()) {
                    continue;
                }
                String filename = entry.getName();
                if (filename.contains("../")) {
                    // 有漏洞
                    return false;
                }
                // Example: entries classes.dex and then classes.dex again; the second finds the
                // name already in dexNames, and the scan returns false.
                if (filename.endsWith(".dex")) {
                    // 有二个重名的dex文件
                    if (dexNames.contains(filename)) {
                        return false;
                    }
                    dexNames.add(filename);
                }
            }
            // Returning from inside try still runs the finally block, so the streams are closed on
            // every exit path.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (zis != null) {
                    zis.close();
                }
                if (fis != null) {
                    fis.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached only after an exception, such as an unreadable file or a malformed zip, so any
        // read failure counts as a failed check.
        return false;
    }

    public final String md5Hex(byte[] value) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048578, this, value);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        MessageDigest md5;
        StringBuffer hexString = new StringBuffer();
        try {
            md5 = MessageDigest.getInstance("MD5");
            md5.reset();
            md5.update(value);
            byte[] digest = md5.digest();
            // Each byte is masked to 0-255 and padded to two hex digits. For example, 0x0A gives
            // a, padded to 0a, while 0xF3 gives f3, so the result has two characters per digest
            // byte.
            for (int i = 0; i < digest.length; ++i) {
                if (Integer.toHexString(0xFF & digest[i]).length() == 1) {
                    hexString.append("0").append(Integer.toHexString(0xFF & digest[i]));
                } else {
                    hexString.append(Integer.toHexString(0xFF & digest[i]));
                }
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return hexString.toString();
    }

    public boolean verify(boolean verifySignature){
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeZ(1048579, this, verifySignature);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // With verifySignature true, the signature is checked only after the zip scan passes; the
        // context and expected signature stored by the constructor are used.
        return verifySignature ? isApkSafe() && matchesSignature(context, expectedSignature) : isApkSafe();
    }
}
