package com.baidu.chengpian.mydocument.offline.view;

/**
 * The screen that stacks the offline library's folder pages.
 */
public interface OfflineFragmentHost {

    /** The page on top was closed. */
    void popBackHandedFragmentStack();

    /** The page that now shows. */
    void setSelectedFragment(OffLineWenKuFragment fragment);
}
