package com.baidu.chengpian.bdreader.documentset.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import book.BookManager;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.model.bean.DocShopRecommendEntity;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The reader's document set: the list under the book, switching inside it, and the batch download's selection and counts. */
@RunWith(RobolectricTestRunner.class)
public class DocumentSetManagerTest {

    private static DocShopRecommendEntity.RecommItem item(String id, String goodsType, String viewCount) {
        DocShopRecommendEntity.RecommItem item = new DocShopRecommendEntity.RecommItem();
        item.goodsId = id;
        item.title = "Doc " + id;
        item.goodsType = goodsType;
        item.viewCount = viewCount;
        item.score = 4.5f;
        return item;
    }

    private static WenkuBook book(String id, int downloaded, int freeDoc, int goodsType) {
        WenkuBook book = new WenkuBook();
        book.mWkId = id;
        book.mDownloaded = downloaded;
        book.mFreeDoc = freeDoc;
        book.mGoodsType = goodsType;
        return book;
    }

    @After
    public void clear() {
        BookManager.getInstance().setCurrentBook(null);
        DocumentSetManager.DownloadedBookCounter.reset();
    }

    @Test
    public void theSetStartsWithTheOpenBookAndSurvivesOnlyASwitchMadeInsideIt() {
        WenkuBook reading = book("open", 0, 0, 0);
        BookManager.getInstance().setCurrentBook(reading);
        DocumentSetManager manager = new DocumentSetManager();

        // Only documents (goods type "1") join; a view count that is no number leaves the default.
        manager.setDocumentSetData(Arrays.asList(item("a", "1", "1200"), item("shop", "2", "9"),
                item("b", "1", "many"), item("c", "1", null)));
        List<WenkuBook> set = manager.getDocumentSetData();
        assertEquals(4, set.size());
        assertSame(reading, set.get(0));
        assertEquals("a", set.get(1).mWkId);
        assertEquals(1200, set.get(1).mViewCount);
        assertEquals("b", set.get(2).mWkId);
        assertEquals(0, set.get(2).mViewCount);
        assertEquals(4.5f, set.get(3).mScore, 0f);
        assertTrue(manager.hasNext());
        assertEquals("a", manager.getNextDocument().mWkId);

        // Picking the third document closes the reader page and opens that document.
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        manager.switchDocument(page, 2);
        assertTrue(page.isFinishing());
        assertEquals(2, manager.getCurrentPosition());
        // The same position again, or one past the end, is no switch.
        Activity other = Robolectric.buildActivity(Activity.class).setup().get();
        manager.switchDocument(other, 2);
        manager.switchDocument(other, 4);
        assertFalse(other.isFinishing());

        // The new reader's list request keeps the set it was opened from, once.
        manager.setDocumentSetData(Arrays.asList(item("x", "1", "1")));
        assertEquals(4, manager.getDocumentSetSize());
        assertEquals(2, manager.getCurrentPosition());
        assertEquals("c", manager.getNextDocument().mWkId);
        manager.setDocumentSetData(Arrays.asList(item("x", "1", "1")));
        assertEquals(2, manager.getDocumentSetSize());
        assertEquals(0, manager.getCurrentPosition());
        assertEquals("x", manager.getDocumentSetData().get(1).mWkId);

        // A list with no documents leaves the set empty.
        manager.setDocumentSetData(Arrays.asList(item("shop", "2", "1")));
        assertFalse(manager.hasDocumentSetData());
        assertFalse(manager.hasNext());
        assertNull(manager.getNextDocument());
    }

