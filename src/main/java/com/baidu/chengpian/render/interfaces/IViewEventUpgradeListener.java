package com.baidu.chengpian.render.interfaces;

import android.view.View;

import org.json.JSONObject;

/**
 * Told about events on rendered views together with the event type (create, click, ...).
 */
public interface IViewEventUpgradeListener extends IBaseListener {
    void onViewEventUpgrade(String eventType, String controlId, View view, JSONObject data);
}
