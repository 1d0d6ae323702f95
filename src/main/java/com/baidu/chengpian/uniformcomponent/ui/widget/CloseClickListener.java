package com.baidu.chengpian.uniformcomponent.ui.widget;

import android.view.View;

public class CloseClickListener implements View.OnClickListener {
    private final ReaderDiversionUserGuideView guideView;

    public CloseClickListener(ReaderDiversionUserGuideView guideView) {
        this.guideView = guideView;
    }

    @Override
    public void onClick(View v) {
        // Goes through the overridden setVisibility. GONE logs nothing and frees the layout space.
        guideView.setVisibility(View.GONE);
    }
}
