/*
 * Handles the two actions of the reader's collection guide for one footer menu: collecting the
 * shown book and dismissing the guide. The constructor stores the menu, and each callback passes
 * it to a static helper of BDReaderFooterMenu. Every method first lets an installed Interceptable,
 * then MagiRain, take over the call. The normal body runs only when neither does.
 */
package com.baidu.chengpian.bdreader.menu;

import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class CollectionGuideClickListener implements BDReaderCollectGuideView.ReaderCollectionGuideViewClickListener {

    /**
     * Static, so one interceptor, once set, covers every instance of this class.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public BDReaderFooterMenu footerMenu;

    /**
     * If an interceptor is set and bit 1 of the returned flag is on, the interceptor runs the
     * constructor body itself, and footerMenu is not assigned here.
     */
    public CollectionGuideClickListener(BDReaderFooterMenu bDReaderFooterMenu) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = bDReaderFooterMenu;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.footerMenu = bDReaderFooterMenu;
    }

    @Override // com.baidu.chengpian.bdreader.menu.BDReaderCollectGuideView.ReaderCollectionGuideViewClickListener
    public void onCollect(WenkuBook wenkuBook) {
        Interceptable interceptable = $ic;
        // A non-null answer from invokeL means the interceptor handled the call, so the whole body
        // is skipped.
        if (interceptable == null || interceptable.invokeL(1048576, this, wenkuBook) == null) {
            // When MagiRain claims the call, doElseIfBody runs in place of the normal body and the
            // method returns at once.
            if (MagiRain.interceptMethod(this, new Object[]{wenkuBook},
                    "com/baidu/chengpian/bdreader/menu/BDReaderFooterMenu$22", "localCollectionClick", "V",
                    "Lcom/baidu/chengpian/uniformcomponent/model/WenkuBook;")) {
                MagiRain.doElseIfBody();
                return;
            }
            // The listener does no collecting itself; it only forwards the book it was handed to
            // the menu.
            BDReaderFooterMenu.localCollect(this.footerMenu, wenkuBook);
        }
    }

    @Override // com.baidu.chengpian.bdreader.menu.BDReaderCollectGuideView.ReaderCollectionGuideViewClickListener
    public void onDismiss() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
            if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/bdreader/menu/BDReaderFooterMenu$22",
                    "closeBtnclick", "V", "")) {
                MagiRain.doElseIfBody();
                return;
            }
            // Dismissing the guide is done by hiding the menu's operation panel with
            // updateVisibility(false, true), not by touching the guide view directly.
            BDReaderFooterMenu.getOperationPanel(this.footerMenu).updateVisibility(false, true);
        }
    }
}
