/*
 * Decides whether an H5 share payload's direct type is one of the community-handled codes; for a
 * payload that is not, it may post the payload's community extension parameters as JSON to the
 * forum-create endpoint.
 */
package share4;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.config3.ApiConfig;
import app.download.StatusCallback;
import app.httpclient.HttpClientManager2;

import com.baidu.chengpian.shareservicecomponent.h5.H5ShareBean;

import org.json.JSONObject;

public class CommunityShare {

    public final static String createForumUrl = ApiConfig.ApiEndpoints.appcpHost + "appcp/forum/create";

    public static final String STRING_B_PLACEHOLDER = "b";

    /**
     * Returns true only for the nine listed directType codes.
     */
    public static boolean isCommunityShareType(@NonNull H5ShareBean shareBean) {
        int i = shareBean.directType;
        return i == 81 ||
                i == 60 ||
                i == 61 ||
                i == 50 ||
                i == 62 ||
                i == 63 ||
                i == 85 ||
                i == 86 ||
                i == 87;
    }

    public static void shareToCommunity(final H5ShareBean shareBean) {
        // Sends only when the type is not a community type, the extra community share was selected
        // and the extension params are non-empty; otherwise it does nothing.
        if (shareBean != null && !isCommunityShareType(shareBean)
                && shareBean.selectExtraShareToCommunity && !TextUtils.isEmpty(shareBean.communityExtParams)) {
            // A malformed JSON string throws here and is swallowed, so nothing is sent and the
            // caller gets no signal.
            try {
                JSONObject jsonObject = new JSONObject(shareBean .communityExtParams );
                HttpClientManager2.getInstance().postJson(
                        STRING_B_PLACEHOLDER,
                        createForumUrl,
                        jsonObject,
                        new StatusCallback() {
                            @Override
                            public void onSuccess(int statusCode, String message) {

                            }
                        }, true);
            } catch (Exception e) {

            }
        }
    }
}
