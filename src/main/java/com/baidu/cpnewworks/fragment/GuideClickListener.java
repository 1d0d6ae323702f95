package com.baidu.cpnewworks.fragment;

import android.view.View;

/**
 * Click on the user-name guide image: hands the click to the guide's layout listener.
 */
public class GuideClickListener implements View.OnClickListener {

    public final MyWorksTabGuideLayoutListener layoutListener;

    public GuideClickListener(MyWorksTabGuideLayoutListener layoutListener) {
        this.layoutListener = layoutListener;
    }

    @Override
    public void onClick(View view) {
        MyWorksTabGuideLayoutListener.callOnGuideClick(layoutListener, view);
    }
}
