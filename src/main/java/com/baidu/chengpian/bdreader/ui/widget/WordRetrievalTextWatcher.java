/*
 * Re-runs the search on every edit of the retrieval input, so the reader's highlights follow the
 * text as it is typed. Non-empty text logs an event with the document id and the content, marks
 * retrieval active and stores the prefixed word. Empty text falls back to the view's stored words
 * instead. The result goes to the reader view and triggers a refresh, mirroring the editor-action
 * listener except that the keyboard stays open.
 */
package com.baidu.chengpian.bdreader.ui.widget;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;

import controller.ReaderController;
import state.ReaderState;

import java.util.ArrayList;
import java.util.List;

public class WordRetrievalTextWatcher implements TextWatcher {

    final WordRetrievalView retrievalView;

    public WordRetrievalTextWatcher(WordRetrievalView retrievalView) {
        this.retrievalView = retrievalView;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        String[] retrievalWordStrings;
        if (!TextUtils.isEmpty(text)) {
            // The id stays empty when no book is loaded, so the event is still logged.
            String bookId = "";
            if (ReaderState.book != null) {
                bookId = ReaderState.book.mDocID;
            }

            BdStatisticsService.getInstance().logEvent("7824", "act_id", "7824", "isXreader", ReaderState.isXreader,
                    "docId", bookId, "content", text);

            com.baidu.chengpian.bdreader.ui.widget.WordRetrievalView.getClearWordView(retrievalView).setVisibility(View.VISIBLE);
            ReaderState.isRetrieving = true;

            List<String> retrievalWords2 = new ArrayList<>();
            retrievalWords2.add(text);

            // For "cat" this gives ["type1$$$$$cat"], which replaces the shared retrieval word
            // list.
            retrievalWords2 = retrievalView.prefixWords(retrievalWords2, "type1$$$$$");
            ReaderState.retrievalWords = retrievalWords2;

            retrievalWordStrings = retrievalWords2.toArray(new String[retrievalWords2.size()]);
        } else {
            WordRetrievalView.getClearWordView(retrievalView).setVisibility(View.INVISIBLE);
            ReaderState.isRetrieving = false;
            // words holds what ReaderState.retrievalWords contained when the view was created, so
            // clearing the box restores those highlights, and an empty list shows none.
            retrievalWordStrings = com.baidu.chengpian.bdreader.ui.widget.WordRetrievalView.getWords(retrievalView).toArray(new String[com.baidu.chengpian.bdreader.ui.widget.WordRetrievalView.getWords(retrievalView).size()]);
        }

        ReaderController.getInstance().getBookReader().readerView.setRetrievalWords(retrievalWordStrings);
        ReaderController.getInstance().getBookReader().readerView.refresh();
    }

}
