package app.history.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.baidu.chengpian.uniformcomponent.database.ViewHistoryDocDBModel;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The reading history: documents viewed are kept newest first, one row a document, at most 100. */
@RunWith(RobolectricTestRunner.class)
public class DocHistoryManagerTest {
    private static ViewHistoryDocDBModel doc(String docId, String title, String type) {
        ViewHistoryDocDBModel doc = new ViewHistoryDocDBModel();
        doc.docId = docId;
        doc.title = title;
        doc.type = type;
        return doc;
    }

    @Before
    public void startEmpty() {
        DocHistoryManager.getInstance().clear();
    }

    @Test
    public void viewingADocumentAgainMovesItToTheFront() throws Exception {
        DocHistoryManager history = DocHistoryManager.getInstance();
        history.replaceDoc(doc("a", "First", "pdf"));
        Thread.sleep(5);
        history.replaceDoc(doc("b", "Second", "word"));
        Thread.sleep(5);
        history.replaceDoc(doc("a", "First again", "pdf"));

        List<ViewHistoryDocDBModel> recent = history.findRecentDocs();
        assertEquals(2, recent.size());
        assertEquals("a", recent.get(0).docId);
        assertEquals("First again", recent.get(0).title);
        assertEquals("b", recent.get(1).docId);

        List<ViewHistoryDocDBModel> pdfs = history.findDocsByTypes(Arrays.asList("pdf"));
        assertEquals(1, pdfs.size());
        assertEquals("a", pdfs.get(0).docId);
        assertEquals("b", history.findOldest().docId);
    }

    @Test
    public void documentsWithoutIdOrTitleAreNotStored() {
        DocHistoryManager history = DocHistoryManager.getInstance();
        assertEquals(-1, history.insertDoc(doc("", "No id", "pdf")));
        assertEquals(-1, history.insertDoc(doc("c", "", "pdf")));
        assertNull(history.findOldest());
    }

    @Test
    public void historyKeepsAtMostOneHundredDocuments() {
        DocHistoryManager history = DocHistoryManager.getInstance();
        for (int i = 0; i < 105; i++) {
            history.insertDoc(doc("doc" + i, "Title " + i, "pdf"));
        }
        assertEquals(100, history.findRecentDocs().size());
        assertEquals(2, history.deleteByDocIds(Arrays.asList("doc103", "doc104")));
        assertEquals(98, history.findRecentDocs().size());
    }
}
