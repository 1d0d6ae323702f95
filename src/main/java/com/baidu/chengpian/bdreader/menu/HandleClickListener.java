/*
 * Each click on the handle asks the owning SlidingMenu to close with animation; closeView ignores
 * the request unless the menu is fully open.
 */
package com.baidu.chengpian.bdreader.menu;

import android.view.View;

public class HandleClickListener implements View.OnClickListener {
    public final SlidingMenu slidingMenu;
    public HandleClickListener(SlidingMenu slidingMenu) {
        this.slidingMenu = slidingMenu;
    }
    @Override
    public void onClick(View v) {
        slidingMenu.closeView(true);
    }
}
