// Stands in for a text-change callback of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.utils.textwatcher;

public abstract class TextChangeCallback {
    public abstract void afterTextChanged(String text, boolean isFromUser);
}
