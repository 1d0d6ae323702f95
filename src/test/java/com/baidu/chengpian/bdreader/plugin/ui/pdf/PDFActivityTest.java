package com.baidu.chengpian.bdreader.plugin.ui.pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import action.ReaderActionManager;
import bookmark.NotificationHelper;
import com.baidu.chengpian.R;
import com.baidu.chengpian.bdreader.menu.BDReaderProgressMenu;
import com.baidu.chengpian.bdreader.readcontrol.ReaderPageController;
import com.baidu.chengpian.uniformcomponent.model.bean.BookMark;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.zaltero.general.OOMHandler;
import com.zaltero.general.ObjectRef;
import com.zaltero.general.PdfDocNative;
import com.zaltero.general.PdfPageNative;
import com.zaltero.general.RtNative;
import history.ViewHistoryManager;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import org.robolectric.android.controller.ActivityController;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/** The PDF reader, started with the extras the reader hands it, on a file its engine can't open here. */
@RunWith(RobolectricTestRunner.class)
public class PDFActivityTest {
    /** The pages a test opened; each is closed after it, so no page render outlives its test. */
    private static final java.util.List<ActivityController<PDFActivity>> OPENED = new java.util.ArrayList<>();

    private static ActivityController<PDFActivity> build(Intent intent) {
        ActivityController<PDFActivity> controller = Robolectric.buildActivity(PDFActivity.class, intent);
        OPENED.add(controller);
        return controller;
    }

    @After
    public void closePages() {
        for (ActivityController<PDFActivity> controller : OPENED) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        OPENED.clear();
    }


