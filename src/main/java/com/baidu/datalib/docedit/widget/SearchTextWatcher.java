/*
 * Keeps the search view's previous and current text in step with its input and reports each
 * change. beforeTextChanged stores the trimmed text from before the edit. afterTextChanged reads
 * the new text from the view's input rather than from its argument, trims and stores it, then
 * passes both values to the DocEditCallbacks listener if one is set.
 */
package com.baidu.datalib.docedit.widget;

import android.text.Editable;
import android.text.TextWatcher;

import app.docedit2.DocEditCallbacks;

public class SearchTextWatcher implements TextWatcher {

    private final DocEditWordSearchView wordSearchView;

    public SearchTextWatcher(DocEditWordSearchView view){
        wordSearchView = view;
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Because both values are trimmed, whitespace-only edits look unchanged: typing a space
        // after "ab" reports "ab" as both previous and current.
        DocEditWordSearchView.setPreviousText(wordSearchView, s.toString().trim());
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // If the input's text is null, the current text keeps its earlier value, and that value is
        // what gets reported.
        if (DocEditWordSearchView.getSearchInput(wordSearchView).getText() != null) {
            DocEditWordSearchView.setCurrentText(wordSearchView, DocEditWordSearchView.getSearchInput(wordSearchView).getText()
                    .toString().trim());
        }
        if (DocEditCallbacks.getInstance().getWordSearchBarClickListener() != null) {
            DocEditCallbacks.getInstance().getWordSearchBarClickListener()
                    .onSearchTextChanged(DocEditWordSearchView.getCurrentText(wordSearchView),
                            DocEditWordSearchView.getPreviousText(wordSearchView));
        }
    }
}
