/*
 * Routes the share menu popup's actions to static BDReaderFooterMenu helpers, the router service
 * or the template service. Unlike MenuActionListener, gotoShare has no template, login or VIP
 * gate, and there is no send, transfer or limited download action. Each method first offers the
 * call to the static Interceptable $ic and then to MagiRain, and runs its own body only if neither
 * takes it.
 */
package com.baidu.chengpian.bdreader.menu;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import popup.ShareMenuPopup.ShareMenuCallbacks;
import book.BookManager;
import services.ServiceLocator;

public class ShareMenuActionListener implements ShareMenuCallbacks {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Source of the context for the service calls and the argument to every BDReaderFooterMenu
     * helper called here.
     */
    private BDReaderFooterMenu footerMenu;
    private WenkuBook book;

    public ShareMenuActionListener(BDReaderFooterMenu footerMenu, WenkuBook book) {
        Interceptable interceptable = $ic;
        // If $ic takes over initialization, neither field is assigned.
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] os = new Object[2];
            context.initArgs = os;
            os[0] = footerMenu;
            os[1] = book;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.footerMenu = footerMenu;
        this.book = book;
    }

    @Override
    public void gotoShare(View view) {
        Interceptable interceptable = $ic;
        // A non-null result from invokeL means $ic handled the call and sharing does not start.
        if (interceptable != null && interceptable.invokeL(1048576, this, view) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{view},
                "com/baidu/chengpian/bdreader/menu/BDReaderFooterMenu$7", "gotoShare", "V", "Landroid/view/View;")) {
            MagiRain.doElseIfBody();
            return;
        }

        // Sharing starts at once for every book, with beginShare before showShare.
        BDReaderFooterMenu.beginShare(footerMenu, view);
        BDReaderFooterMenu.showShare(footerMenu, view);
    }

    @Override
    public void onPrintClick() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048577, this) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/bdreader/menu/BDReaderFooterMenu$7",
                "onPrintClick", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Prints with no login or VIP check, the same call as MenuActionListener.onPrintClick.
        BDReaderFooterMenu.printDoc(footerMenu);

    }


    @Override
    public void onSendToPcClick() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048578, this) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/bdreader/menu/BDReaderFooterMenu$7",
                "onSendToPcClick", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Passes the call on with no extra checks.
        BDReaderFooterMenu.sendToPc(footerMenu);
    }

    @Override
    public void onDownClick(View view) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048579, this, view) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{view},
                "com/baidu/chengpian/bdreader/menu/BDReaderFooterMenu$7", "onDownClick", "V", "Landroid/view/View;")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Same download call as the main menu, with false as the last argument.
        BDReaderFooterMenu.download(footerMenu, view, false);
    }

    @Override
    public void onImportImgClick() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048580, this) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/bdreader/menu/BDReaderFooterMenu$7",
                "onImportImgClick", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Reads the current book from BookManager at click time.
        WenkuBook book = BookManager.getInstance().getCurrentBook();
        // Nothing happens unless the current book exists and has a non-empty mWkId.
        if (book != null && !TextUtils.isEmpty(book.mWkId)) {
            // importImage takes an Activity, so the context is cast; a context of any other type
            // throws ClassCastException.
            ServiceLocator.getInstance().getRouterService().importImage(book.mWkId, (Activity) footerMenu.getContext());
        }
    }

    @Override
    public void onExportSelfFormatClick() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048581, this) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/bdreader/menu/BDReaderFooterMenu$7",
                "onExportSelfFormatClick", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Passes the call on with no extra checks.
        BDReaderFooterMenu.exportSelfFormat(footerMenu);
    }

    @Override
    public void onGoVipDialog() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048582, this) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/bdreader/menu/BDReaderFooterMenu$7",
                "onGoVipDialog", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Opens the VIP page directly, with no login check, using the same string for both
        // arguments.
        ServiceLocator.getInstance().getTemplateService().openVipPage(footerMenu.getContext(),
                "reader_template_open_vip", "reader_template_open_vip");
    }


}
