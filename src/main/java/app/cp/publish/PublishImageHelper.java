/*
 * Prepares a local image for a publish item and starts its upload. It resolves a file path,
 * shrinks files over 5 MiB into a compress folder, fills in missing dimensions, and hands the file
 * to the login manager's uploadImage with an ImageUploadCallback. Failures before the upload mark
 * the item failed and go straight back to PublishTask.collectImages. Later results arrive through
 * the callback.
 */
package app.cp.publish;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import app.account.ServiceRegistry;
import app.stats3.ErrorLogger;
import app.util4.IntentHelper2;

import com.baidu.chengpian.uniformcomponent.configuration.ReaderSettings;
import com.baidu.chengpian.uniformcomponent.utils.FileUtil;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.cpcommunity.publish.entity.PublishEntity;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import component.toolkit.utils.App;

import java.io.File;

public class PublishImageHelper {
    public static final String compressDir;
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        String dir = null;
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        // A Titan patch may take over the class initialization
        initialize: {
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeClinit(-2017128994, "Lkj/a;");
                if (result != null) {
                    Interceptable interceptor = result.interceptor;
                    if (interceptor != null) {
                        $ic = interceptor;
                    }
                    if ((result.flags & 1) != 0) {
                        interceptable.invokePostClinit(-2017128994, "Lkj/a;");
                        break initialize;
                    }
                }
            }
            // Resolved once at class load; if a patch marks the initialization as handled, this is
            // skipped and compressDir stays null.
            dir = ReaderSettings.appDir + File.separator + "compress";
        }
        compressDir = dir;
    }

    public static void uploadImage(PublishTask publishTask, PublishEntity.PublishItemEntity publishItemEntity) {
        String imagePath;
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(65538, null, publishTask, publishItemEntity) == null) {
            publishItemEntity.step = 1.0f;
            // Paths are resolved in order: the media's own path first, then a cached file for its
            // content URI. A cache file that is found has its path written back to the media so
            // later steps reuse it.
            imagePath = publishItemEntity.localMedia.getPath();
            if (TextUtils.isEmpty(imagePath)) {
                String contentUri = publishItemEntity.localMedia.getUri();
                if (!TextUtils.isEmpty(contentUri)) {
                    File file = IntentHelper2.getCachedImageFile(App.getInstance().app, contentUri);
                    if (file != null && file.exists()) {
                        imagePath = file.getAbsolutePath();
                        publishItemEntity.localMedia.setPath(imagePath);
                    }
                }
            }
            // With neither source usable, the item is failed (state 3) without any upload, and
            // collectImages is still called, just as the upload callback would call it.
            if (TextUtils.isEmpty(imagePath)) {
                publishItemEntity.state = 3;
                publishItemEntity.errorMsg = "图片路径为空";
                ErrorLogger.reportFailure("upload", publishItemEntity.errorCode, "图片路径为空");
                publishTask.collectImages();
                return;
            }
            // From here on imagePath may point at the compressed copy, so the dimensions and the
            // upload both use that file.
            imagePath = compressImage(imagePath);
            try {
                // Dimensions are measured only when either one is missing; inJustDecodeBounds
                // reads the image header without decoding pixels. An exception here is only logged
                // and the upload still goes ahead.
                if (publishItemEntity.localMedia.getWidth() <= 0 || publishItemEntity.localMedia.getHeight() <= 0) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(imagePath, options);
                    int width = options.outWidth;
                    int height = options.outHeight;
                    publishItemEntity.localMedia.setWidth(width);
                    publishItemEntity.localMedia.setHeight(height);
                }
            } catch (Exception e) {
                LogUtils2.logError("获取图片宽高 error:" + e.getMessage());
            }

            publishItemEntity.step = 3.0f;
            ServiceRegistry.getInstance().getLoginManager().uploadImage(imagePath, new ImageUploadCallback(publishItemEntity, publishTask));
        }
    }

    /**
     * Returns the path to upload. Files larger than 5242880 bytes (5 × 1024 × 1024) are compressed
     * toward that size into compressDir under the same file name, e.g. an 8 MB /x/a.jpg becomes
     * compressDir/a.jpg. Empty paths, files at or below the limit, missing output and exceptions
     * all return the input path, and the last two are reported with code -20.
     */
    public static String compressImage(String imagePath) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeL(65537, null, imagePath)) != null) {
            return (String) result.objValue;
        }
        if (!TextUtils.isEmpty(imagePath)) {
            try {
                File file = new File(imagePath);
                if (file.length() > 5242880L) {
                    Uri fromFile = Uri.fromFile(file);
                    FileUtil.createDirectoryIfAbsent(compressDir);
                    File compressedFile = new File(compressDir + File.separator + file.getName());
                    FileUtil.compressImageToFile(fromFile, Uri.fromFile(compressedFile), 5242880L);
                    if (compressedFile.exists()) {
                        return compressedFile.getAbsolutePath();
                    }
                    ErrorLogger.reportFailure("compress", -20, "压缩后文件不存在");
                }
            } catch (Exception e) {
                LogUtils2.logError("compressImage error:" + e.getMessage());
                ErrorLogger.reportFailure("compress", -20, e.getMessage());
            }
        }
        return imagePath;
    }
}
