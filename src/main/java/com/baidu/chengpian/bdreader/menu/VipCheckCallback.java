/*
 * Handles the answer to a true/false check made from the footer menu. True calls
 * setVipVerified(true) and opens the document edit page. False reports a VIP click, but only when
 * the VIP service says the current book is a VIP template and that book has a non-empty
 * mFromViewPosition. onError does nothing beyond the hooks, and both methods let $ic and then
 * MagiRain take over first.
 */
package com.baidu.chengpian.bdreader.menu;

import android.text.TextUtils;

import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.utils.Logger;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import common.ResponseCallback;
import book.BookManager;
import services.ServiceLocator;

public class VipCheckCallback extends ResponseCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Provides the context for both the edit page and the click report.
     */
    public BDReaderFooterMenu footerMenu;

    public VipCheckCallback(BDReaderFooterMenu bDReaderFooterMenu) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Titan hotfix hook may replace the constructor body
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = {bDReaderFooterMenu};
            newInitContext.initArgs = objArr;
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int i2 = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        // Not assigned if the hook replaced the constructor body.
        this.footerMenu = bDReaderFooterMenu;
    }

    @Override // callback.ResponseCallback
    public void onError(int i, Object obj) {
        Interceptable interceptable = $ic;
        // No default error handling; a failed check produces no page and no report.
        if ((interceptable == null || interceptable.invokeIL(1048576, this, i, obj) == null) && MagiRain.interceptMethod(this, new Object[]{Integer.valueOf(i), obj}, "com/baidu/chengpian/bdreader/menu/BDReaderFooterMenu$34", "onError", "V", "ILjava/lang/Object;")) {
            MagiRain.doElseIfBody();
        }
    }

    @Override // callback.ResponseCallback
    public void onSuccess(int i, Object obj) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048577, this, i, obj) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{Integer.valueOf(i), obj}, "com/baidu/chengpian/bdreader/menu/BDReaderFooterMenu$34", "onSuccess", "V", "ILjava/lang/Object;")) {
                MagiRain.doElseIfBody();
                return;
            }
            // A null or non-Boolean response throws on this cast.
            if (((Boolean) obj).booleanValue()) {
                BDReaderFooterMenu.setVipVerified(this.footerMenu, true);
                ServiceLocator.getInstance().getDocEditService().openDocEditPage(this.footerMenu.getContext(), false, false, "");
            } else {
                // The current book is fetched only on the false path, because only the report
                // needs it.
                WenkuBook currentBook = BookManager.getInstance().getCurrentBook();
                // The line below dereferences currentBook, so this check is relied on to be true
                // only when a book is present.
                if (ServiceLocator.getInstance().getVipService().isVipTemplate(currentBook)) {
                    String str = currentBook.mFromViewPosition;
                    // TextUtils.isEmpty treats both null and "" as empty, so a book with no
                    // position sends no report.
                    if (!TextUtils.isEmpty(str)) {
                        Logger.debug("VipDocTemplate", "获取文档面板开通Vip后置，VipPaySource=" + str);
                        // Example: a position value "panel" is sent both as the source and, with a
                        // suffix, as "panel_click".
                        ServiceLocator.getInstance().getVipService().reportVipClick(this.footerMenu.getContext(), str, str + "_click");
                    }
                }
            }
        }
    }
}
