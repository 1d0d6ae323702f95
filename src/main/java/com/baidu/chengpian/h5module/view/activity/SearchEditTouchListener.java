/*
 * Touch handler for the inner search edit text. On a press it hides the feedback view, shows the
 * search input prefilled with the current keyword, opens the keyboard and resets the search state.
 */
package com.baidu.chengpian.h5module.view.activity;

import android.view.MotionEvent;
import android.view.View;

import com.baidu.chengpian.h5module.R;

public class SearchEditTouchListener implements View.OnTouchListener {
    private final OnlineH5Activity owner;

    public SearchEditTouchListener(OnlineH5Activity owner){
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The id and ACTION_DOWN checks limit this to presses on the inner edit text; moves and
        // releases fall through.
        if (v.getId() == R.id.h5_search_edit_text_inside && event.getAction() == MotionEvent.ACTION_DOWN) {
            owner.callHideFeedbackView();
            owner.callShowSearchInput(owner.getKeyword());
            owner.getSearchView().showInputMethod();
            owner.callResetSearch();
        }
        // Returns false, so the edit text still handles the touch itself.
        return false;
    }
}
