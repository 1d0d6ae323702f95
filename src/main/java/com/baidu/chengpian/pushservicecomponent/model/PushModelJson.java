/*
 * Converts push messages between org.json objects and PushModel in both directions. parseModel
 * builds a JSONObject from text and hands it to parseModelObject, which copies each top-level key
 * that is present and passes the nested action, image and button objects to parseAction,
 * parseImage and parseButton; parseButton reuses parseAction. toJson goes the other way through
 * actionToJson, imageToJson and buttonToJson with the same keys, so its output can be parsed back
 * into a similar model.
 */
package com.baidu.chengpian.pushservicecomponent.model;

import org.json.JSONException;
import org.json.JSONObject;

public class PushModelJson {
    public static PushModel parseModel(String data) {
        try {
            JSONObject o = new JSONObject(data);
            return parseModelObject(o);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static PushModel parseModelObject(JSONObject jsonObject) {
        PushModel items = new PushModel();
        try {
            // Each key is copied only when present, so absent keys keep the PushModel defaults. A
            // value of the wrong type throws and jumps to the catch below: fields assigned earlier
            // keep their values and every later one keeps its default. For example, a non-numeric
            // id leaves title, content and the nested objects unset.
            if (jsonObject.has("msg_id"))
                items.msg_id = jsonObject.getString("msg_id");
            if (jsonObject.has("receive_time"))
                items.receive_time = jsonObject.getLong("receive_time");
            if (jsonObject.has("time"))
                items.time = jsonObject.getLong("time");
            // The JSON holds seconds while isExpireTime compares milliseconds, so 90 becomes
            // 90000.
            if (jsonObject.has("expire_time"))
                items.expire_time = jsonObject.getLong("expire_time") * 1000;
            if (jsonObject.has("id"))
                items.id = jsonObject.getInt("id");
            if (jsonObject.has("title"))
                items.title = jsonObject.getString("title");
            if (jsonObject.has("is_media"))
                items.isMedia = jsonObject.getInt("is_media");
            if (jsonObject.has("content"))
                items.content = jsonObject.getString("content");
            if (jsonObject.has("visible"))
                items.visible = jsonObject.getInt("visible");
            if (jsonObject.has("sound"))
                items.sound = jsonObject.getString("sound");

            // A present action replaces the default Action as a whole; keys missing inside it fall
            // back to the Action defaults.
            if (jsonObject.has("action")) {
                JSONObject action = jsonObject.getJSONObject("action");
                items.action = parseAction(action);
            }

            if (jsonObject.has("image")) {
                JSONObject image = jsonObject.getJSONObject("image");
                items.image = parseImage(image);
            }
            if (jsonObject.has("button")) {
                JSONObject button = jsonObject.getJSONObject("button");
                items.button = parseButton(button);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return items;
    }


    public static PushModel.Action parseAction(JSONObject jsonObject) throws JSONException {
        PushModel.Action action = new PushModel.Action();
        if (jsonObject.has("type"))
            action.type = jsonObject.getInt("type");
        if (jsonObject.has("message"))
            action.message = jsonObject.getString("message");
        if (jsonObject.has("m2"))
            action.m2 = jsonObject.getString("m2");
        if (jsonObject.has("m3"))
            action.m3 = jsonObject.getString("m3");
        // The JSON keys route_message, pic_url and route_back map to routerMsg, picUrl and
        // routerBack; actionToJson writes the same names back.
        if (jsonObject.has("route_message"))
            action.routerMsg = jsonObject.getString("route_message");
        if (jsonObject.has("pic_url"))
            action.picUrl = jsonObject.getString("pic_url");
        if (jsonObject.has("route_back"))
            action.routerBack = jsonObject.getString("route_back");
        return action;
    }

    public static PushModel.Button parseButton(JSONObject jsonObject) throws JSONException {
        PushModel.Button button = new PushModel.Button();
        if (jsonObject.has("name"))
            button.name = jsonObject.getString("name");
        if (jsonObject.has("action")) {
            JSONObject a = jsonObject.getJSONObject("action");
            // Parsed by the same parseAction, so a button's action accepts exactly the keys of the
            // top-level action.
            button.action = parseAction(a);
        }
        return button;
    }

    public static PushModel.Image parseImage(JSONObject jsonObject) throws JSONException {
        PushModel.Image image = new PushModel.Image();
        if (jsonObject.has("url"))
            image.url = jsonObject.getString("url");
        return image;
    }


    /**
     * All Action fields are written, so a round trip through toJson and parseModel keeps them.
     */
    public static JSONObject actionToJson(PushModel.Action action) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("type", action.type);
        jsonObject.put("message", action.message);
        jsonObject.put("m2", action.m2);
        jsonObject.put("m3", action.m3);
        jsonObject.put("route_message", action.routerMsg);
        jsonObject.put("pic_url", action.picUrl);
        jsonObject.put("route_back", action.routerBack);
        return jsonObject;
    }

    public static JSONObject buttonToJson(PushModel.Button button) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("name", button.name);
        // Writes the nested action under the key that parseButton reads.
        jsonObject.put("action", actionToJson(button.action));
        return jsonObject;
    }

    public static JSONObject imageToJson(PushModel.Image image) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("url", image.url);
        return jsonObject;
    }

    /**
     * isCanUseSound is not written, so a re-parsed model gets its default. expire_time is written
     * in seconds to match parseModelObject. A JSONException returns the partly filled object.
     */
    public static JSONObject toJson(PushModel model) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("msg_id", model.msg_id);
            // receive_time and time are written and read back unchanged, so their units survive a
            // round trip.
            jsonObject.put("receive_time", model.receive_time);
            // Integer division truncates toward zero: 1500 ms is written as 1 and re-parsed as
            // 1000, and the -1 default is written as 0.
            jsonObject.put("expire_time", model.expire_time / 1000);
            // When sound is null, put removes the key, so re-parsing leaves sound null rather than
            // setting it.
            jsonObject.put("sound", model.sound);
            jsonObject.put("is_media", model.isMedia);
            jsonObject.put("time", model.time);
            jsonObject.put("id", model.id);
            jsonObject.put("title", model.title);
            jsonObject.put("content", model.content);
            jsonObject.put("visible", model.visible);
            jsonObject.put("action", actionToJson(model.action));
            jsonObject.put("image", imageToJson(model.image));
            jsonObject.put("button", buttonToJson(model.button));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
