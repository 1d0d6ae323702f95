/*
 * Forwards a tap on a text row of the second-level panel to editor callbacks, choosing the target
 * by both the adapter's category and its editor identifier. With editor "editor_word" the call
 * goes to the secondary select listener of DocEditCallbacks; with "editor_ppt" it goes to a
 * listener held by SyviRioListenerHolder. Any other editor value or category produces no call, and
 * an unregistered listener is skipped rather than failing.
 */
package com.baidu.datalib.docedit.adapter;

import android.view.View;

import app.docedit2.DocEditCallbacks;
import syvirio.SyviRioListenerHolder;

/**
 * 文本二级面板字体，字号，行间距点击回调。
 */
public class TypefaceItemClickListener implements View.OnClickListener {

    /**
     * Read on every click for its category and editor, so changes to those fields after
     * construction take effect on the next tap.
     */
    public final DocEditTypefaceSelectAdapter adapter;

    public final String text;

    public TypefaceItemClickListener(DocEditTypefaceSelectAdapter adapter, String text) {
        this.adapter = adapter;
        this.text = text;
    }

    @Override
    public void onClick(View v) {
        // Category and editor come from the adapter at click time through its static getters.
        if ("font_type".equals(DocEditTypefaceSelectAdapter.getCategory(adapter))) {
            // The editor check means at most one of the two branches fires per tap, since the
            // editor string cannot equal both "editor_word" and "editor_ppt".
            if (DocEditCallbacks.getInstance().getSecondarySelectListener() != null
                    && "editor_word".equals(DocEditTypefaceSelectAdapter.getEditor(adapter))) {
                DocEditCallbacks.getInstance().getSecondarySelectListener().onFontTypeSelected(text);
            }
            if (SyviRioListenerHolder.getInstance().getTextPanelClickListener() != null
                    && "editor_ppt".equals(DocEditTypefaceSelectAdapter.getEditor(adapter))) {
                SyviRioListenerHolder.getInstance().getTextPanelClickListener().onFontSizeSelected(text);
            }
        } else if ("font_size".equals(DocEditTypefaceSelectAdapter.getCategory(adapter))) {
            if (DocEditCallbacks.getInstance().getSecondarySelectListener() != null
                    && "editor_word".equals(DocEditTypefaceSelectAdapter.getEditor(adapter))) {
                DocEditCallbacks.getInstance().getSecondarySelectListener().onSecondarySizeSelected(text);
            }
            if (SyviRioListenerHolder.getInstance().getTextPanelClickListener() != null
                    && "editor_ppt".equals(DocEditTypefaceSelectAdapter.getEditor(adapter))) {
                SyviRioListenerHolder.getInstance().getTextPanelClickListener().onFontSelected(text);
            }
        } else if ("line_height".equals(DocEditTypefaceSelectAdapter.getCategory(adapter))) {
            if (DocEditCallbacks.getInstance().getSecondarySelectListener() != null
                    && "editor_word".equals(DocEditTypefaceSelectAdapter.getEditor(adapter))) {
                DocEditCallbacks.getInstance().getSecondarySelectListener().onLineHeightSelected(text);
            }
            // For line height the "editor_ppt" path uses the inside-align panel listener instead
            // of the text panel listener, and it is null-checked on its own.
            if (SyviRioListenerHolder.getInstance().getInsideAlignPanelClickListener() != null
                    && "editor_ppt".equals(DocEditTypefaceSelectAdapter.getEditor(adapter))) {
                SyviRioListenerHolder.getInstance().getInsideAlignPanelClickListener().onAlignStyleSelected(text);
            }
        }
    }
}
