/*
 * Packages the removal of one bookmark from NotificationHelper as a Runnable, so the removal can
 * run later or on another thread. The constructor stores the activity and the bookmark. When run
 * executes, it passes the stored bookmark to NotificationHelper once the $ic hook and MagiRain
 * have both declined the call.
 */
package com.baidu.chengpian.bdreader.plugin.ui.pdf;

import com.baidu.chengpian.uniformcomponent.model.bean.BookMark;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import bookmark.NotificationHelper;

public class BookmarkDeleteTask implements Runnable {
    // Hot-patch hooks filled in by the Titan runtime
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public PDFActivity pdfActivity;
    /**
     * The bookmark reference to remove. It is fixed at construction and read when run executes.
     */
    public BookMark bookMark;

    public BookmarkDeleteTask(PDFActivity pdfActivity, BookMark bookMark) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[2];
            context.initArgs = args;
            args[0] = pdfActivity;
            args[1] = bookMark;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.pdfActivity = pdfActivity;
        this.bookMark = bookMark;
    }

    @Override
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            if (MagiRain.interceptMethod(this, new Object[0],
                    "com/baidu/chengpian/bdreader/plugin/ui/pdf/PDFActivity$8", "run", "V", "")) {
                MagiRain.doElseIfBody();
                return;
            }
            // Unlike the deletion in BookmarkCatalogHandler, this leaves the activity's own
            // bookmark list as it is.
            NotificationHelper.getInstance().removeBookmark(this.bookMark, false);
        }
    }
}
