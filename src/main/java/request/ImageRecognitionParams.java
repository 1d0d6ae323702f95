/*
 * Builds the request for an image recognition call. It takes the common parameter map and adds the
 * Base64-encoded image, the recognition type and two fixed flags. The target URL comes from shared
 * configuration. Encoding recycles the held bitmap, so buildParams is meant to run once per
 * instance.
 */
package request;

import android.graphics.Bitmap;

import com.baidu.chengpian.uniformcomponent.utils.LogUtils;

import java.io.FileNotFoundException;
import java.util.Map;

import app.config3.DocApiUrls;

import stats2.ProtocolManager;

import imageutil.BitmapBase64Encoder;

public class ImageRecognitionParams {
    public Bitmap bitmap;      // 待识别图片
    public int arType;         // 识别方式

    /**
     * 构造函数
     *
     * @param bitmap 识别图片
     * @param arType 识别方式
     */
    public ImageRecognitionParams(Bitmap bitmap, int arType) {
        this.bitmap = bitmap;

        this.arType = arType;
    }

    /**
     * 构造各类参数
     */
    public Map<String, String> buildParams() {
        // Every entry below is written into the map that the host provider returns.
        Map<String, String> map = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap(); // 获取公共参数

        // It starts empty, so a failed encode still puts an "image" entry and the length log never
        // sees null.
        String encodeBuffer = "";
        try {
            // 将图片编码为字符串
            encodeBuffer = encodeBitmap(bitmap);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            // 图片无用，回收
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }

        LogUtils.d("MellaZoRecongnitionReqAct", "buildFullParamsMap:" + encodeBuffer.length());

        // 上传编码图片
        map.put("image", encodeBuffer);

        // 识别方式
        map.put("ar_type", arType + "");

        // These flags are sent with the same fixed values on every request.
        map.put("detect_direction", "true");

        map.put("parse_type", "1");

        return map;
    }

    /**
     * 获取请求的url
     */
    public String getUrl() {
        return DocApiUrls.collectUrl;
    }

    /**
     * 将图片编码为字符串，并回收图片
     */
    public final String encodeBitmap(Bitmap bitmap) throws FileNotFoundException {
        // The encoder returns bytes; a null result leaves the builder empty, so the method returns
        // "".
        BitmapBase64Encoder base64Encoder = new BitmapBase64Encoder();
        StringBuilder allFileBuilder = new StringBuilder();
        byte[] encodedBuffer = base64Encoder.encodeToBase64(bitmap);
        if (encodedBuffer != null) {
            // The bytes are decoded with the platform default charset, which keeps the text intact
            // because Base64 output is plain ASCII.
            allFileBuilder.append(new String(encodedBuffer));
        }

        // 图片无用，回收
        if (bitmap != null && !bitmap.isRecycled()) {
            // The caller's bitmap is recycled here, so the caller must not draw or encode it again
            // afterwards.
            bitmap.recycle();
        }

        String base64 = allFileBuilder.toString();
        return base64;
    }
}
