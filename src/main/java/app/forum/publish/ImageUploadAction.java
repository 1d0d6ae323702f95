package app.forum.publish;

import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import component.toolkit.utils.App;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Map;

import stats2.ProtocolManager;

import app.config3.ApiConfig;

public class ImageUploadAction {
    // Titan hotfix hook
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Set by encodeImage when the image is missing or unreadable; nothing here clears it on
     * success, so it holds the last failure message.
     */
    public String errorMessage;

    public ImageUploadAction() {
        Interceptable interceptable = $ic;
        // When a hotfix interceptor is installed and sets the low bit of the context flag, the
        // interceptor runs the constructor body instead of this class.
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    public Map<String, String> buildParams(String path) {
        Interceptable interceptable = $ic;
        // A non-null result from the installed interceptor replaces the method's own result;
        // otherwise the body below runs.
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048576, this, path);
            if (invokeL != null) {
                return (Map) invokeL.objValue;
            }
        }
        final Map<String, String> map = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        // An empty string here means the image could not be read; it is still put under content,
        // with the reason left in errorMessage.
        final String encodeImage = encodeImage(path, true);
        map.put("content", encodeImage);
        return map;
    }

    public String getUrl() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048577, this);
            if (invokeV != null) {
                return (String) invokeV.objValue;
            }
        }
        return ApiConfig.ApiEndpoints.appcpHost + "appcp/forum/uploadimage";
    }


    public String encodeImage(String path, boolean isContentUri) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLZ = interceptable.invokeLZ(1048578, this, path, isContentUri);
            if (invokeLZ != null) {
                return (String) invokeLZ.objValue;
            }
        }
        File file;
        if (isContentUri) {
            // Content URIs are mapped to a filesystem path first; a plain path passes through
            // resolveFilePath unchanged.
            file = new File(resolveFilePath(path));
        } else {
            file = new File(path);
        }

        // A missing file returns at once, with no retry on the raw path, even in URI mode.
        if (file.exists()) {
            FileInputStream fis = null;
            byte[] buffer = null;
            boolean hasErr = false;
            try {
                fis = new FileInputStream(file);
                // The buffer is sized from available() and filled by a single read call.
                buffer = new byte[fis.available()];
                fis.read(buffer);
                fis.close();
            } catch (IOException e) {
                // hasErr sends control past the encoding to the retry or the failure message
                // below.
                hasErr = true;
                LogUtils2.log(getClass().getSimpleName(), "read file in error");
                errorMessage = "读取图片文件异常:" + e.getMessage();
            } finally {
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException e) {
                        LogUtils2.log(getClass().getSimpleName(),
                                "close file in error");
                    }
                }
            }

            if (!hasErr) {
                // Base64.DEFAULT wraps the encoded output with line breaks.
                return Base64.encodeToString(buffer, Base64.DEFAULT);
            }
        } else {
            errorMessage = "图片文件不存在";
            return "";
        }
        // Retry with the raw path when the resolved one could not be read
        if (isContentUri) {
            // The retry passes false, so it opens the raw path directly and cannot recurse a
            // second time.
            return encodeImage(path, false);
        }
        // A read error has already stored its own message, so this generic one only fills an empty
        // slot.
        if (TextUtils.isEmpty(errorMessage)) {
            errorMessage = "读取图片文件失败";
        }
        return "";
    }

    public String getErrorMessage() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048579, this);
            if (invokeV != null) {
                return (String) invokeV.objValue;
            }
        }
        return errorMessage;
    }

    public final String resolveFilePath(String path) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048580, this, path);
            if (invokeL != null) {
                return (String) invokeL.objValue;
            }
        }
        String targetPath = null;
        if (!TextUtils.isEmpty(path)) {
            if (path.startsWith("content://")) {
                Uri uri = Uri.parse(path);
                Cursor cursor = null;

                try {
                    cursor = App.getInstance().app.getContentResolver()
                            .query(uri, new String[]{"_data"}, null,
                                    null, null);

                    if (cursor != null
                            && cursor.moveToFirst()) {
                        targetPath = cursor.getString(0);
                        if (!TextUtils.isEmpty(targetPath)) {
                            return targetPath;
                        } else {
                            return "";
                        }
                    }
                } catch (Exception e) {
                    LogUtils2.log(getClass().getSimpleName(),
                            "query file error");
                } finally {
                    // The finally block closes the cursor on every exit, including the early
                    // returns inside the try.
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
        }
        return path;
    }

}
