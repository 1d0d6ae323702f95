package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import com.baidu.bdlayout.layout.entity.WKBookmark;
import com.baidu.bdlayout.layout.entity.WKMetaStruct;
import com.baidu.bdlayout.layout.entity.WKTextStruct;
import com.baidu.bdlayout.ui.BDBookActivity;
import com.baidu.chengpian.mydocument.online.view.CommonDocActivity;
import com.baidu.chengpian.mydocument.online.view.MyRecentReadFragment;
import com.baidu.chengpian.mydocument.online.view.RecentReadFragment;
import com.baidu.chengpian.R;
import com.baidu.chengpian.bdreader.menu.BDReaderMenu;
import com.baidu.chengpian.bdreader.menu.MenuManager;
import com.baidu.chengpian.bdreader.plugin.ui.pdf.PDFActivity;
import com.baidu.chengpian.mydocument.offline.view.OffLineWenKuFragment;
import com.baidu.chengpian.mydocument.offline.view.OfflineWenkuActivity;
import com.baidu.chengpian.uniformcomponent.database.ViewHistoryDBModel;
import com.baidu.chengpian.uniformcomponent.database.WenkuDbBook;
import app.database.tables.BookInfoAdapter;
import query.DbManager;
import history.ViewHistoryManager;
import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import org.junit.Test;
import pagedata.PageDataManager;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import services.DefaultServices;
import services.ServiceLocator;

/** A document put into the offline list opens, from its row, in the app's own reader. */
@RunWith(RobolectricTestRunner.class)
public class OpenOfflineDocumentTest {

