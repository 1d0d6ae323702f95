package com.baidu.chengpian.bdreader.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;
import book.BookManager;
import business.ReaderBusinessManager;
import com.baidu.chengpian.R;
import com.baidu.chengpian.bdreader.ui.adapter.ReaderSelectFlowBarAdapter;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The bar the reader shows over a text selection, as the reader's business manager builds it. */
@RunWith(RobolectricTestRunner.class)
public class BDReaderSelectFlowBarTest {

    @After
    public void forgetBook() {
        BookManager.getInstance().setCurrentBook(null);
    }

    private static BDReaderSelectFlowBar barFor(WenkuBook book, int[] bounds, boolean isCopy) {
        BookManager.getInstance().setCurrentBook(book);
        Activity reader = Robolectric.buildActivity(Activity.class).setup().get();
        View view = ReaderBusinessManager.getInstance().createSelectFlowBar(reader, bounds, "selected words", isCopy);
        assertTrue(view instanceof BDReaderSelectFlowBar);
        return (BDReaderSelectFlowBar) view;
    }

    private static List<String> itemIds(BDReaderSelectFlowBar bar) {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < bar.adapter.getItemCount(); i++) {
            ids.add(bar.adapter.items.get(i).id);
        }
        return ids;
    }

    private static void tap(BDReaderSelectFlowBar bar, String id) {
        ReaderSelectFlowBarAdapter adapter = bar.adapter;
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(bar.getContext()), 0);
        adapter.onBindViewHolder(holder, itemIds(bar).indexOf(id));
        holder.itemView.findViewById(com.baidu.chengpian.readermodule.R.id.cons_root).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        assertNotNull(toast);
        return ((TextView) toast.getView().findViewById(R.id.tv_message_toast)).getText().toString();
    }

    private static ClipboardManager clipboard() {
        return (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    @Test
    public void aPaidDocumentsSelectionIsCopiedAndOnlyPaidOrSlideDocumentsOfferCopyAll() {
        WenkuBook paid = new WenkuBook("doc-1", "Paid", "/sdcard/paid.doc");
        paid.mHasPaid = true;
        BDReaderSelectFlowBar bar = barFor(paid, new int[] {200, 100, 160}, false);
        assertFalse(bar.isClick);
        assertEquals(List.of("copy", "share", "add_note", "search", "translate"), itemIds(bar));
        // A selection in the upper half puts the bar below it.
        assertFalse(bar.anchorBottom);

        tap(bar, "copy");
        assertEquals("复制成功", lastToast());
        assertEquals("selected words", clipboard().getPrimaryClip().getItemAt(0).getText().toString());

        WenkuBook slides = new WenkuBook("doc-2", "Slides", "/sdcard/slides.pptx");
        slides.mExtName = "pptx";
        WenkuBook priced = new WenkuBook("doc-3", "Priced", "/sdcard/priced.doc");
        priced.mGoodsType = 2;
        int[] lowerHalf = {200, 5000, 5100};
        BDReaderSelectFlowBar slideBar = barFor(slides, lowerHalf, true);
        assertTrue(slideBar.isClick);
        assertTrue(slideBar.anchorBottom);
        assertTrue(itemIds(slideBar).contains("copy_all"));
        assertTrue(itemIds(barFor(priced, lowerHalf, false)).contains("copy_all"));
    }

    @Test
    public void aReadOnlyDocumentRefusesTheCopyWithItsOwnMessage() {
        clipboard().clearPrimaryClip();
        WenkuBook readOnly = new WenkuBook("doc-4", "Read only", "/sdcard/readonly.doc");
        readOnly.mHasPaid = true;
        readOnly.mReadOnlyToast = "This document can only be read";
        tap(barFor(readOnly, new int[] {200, 100, 160}, false), "copy");
        assertEquals("This document can only be read", lastToast());
        assertNull(clipboard().getPrimaryClip());
    }

    @Test
    public void aCopyWithNoOpenBookCopiesNothingAndKeepsTheReaderRunning() {
        clipboard().clearPrimaryClip();
        BDReaderSelectFlowBar bar = barFor(null, new int[] {200, 100, 160}, false);
        tap(bar, "copy");
        assertNull(clipboard().getPrimaryClip());
    }
}