    private static File pdf(String name, String trailer) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(("%PDF-1.4\n1 0 obj << /Type /Catalog >> endobj\ntrailer << " + trailer
                    + " >>\n%%EOF\n").getBytes(StandardCharsets.US_ASCII));
        }
        return file;
    }

    private static PDFActivity open(File file) {
        Application app = RuntimeEnvironment.getApplication();
        WenkuBook book = new WenkuBook();
        book.mWkId = "pdf-doc-1";
        book.mTitle = "Annual report";
        book.mFreePage = 3;
        book.mPageNum = 20;
        Intent intent = new Intent(app, PDFActivity.class)
                .putExtra(PDFActivity.EXTRA_BOOK, (Parcelable) book)
                .putExtra(PDFActivity.EXTRA_FILE_PATH, file.getAbsolutePath())
                .putExtra(PDFActivity.EXTRA_FULL_ACCESS, false);
        PDFActivity page = build(intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    private static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        assertNotNull(toast);
        return ((TextView) toast.getView().findViewById(R.id.tv_message_toast)).getText().toString();
    }

    /** The engine's document calls: every file opens. */
    @Implements(PdfDocNative.class)
    public static class OpeningDoc {
        @Implementation
        protected static int loadDoc(String path, byte[] password, ObjectRef doc) {
            return 0;
        }
    }

    /** The engine's page calls: twenty pages, none of which parses (nothing is drawn). */
    @Implements(PdfPageNative.class)
    public static class TwentyPages {
        @Implementation
        protected static int getPageCount(ObjectRef doc) {
            return 20;
        }

        @Implementation
        protected static int startParsingPage(ObjectRef page, boolean parseAnnot, int flag) {
            return 1;
        }
    }

    @Implements(RtNative.class)
    public static class EngineRuntime {
        @Implementation
        protected static void setOOMHandler(OOMHandler handler) {
        }
    }

    @Test
    @Config(shadows = {OpeningDoc.class, TwentyPages.class, EngineRuntime.class})
    public void aPdfLeftByTheSliderIsReopenedAtThatPageWithItsProgressOnTheSlider() throws Exception {
        File file = pdf("left.pdf", "/Root 1 0 R");
        Application app = RuntimeEnvironment.getApplication();
        WenkuBook book = new WenkuBook();
        book.mWkId = "pdf-doc-3";
        book.mTitle = "Minutes";
        Intent intent = new Intent(app, PDFActivity.class)
                .putExtra(PDFActivity.EXTRA_BOOK, (Parcelable) book)
                .putExtra(PDFActivity.EXTRA_FILE_PATH, file.getAbsolutePath());
        ActivityController<PDFActivity> first = build(intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        PDFActivity page = first.get();
        assertFalse(page.isFinishing());
        assertEquals(20, PDFActivity.getPageCount(page));

        // Half way along the slider (0 to 10000) is the eleventh page (index 10).
        ReaderPageController.getInstance().jumpToPdfProgress(5000);
        assertEquals(10, PDFActivity.getCurrentPage(page));
        first.pause();
        // The book keeps its progress as a percentage, the way the document lists read it.
        assertEquals("55.00", page.book.mProgress);
        assertEquals("10:0:0:0", page.book.mPosition);
        for (int i = 0; i < 100 && ViewHistoryManager.getInstance().findReadHistory("pdf-doc-3", file.getAbsolutePath()) == null; i++) {
            Thread.sleep(20);
        }
        first.stop().destroy();

        Intent again = new Intent(app, PDFActivity.class)
                .putExtra(PDFActivity.EXTRA_BOOK, (Parcelable) page.book)
                .putExtra(PDFActivity.EXTRA_FILE_PATH, file.getAbsolutePath());
        PDFActivity reopened = build(again).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(10, PDFActivity.getCurrentPage(reopened));
        assertEquals("11 55%", BDReaderProgressMenu.getHintView(reopened.menu.progressMenu).getText().toString());
    }

    @Test
    @Config(shadows = {OpeningDoc.class, TwentyPages.class, EngineRuntime.class})
    public void aPreviewStopsAtItsFreePagesAndSaysSoWhenPulledPastTheLast() throws Exception {
        PDFActivity page = open(pdf("preview.pdf", "/Root 1 0 R"));
        assertTrue(PDFActivity.isPreviewLimited(page));
        assertEquals(3, PDFActivity.getPageCount(page));
        assertEquals(20, page.book.mPageNum);

        // The end of the slider leads to the last free page, not the last page of the file.
        ReaderPageController.getInstance().jumpToPdfProgress(10000);
        assertEquals(2, PDFActivity.getCurrentPage(page));

        // A drag on the last free page that does not move the page ends the preview.
        PageChangeHandler pager = new PageChangeHandler(page);
        ShadowToast.reset();
        pager.onPageScrollStateChanged(1);
        pager.onPageScrolled(2, 0f, 0);
        pager.onPageScrolled(2, 0f, 0);
        pager.onPageScrolled(2, 0f, 0);
        assertEquals("试读已结束", lastToast());
    }

    @Test
    public void aFileTheEngineCannotOpenTellsTheReaderAndCloses() throws Exception {
        File file = pdf("report.pdf", "/Root 1 0 R");
        PDFActivity page = open(file);

        assertEquals("Annual report", page.book.mTitle);
        assertEquals(file.getAbsolutePath(), page.book.mPath);
        assertEquals(file.getAbsolutePath(), PDFActivity.getFilePath(page));
        assertEquals(Boolean.FALSE, PDFActivity.isFullAccess(page));
        assertEquals("文档打开失败", lastToast());
        assertTrue(page.isFinishing());
        // Nothing was laid out: no pages, no document, the loading view still up.
        assertEquals(0, PDFActivity.getPageCount(page));
        assertNull(PDFActivity.getPages(page));
        assertNull(page.getDocument());
        assertEquals(View.VISIBLE, PDFActivity.getLoadingView(page).getVisibility());
        assertTrue(file.isFile());
    }

    @Test
    public void aPasswordProtectedFileIsRefusedBeforeTheEngineIsAsked() throws Exception {
        PDFActivity page = open(pdf("locked.pdf", "/Root 1 0 R /Encrypt 5 0 R"));

        assertTrue(PDFActivity.getDocCache(page).isLocked());
        assertEquals("文档打开失败", lastToast());
        assertTrue(page.isFinishing());
    }

    @Test
    public void theMenusBookmarkAndMailActionsReachTheOpenReader() throws Exception {
        File file = pdf("marked.pdf", "/Root 1 0 R");
        PDFActivity page = open(file);
        String path = file.getAbsolutePath();

        assertTrue(ReaderActionManager.getInstance().toggleBookmark(true));
        List<BookMark> stored = NotificationHelper.getInstance().getBookmarks(path);
        assertEquals(1, stored.size());
        assertEquals("0:0:0:0", stored.get(0).mPosition);
        assertEquals("pdf-doc-1", stored.get(0).mWkId);
        assertTrue(page.isCurrentPageBookmarked());

        assertTrue(ReaderActionManager.getInstance().toggleBookmark(false));
        assertFalse(page.isCurrentPageBookmarked());
        for (int i = 0; i < 100 && !NotificationHelper.getInstance().getBookmarks(path).isEmpty(); i++) {
            Thread.sleep(20);
        }
        assertTrue(NotificationHelper.getInstance().getBookmarks(path).isEmpty());
        // Nothing to delete on a page without a bookmark.
        assertFalse(ReaderActionManager.getInstance().toggleBookmark(false));

        ReaderActionManager.getInstance().sendByMail(page);
        Intent mail = shadowOf(page).getNextStartedActivity();
        assertNotNull(mail);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("Annual report\n" + path, mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aClosedReaderNoLongerTakesTheMenusActions() throws Exception {
        File file = pdf("closed.pdf", "/Root 1 0 R");
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, PDFActivity.class).putExtra(PDFActivity.EXTRA_FILE_PATH, file.getAbsolutePath());
        ActivityController<PDFActivity> controller = build(intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause().stop().destroy();

        assertFalse(ReaderActionManager.getInstance().toggleBookmark(true));
        assertTrue(NotificationHelper.getInstance().getBookmarks(file.getAbsolutePath()).isEmpty());
    }

    @Test
    public void dragsOnTheMenusProgressSliderShowTheirPageInTheOpenReader() throws Exception {
        PDFActivity page = open(pdf("slider.pdf", "/Root 1 0 R"));

        // Half way along the slider (0 to 10000) of a 20-page file is page 10.
        ReaderPageController.getInstance().updatePdfProgress(5000);
        assertEquals("10 50%", BDReaderProgressMenu.getHintView(page.menu.progressMenu).getText().toString());
    }

    @Test
    public void aFileHandedOverOutsideTheBooksPathIsReadFromWhereTheLoaderMovedIt() throws Exception {
        File handed = pdf("download.tmp", "/Root 1 0 R");
        File home = new File(handed.getParentFile(), "book.pdf");
        WenkuBook book = new WenkuBook("pdf-doc-2", "Moved", home.getAbsolutePath());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PDFActivity.class)
                .putExtra(PDFActivity.EXTRA_BOOK, (Parcelable) book)
                .putExtra(PDFActivity.EXTRA_FILE_PATH, handed.getAbsolutePath());
        PDFActivity page = build(intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(handed.exists());
        assertTrue(home.isFile());
        assertEquals(home.getAbsolutePath(), PDFActivity.getFilePath(page));
        assertTrue(ReaderActionManager.getInstance().toggleBookmark(true));
        assertEquals(1, NotificationHelper.getInstance().getBookmarks(home.getAbsolutePath()).size());
    }
}
