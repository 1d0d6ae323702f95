/*
 * Handles the keyboard's search action or an Enter key in the retrieval input. When the box has
 * text, that text becomes the reader's highlight word; when it is empty, the reader falls back to
 * the words the view stored when it was built. The listener then pushes the words to the reader
 * view, refreshes it, hides the keyboard and logs a statistics event. It shares
 * ReaderState.isRetrieving and ReaderState.retrievalWords with the text watcher, which runs the
 * same branch on every edit.
 */
package com.baidu.chengpian.bdreader.ui.widget;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;

import controller.ReaderController;
import state.ReaderState;

import java.util.ArrayList;
import java.util.List;

public class WordRetrievalEditorActionListener implements TextView.OnEditorActionListener {

    final WordRetrievalView retrievalView;

    public WordRetrievalEditorActionListener(WordRetrievalView retrievalView) {
        this.retrievalView = retrievalView;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        // Either condition triggers the search, and the key code is read only when an event is
        // present.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            String text = com.baidu.chengpian.bdreader.ui.widget.WordRetrievalView.getSearchInput(retrievalView).getText().toString();
            String[] retrievalWordStrings;
            // Example: the input "cat" becomes a one-element list, is prefixed to "type1$$$$$cat",
            // is stored as the shared retrieval words and is passed on as a one-item array.
            if (!TextUtils.isEmpty(text)) {
                com.baidu.chengpian.bdreader.ui.widget.WordRetrievalView.getClearWordView(retrievalView).setVisibility(View.VISIBLE);
                ReaderState.isRetrieving = true;

                List<String> retrievalWords2 = new ArrayList<>();
                retrievalWords2.add(text);

                // prefixWords returns a new list and drops empty entries, but the text is
                // non-empty here so exactly one entry survives.
                retrievalWords2 = retrievalView.prefixWords(retrievalWords2, "type1$$$$$");
                ReaderState.retrievalWords = retrievalWords2;

                retrievalWordStrings = retrievalWords2.toArray(new String[retrievalWords2.size()]);
            } else {
                // An empty input hides the clear button while keeping its space, and restores the
                // words captured at construction.
                WordRetrievalView.getClearWordView(retrievalView).setVisibility(View.INVISIBLE);
                ReaderState.isRetrieving = false;
                retrievalWordStrings = com.baidu.chengpian.bdreader.ui.widget.WordRetrievalView.getWords(retrievalView).toArray(new String[com.baidu.chengpian.bdreader.ui.widget.WordRetrievalView.getWords(retrievalView).size()]);
            }

            ReaderController.getInstance().getBookReader().readerView.setRetrievalWords(retrievalWordStrings);
            ReaderController.getInstance().getBookReader().readerView.refresh();

            // 隐藏键盘
            retrievalView.dismissKeyboard();

            // 点击搜索
            BdStatisticsService.getInstance().logEvent("7827", "act_id", "7827", "isXreader", ReaderState.isXreader);

            // Returning true consumes the action, and any other action falls through as unhandled.
            return true;
        }
        return false;
    }
}
