/*
 * Builds the query maps and URLs for the gallery list and example requests. Both maps start from
 * the host provider's common parameters and add moduleType.
 */
package app.renrivex;

import android.text.TextUtils;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

public class GalleryRequestParams {
    public Map<String, String> getCommonParams(int moduleType) {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        params.put("moduleType", ""+moduleType);
        return params;
    }

    public Map<String, String> getListParams(int moduleType, int page, int diyType, int secondaryCategoryId, String showDocId) {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        params.put("moduleType", ""+moduleType);
        params.put("pn", ""+page);
        // Page size rn is fixed at 30, whatever page is requested.
        params.put("rn", ""+30);
        params.put("diyType", String.valueOf(diyType));
        params.put("secondaryCategoryId", String.valueOf(secondaryCategoryId));
        // showDocId is sent only when non-empty, so reloadFirstPage and loadNextPage, which pass
        // an empty string, omit it. diyType and secondaryCategoryId are always sent, even at their
        // default of 0.
        if(!TextUtils.isEmpty(showDocId)) {
            params.put("showDocId", showDocId);
        }
        return params;
    }

    public String getImageGalleryUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "appcp/user/imagegallery";
    }

    public String getImageExampleUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "appcp/user/imageexample";
    }
}
