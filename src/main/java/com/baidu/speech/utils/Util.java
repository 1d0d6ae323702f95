package com.baidu.speech.utils;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.baidu.android.common.util.DeviceId;
import com.baidu.searchbox.common.security.DeviceIdBag;
import com.baidu.searchbox.common.security.DeviceInfoManager;
import com.baidu.speech.utils.audioproc.SigCommManager;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class Util {

    public static final String TAG = "Util";

    /**
     * Returns true when the target already holds the source's bytes (same MD5) or after a full
     * copy. It returns false on empty arguments, an unresolvable source or any I/O error.
     */
    public static boolean CheckMD5AndCopyFile(String souceFileName, String targetFileName) {
        if (TextUtils.isEmpty(souceFileName) || TextUtils.isEmpty(targetFileName)) {
            return false;
        }

        File targetFile = new File(targetFileName);

        // 如果目标文件存在就做一个MD5的检测
        if (targetFile.exists()) {
            try {
                // An empty source MD5 means the source could not be read, so the existing target
                // is kept and false is returned.
                String souceFileMD5 = MD5Util.getModleFileMD5String(souceFileName);

                if (TextUtils.isEmpty(souceFileMD5)) {
                    new StringBuilder().append("targetFile exists and souceFilePath invalid : ").append(souceFileName);
                    return false;
                }

                String targetFileMD5 = MD5Util.getFileMD5String(targetFile);

                if (souceFileMD5.equals(targetFileMD5)) {
                    return true;
                } else {
                    // A stale target is removed first, so the copy below starts from an empty file
                    // instead of overwriting the start of older, longer content.
                    targetFile.delete();
                }
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }

        // 对于目标文件不存在，或者文件已经删除的情况，重新复制MD5文件到目标地址
        InputStream is = null;
        RandomAccessFile raf = null;
        try {
            File f = new File(souceFileName);
            if (f.exists())
                is = new FileInputStream(souceFileName);
            else {
                Matcher ma = Pattern.compile("(.*?)://(.*)").matcher(souceFileName);
                if (ma.find()) {
                    String method = ma.group(1);
                    String fileName = ma.group(2);
                    if (method.equalsIgnoreCase("file")) {
                        is = new FileInputStream(fileName);
                    } else if (method.equalsIgnoreCase("asset")
                            || method.equalsIgnoreCase("assets")) {
                        String seprator = "";
                        if (!fileName.startsWith("/")) {
                            seprator = "/";
                        }
                        is = Util.class.getResourceAsStream("/assets" + seprator + fileName);
                    } else if (method.equalsIgnoreCase("res")) {
                        is = Util.class.getResourceAsStream(fileName);
                    }
                }
            }


            // Unknown schemes, and resources not found on the classpath, leave the stream null.
            if (null == is) {
                new StringBuilder().append("souceFilePath invalid : ").append(souceFileName);
                return false;

            }

            byte[] buffer = new byte[1024];

            File targetFilePathFile = new File(targetFileName);
            raf = new RandomAccessFile(targetFilePathFile, "rw");
            int len = 0;

            // Copies in 1 KB chunks until read returns -1; the target is created if absent by the
            // "rw" mode.
            while ((len = is.read(buffer)) > 0) {
                raf.write(buffer, 0, len);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                if (is != null)
                    is.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (raf != null)
                    raf.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Reaching here means the copy finished, even if the source was empty.
        return true;
    }

    /**
     * Joins values with ", ", so {1.0f, 2.5f} gives "1.0, 2.5"; null or empty input gives "".
     */
    public static String arrayToString(float[] values) {
        if (values == null || values.length == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (float value : values) {
            sb.append(value).append(", ");
        }
        if (sb.length() < 3) {
            return "";
        }
        // Drops the trailing ", " left by the loop.
        return sb.substring(0, sb.length() - 2);
    }

    /**
     * Reads four bytes starting at index as a little-endian IEEE-754 float; b must hold index+3.
     */
    public static float byte2float(byte[] b, int index) {
        int l = b[index + 0] & 0xff;
        l |= ((long) b[index + 1] << 8) & 0xffff;
        l |= ((long) b[index + 2] << 16) & 0xffffff;
        l |= ((long) b[index + 3] << 24) & 0xffffffff;
        return Float.intBitsToFloat(l);
    }

    /**
     * Little-endian 32-bit read: bytes 01 02 03 04 at offset give 0x04030201. Masks stop sign
     * extension of each byte.
     */
    public static int bytesToInt(byte[] src, int offset) {
        int value;
        value = (src[offset] & 0xFF)
                | ((src[offset + 1] << 8) & 0xFF00)
                | ((src[offset + 2] << 16) & 0xFF0000)
                | ((src[offset + 3] << 24) & 0xFF000000);
        return value;
    }


    /**
     * Opening without append truncates the file to zero length; writing an empty array adds
     * nothing, and a missing file is created empty.
     */
    public static void clearOutFile(String outputFile) {
        if (outputFile == null || "".equals(outputFile)) {
            return;
        }

        OutputStream fos = null;
        try {
            fos = new FileOutputStream(outputFile);
            fos.write("".getBytes());
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Exceptions from close are printed, not rethrown, so this can sit in finally blocks.
     */
    public static void closeSilent(Closeable c) {
        if (c == null) return;
        try {
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same behaviour as closeSilent; both spellings are callable.
     */
    public static void closeSlient(Closeable c) {
        if (c == null) return;
        try {
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * buffer2's length is read before any null check, so buffer2 must be non-null here.
     */
    public static byte[] concat(byte[] buffer1, byte[] buffer2) {
        return concat(buffer1, buffer2, buffer2.length);
    }

    /**
     * When one side is null the other array itself is returned, not a copy. Example: {1,2} and
     * {3,4,5} with length2 = 2 give {1,2,3,4}; length2 must not exceed buffer2.length.
     */
    public static byte[] concat(byte[] buffer1, byte[] buffer2, int length2) {
        if (buffer1 == null && buffer2 == null) {
            return null;
        } else if (buffer1 == null) {
            return buffer2;
        } else if (buffer2 == null) {
            return buffer1;
        }

        int length1 = buffer1.length;
        byte[] result = Arrays.copyOf(buffer1, length1 + length2);

        System.arraycopy(buffer2, 0, result, buffer1.length, length2);

        return result;
    }

    /**
     * Folds left through the two-argument form; the first step returns buffers[0] itself, and an
     * empty argument list returns null.
     */
    public static byte[] concat(byte[]... buffers) {
        byte[] result = null;
        for (int i = 0; i < buffers.length; i++) {
            result = concat(result, buffers[i]);
        }
        return result;
    }

    /**
     * True if any single character from the bracketed class (ASCII punctuation, full-width
     * punctuation or a space) occurs anywhere in odrId; odrId must be non-null.
     */
    public static boolean containsInvalidChar(String odrId) {
        String regEx = "[`~!@#$%^&*()+=|{}':;',//[//].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？ ]";
        Matcher matcher = Pattern.compile(regEx).matcher(odrId);
        return matcher.find();
    }

    /**
     * Returns 1 on success and 0 when opening or reading throws; write errors per sample are only
     * printed.
     */
    public static int convertDoubleAudios(String input, String output,int channel){
        // 每隔一个2字节采样取一个，channel为1时先跳过第一个采样
        byte[] buff = new byte[2];
        try {
            File out = new File(output);
            FileInputStream fis = new FileInputStream(input);

            // Opens in append mode, so repeated runs add to the existing output rather than
            // replacing it.
            FileOutputStream fos = new FileOutputStream(out,true);

            // Consuming one sample first shifts the even/odd selection: channel 1 keeps samples 1,
            // 3, 5…, other values keep samples 0, 2, 4….
            if(channel == 1) {
                fis.read(buff);
            }

            int SIZE = 0;
            while ((fis.read(buff)) > 0) {
                if (SIZE%2 == 0) {
                    try {
                        fos.write(buff);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                SIZE++;
            }
            fis.close();
            Util.closeSlient(fos);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }


        return 1;

    }

    /**
     * Returns false when the path already exists, even as a directory. Otherwise it returns the
     * result of mkdirs, which also creates missing parents.
     */
    public static boolean createDir(String destDirName) {
        File dir = new File(destDirName);
        if (dir.exists()) {
            LogUtil.i(TAG, "创建目录失败，目标目录已存在！ " + destDirName);
            return false;
        }
        // The appended separator only affects the logged text; dir was built before this change.
        if (!destDirName.endsWith(File.separator)) {
            destDirName = destDirName + File.separator;
        }
        //创建目录
        if (dir.mkdirs()) {
            LogUtil.i(TAG, "创建成功！" + destDirName);
            return true;
        } else {
            LogUtil.e(TAG, "创建目录失败！" + destDirName);
            return false;
        }
    }

    /**
     * Interleaves 2-byte samples as A0 B0 A1 B1… into output, opened in append mode. It stops when
     * either input runs out, so the longer input's tail is dropped. Returns 1 on success and 0
     * when an exception escapes.
     */
    public static int createDoubleAudios(String input1, String input2, String output){
        //复制h-->h01,l-->h02
        byte[] buff1 = new byte[2];
        byte[] buff2 = new byte[2];
        try {
            File fin1 = new File(input1);
            FileInputStream fis1 = new FileInputStream(fin1);
            File fin2 = new File(input2);
            FileInputStream fis2 = new FileInputStream(fin2);

            FileOutputStream fos = new FileOutputStream(output,true);
            // The second file is read only when the first read succeeded, so both advance in step.
            while ((fis1.read(buff1)) > 0 && (fis2.read(buff2)) > 0){
                try {
                    fos.write(buff1);
                    fos.write(buff2);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            fis1.close();
            fis2.close();
            Util.closeSlient(fos);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }


        return 1;

    }

    /**
     * 删除指定文件夹下所有文件
     *
     * @param path 文件夹完整绝对路径
     */
    public static void deleteAllFiles(String path) {
        LogUtil.d(TAG, "deleteAllFiles");
        if (TextUtils.isEmpty(path)) {
            return;
        }
        try {
            File file = new File(path);
            if (file.exists() && file.isDirectory()) {
                // 如果是文件夹
                File[] files = file.listFiles();
                if (files != null) {
                    for (File child : files) {
                        if (child.exists() && child.isDirectory()) {
                            // Recursion on the absolute path empties nested directories before the
                            // loop continues.
                            deleteAllFiles(child.getAbsolutePath());
                        } else if (child.exists()) {
                            LogUtil.d(TAG, "delete file = " + child.getAbsolutePath());
                            deleteFile(child.getAbsolutePath());
                        }
                    }
                }
            } else if (file.exists() && !file.isDirectory()) {
                // 如果是文件
                deleteFile(path);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除指定路径的文件
     *
     * @param path 文件绝对路径
     */
    public static void deleteFile(String path) {
        // Does nothing for an empty path or a missing file; the delete result is ignored.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Looks up "get" + getDevName() + "Id" by reflection, i.e. getDeviceId, and returns it only if
     * the result is a String. Failures and null input give "".
     */
    public static String getDevId(TelephonyManager telephonyManager) {
        if (telephonyManager == null) {
            return "";
        }
        Object id = "";
        try {
            Method m = telephonyManager.getClass().getMethod("get" + getDevName() + "Id",
                    (Class[]) null);
            id = m.invoke(telephonyManager, (Object[]) null);
            if (id instanceof String) {
                return (String) id;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getDevName() {
        return "Device";
    }

    /**
     * Mapping type 1 takes the id from the OAID provider's DeviceIdBag, and type 0 calls
     * MappingMessage.getModel by reflection. Any other type, or a reflective failure, returns "".
     */
    public static String getDeviceModel() {
        String deviceId = "";
        if (ConfigUtil.getMappingType() == 1) {
            DeviceIdBag shhMzBag = DeviceInfoManager.OaidProvider.getDeviceIdBag("speech", "speech");
            deviceId = shhMzBag.deviceId;
            LogUtil.d(TAG, "deviceId:" + shhMzBag.deviceId + "d:" + shhMzBag.extraInfo);

        } else if (ConfigUtil.getMappingType() == 0) {
            MappingMessage previewActivity;
            try {
                Class cls = Class.forName("com.baidu.speech.utils.MappingMessage");
                previewActivity = (MappingMessage) cls.newInstance();

                Method encryption = MappingMessage.class.getDeclaredMethod("getModel");
                deviceId = (String) encryption.invoke(previewActivity);

            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }
            LogUtil.d(TAG, "deviceId:" + deviceId);
        }
        return deviceId;
    }

    public static String hideToken(String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        // Masks "Bearer" with up to 70 following characters and "BDUSS" with up to 180, each
        // replaced by "***". The dot does not match line breaks, so masking stops at the end of a
        // line.
        return content.replaceAll("(Bearer.{0,70})|(BDUSS.{0,180})", "***");
    }

    /**
     * Writes the low 16 bits of n big-endian into b[offset] and b[offset+1]. For n = 0x1234, the
     * loop sets b[offset+1] = 0x34, then shifts to 0x12 and sets b[offset] = 0x12.
     */
    public static byte[] intToBytes(byte[] b, int n, int offset) {
        for (int i = 1; i >= 0; i--) {
            b[i + offset] = (byte) (n & 0xff);

            n >>= 8;
        }

        return b;
    }

    public static boolean isCurVersionLess(String curVersion, String updateVersion) {
        LogUtil.d(TAG, "isCurVersionLess");
        if (TextUtils.isEmpty(updateVersion)) {
            LogUtil.e(TAG, "updateVersion is empty");
            return false;
        }
        if (TextUtils.isEmpty(curVersion)) {
            LogUtil.e(TAG, "curVersion is empty");
            return false;
        }

        int curv = 0;
        int updateV = 0;
        try {
            String[] oldfvSplit = curVersion.split("\\.");
            curv = Integer.parseInt(oldfvSplit[3]);
            String[] newfvSplit = updateVersion.split("\\.");
            updateV = Integer.parseInt(newfvSplit[3]);

            LogUtil.d(TAG, "curVersion = " + curv + ", updateV = " + updateV);

            if (curv < updateV) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            LogUtil.d(TAG, "parse error");
            e.printStackTrace();
            return false;
        }

    }

    /**
     * Needs an update when the fourth part rises. When it is equal, an update is needed only if
     * curMd5 is non-empty and differs from updateMd5, a null updateMd5 counting as different. A
     * lower update version or a parse error gives false.
     */
    public static boolean isNeedUpdate(String curVersion, String updateVersion,
                                       String curMd5, String updateMd5) {
        LogUtil.d(TAG, "isNeedUpdate");
        if (TextUtils.isEmpty(updateVersion)) {
            LogUtil.e(TAG, "updateVersion is empty");
            return false;
        }
        if (TextUtils.isEmpty(curVersion)) {
            LogUtil.e(TAG, "curVersion is empty");
            return false;
        }

        int curv = 0;
        int updateV = 0;
        try {
            String[] oldfvSplit = curVersion.split("\\.");
            curv = Integer.parseInt(oldfvSplit[3]);
            String[] newfvSplit = updateVersion.split("\\.");
            updateV = Integer.parseInt(newfvSplit[3]);
            if (curv == updateV) {
                if (TextUtils.isEmpty(curMd5)) {
                    return false;
                } else {
                    return !curMd5.equals(updateMd5);
                }
            } else if (curv < updateV) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public static boolean isVersionMatch(String curVersion, String updateVersion) {
        LogUtil.d(TAG, "isVersionMatch");
        if (TextUtils.isEmpty(updateVersion)) {
            LogUtil.e(TAG, "updateVersion is empty");
            return false;
        }
        if (TextUtils.isEmpty(curVersion)) {
            LogUtil.e(TAG, "curVersion is empty");
            return false;
        }

        int curv = 0;
        int updateV = 0;
        try {
            String[] oldfvSplit = curVersion.split("\\.");
            curv = Integer.parseInt(oldfvSplit[3]);
            String[] newfvSplit = updateVersion.split("\\.");
            updateV = Integer.parseInt(newfvSplit[3]);

            return curv == updateV;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Creates the fixed directory and any missing parents; the mkdirs result is ignored.
     */
    public static void mkDir() {
        File dirFile = new File("/data/local/ipc");
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
    }

    /**
     * Feeds each 1 KB read buffer to the signal manager singleton's getTagFromPCM. Returns 1 after
     * reaching end of file and 0 when an exception is thrown.
     */
    public static int parseAudioSeq(String filePath, int channel) {
        byte[] buff = new byte[1024];
        try {
            FileInputStream fis = new FileInputStream(filePath);

            while ((fis.read(buff)) > 0) {
                int tag = SigCommManager.getInstance().getTagFromPCM(buff);
                new StringBuilder().append("sig=").append(tag);

            }
            fis.close();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }

        return 1;
    }

    /**
     * 获取 platformString
     */
    public static String pfm(final Context context) throws SecurityException {
        boolean isWifi = Utility.isUsingWifi(context);
        String platformString = Utility.generatePlatformString();
        if (isWifi) {
            platformString += "&1";
        } else {
            platformString += "&3";
        }
        String IMEI = DeviceId.getDeviceID(context);
        if (!TextUtils.isEmpty(IMEI)) {
            platformString += "&";
            platformString += IMEI;
        }
        return platformString;
    }

    /**
     * 读入本地文件，并返回读取的string
     */
    public static String readToString(String fileName) {
        File file = new File(fileName);
        // A missing file reports length 0, so the opened stream fails and the method returns "".
        Long filelength = file.length();
        byte[] fileStream = new byte[filelength.intValue()];
        FileInputStream in = null;

        try {

            in = new FileInputStream(file);
            // A single read is relied on to fill the buffer sized to the file's length; the bytes
            // are decoded with the platform default charset.
            in.read(fileStream);
            in.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return new String(fileStream);
    }

    public static void saveDebugAudio(final byte[] audio, String fileDir, String fileName) {
        // Resolves fileName inside fileDir and appends through saveOutfile, so debug audio grows
        // across calls.
        File fileDirFlie = new File(fileDir, fileName);
        saveOutfile(audio, fileDirFlie.getAbsolutePath());
    }

    public static void saveOutfile(byte[] audio, String outputFile) {
        if (audio == null || TextUtils.isEmpty(outputFile)) {
            return;
        }
        OutputStream fos = null;
        try {
            // Append mode makes each call add audio after earlier writes; null audio or an empty
            // path writes nothing.
            fos = new FileOutputStream(outputFile, true);
            fos.write(audio);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    public static String toMd5(byte[] bytes, boolean toUpperCase) {

        return MD5Util.toMd5(bytes, toUpperCase);
    }

    /**
     * @param zipFileName zip文件名称（最好使用绝对路径），
     * @param unzipPath   需要解压缩的路径
     * @return 成功返回true，其它情况返回false
     */
    public static boolean unzip(String zipFileName, String unzipPath) {
        LogUtil.d(TAG, "unzip file = " + zipFileName + ", path = " + unzipPath);
        long start = System.currentTimeMillis();
        try {
            ZipInputStream zis = new ZipInputStream(
                    new FileInputStream(zipFileName));
            BufferedInputStream bis = new BufferedInputStream(zis);
            // Resolving "." gives the canonical target directory, and the trailing separator stops
            // a sibling such as "/data/xy" from passing as being inside "/data/x".
            String targetDirPath = new File(unzipPath, ".").getCanonicalPath() + File.separator;
            ZipEntry ze;
            File unzipfile;
            while ((ze = zis.getNextEntry()) != null) {
                if (!ze.isDirectory()) {
                    unzipfile = new File(unzipPath, ze.getName());
                    // 跳过会写到解压目录之外的条目
                    if (!unzipfile.getCanonicalPath().startsWith(targetDirPath)) {
                        continue;
                    }
                    if (!unzipfile.exists()) {
                        new File(unzipfile.getParent()).mkdirs();
                    }
                    FileOutputStream fout = new FileOutputStream(unzipfile);
                    BufferedOutputStream dest = new BufferedOutputStream(fout);
                    int count;
                    // bis wraps zis, so -1 marks the end of the current entry, and the next
                    // getNextEntry moves the shared stream on; entries are copied one byte per
                    // call.
                    while ((count = bis.read()) != -1) {
                        dest.write(count);
                    }
                    dest.close();
                    fout.close();
                    LogUtil.d(TAG, unzipfile + " unzip success");
                }

            }
            bis.close();
            zis.close();
            // Each exit path logs the elapsed milliseconds; the returned value only tells success
            // from any thrown failure.
            LogUtil.d(TAG, "unzip cost " + +(System.currentTimeMillis() - start) + " ms");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            LogUtil.d(TAG, "unzip cost " + +(System.currentTimeMillis() - start) + " ms");
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            LogUtil.d(TAG, "unzip cost " + +(System.currentTimeMillis() - start) + " ms");
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.d(TAG, "unzip cost " + +(System.currentTimeMillis() - start) + " ms");
            return false;
        }
        LogUtil.d(TAG, "unzip cost " + +(System.currentTimeMillis() - start) + " ms");
        return true;
    }
}
