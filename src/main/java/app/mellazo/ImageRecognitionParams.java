/*
 * Builds the form parameters for an image recognition request. It starts from the host's common
 * parameter map, adds the bitmap as Base64 text and a fixed set of recognition options, and pairs
 * them with DocApiUrls.collectUrl. Building the parameters recycles the bitmap, so after
 * buildParams the same instance cannot encode the image again.
 */
package app.mellazo;

import android.graphics.Bitmap;

import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import java.io.FileNotFoundException;
import java.util.Map;

import app.config3.DocApiUrls;

import imageutil.BitmapBase64Encoder;

import stats2.ProtocolManager;

public class ImageRecognitionParams  {

    public Bitmap bitmap;

    public int recognizeType;

    public ImageRecognitionParams(Bitmap bitmap, int recognizeType){
        this.bitmap = bitmap;
        this.recognizeType = recognizeType;
    }

    public Map<String, String> buildParams() {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        String imageString = "";
        try {
            imageString = encodeBitmap(bitmap);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            // This also runs when encoding throws. The isRecycled check skips a second recycle
            // when encodeBitmap has already done it.
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
        LogUtils2.d("MellaZoRecongnitionReqAct", "buildFullParamsMap:" + imageString.length());
        params.put("image", imageString);
        // Concatenation turns the int into text, for example 2 becomes "2".
        params.put("ar_type", "" + recognizeType);
        params.put("detect_direction", "true");
        params.put("recognize_granularity", "small");
        params.put("parse_type", "1");
        return params;
    }

    public String getApiUrl() {
        return DocApiUrls.collectUrl;
    }

    public final String encodeBitmap(Bitmap bitmap) throws FileNotFoundException {
        BitmapBase64Encoder base64Encoder = new BitmapBase64Encoder();
        StringBuilder sb = new StringBuilder();
        byte[] base64 = base64Encoder.encodeToBase64(bitmap);
        // A null encoder result produces an empty string rather than an exception.
        if (base64 != null) {
            // Base64 output is ASCII, so the platform default charset decodes it unchanged.
            sb.append(new String(base64));
        }
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return sb.toString();
    }
}
