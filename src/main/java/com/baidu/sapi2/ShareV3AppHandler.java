/*
 * Loads the list of v3 share apps from the cloud and reports it through a GetShareV3AppCallback.
 * The constructor takes no Looper, unlike the sibling handlers. A parsed body's data.list array is
 * converted entry by entry into ShareStorage.StorageModel objects. The raw array is also cached in
 * SapiContext before the callback runs. A missing list, a body that is not JSON, or a transport
 * error calls onFailure.
 */
package com.baidu.sapi2;

import com.baidu.sapi2.callback.inner.GetShareV3AppCallback;
import com.baidu.sapi2.httpwrap.HttpHandlerWrap;
import com.baidu.sapi2.share.ShareStorage;
import com.baidu.sapi2.utils.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 从云端获取v3分享应用列表Handler
 */
public class ShareV3AppHandler extends HttpHandlerWrap {
    
    private final SapiAccountRepository repository;
    
    private final GetShareV3AppCallback callback;
    
    public ShareV3AppHandler(final SapiAccountRepository rep, final GetShareV3AppCallback cb) {
        this.repository = rep;
        this.callback = cb;
    }
    
    @Override
    public void onSuccess(int statusCode, String responseString) {
        Log.d("pass_share_login", "requestShareV3AppFromCloud success response=" + responseString);
        
        // Both start null, so a parse failure or a missing data or list ends in the onFailure
        // branch.
        JSONObject rootJson = null;
        JSONArray jsonArray = null;
        try {
            rootJson = new JSONObject(responseString);
        } catch (JSONException e) {
            // Only the exception message is logged; execution continues with rootJson still null.
            Log.e(SapiAccountRepository.TAG, e.getMessage());
        }
        
        if (rootJson != null) {
            JSONObject json = rootJson.optJSONObject("data");
            if (json != null) {
                jsonArray = json.optJSONArray("list");
            }
        }
        
        // The code field is never checked here: any body with data.list counts as success.
        if (jsonArray != null) {
            List<ShareStorage.StorageModel> models = new ArrayList<ShareStorage.StorageModel>();
            for (int i = 0; i < jsonArray.length(); i++) {
                // Entries for which fromJSON returns null, such as non-object elements read as
                // null by optJSONObject, are skipped. A list of three with one bad entry therefore
                // yields two models.
                ShareStorage.StorageModel model = ShareStorage.StorageModel.fromJSON(jsonArray.optJSONObject(i));
                if (model != null) {
                    models.add(model);
                }
            }
            
            // 缓存云端返回的原始列表
            SapiContext.getInstance().put("key_share_models_cloud_cache", jsonArray.toString());
            
            // An empty models list is still delivered as success.
            callback.onSuccess(models);
        } else {
            callback.onFailure();
        }
    }
    
    @Override
    public void onFailure(Throwable error, int errorCode, String responseBody) {
        Log.d("pass_share_login", "requestShareV3AppFromCloud fail responseBody=" + responseBody);
        callback.onFailure();
    }
}
