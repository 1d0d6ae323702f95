/*
 * Builds the request body for one scene and pulls that scene's payload out of the response JSON
 * with fastjson. Both extract methods walk data.items.<sceneId>.result.items[0].data. They return
 * null at the first missing or null level and on any parse or cast error. The node they find is
 * also handed to saveToCache. extractSceneData returns it as a JSON string and extractSceneJson as
 * a JSONObject.
 */
package com.baidu.chengpian.uniformcomponent.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * 解析页面场景 takin 结构数据
 */
public class SceneDataParser {

    /**
     * Scene ids are returned as given. Request building and lookup both go through this method, so
     * they use the same key.
     */
    public static String normalizeSceneId(String sceneId) {
        return sceneId;
    }

    public static String buildSceneRequest(String sceneId) {
        // For sceneId abc the body is {"requests":[{"sceneID":"abc"}]}; the id is inserted exactly
        // as given.
        return "{\"requests\":[{\"sceneID\":\"" + normalizeSceneId(sceneId) + "\"}]}";
    }


    public static String extractSceneData(String takinDataJson, String sceneId) {
        // Null or empty input returns null without parsing.
        if (TextUtils.isEmpty(takinDataJson)) {
            return null;
        }

        String key = normalizeSceneId(sceneId);
        String result = null;
        try {
            JSONObject root = JSON.parseObject(takinDataJson);
            if (root == null || !root.containsKey("data")) {
                return result;
            }
            JSONObject localJSONObject = root.getJSONObject("data");
            if (localJSONObject == null || !localJSONObject.containsKey("items")) {
                return result;
            }
            JSONObject itemsJson = localJSONObject.getJSONObject("items");
            if (itemsJson == null || !itemsJson.containsKey(key)) {
                return result;
            }
            JSONObject sceneItemJson = itemsJson.getJSONObject(key);
            if (sceneItemJson == null || !sceneItemJson.containsKey("result")) {
                return result;
            }
            JSONObject resultJson = sceneItemJson.getJSONObject("result");
            if (resultJson == null || !resultJson.containsKey("items")) {
                return result;
            }
            JSONArray resultItemsJson = resultJson.getJSONArray("items");
            if (resultItemsJson == null) {
                return result;
            }
            // Only the first element is read. An empty array makes get(0) throw and a non-object
            // element fails the cast; both are caught and give null.
            JSONObject tempObj = (JSONObject) resultItemsJson.get(0);
            if (tempObj == null || !tempObj.containsKey("data")) {
                return result;
            }
            JSONObject tempDataJson = tempObj.getJSONObject("data");
            if (tempDataJson == null) {
                return result;
            }

            // The same string form is both cached and returned.
            result = tempDataJson.toString();
            saveToCache(key, result);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }


    /**
     * 解析 takin 返回的场景节点数据
     */
    public static JSONObject extractSceneJson(String takinDataJson, String sceneId) {
        // The walk is the same as in extractSceneData. This method returns the node from the
        // parsed tree, not a string, so later edits by the caller do not change the string already
        // passed to the cache.
        if (TextUtils.isEmpty(takinDataJson)) {
            return null;
        }

        String key = normalizeSceneId(sceneId);
        JSONObject tempDataJson = null;
        try {
            JSONObject root = JSON.parseObject(takinDataJson);
            if (root == null || !root.containsKey("data")) {
                return tempDataJson;
            }
            JSONObject localJSONObject = root.getJSONObject("data");
            if (localJSONObject == null || !localJSONObject.containsKey("items")) {
                return tempDataJson;
            }
            JSONObject itemsJson = localJSONObject.getJSONObject("items");
            if (itemsJson == null || !itemsJson.containsKey(key)) {
                return tempDataJson;
            }
            JSONObject sceneItemJson = itemsJson.getJSONObject(key);
            if (sceneItemJson == null || !sceneItemJson.containsKey("result")) {
                return tempDataJson;
            }
            JSONObject resultJson = sceneItemJson.getJSONObject("result");
            if (resultJson == null || !resultJson.containsKey("items")) {
                return tempDataJson;
            }
            JSONArray resultItemsJson = resultJson.getJSONArray("items");
            if (resultItemsJson == null) {
                return tempDataJson;
            }
            JSONObject tempObj = (JSONObject) resultItemsJson.get(0);
            if (tempObj == null || !tempObj.containsKey("data")) {
                return tempDataJson;
            }
            tempDataJson = tempObj.getJSONObject("data");
            if (tempDataJson == null) {
                return tempDataJson;
            }

            saveToCache(key, tempDataJson.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }

        return tempDataJson;
    }

    public static void saveToCache(String sceneId, String dataJson) {
    }
}
