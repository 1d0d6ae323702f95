/*
 * Reads an image file from disk, Base64-encodes its bytes and sends them as "content" with a fixed
 * "camera" source to the upload endpoint. A missing file, or one that cannot be opened, yields an
 * empty content string rather than an error.
 */
package camera3;

import android.util.Base64;

import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Map;

import app.config3.ApiConfig;

import stats2.ProtocolManager;

public class ImageUploadRequest {

    public String imagePath;

    public ImageUploadRequest(String imagePath) {
        this.imagePath = imagePath;
    }

    public Map<String, String> buildParams() {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        String image = encodeImage(imagePath);
        params.put("content", image);
        params.put("source", "camera");
        return params;
    }

    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "appapi/ai/uploadimg";
    }

    public final String encodeImage(String path) {
        File file = new File(path);
        if (!file.exists()) {
            return "";
        }
        FileInputStream inputFile = null;
        byte[] buffer = null;
        try {
            inputFile = new FileInputStream(file);
            // The buffer is sized by available() before the single read, so that value sets how
            // many bytes get encoded.
            buffer = new byte[inputFile.available()];
            inputFile.read(buffer);
            inputFile.close();
        } catch (IOException e) {
            LogUtils2.d(getClass().getSimpleName(), "read file in error");
        } finally {
            // The try block may already have closed the stream; closing again here also covers the
            // path where reading threw.
            try {
                if (inputFile != null) {
                    inputFile.close();
                }
            } catch (IOException e) {
                LogUtils2.d(getClass().getSimpleName(), "close file in error");
            }
        }
        // the file could not be opened
        if (buffer == null) {
            return "";
        }
        // Base64.DEFAULT wraps long output into lines, so the content value contains newline
        // characters.
        return Base64.encodeToString(buffer, Base64.DEFAULT);
    }
}