    @Test
    public void selectingForTheBatchDownloadSkipsPaidDocumentsAndBackLeavesEditing() {
        DocumentSetManager manager = new DocumentSetManager();
        WenkuBook reading = book("open", 0, 0, 0);
        BookManager.getInstance().setCurrentBook(reading);
        manager.setDocumentSetData(Arrays.asList(item("a", "1", "1"), item("b", "1", "1")));
        manager.getDocumentSetData().get(2).mGoodsType = 2;

        List<Integer> actions = new ArrayList<>();
        List<Boolean> states = new ArrayList<>();
        manager.registerSelectedBookChangeListener((action, books) -> actions.add(action));
        manager.registerEditorStateChangeListener(states::add);

        manager.setNeedShowDocumentSetView();
        manager.changeToInitialStateIfPossible();
        assertTrue(manager.isEditing());
        // Asked for once only.
        manager.changeEditorState(0);
        manager.changeToInitialStateIfPossible();
        assertFalse(manager.isEditing());
        manager.changeEditorState(1);

        manager.selectAllBooks();
        assertEquals(2, manager.getSelectedBookSize());
        assertFalse(manager.isSelectedBook(manager.getDocumentSetData().get(2)));
        manager.cancelSelectedBook(reading);
        assertFalse(manager.isSelectedBook(reading));
        manager.selectBook(reading);
        manager.cancelAllSelectedBooks();
        assertEquals(0, manager.getSelectedBookSize());
        assertEquals(Arrays.asList(1, 2, 0, 3), actions);

        assertTrue(manager.handleBack(null));
        assertFalse(manager.isEditing());
        assertFalse(manager.handleBack(null));
        assertEquals(Arrays.asList(true, false, true, false), states);

        // Leaving the editing session drops the views' listeners with the selection.
        manager.resetEditingState();
        manager.selectBook(reading);
        manager.changeEditorState(1);
        assertEquals(4, actions.size());
        assertEquals(4, states.size());
    }

    @Test
    public void theBatchDownloadCountsEachSelectedBookOnceAndReportsWhenAllAnswered() {
        DocumentSetManager manager = new DocumentSetManager();
        WenkuBook downloaded = book("d", 1, 0, 0);
        WenkuBook free = book("f", 0, 1, 0);
        WenkuBook ticket1 = book("t1", 0, 0, 0);
        WenkuBook ticket2 = book("t2", 0, 0, 0);
        WenkuBook unknown = book("u", 0, 5, 0);
        for (WenkuBook b : Arrays.asList(downloaded, free, ticket1, ticket2, unknown)) {
            manager.selectBook(b);
        }
        manager.calculateBatchDownloadInfo();
        assertEquals(1, manager.getDownloadedBookSize());
        assertEquals(1, manager.getFreeBookSize());
        assertEquals(2, manager.getNeedUseDownloadTicketSize());
        assertEquals(Arrays.asList(free, ticket1, ticket2, unknown), manager.pendingDownloadBooks);

        // With nothing selected the last counts stay.
        manager.cancelAllSelectedBooks();
        manager.calculateBatchDownloadInfo();
        assertEquals(1, manager.getDownloadedBookSize());
        assertEquals(2, manager.getNeedUseDownloadTicketSize());
        assertEquals(4, manager.pendingDownloadBooks.size());

        List<int[]> reports = new ArrayList<>();
        DocumentSetManager.OnBatchDownloadListener listener = new DocumentSetManager.OnBatchDownloadListener() {
            @Override
            public void onComplete(int successfulSize, int failedSize) {
                reports.add(new int[] {successfulSize, failedSize});
            }

            @Override
            public void onDownloadItemListener(WenkuBook book, int status, Object data) {
            }
        };
        // Three answers out of three: reported once, then the counters start again.
        DocumentSetManager.DownloadedBookCounter.autoIncrementSuccessfulSize(3, listener);
        DocumentSetManager.DownloadedBookCounter.autoIncrementFailedSize(3, listener);
        assertTrue(reports.isEmpty());
        DocumentSetManager.DownloadedBookCounter.autoIncrementSuccessfulSize(3, listener);
        assertEquals(1, reports.size());
        assertEquals(2, reports.get(0)[0]);
        assertEquals(1, reports.get(0)[1]);
        DocumentSetManager.DownloadedBookCounter.autoIncrementFailedSize(1, listener);
        assertEquals(0, reports.get(1)[0]);
        assertEquals(1, reports.get(1)[1]);

        // Nothing left to fetch: every selected book counts as done without a request.
        WenkuBook have = book("h", 1, 0, 0);
        DocumentSetManager done = new DocumentSetManager();
        done.selectBook(have);
        done.calculateBatchDownloadInfo();
        done.startBatchDownloadingBooks(Robolectric.buildActivity(Activity.class).get(), listener);
        assertEquals(3, reports.size());
        assertEquals(1, reports.get(2)[0]);
        assertEquals(0, reports.get(2)[1]);
    }

    @Test
    public void aBatchAnsweredWithNoListenerLeavesNoCountForTheNext() {
        DocumentSetManager.DownloadedBookCounter.autoIncrementSuccessfulSize(1, null);
        assertEquals(0, DocumentSetManager.DownloadedBookCounter.successCount);
    }
}
