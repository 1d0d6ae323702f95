package com.baidu.chengpian.importmodule.ai.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.baidu.chengpian.importmodule.ai.convert.model.entity.ConvertDocItem;
import com.baidu.chengpian.importmodule.ai.convert.model.entity.DocMergeTransEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The documents picked for a merge: the count the pickers show and what the merge is sent. */
@RunWith(RobolectricTestRunner.class)
public class DocMergeSelManagerTest {

    private static ConvertDocItem.DocItem doc(String id, String title) {
        ConvertDocItem.DocItem item = new ConvertDocItem.DocItem();
        item.docId = id;
        item.title = title;
        item.type = "docx";
        item.page = "3";
        item.createTime = "2024-05-01";
        return item;
    }

    @Test
    public void listenersHearTheCountAfterEachAddAndRemove() {
        DocMergeSelManager manager = new DocMergeSelManager();
        List<Integer> counts = new ArrayList<>();
        DocMergeSelManager.DataRefreshListener listener = counts::add;
        manager.addListener(listener);
        manager.addListener(listener);

        ConvertDocItem.DocItem a = doc("a", "A");
        manager.addItem(a);
        manager.addItem(doc("b", "B"));
        manager.removeDoc(doc("a", "other copy of A"));

        assertEquals(Arrays.asList(1, 2, 1), counts);
        assertEquals(Arrays.asList("b"), manager.getDocIds());
        assertEquals(1, manager.docItems.size());
        assertEquals("b", manager.docItems.get(0).docId);

        manager.removeListener(listener);
        manager.addItem(a);
        assertEquals(3, counts.size());
    }

    @Test
    public void theMergeGetsEveryPickedDocumentInOrder() {
        DocMergeSelManager manager = new DocMergeSelManager();
        ConvertDocItem.DocItem first = doc("a", "A");
        ConvertDocItem.DocItem second = doc("b", "B");
        manager.addItem(first);
        manager.addItem(second);

        List<DocMergeTransEntity> sent = manager.toTransEntities();
        assertEquals(2, sent.size());
        DocMergeTransEntity entity = sent.get(1);
        assertEquals("b", entity.id);
        assertEquals("B", entity.title);
        assertEquals("docx", entity.type);
        assertEquals("3", entity.page);
        assertEquals("2024-05-01", entity.time);
        assertEquals(String.valueOf(second.mSourceType), entity.sourceType);
    }

    @Test
    public void clearDropsThePicksAndTheListeners() {
        DocMergeSelManager manager = new DocMergeSelManager();
        List<Integer> counts = new ArrayList<>();
        manager.addListener(counts::add);
        manager.addItem(doc("a", "A"));
        manager.clear();
        assertTrue(manager.getDocIds().isEmpty());
        assertTrue(manager.toTransEntities().isEmpty());
        manager.addItem(doc("b", "B"));
        assertEquals(Arrays.asList(1), counts);
    }

    @Test
    public void aDocumentPickedTwiceIsFullyRemovedByOneRemove() {
        DocMergeSelManager manager = new DocMergeSelManager();
        List<Integer> counts = new ArrayList<>();
        manager.addListener(counts::add);
        manager.addItem(doc("a", "A"));
        manager.addItem(doc("a", "A"));
        manager.removeDoc(doc("a", "A"));
        assertEquals(Arrays.asList(1, 2, 0), counts);
        assertTrue(manager.toTransEntities().isEmpty());
    }
}
