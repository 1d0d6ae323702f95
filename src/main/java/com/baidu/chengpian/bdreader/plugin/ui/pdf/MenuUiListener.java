/*
 * Turns reader-menu progress events into activity actions. onProgressChanging fills the menu's
 * hint and page texts from the activity's book, onChangeProgress jumps to the page matching a
 * progress value, and onShowMoreMenu forwards visibility changes to the menu's animation. Each
 * method reads the page counts and the menu from the shared activity at call time.
 */
package com.baidu.chengpian.bdreader.plugin.ui.pdf;

import com.baidu.chengpian.bdreader.plugin.formats.pdf.PdfMenuManager;
import com.baidu.chengpian.readermodule.R;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class MenuUiListener implements PdfMenuManager.PdfUiListener {
    // Titan hotfix hooks
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public PDFActivity pdfActivity;

    public MenuUiListener(final PDFActivity pdfActivity) {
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
    public void onProgressChanging(int position) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeI(1048576, this, position) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{position}, "com/baidu/chengpian/bdreader/plugin/ui/pdf/PDFActivity$1", "onProgressChanging", "V", "I")) {
            MagiRain.doElseIfBody();
            return;
        }
        // position is scaled by 100, so rate is a percentage. Position 5000 gives rate 50.0, and
        // with mPageNum 200 the page count is 200 * 50 / 100 = 100.
        float rate = position / 100f;
        int progressPageCount = (int) (pdfActivity.book.mPageNum * rate / 100f);
        // A result of 0, for example from position 0 or from a position worth less than one page,
        // is shown as page 1; negative results are left unchanged.
        progressPageCount = progressPageCount == 0 ? 1 : progressPageCount;
        pdfActivity.menu.setReadHintNameText(pdfActivity.book.mTitle);
        pdfActivity.menu.setReadHintProgessText(pdfActivity.getString(R.string.bdreader_footer_menu_progress_hint,
                progressPageCount, (int) (rate)));
        pdfActivity.menu.setReadProgressText(
                pdfActivity.getString(R.string.bdreader_footer_menu_progress_page_num,
                        progressPageCount, pdfActivity.book.mPageNum));
    }

    @Override
    public void onShowMoreMenu(boolean isvisible, int top) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(1048577, this, new Object[]{isvisible, top}) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{isvisible, top}, "com/baidu/chengpian/bdreader/plugin/ui/pdf/PDFActivity$1", "showMoreMenu", "V", "ZI")) {
            MagiRain.doElseIfBody();
            return;
        }
        // When the activity has no menu, the visibility change is dropped and nothing is animated.
        if (null != pdfActivity.menu) {
            pdfActivity.menu.animateMoreMenu(isvisible, top);
        }
    }

    @Override
    public void onChangeProgress(float progress) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeF(1048578, this, progress) != null) {
            return;
        }
        //根据进度跳转页码
        if (MagiRain.interceptMethod(this, new Object[]{progress}, "com/baidu/chengpian/bdreader/plugin/ui/pdf/PDFActivity$1", "changeProgress", "V", "F")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Subtracting 1 before the cast and adding it back changes only small values. With x =
        // progress * pageCount / 100, x >= 1 gives floor(x), 0 < x < 1 gives 1, and x = 0 gives 0.
        // For 10 pages, progress 5 gives x = 0.5 and index 1, and progress 47 gives x = 4.7 and
        // index 4.
        int gotoPageIndex = (int) (progress * PDFActivity.getPageCount(pdfActivity) / 100f - 1f) + 1;
        // Only progress at or just above 100 reaches pageCount (progress 100 with 10 pages gives
        // 10), so that value is pulled back to the last index, pageCount - 1.
        if (gotoPageIndex == PDFActivity.getPageCount(pdfActivity)) {
            gotoPageIndex = PDFActivity.getPageCount(pdfActivity) - 1;
        }
        // Negative indices become page 0. They come from negative progress, or from the clamp
        // above when pageCount is 0 (0 becomes -1, then 0).
        PDFActivity.callJumpToPage(pdfActivity, gotoPageIndex > 0 ? gotoPageIndex : 0);
    }
}
