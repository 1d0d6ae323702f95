/*
 * Opens the document when message code 1 arrives; other message codes are ignored. On code 1 it
 * makes sure the activity has a document cache and loads into it a book built from the activity's
 * file path. It then records whether the loaded result is locked, moves the file to the book's own
 * location and asks the activity to open the book.
 */
package com.baidu.chengpian.bdreader.plugin.ui.pdf;

import android.os.Handler;
import android.os.Message;

import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import media.MediaServiceCallback;

import java.io.File;

public class FileLoadHandler extends Handler {
    // Titan hotfix hooks
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public PDFActivity pdfActivity;

    /**
     * The no-argument Handler constructor binds this handler to the Looper of the thread that
     * creates it, so messages are handled on that thread.
     */
    public FileLoadHandler(final PDFActivity pdfActivity) {
        super();
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{pdfActivity};
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.pdfActivity = pdfActivity;
    }

    @Override
    public void handleMessage(Message message) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048576, this, message) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{message}, "com/baidu/chengpian/bdreader/plugin/ui/pdf/PDFActivity$2", "handleMessage", "V", "Landroid/os/Message;")) {
            MagiRain.doElseIfBody();
            return;
        }
        if (message.what == 1) {
            // The cache is created lazily and kept on the activity, so a later message 1 reuses
            // the same MediaServiceCallback instead of replacing it.
            if (PDFActivity.getDocCache(pdfActivity) == null) {
                PDFActivity.setDocCache(pdfActivity, new MediaServiceCallback());
            }
            try {
                WenkuBook docBook = new WenkuBook(PDFActivity.getFilePath(pdfActivity));
                File docFile = new File(PDFActivity.getFilePath(pdfActivity));
                PDFActivity.getDocCache(pdfActivity).load(docBook);
                // setLocked stores what isLocked() returns after load has been given the book, so
                // keep this order.
                PDFActivity.setLocked(pdfActivity, PDFActivity.getDocCache(pdfActivity).isLocked());
                // The move comes after load has been given the book built from the old path. If no
                // file exists at that path the move is skipped, but callOpenBook still runs.
                if (docFile.exists()) {
                    docFile.renameTo(pdfActivity.book.getFile());
                }
                PDFActivity.callOpenBook(pdfActivity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
