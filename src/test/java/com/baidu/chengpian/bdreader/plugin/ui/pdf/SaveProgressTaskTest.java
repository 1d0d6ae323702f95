package com.baidu.chengpian.bdreader.plugin.ui.pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.database.tables.ProgressModel;
import app.database.tables.ProgressTable;
import app.database.tables.ViewHistoryTable;
import com.baidu.chengpian.uniformcomponent.database.ViewHistoryDBModel;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.model.bean.ProgressInfo;
import history.ViewHistoryManager;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import query.DbManager;

/** The PDF reader's save of a reading position into the reading history and the progress table. */
@RunWith(RobolectricTestRunner.class)
public class SaveProgressTaskTest {

    private static ProgressInfo progress(String wkId, String path, String position, String percentage) {
        ProgressInfo info = new ProgressInfo();
        info.mWKId = wkId;
        info.mPath = path;
        info.mTitle = "Annual report";
        info.mPosition = position;
        info.mPercentage = percentage;
        info.mDate = 1000L;
        return info;
    }

    @Test
    public void aFirstSaveAddsTheBookToTheHistoryAndALaterOneMovesTheSameEntries() {
        WenkuBook book = new WenkuBook("doc-7", "Annual report", "/sdcard/report.pdf");
        book.mExtName = "pdf";
        PDFActivity reader = Robolectric.buildActivity(PDFActivity.class).get();
        reader.book = book;

        new SaveProgressTask(reader, book, progress("doc-7", "/sdcard/report.pdf", "2:0:0:0", "0.3000")).run();
        ViewHistoryDBModel first = ViewHistoryManager.getInstance().findReadHistory("doc-7", null);
        assertNotNull(first);
        assertEquals("/sdcard/report.pdf", first.mPath);
        assertEquals("2:0:0:0", first.mPosition);
        assertEquals("0.3000", first.mProgress);
        assertTrue(book.isRead);

        new SaveProgressTask(reader, book, progress("doc-7", "/sdcard/report.pdf", "5:0:0:0", "0.6000")).run();
        List<ViewHistoryDBModel> history = DbManager.select().from(ViewHistoryDBModel.class)
                .where(ViewHistoryTable.wkIdColumn.eq("doc-7")).queryList();
        assertEquals(1, history.size());
        assertEquals(first.mId, history.get(0).mId);
        assertEquals("5:0:0:0", history.get(0).mPosition);
        assertEquals("0.6000", history.get(0).mProgress);
        assertEquals("5:0:0:0", book.mPosition);

        List<ProgressModel> kept = DbManager.select().from(ProgressModel.class)
                .where(ProgressTable.wkIdColumn.eq("doc-7")).queryList();
        assertEquals(1, kept.size());
        assertEquals("5:0:0:0", kept.get(0).position);
        assertEquals("0.6000", kept.get(0).percentage);
    }

    @Test
    public void aFileWithoutADocumentIdIsFoundByItsPath() {
        ViewHistoryManager history = ViewHistoryManager.getInstance();
        ViewHistoryDBModel entry = new ViewHistoryDBModel(new WenkuBook(null, "Local", "/sdcard/local.pdf"));
        assertTrue(history.addReadHistory(entry) > 0);
        assertEquals("Local", history.findReadHistory("", "/sdcard/local.pdf").mTitle);
        assertEquals(null, history.findReadHistory("", "/sdcard/other.pdf"));

        assertTrue(history.saveReadProgress(progress(null, "/sdcard/local.pdf", "1:0:0:0", "0.1"), true) > 0);
        assertTrue(history.saveReadProgress(progress(null, "/sdcard/local.pdf", "4:0:0:0", "0.4"), true) > 0);
        List<ProgressModel> kept = DbManager.select().from(ProgressModel.class)
                .where(ProgressTable.pathColumn.eq("/sdcard/local.pdf")).queryList();
        assertEquals(1, kept.size());
        assertEquals("4:0:0:0", kept.get(0).position);
    }
}
