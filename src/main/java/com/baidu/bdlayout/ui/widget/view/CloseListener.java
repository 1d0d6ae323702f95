/*
 * Click handler for the close icon of a RecallOrderView; a click hides that view through its
 * hideView method.
 */
package com.baidu.bdlayout.ui.widget.view;

import android.view.View;

public class CloseListener implements View.OnClickListener {
    public final RecallOrderView recallOrderView;

    public CloseListener(RecallOrderView recallOrderView) {
        super();
        this.recallOrderView = recallOrderView;
    }

    @Override
    public void onClick(View v) {
        recallOrderView.hideView();
    }
}
