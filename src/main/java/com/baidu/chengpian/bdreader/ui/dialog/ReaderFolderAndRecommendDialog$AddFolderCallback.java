/*
 * Handles the server reply to the add-to-folder request the dialog posts. A status code of 0
 * routes to the operation page with the latest folder highlighted, marks the card's folder as
 * added, sends event 176 and closes the dialog. Any other code goes to onFailure with the server
 * message, which is shown as a long toast when it is non-empty.
 */
package com.baidu.chengpian.bdreader.ui.dialog;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;

import component.toolkit.utils.toast.WenkuToast;

import callback.JsonCallback;

import services.ServiceLocator;

public class ReaderFolderAndRecommendDialog$AddFolderCallback extends JsonCallback {
  private final ReaderFolderAndRecommendDialog dialog;

  public ReaderFolderAndRecommendDialog$AddFolderCallback(ReaderFolderAndRecommendDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onFailure(int code, String desc) {
    super.onFailure(code, desc);
    if (!TextUtils.isEmpty(desc)) {
      WenkuToast.showLong(desc);
    }
  }

  @Override
  public void onSuccess(int index, String resp) {
    try {
      JSONObject jsonObject = JSON.parseObject(resp);
      JSONObject status = jsonObject.getJSONObject("status");
      int code = status.getIntValue("code");
      if (code == 0) {

        ServiceLocator.getInstance().getRouter().route((Activity) dialog.context, "bdchengpian://chengpian/operation?type=188&highlightedLatestFolder=1");

        dialog.vipCardInfo.isAddFolderToDataLib = true;

        EventDispatcher.getInstance().sendEvent(new Event(176, ""));

        dialog.dismiss();
      } else {
        onFailure(code, status.getString("msg"));
      }
    } catch (Exception e) {
      e.printStackTrace();
      // A reply that fails to parse reports the index as the code with an empty description, so no
      // toast appears.
      onFailure(index, "");
    }
  }
}
