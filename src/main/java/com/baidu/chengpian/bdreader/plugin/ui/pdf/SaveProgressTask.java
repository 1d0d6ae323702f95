/*
 * Persists reading state for a book in three steps. It stores the read position in
 * ViewHistoryManager, adds a browse record through the registered action handler, then saves the
 * progress record. The book and progress are fixed at construction, while the browse record's
 * fields come from the activity's current book. All three steps share one try block.
 */
package com.baidu.chengpian.bdreader.plugin.ui.pdf;

import com.baidu.chengpian.readermodule.R;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.model.bean.ProgressInfo;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import history.ViewHistoryManager;

import account.AccountManager;

import app.account.ServiceRegistry;

public class SaveProgressTask implements Runnable {
    // Titan hotfix hooks
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public PDFActivity pdfActivity;
    public WenkuBook bookToSave;
    public ProgressInfo progressToSave;

    public SaveProgressTask(final PDFActivity pdfActivity, final WenkuBook bookToSave, final ProgressInfo progressToSave) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{pdfActivity, bookToSave, progressToSave};
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.pdfActivity = pdfActivity;
        this.bookToSave = bookToSave;
        this.progressToSave = progressToSave;
    }

    @Override
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048576, this) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/bdreader/plugin/ui/pdf/PDFActivity$14", "run", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        try {
            // Percentage and position come from progressToSave. A null progressToSave or
            // bookToSave throws here, and the catch below then skips every later step.
            ViewHistoryManager.getInstance().keepReadPosition(bookToSave, progressToSave.mPercentage, progressToSave.mPosition);
            String pptOne = "";
            String pptTwo = "";
            // At most the first two pptUrls are used, each defaulting to the empty string. A null
            // or empty list leaves both empty, one URL fills only pptOne, and any URLs after the
            // second are ignored.
            if (bookToSave.pptUrls != null && bookToSave.pptUrls.size() > 0) {
                pptOne = bookToSave.pptUrls.get(0);
                if (bookToSave.pptUrls.size() > 1) {
                    pptTwo = bookToSave.pptUrls.get(1);
                }
            }
            // These arguments are read from pdfActivity.book, not from bookToSave. mMyDoc is sent
            // as "1" or "0", and the source label comes from a string resource looked up through
            // the app context.
            ServiceRegistry.getInstance().getActionHandler().addBrowseRecord(pdfActivity.book.mWkId,
                    pdfActivity.book.mTitle,
                    pdfActivity.book.mCoverUrl,
                    pdfActivity.book.mExtName,
                    pdfActivity.book.mMyDoc ? "1" : "0",
                    AccountManager.getInstance().getAppProvider().getAppContext().getString(R.string.datalib_doc_view_source_str), pptOne, pptTwo);
            // saveReadProgress runs last, so an exception in either earlier call means the
            // progress record is not saved.
            ViewHistoryManager.getInstance().saveReadProgress(progressToSave, true);
        } catch (Exception e) {
            // The exception is printed and not rethrown, so whoever runs this task never sees a
            // failure.
            e.printStackTrace();
        }
    }
}
