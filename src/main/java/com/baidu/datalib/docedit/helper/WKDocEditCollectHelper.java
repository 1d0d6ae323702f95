/*
 * Keeps the rename input menu, success view, book, listener and collect flag that a document edit
 * page uses for collecting. Its only working step closes the rename input menu when that menu is
 * showing.
 */
package com.baidu.datalib.docedit.helper;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.ui.widget.BDReaderRenameInputMenu;
import com.baidu.datalib.docedit.widget.WKDocEditCollectSuccessView;

public class WKDocEditCollectHelper {

    public BDReaderRenameInputMenu renameInputMenu;

    public WKDocEditCollectSuccessView collectSuccessView;

    public WenkuBook book;

    public OnDocCollectListener collectListener;

    public Context context;

    /**
     * Read back by isCollected and false until something assigns it.
     */
    public boolean collected;

    /**
     * Book and listener are not taken here; they stay null until setBook and setCollectListener
     * supply them.
     */
    public WKDocEditCollectHelper(@NonNull Context context, BDReaderRenameInputMenu renameInputMenu,
                                  WKDocEditCollectSuccessView collectSuccessView) {
        this.context = context;
        this.renameInputMenu = renameInputMenu;
        this.collectSuccessView = collectSuccessView;
    }

    public boolean isCollected() {
        return this.collected;
    }

    /**
     * Returns true only when it actually hid the menu. It returns false when the menu is null or
     * not VISIBLE, such as GONE or INVISIBLE.
     */
    public boolean hideRenameInputMenu() {
        if (null != renameInputMenu && renameInputMenu.getVisibility() == View.VISIBLE) {
            renameInputMenu.hide();
            return true;
        }
        return false;
    }


    public void reset() {

    }

    public void setBook(@NonNull WenkuBook entityBook) {
        this.book = entityBook;
    }

    public void setCollectListener(@NonNull OnDocCollectListener collectListener) {
        this.collectListener = collectListener;
    }

    public void setCollected(boolean collected) {

    }

    public interface OnDocCollectListener {

    }

    public interface OnGetDocCollectStatusListener {

    }
}
