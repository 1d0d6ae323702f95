package com.baidu.wallet.lightapp.multipage;

import com.baidu.apollon.utils.CheckUtils;
import com.baidu.wallet.base.statistics.DXMSdkSAUtils;
import com.baidu.wallet.base.widget.BdMenuItem;
import com.baidu.wallet.lightapp.base.LightAppWrapper;
import com.baidu.wallet.lightapp.base.datamodel.LightAppShareModel;
import com.baidu.wallet.lightapp.business.LightappBrowseActivity;
import com.baidu.wallet.lightapp.business.offlinecache.LangbridgeCacheManager;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Handles more-menu clicks. Ids 253 to 255 are built-in actions, and ids from 256 up pick an entry
 * in items.
 */
public class MenuItemClickListener implements BdMenuItem.OnItemClickListener {
    public final LangbridgeCell cell;
    public final ArrayList items;
    public final int maxIndex;
    public final LangbridgeCell.MoreMenuHandler holder;

    public MenuItemClickListener(LangbridgeCell.MoreMenuHandler holder2, LangbridgeCell cell2, int maxIndex2, ArrayList items2) {
        this.holder = holder2;
        this.cell = cell2;
        this.maxIndex = maxIndex2;
        this.items = items2;
    }

    @Override // com.baidu.wallet.base.widget.BdMenuItem.OnItemClickListener
    public void onClick(BdMenuItem item) {
        int id = item.getItemId();
        if (255 == id) {
            // The built-in menu action runs only for the active cell.
            if (this.holder.cell.isActiveCell()) {
                LangbridgeCell.handleMenuAction(this.holder.cell);
            }
        } else if (254 == id) {
            DXMSdkSAUtils.onEventWithValues("#callShare", Arrays.asList(CheckUtils.stripUrlParams(this.holder.cell.currentUrl)));
            LightappBrowseActivity.ShareCallbackImpl shareCallback = new LightappBrowseActivity.ShareCallbackImpl();
            shareCallback.addStatics(this.holder.cell.currentUrl);
            LightAppWrapper.getInstance().callShare(this.holder.cell.getActivity(), new LightAppShareModel(this.holder.cell.webView.getTitle(), this.holder.cell.webView.getTitle(), this.holder.cell.webView.getUrl(), null), shareCallback);
        } else if (253 == id) {
            DXMSdkSAUtils.onEventWithValues("Light_App_Refrash", Arrays.asList(CheckUtils.stripUrlParams(this.holder.cell.currentUrl)));
            // Only the active cell notifies the cache manager, but the reload below runs either
            // way.
            if (this.holder.cell.isActiveCell()) {
                LangbridgeCacheManager.getInstance().onLangbridgeRefresh(this.holder.cell.getActivity(), this.holder.cell.currentUrl);
            }
            // After reloading, currentUrl is re-read from the webview and the page is marked not
            // yet loaded.
            this.holder.cell.webView.reload();
            this.holder.cell.currentUrl = this.holder.cell.webView.getUrl();
            this.holder.cell.pageLoaded = false;
        } else {
            // Custom menu items start at id 256.
            int index = id - 256;
            // For example, id 258 gives index 2 and runs items.get(2).jsFunction with an empty
            // argument. Ids above 256 + maxIndex are ignored.
            if (index <= this.maxIndex) {
                LangbridgeCell.MoreMenuHandler.msgAction msg = (LangbridgeCell.MoreMenuHandler.msgAction) this.items.get(index);
                this.holder.cell.executeJsFunction(msg.jsFunction, "");
            }
        }
    }
}
