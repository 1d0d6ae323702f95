/*
 * Base activity that fixes the creation order for subclasses: black navigation bar, full-screen
 * hook, layout from getLayoutId, launching intent extras, then view setup. The hooks are empty by
 * default.
 */
package com.baidu.chengpian.bdreader.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * BaseActivity
 *
 */
public abstract class ReaderBaseActivity extends Activity {

    public abstract int getLayoutId();

    public void getExtraData(Intent data){

    }

    public void initViews(){

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setNavigationBarColor(0xff000000);
        setFullScreen();
        setContentView(getLayoutId());
        // Extras are read before initViews so view setup can use them.
        getExtraData(getIntent());
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void setFullScreen() {

    }
}
