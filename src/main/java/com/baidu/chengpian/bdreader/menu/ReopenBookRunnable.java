/*
 * Runnable run after a jump back to a book: for a non-null book whose isRMBDoc() is true and whose
 * mHasPaid is false, it opens the pay page through the VIP service using the footer menu's
 * context. After that check it clears the book's reOpenBookAfterJump marker to an empty string. A
 * null book makes run do nothing; the $ic and MagiRain hooks can take over run entirely.
 */
package com.baidu.chengpian.bdreader.menu;

import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import services.ServiceLocator;

public class ReopenBookRunnable implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * May be null; run checks it before each use.
     */
    public WenkuBook book;
    public BDReaderFooterMenu footerMenu;

    public ReopenBookRunnable(BDReaderFooterMenu bDReaderFooterMenu, WenkuBook wenkuBook) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Titan hotfix hook may replace the constructor body
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = new Object[2];
            newInitContext.initArgs = objArr;
            objArr[0] = bDReaderFooterMenu;
            objArr[1] = wenkuBook;
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int i2 = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.footerMenu = bDReaderFooterMenu;
        this.book = wenkuBook;
    }

    @Override // java.lang.Runnable
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/bdreader/menu/BDReaderFooterMenu$13", "run", "V", "")) {
                MagiRain.doElseIfBody();
                return;
            }
            WenkuBook wenkuBook = this.book;
            // All three conditions must hold; a paid book or one whose isRMBDoc() is false only
            // gets the marker cleared.
            if (wenkuBook != null && wenkuBook.isRMBDoc() && !this.book.mHasPaid) {
                ServiceLocator.getInstance().getVipService().openPayPage(this.footerMenu.getContext(), this.book);
            }
            // Runs whether or not the pay page opened, so the reopen marker is consumed exactly
            // once per run.
            if (this.book != null) {
                this.book.reOpenBookAfterJump = "";
            }
        }
    }
}
