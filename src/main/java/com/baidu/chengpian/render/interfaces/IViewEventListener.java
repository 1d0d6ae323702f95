package com.baidu.chengpian.render.interfaces;

import android.view.View;

import org.json.JSONObject;

/**
 * Told about events (clicks and the like) on the views that the renderer built, by control id.
 */
public interface IViewEventListener extends IBaseListener {
    void onViewEvent(String controlId, View view, JSONObject data);
}
