/*
 * Builds an image recognition request: the held bitmap is Base64-encoded into the "image" field,
 * next to the ar type and fixed recognition options, on top of the host's common parameters. The
 * bitmap is recycled while the parameters are built, so it must not be used afterwards.
 */
package camera3;

import android.graphics.Bitmap;

import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import java.io.FileNotFoundException;
import java.util.Map;

import app.config3.DocApiUrls;

import imageutil.BitmapBase64Encoder;

import stats2.ProtocolManager;

public class ImageRecognitionRequest {

    public Bitmap bitmap;
    public int arType;

    public ImageRecognitionRequest(Bitmap bm, int arType) {
        this.bitmap = bm;
        this.arType = arType;
    }

    public Map<String, String> buildParams() {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();

        // Starts empty so that, if encoding throws, the request still carries an empty image and
        // the length log below has a string to measure.
        String image = "";
        try {
            image = encodeBitmap(bitmap);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            // encodeBitmap already recycles on success; this check covers the exception path
            // without recycling twice.
            if (bitmap != null && bitmap.isRecycled() == false) {
                bitmap.recycle();
            }
        }
        LogUtils2.d("MellaZoRecongnitionReqAct", "buildFullParamsMap:" + image.length());
        params.put("image", image);
        params.put("ar_type", arType + "");
        params.put("detect_direction", "true");
        params.put("recognize_granularity", "small");
        params.put("parse_type", "1");
        return params;
    }

    public String getUrl() {
        return DocApiUrls.collectUrl;
    }

    /**
     * Returns the encoder's Base64 bytes as text, or an empty string when the encoder yields null,
     * and then recycles the bitmap if it is still live.
     */
    public final String encodeBitmap(Bitmap bitmap) throws FileNotFoundException {
        BitmapBase64Encoder encoder = new BitmapBase64Encoder();
        StringBuilder base64Builder = new StringBuilder();
        byte[] bbs = encoder.encodeToBase64(bitmap);
        if (bbs != null) {
            base64Builder.append(new String(bbs));
        }
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return base64Builder.toString();
    }
}
