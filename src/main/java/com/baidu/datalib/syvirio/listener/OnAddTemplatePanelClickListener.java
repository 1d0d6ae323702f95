package com.baidu.datalib.syvirio.listener;

/**
 * Choices made on the PPT add-slide template panel.
 */
public interface OnAddTemplatePanelClickListener {

    void onTemplateSelected(String templateId);

    void onClose();
}
