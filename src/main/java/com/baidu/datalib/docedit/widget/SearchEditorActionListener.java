/*
 * Editor-action handler for the search input. It keeps the search view but returns false for every
 * action, so no action is consumed and default IME handling applies.
 */
package com.baidu.datalib.docedit.widget;

import android.view.KeyEvent;
import android.widget.TextView;

public class SearchEditorActionListener implements TextView.OnEditorActionListener {

    private final DocEditWordSearchView wordSearchView;

    public SearchEditorActionListener(DocEditWordSearchView view){
        wordSearchView = view;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return false;
    }
}
