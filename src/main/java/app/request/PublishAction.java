/*
 * Turns a PublishEntity into the JSON object for the forum create request and supplies that
 * endpoint. toJson starts from the host's common parameter map and adds title, content and
 * optional ids to it. It then copies every map entry into the result, followed by media arrays,
 * tags and scalar flags. Each scalar and each array is written inside its own try block, so a
 * JSONException there is logged and the remaining keys are still written.
 */
package app.request;

import android.text.TextUtils;

import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.cpcommunity.publish.entity.PublishEntity;

import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

public class PublishAction {

    /**
     * The entity read by toJson; it may be null, in which case toJson writes nothing.
     */
    public PublishEntity publishEntity;

    public PublishAction(PublishEntity entity) {
        this.publishEntity = entity;
    }

    /**
     * Returns an empty object when the entity or the common map is null. The order of writes
     * decides key clashes: skId and role_id go in before the map copy, so a map entry with the
     * same key replaces them, while every key written after the copy replaces a map entry.
     */
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        Map<String, Object> baseMap = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        if (publishEntity != null && baseMap != null) {
            // These puts go into the map returned by the host provider, not into the result, and
            // reach the JSON only through the copy loop below; since org.json's put removes the
            // key when given a null value, a null title or content ends up absent.
            baseMap.put("title", publishEntity.title);
            baseMap.put("content", publishEntity.content);
            // doc_id and activityId are added only when non-empty, so an empty string leaves the
            // key out rather than sending "".
            if (!TextUtils.isEmpty(publishEntity.docId)) {
                baseMap.put("doc_id", publishEntity.docId);
            }
            if (!TextUtils.isEmpty(publishEntity.activityId)) {
                baseMap.put("activityId", publishEntity.activityId);
            }
            try {
                jsonObject.put("skId", publishEntity.skId);
            } catch (JSONException e) {
                LogUtils2.d("PublishAction json error", e.getMessage());
            }

            try {
                jsonObject.put("role_id", publishEntity.roleId);
            } catch (JSONException e) {
                LogUtils2.d("PublishAction json error", e.getMessage());
            }

            Set<Map.Entry<String, Object>> baseMapSet = baseMap.entrySet();
            for (Map.Entry<String, Object> baseMapItem : baseMapSet) {
                try {
                    jsonObject.put(baseMapItem.getKey(), baseMapItem.getValue());
                } catch (JSONException e) {
                    LogUtils2.d("PublishAction json error", e.getMessage());
                }
            }
            // One try wraps the whole loop, so a failing put on any image drops the entire images
            // array, not just that item.
            if (publishEntity.images != null) {
                try {
                    JSONArray array = new JSONArray();
                    for (PublishEntity.Image image : publishEntity.images) {
                        // Null images and images without a URL are skipped, and if none remain the
                        // images key is left out instead of being sent as an empty array; for
                        // example, two images where one has an empty url yield a one-element
                        // array.
                        if (image != null && !TextUtils.isEmpty(image.url)) {
                            JSONObject obj = new JSONObject();
                            obj.put("url", image.url);
                            obj.put("height", image.height);
                            obj.put("width", image.width);
                            array.put(obj);
                        }
                    }
                    if (array.length() > 0) {
                        jsonObject.put("images", array);
                    }
                } catch (JSONException e) {
                    LogUtils2.d("PublishAction json error", e.getMessage());
                }
            }

            // Videos follow the same rules, keyed on videoUrl; a null cover_url is simply absent
            // from that video's object.
            if (publishEntity.video != null) {
                try {
                    JSONArray array = new JSONArray();
                    for (PublishEntity.Video video : publishEntity.video) {
                        if (video != null && !TextUtils.isEmpty(video.videoUrl)) {
                            JSONObject obj = new JSONObject();
                            obj.put("video_url", video.videoUrl);
                            obj.put("cover_url", video.coverUrl);
                            obj.put("height", video.height);
                            obj.put("width", video.width);
                            array.put(obj);
                        }
                    }
                    if (array.length() > 0) {
                        jsonObject.put("video", array);
                    }
                } catch (JSONException e) {
                    LogUtils2.d("PublishAction json error", e.getMessage());
                }
            }

            if (publishEntity.tags != null) {
                try {
                    JSONArray array = new JSONArray();
                    for (PublishEntity.Tag tag : publishEntity.tags) {
                        // Unlike images and videos, a tag needs only to be non-null to be
                        // included; no field of it is checked.
                        if (tag != null) {
                            JSONObject obj = new JSONObject();
                            obj.put("tag_id", tag.id);
                            obj.put("tag_content", tag.content);
                            array.put(obj);
                        }
                    }
                    if (array.length() > 0) {
                        jsonObject.put("tag_info", array);
                    }
                } catch (JSONException e) {
                    LogUtils2.d("PublishAction json error", e.getMessage());
                }
            }

            // These scalars are written whenever the entity is present, so they override any
            // common parameter of the same name.
            try {
                jsonObject.put("type", publishEntity.type);
            } catch (JSONException e) {
                LogUtils2.d("PublishAction json error", e.getMessage());
            }

            try {
                jsonObject.put("return_image", publishEntity.isReturnPicture);
            } catch (JSONException e) {
                LogUtils2.d("PublishAction json error", e.getMessage());
            }

            try {
                jsonObject.put("can_make_same", publishEntity.isShareConfig);
            } catch (JSONException e) {
                LogUtils2.d("PublishAction json error", e.getMessage());
            }
            try {
                jsonObject.put("from_nid", publishEntity.fromNid);
            } catch (JSONException e) {
                LogUtils2.d("PublishAction json error", e.getMessage());
            }
            try {
                jsonObject.put("source_nId", publishEntity.sourceNid);
            } catch (JSONException e) {
                LogUtils2.d("PublishAction json error", e.getMessage());
            }
            try {
                // materialListStr must hold JSON array text; it is parsed, not embedded as a
                // string, so text that does not parse as an array is logged and material_list is
                // left out.
                if (!TextUtils.isEmpty(publishEntity.materialListStr)) {
                    JSONArray jsonArray = new JSONArray(publishEntity.materialListStr);
                    jsonObject.put("material_list", jsonArray);
                }
            } catch (JSONException e) {
                LogUtils2.d("PublishAction json error", e.getMessage());
            }
        }

        return jsonObject;
    }

    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "appcp/forum/create";
    }
}
