package com.baidu.datalib.docedit.listener;

/**
 * Events of the in-document word search bar; each carries the keyword currently typed.
 */
public interface OnWordSearchBarClickListener {
    void onCloseClick(String keyword);

    void onNextClick(String keyword);

    void onPreClick(String keyword);

    /**
     * Receives the new keyword together with the one it replaced.
     */
    void onSearchTextChanged(String keyword, String previousKeyword);
}
