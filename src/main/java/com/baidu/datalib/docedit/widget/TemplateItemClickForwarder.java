/*
 * Forwards adapter item clicks to the dialog's own listener, dismissing the dialog first.
 */
package com.baidu.datalib.docedit.widget;

import androidx.annotation.NonNull;

import com.baidu.chengpian.uniformcomponent.model.bean.WkSulaAppVerticalAreaConfBean;
import com.baidu.datalib.docedit.adapter.DocEditNewDocTemplateAdapter;

public class TemplateItemClickForwarder implements DocEditNewDocTemplateAdapter.OnItemClickListener{

    private final DocEditNewDocTemplateDialog dialog;

    public TemplateItemClickForwarder(DocEditNewDocTemplateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(@NonNull WkSulaAppVerticalAreaConfBean.VerticalArea verticalArea) {
        // Dismisses even when no listener is set. The listener is read from the dialog on each
        // click, so a later setOnItemClickListener still takes effect.
        dialog.dismiss();
        if (dialog.itemClickListener != null) {
            dialog.itemClickListener.onItemClick(verticalArea);
        }
    }
}
