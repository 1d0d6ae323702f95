/*
 * Handles the result of a true/false check for the reader's footer menu. True calls
 * setVipVerified(true) on the menu and opens the document edit page. False opens that page only
 * when the current book reports isRMBDoc(); otherwise it disables the edit entry. Each method lets
 * the static $ic interceptor and then MagiRain take over first; the default body runs only when
 * $ic is absent or returns null and MagiRain declines. onError has no default behaviour beyond
 * those hooks.
 */
package com.baidu.chengpian.bdreader.menu;

import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import common.ResponseCallback;
import book.BookManager;
import services.ServiceLocator;

public class DocEditCallback extends ResponseCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Menu that every branch of onSuccess acts on; onSuccess never checks it for null.
     */
    public BDReaderFooterMenu footerMenu;

    public DocEditCallback(BDReaderFooterMenu bDReaderFooterMenu) {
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
        // Reached only when no interceptor is installed or it does not claim the constructor, so
        // footerMenu stays null if the hook took over.
        this.footerMenu = bDReaderFooterMenu;
    }

    @Override // callback.ResponseCallback
    public void onError(int code, Object error) {
        Interceptable interceptable = $ic;
        // The short-circuit means MagiRain is asked only when $ic is missing or returned null; in
        // every case no default error handling follows.
        if ((interceptable == null || interceptable.invokeIL(1048576, this, code, error) == null) && MagiRain.interceptMethod(this, new Object[]{Integer.valueOf(code), error}, "com/baidu/chengpian/bdreader/menu/BDReaderFooterMenu$35", "onError", "V", "ILjava/lang/Object;")) {
            MagiRain.doElseIfBody();
        }
    }

    @Override // callback.ResponseCallback
    public void onSuccess(int code, Object result) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048577, this, code, result) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{Integer.valueOf(code), result}, "com/baidu/chengpian/bdreader/menu/BDReaderFooterMenu$35", "onSuccess", "V", "ILjava/lang/Object;")) {
                MagiRain.doElseIfBody();
                return;
            }
            // The current book is read before branching because only the false branch needs it,
            // and there it decides between disabling the entry and opening the page.
            WenkuBook currentBook = BookManager.getInstance().getCurrentBook();
            // result must be a non-null Boolean, or the cast throws.
            if (((Boolean) result).booleanValue()) {
                // No return here, so a true result falls through to the openDocEditPage call
                // below.
                BDReaderFooterMenu.setVipVerified(this.footerMenu, true);
            } else if (currentBook == null || !currentBook.isRMBDoc()) {
                BDReaderFooterMenu.setEditEntryEnabled(this.footerMenu, false);
                return;
            }
            // Shared exit for the true case and the false-with-isRMBDoc case, tagged with the
            // string "isOpenDocEditPage".
            ServiceLocator.getInstance().getDocEditService().openDocEditPage(this.footerMenu.getContext(), false, false, "isOpenDocEditPage");
        }
    }
}
