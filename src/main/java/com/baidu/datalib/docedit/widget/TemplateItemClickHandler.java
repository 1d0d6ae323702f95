/*
 * Receives a theme tap from the template adapter and forwards it to the preview dialog.
 */
package com.baidu.datalib.docedit.widget;

import com.baidu.datalib.docedit.adapter.DocEditSelectTemplateAdapter;
import com.baidu.datalib.docedit.entity.ResearchReportEntity;

public class TemplateItemClickHandler implements DocEditSelectTemplateAdapter.OnItemClickListener {

    public final DocEditTemplatePreviewDialog dialog;

    public TemplateItemClickHandler(DocEditTemplatePreviewDialog dialog) {

        this.dialog = dialog;
    }

    @Override
    public void onItemClick(ResearchReportEntity.ItemBean clickItem) {
        // The preview changes before the switch is confirmed. With no select listener nothing else
        // happens; otherwise the loading stays until onChangeTemplateResult hides it and, on
        // failure, redraws the checked theme.
        dialog.loadPreviewImages(clickItem);
        if(dialog.selectTemplateListener != null) {
            dialog.showChangeTemplateLoading(true);
            dialog.selectTemplateListener.onTemplateSelected(clickItem);
        }
    }
}
