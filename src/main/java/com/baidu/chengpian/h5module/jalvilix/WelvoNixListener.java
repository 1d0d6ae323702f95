/*
 * Receives music picks from CpPlayWelvoNixDialog and records them on CpPlayActivity: bgmChanged
 * says whether saveBgmOnDismiss should submit the pick when the dialog closes. Every pick,
 * including null, is then played through playAudio, which may update bgmData.
 */
package com.baidu.chengpian.h5module.jalvilix;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.jalvilix.bean.CpImgVideoBean;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import app.jalvilix.callback.CpBgmCallback;

public class WelvoNixListener implements CpBgmCallback {
    public final CpPlayActivity activity;
    public WelvoNixListener(CpPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBgmSelected(CpImgVideoBean.BgmData bgmData) {
        // 选中bgm
        if (activity.bgmData != null) { // 本来就有选中的 bgm
            // With music already selected, a pick counts as a change only when its id differs. For
            // example, current 12 and pick 15 sets bgmChanged, while a pick of 12 or null leaves
            // it false.
            if (bgmData != null && !bgmData.bgmId.equals(activity.bgmData.bgmId)) { // 选中的 bgm 不为空时 才是音乐改变了
                LogUtils2.log("图文成片--音乐变更");
                activity.bgmChanged = true;
                BdStatisticsService.getInstance().sendEvent(
                        "10017",
                        "act_id", "10017",
                        "bgmId", bgmData.bgmId,
                        "docId", activity.docId,
                        "type", 1
                );
            } else {
                // bgmData为空或者id一致
                activity.bgmChanged = false;
            }
        } else { // 新增的音乐
            LogUtils2.log("图文成片--音乐变更2");
            // With nothing selected, any pick counts as a change, even null. The statistics event
            // is sent only for a non-null pick.
            activity.bgmData = bgmData; // 设置选中音乐数据 保存用的
            activity.bgmChanged = true;
            if (bgmData != null) {
                BdStatisticsService.getInstance().sendEvent(
                        "10017",
                        "act_id", "10017",
                        "docId", activity.docId,
                        "bgmId", bgmData.bgmId,
                        "type", 2
                );
            }
        }
        // 试听音乐
        activity.playAudio(bgmData, false);
    }

    @Override
    public String getDocId() {
        return activity.docId;
    }
}
