/*
 * Handles the reply to the order request. It reads data.bizInfo, which holds a JSON string, parses
 * that string a second time and writes its tpData into the activity's arguments field, where pay
 * later reads it.
 */
package com.baidu.chengpian.cashier;

import android.text.TextUtils;

import app.download.StatusCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class CreateOrderCallback extends StatusCallback {

  public final DemoActivity activity;

  public CreateOrderCallback(DemoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(int statusCode, String response) {

    if (TextUtils.isEmpty(response)) {
      return;
    }
    try {
      JSONObject jsonObject = new JSONObject(response);
      jsonObject = jsonObject.optJSONObject("data");
      if (jsonObject == null) {
        return;
      }
      String data = jsonObject.optString("bizInfo");
      // An absent bizInfo yields an empty string, which fails to parse and goes to the catch,
      // leaving the arguments field unchanged.
      jsonObject = new JSONObject(data);
      String tpData = jsonObject.optString("tpData");
      DemoActivity.getArgumentsInput(activity).setText(tpData);
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onFailure(int statusCode, String error) {
  }
}
