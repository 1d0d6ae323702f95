/*
 * Forwards a tap on one color swatch of the text panel to the registered editor callbacks,
 * choosing the handler by the owning adapter's category: "font_color" goes to the font-color
 * handlers, "bg_color" goes to the background handlers, and any other category does nothing. Each
 * of the two singleton listener holders is null-checked on its own, so either, both or neither may
 * receive the color string.
 */
package com.baidu.datalib.docedit.adapter;

import android.view.View;

import app.docedit2.DocEditCallbacks;
import syvirio.SyviRioListenerHolder;

/**
 * 文本二级面板颜色回调。
 */
public class ColorItemClickListener implements View.OnClickListener {

    /**
     * The category is read from this adapter on every click rather than copied at construction, so
     * it reflects the adapter's field at tap time.
     */
    public final DocEditTypefaceSelectAdapter adapter;

    public final String text;

    public ColorItemClickListener(DocEditTypefaceSelectAdapter adapter, String text) {
        this.adapter = adapter;
        // The raw item string from the adapter's list, passed unchanged to whichever callbacks are
        // registered.
        this.text = text;
    }

    @Override
    public void onClick(View v) {
        if ("font_color".equals(DocEditTypefaceSelectAdapter.getCategory(adapter))) {
            if (DocEditCallbacks.getInstance().getSecondarySelectListener() != null) {
                DocEditCallbacks.getInstance().getSecondarySelectListener().onFontColorSelected(text);
            }
            if (SyviRioListenerHolder.getInstance().getTextPanelClickListener() != null) {
                SyviRioListenerHolder.getInstance().getTextPanelClickListener().onFontColorSelected(text);
            }
        } else if ("bg_color".equals(DocEditTypefaceSelectAdapter.getCategory(adapter))) {
            if (DocEditCallbacks.getInstance().getSecondarySelectListener() != null) {
                DocEditCallbacks.getInstance().getSecondarySelectListener().onBgColorSelected(text);
            }
            if (SyviRioListenerHolder.getInstance().getTextPanelClickListener() != null) {
                SyviRioListenerHolder.getInstance().getTextPanelClickListener().onTextAlignSelected(text);
            }
        }
    }
}
