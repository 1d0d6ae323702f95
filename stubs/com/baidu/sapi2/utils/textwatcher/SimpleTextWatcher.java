// Stands in for the text-watcher adapter of the maker's sign-in SDK (sapi2), which no registry serves:
// every callback does nothing until a subclass overrides it.
package com.baidu.sapi2.utils.textwatcher;

import android.text.Editable;
import android.text.TextWatcher;

public abstract class SimpleTextWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
