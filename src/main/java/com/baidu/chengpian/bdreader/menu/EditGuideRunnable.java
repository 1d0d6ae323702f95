/*
 * Shows the document edit guide popup above the footer menu's anchor view, but only when a set of
 * checks passes. When shown, run records it in preferences, stores a new
 * ReaderEditGuidePopupWindow on the footer menu, attaches an EditGuideDismissListener that clears
 * the showing flag again, sets editGuideShowing and logs statistics event "7813". hideEditGuide,
 * reached through the static dismissEditGuide, hands hiding back to
 * BDReaderFooterMenu.handleEditGuide and logs "7814".
 */
package com.baidu.chengpian.bdreader.menu;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.bdreader.ui.BusinessRootView;
import com.baidu.chengpian.bdreader.ui.widget.ReaderEditGuidePopupWindow;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.utils.ActivityUtils;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import ReaderServices.PreferenceHelper;

public class EditGuideRunnable implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Public so EditGuideDismissListener can reach the footer menu and clear its editGuideShowing
     * flag.
     */
    public BDReaderFooterMenu footerMenu;

    public EditGuideRunnable(BDReaderFooterMenu menu) {
        Interceptable interceptable = $ic;
        // If $ic takes over initialization, footerMenu is never set.
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = menu;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.footerMenu = menu;
    }

    @Override
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048576, this) != null) {
            return;
        }
        // The anchor must exist and be attached to a window, shown by a non-null window token;
        // otherwise there is nothing to anchor the popup to, so the guide is skipped.
        if (BDReaderFooterMenu.getAnchorView(footerMenu) == null
                || BDReaderFooterMenu.getAnchorView(footerMenu).getWindowToken() == null) {
            return;
        }
        if (ActivityUtils.isContextInvalid(footerMenu.getContext())) {
            return;
        }
        // The checks from here on skip the guide while something else is already on screen: a
        // visible footer, a disabled edit guide, the widget guide, or a guide flagged in WKConfig.
        BusinessRootView rootView = MenuManager.rootView;
        if (rootView != null && rootView.isFooterVisible()) {
            return;
        }
        if (footerMenu.editGuideDisabled) {
            return;
        }
        if (footerMenu.widgetGuideShowing) {
            return;
        }
        if (WKConfig.getInstance().guideShowing) {
            return;
        }
        // The shown flag is saved before the popup is built, so it is stored even if the later
        // steps throw.
        PreferenceHelper.getInstance().putBoolean("key_doc_edit_guide_shown", true);
        BDReaderFooterMenu.setEditGuidePopup(footerMenu, new ReaderEditGuidePopupWindow(footerMenu.getContext()));
        BDReaderFooterMenu.getEditGuidePopup(footerMenu).setOnDismissListener(new EditGuideDismissListener(this));
        // The y offset lifts the popup above the anchor by 317 dp plus the anchor's height; for
        // instance, if dp2px(317) returns 634 and the anchor is 150 px tall, y is -784.
        BDReaderFooterMenu.getEditGuidePopup(footerMenu).showWithGuide(BDReaderFooterMenu.getAnchorView(footerMenu), 0,
                -DensityUtils2.dp2px(317.0F) - BDReaderFooterMenu.getAnchorView(footerMenu).getHeight(),
                1, new EditGuideShowCallback(this));
        footerMenu.editGuideShowing = true;

        BdStatisticsService.getInstance().onEvent("7813");
    }

    private void hideEditGuide() {
        // A tap that ClickUtils.isFastClick reports as too quick after the last one neither hides
        // the guide nor logs the event.
        if (ClickUtils.isFastClick()) {
            return;
        }
        BDReaderFooterMenu.handleEditGuide(footerMenu, false);
        BdStatisticsService.getInstance().onEvent("7814");
    }

    public static void dismissEditGuide(EditGuideRunnable editGuide) {
        editGuide.hideEditGuide();
    }
}
