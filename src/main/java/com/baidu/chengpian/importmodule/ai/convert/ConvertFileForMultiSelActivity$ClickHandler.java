/*
 * Routes clicks on the back button, the tip close button and the generate button to the owning
 * activity. Back finishes the page, closing the tip records the dismissal and hides the tip, and
 * generate starts the merge.
 */
package com.baidu.chengpian.importmodule.ai.convert;

import android.view.View;

import com.baidu.chengpian.importmodule.R;

import app.util5.PrefsStore;

public class ConvertFileForMultiSelActivity$ClickHandler implements View.OnClickListener {
    private final ConvertFileForMultiSelActivity activity;

    public ConvertFileForMultiSelActivity$ClickHandler(ConvertFileForMultiSelActivity act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.back_btn) {
            activity.finish();
        } else if (viewId == R.id.top_tip_close) {
            // Stores the flag that initViews checks, so the tip stays hidden on later visits.
            PrefsStore.getInstance().commitBoolean("key_multi_sel_file_tip_click", true);
            activity.getTopTipContainer().setVisibility(View.GONE);
        } else if (viewId == R.id.tv_generate) {// 生成
            activity.triggerGenerate();
        }
    }
}
