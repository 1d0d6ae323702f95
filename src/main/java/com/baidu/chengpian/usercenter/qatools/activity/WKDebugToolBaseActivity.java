package com.baidu.chengpian.usercenter.qatools.activity;

import android.view.View;
import android.widget.TextView;

import com.baidu.chengpian.uniformcomponent.ui.activity.BaseFragmentActivity;
import com.baidu.chengpian.usercenter.R;

/**
 * Base of the QA debug tool screens: the layout's back button closes the screen and the title
 * goes into the layout's title view.
 */
public abstract class WKDebugToolBaseActivity extends BaseFragmentActivity {

    @Override
    public void initViews() {
        super.initViews();
        View back = findViewById(R.id.backbutton);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        View titleView = findViewById(R.id.title);
        if (titleView instanceof TextView) {
            ((TextView) titleView).setText(title);
        }
    }
}
