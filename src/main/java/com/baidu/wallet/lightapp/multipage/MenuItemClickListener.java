/*
 * Routes menu clicks for a LangbridgeCell along one of two paths, chosen by which constructor
 * built the listener. A listener built with a MoreMenuHandler sends every click to
 * onMoreMenuClick, which works on holder.cell and its currentUrl. There, ids 253 to 255 map to
 * refresh, share and handleMenuAction, and higher ids run a JS function taken from items. A
 * listener built from only the owner checks the static interceptor and handles ids 32, 33 and 34
 * as share, refresh and close on owner.url. Share and refresh both log a statistics event with the
 * url stripped of its parameters before acting.
 */
package com.baidu.wallet.lightapp.multipage;

import com.baidu.apollon.utils.CheckUtils;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.wallet.api.ILightappInvokerCallback;
import com.baidu.wallet.base.statistics.DXMSdkSAUtils;
import com.baidu.wallet.base.widget.BdMenuItem;
import com.baidu.wallet.lightapp.base.LightAppWrapper;
import com.baidu.wallet.lightapp.base.datamodel.LightAppShareModel;
import com.baidu.wallet.lightapp.business.LightappBrowseActivity;
import com.baidu.wallet.lightapp.business.offlinecache.LangbridgeCacheManager;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Dispatches menu clicks by item id. Ids other than 32, 33 and 34 do nothing.
 * <p>
 * Handles more-menu clicks. Ids 253 to 255 are built-in actions, and ids from 256 up pick an entry
 * in items.
 */
public class MenuItemClickListener implements BdMenuItem.OnItemClickListener {
    // Hook installed by the Titan hotfix runtime.
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public LangbridgeCell owner;
    public LangbridgeCell cell;
    /**
     * The entries are cast to MoreMenuHandler.msgAction when read, and are indexed by item id
     * minus 256.
     */
    public ArrayList items;
    /**
     * The highest index that onMoreMenuClick will read from items.
     */
    public int maxIndex;
    /**
     * A non-null holder is what selects the more-menu path in onClick.
     */
    public LangbridgeCell.MoreMenuHandler holder;

    public MenuItemClickListener(final LangbridgeCell owner) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            (initContext.initArgs = new Object[1])[0] = owner;
            // Only this single-argument constructor consults the interceptor. Bit 1 of flag means
            // owner is not assigned here.
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        this.owner = owner;
    }

    /**
     * Builds a more-menu listener without consulting the interceptor. owner stays null, so this
     * listener must never reach the id 32 to 34 switch, and the holder check in onClick ensures it
     * does not.
     */
    public MenuItemClickListener(LangbridgeCell.MoreMenuHandler holder2, LangbridgeCell cell2, int maxIndex2, ArrayList items2) {
        this.holder = holder2;
        this.cell = cell2;
        this.maxIndex = maxIndex2;
        this.items = items2;
    }

    @Override
    public void onClick(final BdMenuItem menuItem) {
        // This branch runs before the interceptor check, so more-menu clicks are never offered to
        // the interceptor.
        if (this.holder != null) {
            onMoreMenuClick(menuItem);
            return;
        }
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048576, this, menuItem) != null) {
            return;
        }
        switch (menuItem.getItemId()) {
        case 32: // share
            DXMSdkSAUtils.onEventWithValues("#callShare",
                Arrays.asList(new String[] {CheckUtils.stripUrlParams(this.owner.url)}));
            LightappBrowseActivity.ShareCallbackImpl callback = new LightappBrowseActivity.ShareCallbackImpl();
            callback.addStatics(this.owner.url);
            // The web view's title fills both of the first two model fields, and the web view's
            // current url, not owner.url, is what gets shared.
            LightAppShareModel shareModel = new LightAppShareModel(this.owner.webView.getTitle(),
                this.owner.webView.getTitle(), this.owner.webView.getUrl(), null);
            LightAppWrapper.getInstance().callShare(this.owner.getActivity(), shareModel, callback);
            break;
        case 33: // refresh
            // When there is no businessClient, refreshCallback is null and the page is reloaded
            // locally.
            ILightappInvokerCallback refreshCallback = this.owner.businessClient == null ? null : this.owner.businessClient
                .getH5Refresh();
            DXMSdkSAUtils.onEventWithValues("Light_App_Refrash",
                Arrays.asList(new String[] {CheckUtils.stripUrlParams(this.owner.url)}));
            if (null != refreshCallback) {
                // If a refresh callback exists, the page is only notified through
                // onBDWalletPageRefresh and the web view is not reloaded.
                this.owner.executeJsFunction("onBDWalletPageRefresh", null);
            } else {
                if (this.owner.isActiveCell()) {
                    // Only an active cell notifies the cache manager. Every cell still reloads its
                    // web view on the next line.
                    LangbridgeCacheManager.getInstance().onLangbridgeRefresh(this.owner.getActivity(),
                        this.owner.url);
                }
                this.owner.webView.reload();

                // The flag is cleared after reload is requested, so the page counts as not yet
                // loaded.
                this.owner.pageLoaded = false;
            }
            break;
        case 34: // close
            if (this.owner.isActiveCell()) {
                // An inactive cell ignores the close item.
                LangbridgeCell.closeCell(this.owner);
            }
            break;
        default:
            break;
        }
    }

    private void onMoreMenuClick(BdMenuItem item) {
        int id = item.getItemId();
        if (255 == id) {
            // handleMenuAction runs only for the active cell. For an inactive cell, id 255 does
            // nothing.
            if (this.holder.cell.isActiveCell()) {
                LangbridgeCell.handleMenuAction(this.holder.cell);
            }
        } else if (254 == id) {
            DXMSdkSAUtils.onEventWithValues("#callShare", Arrays.asList(CheckUtils.stripUrlParams(this.holder.cell.currentUrl)));
            LightappBrowseActivity.ShareCallbackImpl shareCallback = new LightappBrowseActivity.ShareCallbackImpl();
            shareCallback.addStatics(this.holder.cell.currentUrl);
            // The share model is built the same way as for id 32, but the statistics event and the
            // share callback receive currentUrl.
            LightAppWrapper.getInstance().callShare(this.holder.cell.getActivity(), new LightAppShareModel(this.holder.cell.webView.getTitle(), this.holder.cell.webView.getTitle(), this.holder.cell.webView.getUrl(), null), shareCallback);
        } else if (253 == id) {
            DXMSdkSAUtils.onEventWithValues("Light_App_Refrash", Arrays.asList(CheckUtils.stripUrlParams(this.holder.cell.currentUrl)));
            if (this.holder.cell.isActiveCell()) {
                // The cache notice depends on the cell being active. The reload below happens
                // either way.
                LangbridgeCacheManager.getInstance().onLangbridgeRefresh(this.holder.cell.getActivity(), this.holder.cell.currentUrl);
            }
            this.holder.cell.webView.reload();
            // currentUrl is read from the web view immediately after reload is requested.
            this.holder.cell.currentUrl = this.holder.cell.webView.getUrl();
            this.holder.cell.pageLoaded = false;
        } else {
            // Custom menu items start at id 256.
            int index = id - 256;
            // For example, id 258 gives index 2, which is used only when maxIndex is at least 2.
            if (index <= this.maxIndex) {
                LangbridgeCell.MoreMenuHandler.msgAction msg = (LangbridgeCell.MoreMenuHandler.msgAction) this.items.get(index);
                // The chosen entry's jsFunction is executed with an empty string as its argument.
                this.holder.cell.executeJsFunction(msg.jsFunction, "");
            }
        }
    }
}
