/*
 * Click listener that closes the job selection screen by finishing the activity it was created
 * with.
 */
package com.baidu.chengpian.usercenter.userjobselect.view.activity;

import android.view.View;

public class BackClickHandler implements View.OnClickListener {
    private final MyJobSelectActivity activity;

    public BackClickHandler(MyJobSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
