/*
 * Handles a tap on a pack row. It clears the pack's red dot and rebinds the row so the dot hides
 * at once. It then opens the pack's folder detail screen with the pack name and id, and logs a
 * statistics event with the membership flag and the pack name.
 */
package com.baidu.datalib.detail.download.adapter;

import android.content.Context;
import android.view.View;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.datalib.detail.WkDataLibFolderDetailActivity;
import com.baidu.datalib.detail.entity.MyPacksEntity;

public class PackItemClickListener implements View.OnClickListener {

    private final MyPacksAdapter adapter;
    private final MyPacksEntity.Pack pack;
    private final MyPacksAdapter.PackViewHolder holder;

    public PackItemClickListener(MyPacksAdapter adapter, MyPacksEntity.Pack pack, MyPacksAdapter.PackViewHolder holder) {
        this.adapter = adapter;
        this.pack = pack;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Must come before bindPack, which shows the dot only when redDot is 1.
        pack.redDot = 0;
        holder.bindPack(pack);
        // If opening the screen or logging fails, the error is printed, and the red dot has
        // already been cleared.
        try {
            Context context = holder.itemView.getContext();
            // The detail screen takes the id as a string, e.g. 42 becomes "42".
            String packId = String.valueOf(pack.packId);
            WkDataLibFolderDetailActivity.startPackFolderDetailActivity(context, pack.packName, packId, "");
            BdStatisticsService.getInstance().addEvent("7704",
                    "act_id", "7704",
                    "isVip", WKConfig.getInstance().isVip() ? 1 : 0,
                    "dataPackName", pack.packName
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
