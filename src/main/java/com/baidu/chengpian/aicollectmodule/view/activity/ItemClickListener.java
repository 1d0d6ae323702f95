/*
 * Handles taps on AI page entries: it opens the entry's route url through the shelf manager, then
 * reads the url's type query parameter to send one click statistics event. Anything that is not an
 * AiPageConfigEntity, or an entry with an empty route url, is ignored.
 */
package com.baidu.chengpian.aicollectmodule.view.activity;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.baidu.chengpian.aicollectmodule.listener.OnItemClickListener;
import com.baidu.chengpian.aicollectmodule.model.entity.AiPageConfigEntity;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;

import app.account.ServiceRegistry;

public class ItemClickListener implements OnItemClickListener {

    /**
     * Held so the shelf manager can start the route from this activity.
     */
    private final AiPageActivity activity;

    public ItemClickListener(AiPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position, Object data) {
        if (data == null || !(data instanceof AiPageConfigEntity)) {
            return;
        }

        AiPageConfigEntity config = (AiPageConfigEntity) data;

        // Navigation happens before parsing, so a bad or missing type never stops the page from
        // opening.
        if (!TextUtils.isEmpty(config.routeUrl)) {
            ServiceRegistry.getInstance().getShelfManager().openRouteUrl(activity, config.routeUrl);

            // Stays -1 when parsing fails, for example when the url has no type parameter and
            // Integer.parseInt gets null, so no event is sent.
            int funcType = -1;
            try {
                Uri uri = Uri.parse(config.routeUrl);
                String funcTypeStr = uri.getQueryParameter("type");
                funcType = Integer.parseInt(funcTypeStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Each known type maps to one event name and act_id; a route with ?type=118 sends
            // ai_page_b_listen_doc_click with 5531. Other values send nothing.
            if (funcType == 117) {
                BdStatisticsService.getInstance().sendEvent(
                        "ai_page_b_threescan_click",
                        "act_id", 5529);
            } else if (funcType == 118) {
                BdStatisticsService.getInstance().sendEvent(
                        "ai_page_b_listen_doc_click",
                        "act_id", 5531);
            } else if (funcType == 119) {
                BdStatisticsService.getInstance().sendEvent(
                        "ai_page_b_audio_to_doc_click",
                        "act_id", 5532);
            } else if (funcType == 120) {
                BdStatisticsService.getInstance().sendEvent(
                        "ai_page_b_pic_to_doc_click",
                        "act_id", 5530);
            } else if (funcType == 121) {
                BdStatisticsService.getInstance().sendEvent(
                        "ai_page_b_link_to_doc_click",
                        "act_id", 5533);
            } else if (funcType == 122) {
                BdStatisticsService.getInstance().sendEvent(
                        "ai_page_b_pc_to_doc_click",
                        "act_id", 5534);
            } else if (funcType == 124) {
                BdStatisticsService.getInstance().sendEvent(
                        "tools_pic_to_doc_page",
                        "act_id", 5610);
            }
        }
    }
}
