/*
 * Maps clicks on the two tabs, by view id, to BookMarkWidget.toggleTab, but only when the clicked
 * tab is unchecked. Tapping the active tab does nothing, and exactly one tab stays checked.
 */
package com.baidu.chengpian.bdreader.ui.widget;

import android.view.View;

import com.baidu.chengpian.readermodule.R;

public class TabClickListener implements View.OnClickListener {

    private final BookMarkWidget bookMarkWidget;

    public TabClickListener(BookMarkWidget bookMarkWidget) {
        this.bookMarkWidget = bookMarkWidget;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // E.g. with catalog checked, tapping bookmark flips both tabs and loads bookmarks.
        if (id == R.id.bdreader_bookmarkselview) {
            if (!BookMarkWidget.getBookmarkTab(bookMarkWidget).isChecked()) {
                BookMarkWidget.toggleTab(bookMarkWidget);
            }
        } else if (id == R.id.bdreader_catalog_text) {
            if (!BookMarkWidget.getCatalogTab(bookMarkWidget).isChecked()) {
                BookMarkWidget.toggleTab(bookMarkWidget);
            }
        }
    }

}
