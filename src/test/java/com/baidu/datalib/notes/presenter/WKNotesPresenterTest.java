package com.baidu.datalib.notes.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.baidu.datalib.list.entity.NotesResponse;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The notes screen's selection rules and the text it copies. */
@RunWith(RobolectricTestRunner.class)
public class WKNotesPresenterTest {
    private static NotesResponse.NoteItemEntity note(String id, String content) {
        NotesResponse.NoteItemEntity note = new NotesResponse.NoteItemEntity();
        note.noteId = id;
        note.content = content;
        return note;
    }

    @Test
    public void copiedTextJoinsTheSelectedNotesWithABlankLine() {
        WKNotesPresenter presenter = new WKNotesPresenter();
        String nl = presenter.getLineSeparator();
        assertEquals("", presenter.joinSelectedContent());
        presenter.notes.addAll(Arrays.asList(note("1", "first"), note("2", "second" + nl), note("3", "third")));
        presenter.selectAll();
        assertEquals("first" + nl + nl + "second" + nl + nl + "third", presenter.joinSelectedContent());
        assertEquals("1,2,3", presenter.joinNoteIds(presenter.getSelectedNoteList()));
        assertEquals(Arrays.asList(1L, 2L, 3L), presenter.toNoteIdList(presenter.getSelectedNoteList()));
    }

    @Test
    public void selectionCountsEachNoteOnceAndReportsOnlyChanges() {
        WKNotesPresenter presenter = new WKNotesPresenter();
        int[] changes = {0};
        presenter.setListener(selected -> changes[0]++);
        NotesResponse.NoteItemEntity a = note("1", "a");
        NotesResponse.NoteItemEntity b = note("2", "b");
        presenter.notes.addAll(Arrays.asList(a, b));
        assertNull(presenter.getSelectedNote());
        assertFalse(presenter.hasCheckedNotes());

        presenter.selectNote(a);
        presenter.selectNote(a);
        assertEquals(1, changes[0]);
        assertSame(a, presenter.getSelectedNote());
        assertTrue(presenter.hasCheckedNotes());
        assertFalse(presenter.isAllSelected());

        presenter.selectAll();
        assertEquals(2, presenter.getSelectedNoteList().size());
        assertTrue(presenter.isAllSelected());

        presenter.deselectAll();
        assertFalse(a.isChecked);
        assertFalse(presenter.hasCheckedNotes());
        assertEquals(0, presenter.getSelectedNoteList().size());
    }

    @Test
    public void aNoteEndsWithASeparatorOnlyWhenItHasTextBeforeIt() {
        WKNotesPresenter presenter = new WKNotesPresenter();
        String nl = presenter.getLineSeparator();
        assertTrue(presenter.endsWithSeparator("a" + nl));
        assertFalse(presenter.endsWithSeparator(nl));
        assertFalse(presenter.endsWithSeparator("a"));
    }
}
