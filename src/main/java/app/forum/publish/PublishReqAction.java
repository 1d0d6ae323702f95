/*
 * Holds the fields of a new forum post and serialises them into the JSON body sent to the create
 * endpoint from getUrl. toJson layers several pieces into a single object: the host's common
 * parameters, the post text and optional document id, the skId, the usable images with their
 * sizes, the type, and an optional parsed material list. JSON failures are logged rather than
 * thrown, so such a failure yields a partial object instead of an exception.
 */
package app.forum.publish;

import android.text.TextUtils;

import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.cpgc.bean.PublishImageBean;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.ArrayList;
import java.util.Map;

import stats2.ProtocolManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.config3.ApiConfig;

public class PublishReqAction {
    // Titan hotfix hook
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public String content;
    /**
     * Entries that are null or have an empty URL are left out of the request.
     */
    public ArrayList<PublishImageBean> images;
    public int type;
    public String docId;
    public int skId;

    /**
     * JSON array text sent as material_list.
     */
    public String materialList;

    /**
     * Fields are assigned only when no interceptor takes over the constructor body.
     */
    public PublishReqAction(String content, ArrayList<PublishImageBean> images,
                            int type, String docId, int skId, String materialList) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[6];
            context.initArgs = args;
            args[0] = content;
            args[1] = images;
            args[2] = type;
            args[3] = docId;
            args[4] = skId;
            args[5] = materialList;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.content = content;
        this.images = images;
        this.type = type;
        this.docId = docId;
        this.skId = skId;
        this.materialList = materialList;
    }

    public JSONObject toJson() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048576, this);
            if (invokeV != null) {
                return (JSONObject) invokeV.objValue;
            }
        }
        final JSONObject root = new JSONObject();

        final Map<String, String> commonParams = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        // The post text and doc_id go into the common map so they are copied into root along with
        // it; doc_id is omitted when null or empty.
        commonParams.put("content", content);
        if (!TextUtils.isEmpty(docId)) {
            commonParams.put("doc_id", docId);
        }
        try {
            // skId is written before the common parameters, so a common entry with the same key
            // would replace it.
            root.put("skId", skId);
        } catch (JSONException e) {
            LogUtils2.log("PublishReqAction json error", e.getMessage());
        }
        for (Map.Entry<String, String> item : commonParams.entrySet()) {
            try {
                root.put(item.getKey(), item.getValue());
            } catch (JSONException e) {
                LogUtils2.log("PublishReqAction json error", e.getMessage());
            }
        }
        try {
            JSONObject imageItem;
            final JSONArray array = new JSONArray();
            // Example: three beans where the second has an empty URL give a two-element array,
            // because the continue skips array.put for that entry.
            for (int i = 0; i < images.size(); i++) {
                imageItem = new JSONObject();
                PublishImageBean item = images.get(i);
                if (item != null && !TextUtils.isEmpty(item.getUrl())) {
                    imageItem.put("url", item.getUrl());
                    imageItem.put("height", item.getHeight());
                    imageItem.put("width", item.getWidth());
                } else {
                    continue;
                }
                array.put(imageItem);
            }

            // When every entry is skipped, the images key is left out entirely rather than sent as
            // an empty array.
            if (array.length() > 0) {
                root.put("images", array);
            }
            root.put("type", type);
        } catch (JSONException e) {
            // Returning here skips type and material_list; a failure inside the loop also drops
            // the images key.
            LogUtils2.log("PublishReqAction json error", e.getMessage());
            return root;
        }
        try {
            // materialList must be JSON array text; malformed text is logged by the broad catch
            // and the key is left out.
            if (!TextUtils.isEmpty(materialList)) {
                final JSONArray materialArray = new JSONArray(materialList);
                root.put("material_list", materialArray);
            }
        } catch (Exception e) {
            LogUtils2.logMessage(e.getMessage());
        }
        return root;
    }

    public String getUrl() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048577, this);
            if (invokeV != null) {
                return (String) invokeV.objValue;
            }
        }
        return ApiConfig.ApiEndpoints.appcpHost + "appcp/forum/create";
    }
}
