package com.baidu.chengpian.mydocument.offline.view;

import android.content.Context;
import android.os.Bundle;

import com.baidu.chengpian.uniformcomponent.model.WenkuItem;

import java.util.ArrayList;

/**
 * One folder page of the offline library as its presenter sees it.
 */
public interface MultiPlayer {

    Context getContext();

    /** The items the user has checked in edit mode. */
    ArrayList<WenkuItem> getmCheckedItems();

    /** The folder's content: its sub-folders first, then its documents. */
    void loadOfflineDataSuccess(ArrayList<WenkuItem> allItemList);

    /** Opens a sub-folder page with the given arguments. */
    void startNewFragment(Bundle args);

    /** The folder's name; empty for the root folder. */
    void setTitleTitle(String title);
}
