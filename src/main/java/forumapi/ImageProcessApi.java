/*
 * Prepares an image-processing request on the shared host, with the common parameters extended by
 * a scene name and the image's URL.
 */
package forumapi;

import app.config3.ApiConfig;

import java.util.Map;
import stats2.ProtocolManager;

/**
 * 图片处理
 */
public class ImageProcessApi {

    public ImageProcessApi() {
    }

    public String getImageProcessUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "appcp/common/imageprocess";
    }

    public Map<String, String> getImageProcessParams(String scene, String imageUrl) {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();

        // Both values are put as given, so a null scene or url is stored as null.
        params.put("scene", scene);
        params.put("url", imageUrl);
        return params;
    }

}
