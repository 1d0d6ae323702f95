package com.baidu.chengpian.bdreader.menu;

import android.content.Context;

import com.baidu.chengpian.bdreader.ui.BusinessRootView;
import com.baidu.chengpian.uniformbusinesscomponent.listener.BDReaderMenuInterface;

/**
 * Holds the listeners that the reader screen registers for its menus.
 */
public class MenuManager {

    private static volatile MenuManager instance;

    /**
     * The reader's business root view last built; set by BusinessRootView when it inflates.
     */
    public static BusinessRootView rootView;

    /** Told when the user taps the reader's search box. */
    public interface SearchListener {
        void onSearchClick(Context context);
    }

    private BDReaderMenuInterface.IBookMarkCatalogListener catalogListener;
    private SearchListener searchListener;
    private BDReaderMenuInterface.MenuCommonListener menuListener;

    public static MenuManager getInstance() {
        if (instance == null) {
            synchronized (MenuManager.class) {
                if (instance == null) {
                    instance = new MenuManager();
                }
            }
        }
        return instance;
    }

    public BDReaderMenuInterface.IBookMarkCatalogListener getCatalogListener() {
        return catalogListener;
    }

    public void setCatalogListener(BDReaderMenuInterface.IBookMarkCatalogListener catalogListener) {
        this.catalogListener = catalogListener;
    }

    public BDReaderMenuInterface.MenuCommonListener getMenuListener() {
        return menuListener;
    }

    public void setMenuListener(BDReaderMenuInterface.MenuCommonListener menuListener) {
        this.menuListener = menuListener;
    }

    public SearchListener getSearchListener() {
        return searchListener;
    }

    public void setSearchListener(SearchListener searchListener) {
        this.searchListener = searchListener;
    }
}
