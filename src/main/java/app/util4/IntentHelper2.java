/*
 * Utility methods that copy text to the clipboard, find a file in the app's image disk cache, and
 * start other apps by package name or through a content-picking intent. Most launch paths end in
 * launchApp, which asks the package manager for a launch intent. openGallery chains
 * vendor-specific package names, then keyword searches over apps that answer a video GET_CONTENT
 * intent, then the bare picker, and stops at the first success. getCachedImageFile rebuilds a disk
 * cache key from the URL with DataCacheKey and reads that entry from the cache directory. Most
 * failures are caught and reported as false or null rather than thrown.
 */
package app.util4;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import java.io.File;
import java.security.MessageDigest;
import java.util.List;

import com.bumptech.glide.disklrucache.DiskLruCache;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.cache.SafeKeyGenerator;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.signature.EmptySignature;

public class IntentHelper2 {
    /** 添加文本到剪切板 */
    public static boolean copyText(final Context context, final String contentText) {
        // Whitespace-only text passes this check: for "  " the trim below copies an empty string
        // and still returns true.
        if(TextUtils.isEmpty(contentText) || null == context) {
            return false;
        }
        try {
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("docapp", contentText.trim());
            cmb.setPrimaryClip(clip);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 获取图片磁盘缓存（image_manager_disk_cache）中对应的缓存文件
     *
     * @param imageSrc 图片地址
     */
    public static File getCachedImageFile(final Context context, final String imageSrc) {
        // The cache file name comes from a SHA-256 digest of the bytes DataCacheKey feeds in, so a
        // lookup only hits when the entry was written under a key that digested the same URL and
        // signature in the same order. This line is outside the try, so errors while building the
        // key reach the caller.
        DataCacheKey dataCacheKey = new DataCacheKey(new GlideUrl(imageSrc), EmptySignature.obtain());
        String key = new SafeKeyGenerator().getSafeKey(dataCacheKey);

        try {
            // DiskLruCache checks an existing journal against app version 1 and one value per
            // entry. A mismatch makes it treat the directory as corrupt and clear it, so these
            // arguments must match how the cache was created.
            DiskLruCache diskCache = DiskLruCache.open(new File(context.getCacheDir(),
                    "image_manager_disk_cache"),
                    1, 1, 100000000);
            //DiskLruCache.Snapshot 用来表示缓存结果的快照值
            DiskLruCache.Value snapshot = diskCache.get(key);

            if (snapshot != null) {
                // Index 0 is the only value slot, because the cache was opened with one value per
                // entry.
                File file = snapshot.getFile(0);
                return file;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Key whose digest is the source key's bytes followed by the signature's bytes; equals and
     * hashCode use both parts in the same way.
     */
    public static class DataCacheKey implements Key {
        public Key sourceKey;
        public Key signature;

        public DataCacheKey(Key sourceKey, Key signature) {
            this.sourceKey = sourceKey;
            this.signature = signature;
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {
            // Order matters: swapping these two calls changes the digest and therefore the cache
            // file name.
            sourceKey.updateDiskCacheKey(messageDigest);
            signature.updateDiskCacheKey(messageDigest);
        }

        @Override
        public boolean equals(Object other) {
            if (other instanceof DataCacheKey) {
                DataCacheKey otherKey = (DataCacheKey) other;
                return sourceKey.equals(otherKey.sourceKey) && signature.equals(otherKey.signature);
            }
            return false;
        }

        @Override
        public int hashCode() {
            int result = sourceKey.hashCode();
            // Combines the two hashes with a multiplier of 31, so keys that are equal under equals
            // also share a hash code.
            result = 31 * result + signature.hashCode();
            return result;
        }

        @Override
        public String toString() {
            return "DataCacheKey{"
                    + "sourceKey=" + sourceKey
                    + ", signature=" + signature
                    + '}';
        }
    }

    public static boolean launchApp(final Context context, final String packageName) {
        if (null == context || TextUtils.isEmpty(packageName)) {
            return false;
        }

        try {
            // Returns null when the package is not installed or has no launcher activity, and this
            // method then reports false.
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            if (launchIntent != null) {
                context.startActivity(launchIntent);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean openVideoPicker(final Context context) {
        try {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("video/*");
            // Needed when the context is not an Activity; without it startActivity throws and this
            // method returns false.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /** 在能选取视频的应用中查找包名含关键字的应用并启动 */
    public static boolean launchAppByKeyword(final Context context, final String keyWord) {
        if (null == context || TextUtils.isEmpty(keyWord)) {
            return false;
        }

        try {
            String packageName = "";
            Intent launchIntent = new Intent(Intent.ACTION_GET_CONTENT);
            launchIntent.setType("video/*");
            // Lists the activities that can pick a video. Only their package names are used: the
            // chosen app is started through its own launch intent, not this picker intent.
            List<ResolveInfo> resolveInfos = context.getPackageManager().queryIntentActivities(launchIntent, 0);
            if (null != resolveInfos && resolveInfos.size() > 0) {
                for (ResolveInfo resolveInfo : resolveInfos) {
                    LogUtils2.d("调起相册", "package-->" + resolveInfo.toString());
                    // The package name is lower-cased but the keyword is not, so a keyword
                    // containing capitals never matches. There is no break, so when several
                    // packages match, the last one in the list wins; for "gallery" with two
                    // matching apps, the second is launched.
                    if (null != resolveInfo.activityInfo && !TextUtils.isEmpty(resolveInfo.activityInfo.packageName) && resolveInfo.activityInfo.packageName.toLowerCase().contains(keyWord)) {
                        packageName = resolveInfo.activityInfo.packageName;
                    }
                }
            }

            if (!TextUtils.isEmpty(packageName)) {
                LogUtils2.d("调起相册", "实际调起-->" + packageName);
                return launchApp(context, packageName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean launchWeChat(final Context context) {
        return launchApp(context, "com.tencent.mm");
    }

    public static boolean openGallery(final Context context) {
        boolean result = false;
        // Each branch tries that vendor's package names in order and stops at the first that
        // launches. A branch where every name fails, or a device that matches no branch, falls
        // through to the generic searches below.
        if (DeviceUtils2.isXiaomiDevice() || DeviceUtils2.isRedmiDevice()) {
            // 小米
            result = launchApp(context, "com.miui.gallery");
        } else if (DeviceUtils2.isVivoDevice()) {
            // vivo
            result = launchApp(context, "com.vivo.gallery");
        } else if (DeviceUtils2.isOppoDevice()) {
            // oppo
            result = launchApp(context, "com.oppo.gallery3d");
            if (!result) {
                result = launchApp(context, "com.coloros.gallery3d");
            }
        } else if (DeviceUtils2.isHuaweiDevice()) {
            // 华为
            result = launchApp(context, "com.huawei.gallery");
            if (!result) {
                result = launchApp(context, "com.huawei.photos");
            }

            if (!result) {
                result = launchApp(context, "com.android.gallery3d");
            }
        } else if (DeviceUtils2.isMeizuDevice()) {
            // 魅族
            result = launchApp(context, "com.meizu.media.gallery");
        } else if (DeviceUtils2.isSamsungDevice()) {
            // 三星
            result = launchApp(context, "com.sec.android.gallery3d");
        } else if (DeviceUtils2.isOnePlusDevice()) {
            // 一加
            result = launchApp(context, "com.oneplus.gallery");
            if (!result) {
                result = launchApp(context, "com.coloros.gallery3d");
            }
        } else if (DeviceUtils2.isRealmeDevice()) {
            // realme
            result = launchApp(context, "com.realme.gallery");
            if (!result) {
                result = launchApp(context, "com.coloros.gallery3d");
            }
        }

        // The generic fallbacks run in order: any video-picking app whose package contains
        // "gallery", then one containing "photos", then the system content picker itself.
        if (!result) {
            result = launchAppByKeyword(context, "gallery");
        }

        if (!result) {
            result = launchAppByKeyword(context, "photos");
        }

        if (!result) {
            result = openVideoPicker(context);
        }

        return result;
    }

    public static boolean launchDouyin(final Context context) {
        return launchApp(context, "com.ss.android.ugc.aweme");
    }

    public static boolean launchBaiduApp(final Context context) {
        return launchApp(context, "com.baidu.searchbox");
    }

    public static boolean launchDouyinApp(final Context context) {
        return launchApp(context, "com.ss.android.ugc.aweme");
    }
}