    /** A small PDF of three 200 x 300 pages, with its cross-reference table. */
    private static File writePdf(String name) throws Exception {
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R 4 0 R 5 0 R] /Count 3 /MediaBox [0 0 200 300] >>",
                "<< /Type /Page /Parent 2 0 R >>",
                "<< /Type /Page /Parent 2 0 R >>",
                "<< /Type /Page /Parent 2 0 R >>",
        };
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write("%PDF-1.4\n".getBytes(StandardCharsets.US_ASCII));
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(out.size());
            out.write(((i + 1) + " 0 obj\n" + objects[i] + "\nendobj\n").getBytes(StandardCharsets.US_ASCII));
        }
        int xref = out.size();
        StringBuilder tail = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int offset : offsets) {
            tail.append(String.format("%010d 00000 n \n", offset));
        }
        tail.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        out.write(tail.toString().getBytes(StandardCharsets.US_ASCII));
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream fileOut = new FileOutputStream(file)) {
            fileOut.write(out.toByteArray());
        }
        return file;
    }

    private static View rowTitled(View view, String title) {
        if (view instanceof TextView && title.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = rowTitled(((ViewGroup) view).getChildAt(i), title);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aPdfInTheOfflineListOpensInThePdfReaderAndAPageTurnKeepsTheNewPage() throws Exception {
        AccountManager.Services accountBefore = AccountManager.getInstance().getServices();
        ServiceLocator.Services servicesBefore = ServiceLocator.getInstance().getServices();
        AccountManager.getInstance().setServices(new DefaultAccountServices());
        ServiceLocator.getInstance().setServices(new DefaultServices());
        File pdf = writePdf("minutes.pdf");
        ServiceLocator.getInstance().getDocService().addLocalFile(pdf.getAbsolutePath());
        try {
            openAndTurn(pdf);
        } finally {
            // The book table outlives a single test.
            DbManager.delete(WenkuDbBook.class).where(BookInfoAdapter.pathProperty.eq(pdf.getAbsolutePath()))
                    .executeUpdateDelete();
            AccountManager.getInstance().setServices(accountBefore);
            ServiceLocator.getInstance().setServices(servicesBefore);
        }
    }

    @Test
    public void aTextInTheOfflineListOpensInTheLayoutReaderTurnsAPageAndIsReadLast() throws Exception {
        AccountManager.Services accountBefore = AccountManager.getInstance().getServices();
        ServiceLocator.Services servicesBefore = ServiceLocator.getInstance().getServices();
        AccountManager.getInstance().setServices(new DefaultAccountServices());
        ServiceLocator.getInstance().setServices(new DefaultServices());
        DbManager.delete(ViewHistoryDBModel.class).executeUpdateDelete();
        ViewHistoryDBModel earlier = new ViewHistoryDBModel();
        earlier.mPath = "/sdcard/earlier.txt";
        earlier.mTitle = "earlier";
        earlier.mExtName = "txt";
        earlier.mReadintTime = System.currentTimeMillis() - 60_000L;
        ViewHistoryManager.getInstance().addReadHistory(earlier);
        File txt = addOfflineText("notes", "Paragraph %d of the meeting notes, long enough to fill a line.\n", 80);
        try {
            ActivityController<BDBookActivity> controller = openTextFromOfflineList("notes");
            BDBookActivity reader = controller.get();
            assertFalse(reader.isFinishing());
            ViewPager pages = (ViewPager) reader.pager;
            assertTrue(pages.getAdapter().getCount() > 1);
            // The first page shows the file's first line.
            assertTrue(firstText(0), firstText(0).startsWith("Paragraph 1 "));

            // A swipe to the second page shows its text and stores it as the place read.
            pages.setCurrentItem(1);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            assertNotNull(PageDataManager.getInstance().getBitmapStruct(1));
            ViewHistoryDBModel read = ViewHistoryManager.getInstance().findReadHistory("", txt.getAbsolutePath());
            assertNotNull(read);
            // The second page starts at a later paragraph of the file.
            assertTrue(read.mPosition, WKBookmark.parseBookmark(read.mPosition).mParagraphIndex > 0);
            assertEquals(String.format(Locale.US, "%.2f", 200f / pages.getAdapter().getCount()), read.mProgress);
            reader.finish();
            controller.pause().stop().destroy();

            Intent recent = new Intent(RuntimeEnvironment.getApplication(), CommonDocActivity.class).putExtra("source", 1);
            CommonDocActivity list = Robolectric.buildActivity(CommonDocActivity.class, recent).setup().get();
            for (int i = 0; i < 5; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            }
            MyRecentReadFragment page = (MyRecentReadFragment) list.getSupportFragmentManager().findFragmentById(R.id.container);
            RecentReadFragment reads = (RecentReadFragment) page.fragments.get(0);
            assertEquals("notes", reads.dataList.get(0).mBook.mTitle);
            assertEquals("earlier", reads.dataList.get(1).mBook.mTitle);
        } finally {
            DbManager.delete(WenkuDbBook.class).where(BookInfoAdapter.pathProperty.eq(txt.getAbsolutePath()))
                    .executeUpdateDelete();
            DbManager.delete(ViewHistoryDBModel.class).executeUpdateDelete();
            AccountManager.getInstance().setServices(accountBefore);
            ServiceLocator.getInstance().setServices(servicesBefore);
        }
    }

    /** A text file of the given lines (line takes the line's number) put into the offline list. */
    private static File addOfflineText(String name, String line, int lines) throws Exception {
        StringBuilder text = new StringBuilder();
        for (int i = 1; i <= lines; i++) {
            text.append(String.format(Locale.US, line, i));
        }
        File txt = new File(RuntimeEnvironment.getApplication().getFilesDir(), name + ".txt");
        try (FileOutputStream out = new FileOutputStream(txt)) {
            out.write(text.toString().getBytes(StandardCharsets.UTF_8));
        }
        ServiceLocator.getInstance().getDocService().addLocalFile(txt.getAbsolutePath());
        return txt;
    }

    /** Opens the text titled name from its row in the offline list, in the layout reader. */
    private static ActivityController<BDBookActivity> openTextFromOfflineList(String name) throws Exception {
        OfflineWenkuActivity offline = Robolectric.buildActivity(OfflineWenkuActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OfflineWenkuActivity.class)).setup().get();
        View title = null;
        for (int i = 0; i < 200 && title == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            Fragment fragment = offline.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            title = rowTitled(((OffLineWenKuFragment) fragment).contentRecycler, name);
        }
        assertNotNull(title);
        ((View) title.getParent()).findViewById(R.id.offline_item).performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(BDBookActivity.class.getName(), opened.getComponent().getClassName());

        ActivityController<BDBookActivity> controller = Robolectric.buildActivity(BDBookActivity.class, opened).setup();
        controller.windowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return controller;
    }

    @Test
    public void aTapOnATextPageShowsTheReaderMenuWhoseBackButtonClosesTheReader() throws Exception {
        AccountManager.Services accountBefore = AccountManager.getInstance().getServices();
        ServiceLocator.Services servicesBefore = ServiceLocator.getInstance().getServices();
        AccountManager.getInstance().setServices(new DefaultAccountServices());
        ServiceLocator.getInstance().setServices(new DefaultServices());
        DbManager.delete(ViewHistoryDBModel.class).executeUpdateDelete();
        File txt = addOfflineText("agenda", "Line %d of the agenda, long enough to fill a line of the page.\n", 40);
        try {
            ActivityController<BDBookActivity> controller = openTextFromOfflineList("agenda");
            BDBookActivity reader = controller.get();
            // The copy guide, which the reader shows over the page on a later open, hides after 3 s.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            BDReaderMenu menu = MenuManager.rootView.menu;
            View header = menu.headerMenuSf;
            // The menu starts hidden: its header slid up out of the screen.
            assertFalse(menu.menuVisible);
            assertTrue(header.getHeight() > 0);
            assertEquals(-header.getHeight(), header.getTranslationY(), 0.5f);

            // A tap in the middle of the page slides the header and footer in, a second one out.
            tapMiddle(reader);
            assertTrue(menu.menuVisible);
            assertEquals(0f, header.getTranslationY(), 0.5f);
            assertEquals(0f, menu.footerMenu.getTranslationY(), 0.5f);
            tapMiddle(reader);
            assertFalse(menu.menuVisible);
            assertEquals(-header.getHeight(), header.getTranslationY(), 0.5f);

            // The back button of the shown menu closes the reader, which keeps where it stood.
            tapMiddle(reader);
            header.findViewById(R.id.tv_back).performClick();
            assertTrue(reader.isFinishing());
            ViewHistoryDBModel read = ViewHistoryManager.getInstance().findReadHistory("", txt.getAbsolutePath());
            assertNotNull(read);
            assertNotNull(WKBookmark.parseBookmark(read.mPosition));
            controller.pause().stop().destroy();
        } finally {
            DbManager.delete(WenkuDbBook.class).where(BookInfoAdapter.pathProperty.eq(txt.getAbsolutePath()))
                    .executeUpdateDelete();
            DbManager.delete(ViewHistoryDBModel.class).executeUpdateDelete();
            AccountManager.getInstance().setServices(accountBefore);
            ServiceLocator.getInstance().setServices(servicesBefore);
        }
    }

    /** A single tap in the middle of the reader's screen, and the menu's slide after it. */
    private static void tapMiddle(BDBookActivity reader) {
        View decor = reader.getWindow().getDecorView();
        // The screen is drawn as it is shown: the menu's side panel scrolls to its closed place
        // when it is first drawn.
        decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
        float x = decor.getWidth() / 2f;
        float y = decor.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        reader.dispatchTouchEvent(down);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        reader.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        // The tap is single once the double-tap time has passed; the slide takes 350 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 600));
    }

    /** The first line drawn on a laid-out screen. */
    private static String firstText(int screen) {
        for (WKMetaStruct struct : PageDataManager.getInstance().getBitmapStruct(screen).getMetaDataList()) {
            if (struct instanceof WKTextStruct) {
                return ((WKTextStruct) struct).getTextContent();
            }
        }
        return "";
    }

    private static void openAndTurn(File pdf) throws Exception {

        OfflineWenkuActivity offline = Robolectric.buildActivity(OfflineWenkuActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OfflineWenkuActivity.class)).setup().get();
        OffLineWenKuFragment list = null;
        View title = null;
        for (int i = 0; i < 200 && title == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            Fragment fragment = offline.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            list = (OffLineWenKuFragment) fragment;
            title = rowTitled(list.contentRecycler, "minutes");
        }
        assertNotNull(title);
        ((View) title.getParent()).findViewById(R.id.offline_item).performClick();

        Intent opened = shadowOf(offline).getNextStartedActivity();
        if (opened == null) {
            opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull(opened);
        assertEquals(PDFActivity.class.getName(), opened.getComponent().getClassName());
        ActivityController<PDFActivity> controller = Robolectric.buildActivity(PDFActivity.class, opened).setup();
        PDFActivity reader = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(reader.isFinishing());
        assertEquals(3, PDFActivity.getPageCount(reader));

        // A swipe to the second page stores that page as the one read.
        PDFActivity.getViewPager(reader).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, PDFActivity.getCurrentPage(reader));
        ViewHistoryDBModel read = null;
        for (int i = 0; i < 200 && (read == null || !"1:0:0:0".equals(read.mPosition)); i++) {
            Thread.sleep(10);
            read = ViewHistoryManager.getInstance().findReadHistory("", pdf.getAbsolutePath());
        }
        assertNotNull(read);
        assertEquals("1:0:0:0", read.mPosition);
        assertEquals("66.67", read.mProgress);
        // Closing the page stops its page renders, which would otherwise hold the shared task queue.
        controller.pause().stop().destroy();
    }
}
