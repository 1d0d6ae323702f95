/*
 * Routes each action of the reader menu popup to a static BDReaderFooterMenu helper or to a shared
 * service, gating share, send and transfer on login, VIP status or ownership. Share of a template
 * needs login and VIP. Send needs login, then VIP or ownership, or else a permission check.
 * Transfer needs login. Each method first offers the call to the static Interceptable $ic and then
 * to MagiRain, and runs its own body only when neither takes it.
 */
package com.baidu.chengpian.bdreader.menu;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.utils.Logger;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import account.AccountManager;
import popup.ReaderMenuPopup.ReaderMenuCallbacks;
import book.BookManager;
import services.ServiceLocator;

public class MenuActionListener implements ReaderMenuCallbacks {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Supplies the context for every navigation call and is the argument to every
     * BDReaderFooterMenu helper called here.
     */
    BDReaderFooterMenu footerMenu;
    /**
     * The book given at construction; only onSendClick reads it, for its isOwner flag and for the
     * permission check.
     */
    private WenkuBook book;

    public MenuActionListener(BDReaderFooterMenu footerMenu, WenkuBook book) {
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
        // A non-null result from invokeL means $ic handled the call.
        if (interceptable != null && interceptable.invokeL(1048576, this, view) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{view},
                "com/baidu/chengpian/bdreader/menu/BDReaderFooterMenu$5", "gotoShare", "V", "Landroid/view/View;")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Uses BookManager's current book here, not the book passed to the constructor.
        WenkuBook book = BookManager.getInstance().getCurrentBook();
        if (ServiceLocator.getInstance().getTemplateService().isTemplate(book)) {
            // For a template, a logged-out user is tagged and sent to login with request code 257,
            // and a logged-in non-VIP user gets the VIP page; both return before sharing.
            if (!AccountManager.getInstance().getLoginService().isLogin()) {
                book.mFromViewPosition = "reader_template_send_open_vip";
                // gotoLogin takes an Activity, so the footer menu's context is cast; a context of
                // any other type throws ClassCastException.
                ServiceLocator.getInstance().getRouterService().gotoLogin((Activity) footerMenu.getContext(), 257);
                return;
            } else {
                if (!WKConfig.getInstance().isVip()) {
                    ServiceLocator.getInstance().getTemplateService().openVipPage(footerMenu.getContext(),
                            "reader_template_send_open_vip", "reader_template_send_open_vip");
                    return;
                }
            }
        }
        // Reached by any non-template book and by a template shared by a logged-in VIP; beginShare
        // runs before showShare, and both get the tapped view.
        BDReaderFooterMenu.beginShare(footerMenu, view);
        BDReaderFooterMenu.showShare(footerMenu, view);
    }

    @Override
    public void onPrintClick() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048577, this) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/bdreader/menu/BDReaderFooterMenu$5",
                "onPrintClick", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        BDReaderFooterMenu.printDoc(this.footerMenu);
    }


    @Override
    public void onSendClick() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048578, this) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/bdreader/menu/BDReaderFooterMenu$5",
                "onSendClick", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Logged-out users go to login; a template book is tagged first so the source position
        // goes along with it.
        if (!AccountManager.getInstance().getLoginService().isLogin()) {
            //跳登录
            WenkuBook book = BookManager.getInstance().getCurrentBook();
            if (ServiceLocator.getInstance().getTemplateService().isTemplate(book)) {
                book.mFromViewPosition = "reader_template_send_open_vip";
            }
            ServiceLocator.getInstance().getRouterService().gotoLogin((Activity) footerMenu.getContext(), 257);
            return;
        }
        Logger.log("-------------验证逻辑-------开始--send-isVip:" + WKConfig.getInstance().isVip() + "--isOwner" +
                ":" + this.book.isOwner);
        // Only a non-VIP user on a document they do not own needs the permission check; its result
        // goes to VipCheckCallback, which is given this listener.
        if (!WKConfig.getInstance().isVip() && !this.book.isOwner) {
            ServiceLocator.getInstance().getRouterService().checkSendPermission(footerMenu.getContext(), this.book,
                    new BDReaderFooterMenu$MenuActionListener$VipCheckCallback(this), "template_send");
        } else {
            Logger.log("-------------验证逻辑---------send---vip-文档是自己的");
            //VIP或是自己的文档
            BDReaderFooterMenu.openTemplateSend(footerMenu, false, "reader_template_send_open_vip");
        }
    }

    @Override
    public void onSendToPcClick() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048579, this) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/bdreader/menu/BDReaderFooterMenu$5",
                "onSendToPcClick", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        BDReaderFooterMenu.sendToPc(footerMenu);
    }

    @Override
    public void onDownClick(View view) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048580, this, view) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{view},
                "com/baidu/chengpian/bdreader/menu/BDReaderFooterMenu$5", "onDownClick", "V", "Landroid/view/View;")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Uses the same download call as ShareMenuActionListener, with false as the last argument.
        BDReaderFooterMenu.download(footerMenu, view, false);
    }

    @Override
    public void onImportImgClick() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048581, this) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/bdreader/menu/BDReaderFooterMenu$5",
                "onImportImgClick", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        WenkuBook book = BookManager.getInstance().getCurrentBook();
        // Import needs a current book with a non-empty mWkId; otherwise the click does nothing.
        if (book != null && !TextUtils.isEmpty(book.mWkId)) {
            ServiceLocator.getInstance().getRouterService().importImage(book.mWkId, (Activity) footerMenu.getContext());
        }
    }

    @Override
    public void onExportSelfFormatClick() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048582, this) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/bdreader/menu/BDReaderFooterMenu$5",
                "onExportSelfFormatClick", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        BDReaderFooterMenu.exportSelfFormat(footerMenu);
    }

    @Override
    public void onGoVipDialog() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048583, this) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/bdreader/menu/BDReaderFooterMenu$5",
                "onGoVipDialog", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Opens the VIP page with the same string as both arguments and no login check.
        ServiceLocator.getInstance().getTemplateService().openVipPage(footerMenu.getContext(),
                "reader_template_open_vip", "reader_template_open_vip");
    }

    @Override
    public void onTransClick() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048584, this) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/bdreader/menu/BDReaderFooterMenu$5",
                "onTransClick", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }

        // The book is fetched before the login check so both branches can tag it.
        WenkuBook book = BookManager.getInstance().getCurrentBook();

        if (!AccountManager.getInstance().getLoginService().isLogin()) {
            //跳登录
            if (ServiceLocator.getInstance().getTemplateService().isTemplate(book)) {
                book.mFromViewPosition = "reader_template_trans_open_vip";
            }
            ServiceLocator.getInstance().getRouterService().gotoLogin((Activity) footerMenu.getContext(), 257);
        } else {
            // When logged in, any non-null book is tagged, template or not, before transDoc runs.
            if (book != null) {
                book.mFromViewPosition = "reader_template_trans_open_vip";
            }
            BDReaderFooterMenu.transDoc(footerMenu);
        }
    }

    @Override
    public void onLimitDownClick(View view) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048585, this, view) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{view},
                "com/baidu/chengpian/bdreader/menu/BDReaderFooterMenu$5", "onLimitDownClick", "V",
                "Landroid/view/View;")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Passes the call on with no login or VIP check.
        BDReaderFooterMenu.limitDownload(footerMenu);
    }


}
