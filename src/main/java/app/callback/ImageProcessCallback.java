/*
 * Receives the image-processing result for CommunityActions.processImage and always answers the
 * caller with one URL. It uses the processed url when the response carries a non-empty one,
 * otherwise the original url given at construction.
 */
package app.callback;

import android.text.TextUtils;

import com.baidu.chengpian.netcomponent.response.format.FormatResponseCallback;
import com.baidu.cpcommunity.common.entity.CommunityImageProcessEntity;

class ImageProcessCallback extends FormatResponseCallback<CommunityImageProcessEntity> {
    private final CommunityActions actions;
    private final CommunityActions.ImageResultCallback callback;
    private final String url;

    public ImageProcessCallback(CommunityActions actions, CommunityActions.ImageResultCallback callback, String url) {
        this.actions = actions;
        this.callback = callback;
        this.url = url;
    }

    @Override
    public void onDataReceived(CommunityImageProcessEntity data) {
        if (callback != null) {
            callback.onResult(data == null || TextUtils.isEmpty(data.url) ? url : data.url);
        }
    }

    @Override
    public void onFailure(int code, String message) {
        super.onFailure(code, message);
        // Falling back to the input url lets ShareHandler go on sharing with the original icon.
        if (callback != null) {
            callback.onResult(url);
        }
    }

}
