/*
 * Declares callbacks that a book reading activity passes to a listener: creation, destruction,
 * focus and title changes, activity and permission results, and share requests. shouldFinish and
 * getBookmark return values to the caller, so the listener can answer a finish check and supply a
 * bookmark.
 */
package com.baidu.bdlayout.api.ui.listener;

import android.app.Activity;
import android.content.Intent;

import com.baidu.bdlayout.layout.entity.WKBookmark;
import com.baidu.bdlayout.ui.BDBookActivity;

import ui.UiListener;

public interface OnBDBookActivityListener extends UiListener{

    public void onActivityFocusChanged(BDBookActivity activity, boolean hasFocus);
    public void onBookActivityDestroyed(BDBookActivity bookActivity);
    public void onBookActivityCreated(BDBookActivity bookActivity);
    /**
        param #1    activity   界面
        param #2    title      对应的title
     */
    public void onActivityTitleChanged(Activity activity, String title);
    public boolean shouldFinish(BDBookActivity bookActivity);

    /**
        param #return          标签
     */
    public WKBookmark getBookmark();


    /**
     * Parameters follow the platform activity-result and permission-result callbacks, preceded by
     * the activity they came from.
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);

	void onShareRequested(String title, String summary, String url);
}
