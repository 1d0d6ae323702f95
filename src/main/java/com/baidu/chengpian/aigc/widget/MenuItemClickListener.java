/*
 * Reacts to the floating menu view. Collapsing it closes a showing guide popup, and expanding it
 * opens the menu and closes the guide. A click opens the item, or asks for login if the user is
 * not logged in. After a click by a logged-in user it sends at most one statistics event, chosen
 * by the owner's H5 param from value, then clears tfViewAi and the global dirtyFlag.
 */
package com.baidu.chengpian.aigc.widget;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.ui.widget.WKAigcFloatingMenuView;

import app.account.ServiceRegistry;

import stats2.ProtocolManager;

import app.util5.PrefsStore;

public class MenuItemClickListener implements WKAigcFloatingMenuView.OnMenuItemClickListener {
    private final WKAigcFloatingView owner;
    public MenuItemClickListener(WKAigcFloatingView owner) {
        super();
        this.owner = owner;
    }

    @Override // com.baidu.chengpian.uniformcomponent.ui.widget.WKAigcFloatingMenuView$OnMenuItemClickListener
    public void onCollapseChanged(boolean collapsed) {
        if(collapsed && WKAigcFloatingView.getGuidePopup(this.owner) != null && WKAigcFloatingView.getGuidePopup(this.owner).isShowing()) {
            WKAigcFloatingView.getGuidePopup(this.owner).dismiss();
        }
    }

    @Override // com.baidu.chengpian.uniformcomponent.ui.widget.WKAigcFloatingMenuView$OnMenuItemClickListener
    public void onMenuItemClick(@NonNull WKAigcFloatingMenuView.MenuItem2 item) {
        // A logged-out click only starts login with the owner's random id; no link opens, no event
        // is sent and tfViewAi stays as it is.
        if(!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            ServiceRegistry.getInstance().getShelfManager().startLogin(WKAigcFloatingView.getActivity(this.owner), WKAigcFloatingView.getRandomId(this.owner));
            return;
        }
        // An item with a non-empty link opens that link; otherwise the click falls back to
        // launching BravoRio.
        if(!TextUtils.isEmpty(item.link)) {
            ServiceRegistry.getInstance().getShelfManager().openLink(WKAigcFloatingView.getActivity(this.owner), item.link);
        }
        else {
            WKAigcFloatingView.launchBravoRio(this.owner, WKAigcFloatingView.getActivity(this.owner));
        }
        String eventid, type;
        // Constant-first equals means a null from matches no branch, and any from other than these
        // four pages sends no event.
        if("homepage".equals(WKAigcFloatingView.getH5Param(this.owner).from)) {
            eventid = "8055";
            // Homepage reports the item's action, or fallbackAction when action is empty; tfViewAI
            // comes from the stored preference, "0" if unset.
            String from = TextUtils.isEmpty(item.action) ? item.fallbackAction : item.action;
            String tfViewAi = PrefsStore.getInstance().getString("key_tfai_state_type_8260", "0");
            BdStatisticsService.getInstance().sendEventWithParams(eventid, WKConfig.getInstance().extraData, "act_id", eventid, "type", from, "tfViewAI", tfViewAi);
        }
        else if("data_lib".equals(WKAigcFloatingView.getH5Param(this.owner).from)) {
            eventid = "8057";
            // Data library and my_upload take tfViewAI from the owner's flag as "1" or "0", while
            // homepage and reader read the stored preference.
            type = WKAigcFloatingView.isTfViewAiOf(this.owner) ? "1" : "0";
            BdStatisticsService.getInstance().sendEventWithParams(eventid, WKConfig.getInstance().extraData, "act_id", eventid, "type", item.action, "tfViewAI", type);
        }
        else if("reader".equals(WKAigcFloatingView.getH5Param(this.owner).from)) {
            eventid = "8059";
            type = PrefsStore.getInstance().getString("key_tfai_state_type_8260", "0");
            BdStatisticsService.getInstance().sendEventWithParams(eventid, WKConfig.getInstance().extraData, "act_id", eventid, "type", item.action, "tfViewAI", type);
        }
        else if("my_upload".equals(WKAigcFloatingView.getH5Param(this.owner).from)) {
            type = WKAigcFloatingView.isTfViewAiOf(this.owner) ? "1" : "0";
            // Only my_upload uses sendEvent, without WKConfig extraData.
            BdStatisticsService.getInstance().sendEvent("8100", "act_id", "8100", "type", item.action, "tfViewAI", type);
        }
        WKAigcFloatingView.setTfViewAi(this.owner, false);
        WKConfig.getInstance().dirtyFlag = false;
    }

    @Override // com.baidu.chengpian.uniformcomponent.ui.widget.WKAigcFloatingMenuView$OnMenuItemClickListener
    public void onExpandClick() {
        this.owner.showFloatingMenuView();
        WKAigcFloatingView.dismissGuidePopup(this.owner);
    }

}
