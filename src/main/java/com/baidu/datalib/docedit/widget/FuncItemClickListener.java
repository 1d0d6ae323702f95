/*
 * Handles a tap on a function-grid item: it ignores the tap when the editor is not the top
 * activity, otherwise records the item's prompt on the view and forwards the item to the
 * registered center-function callback, if there is one.
 */
package com.baidu.datalib.docedit.widget;

import androidx.annotation.NonNull;

import com.baidu.datalib.docedit.adapter.DocEditCenterFuncAdapter;
import com.baidu.datalib.docedit.entity.CenterFuncItemEntity;

import app.docedit2.DocEditCallbacks;

public class FuncItemClickListener implements
        DocEditCenterFuncAdapter.OnItemClickListener {

    public final DocEditCenterFuncView view;

    public FuncItemClickListener(DocEditCenterFuncView view) {
        this.view = view;
    }

    @Override
    public void onItemClick(@NonNull CenterFuncItemEntity item) {
        if (DocEditCenterFuncView.checkNotInDocEdit(view)) {
            return;
        }
        // Set before the callback runs, so getSelectedPresetPrompt already returns it inside the
        // callback.
        DocEditCenterFuncView.setSelectedPrompt(view, item.promptItem);
        if (DocEditCallbacks.getInstance().getCenterFuncClickListener() != null) {
            DocEditCallbacks.getInstance().getCenterFuncClickListener().onCenterFuncClick(item);
        }
    }
}
