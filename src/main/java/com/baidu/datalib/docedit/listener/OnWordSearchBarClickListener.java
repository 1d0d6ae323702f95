package com.baidu.datalib.docedit.listener;

public interface OnWordSearchBarClickListener {
    void onSearchTextChanged(String keyword);

    void onSearchSubmit(String keyword);

    void onSearchHistoryClick(String keyword);

    /**
     * Receives the scope value together with the text shown for it.
     */
    void onSearchScopeSelected(String searchScope, String scopeText);
}
