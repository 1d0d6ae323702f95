/*
 * Routes text panel callbacks to formatting actions on the edit activity. Each handler does
 * nothing while an export is in progress. Otherwise it reports a toolbar click statistic and then
 * sends a click action, with or without a value, or opens the font dialog. Each handler's comment
 * states the action it sends.
 */
package com.baidu.datalib.syvirio;

import com.baidu.datalib.syvirio.listener.OnTextPanelClickListener;

/**
 * Text panel listener implementation.
 */
public class TextPanelListener implements OnTextPanelClickListener {

    /**
     * Activity whose static helpers every handler calls.
     */
    private final WKPPTEditActivity activity;

    public TextPanelListener(WKPPTEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFontSelected(String font) {
        if (WKPPTEditActivity.readExporting(activity)) {
            return;
        }
        // The chosen font string is sent as the value of the size action, with size as the stat
        // tag.
        WKPPTEditActivity.reportToolbarClickStat(activity, "size");
        WKPPTEditActivity.invokeClickActionWithValue(activity, "size", font);
    }

    @Override
    public void onFontColorSelected(String color) {
        if (WKPPTEditActivity.readExporting(activity)) {
            return;
        }
        // The selected color string is passed unchanged as the color value.
        WKPPTEditActivity.reportToolbarClickStat(activity, "color");
        WKPPTEditActivity.invokeClickActionWithValue(activity, "color", color);
    }

    @Override
    public void onFontSizeSelected(String size) {
        if (WKPPTEditActivity.readExporting(activity)) {
            return;
        }
        // Reports font, then opens the font dialog with the selected size string instead of
        // sending a click action.
        WKPPTEditActivity.reportToolbarClickStat(activity, "font");
        WKPPTEditActivity.invokeShowFontDialog(activity, size);
    }

    @Override
    public void onTextStyleSelected(String style) {
        if (WKPPTEditActivity.readExporting(activity)) {
            return;
        }
        // Unlike the other handlers, the stat tag is the caller's style string, so tags vary per
        // pick; the action sent is header with that style.
        WKPPTEditActivity.reportToolbarClickStat(activity, style);
        WKPPTEditActivity.invokeClickActionWithValue(activity, "header", style);
    }

    @Override
    public void onBoldClick() {
        if (WKPPTEditActivity.readExporting(activity)) {
            return;
        }
        // Sends the bare strike action.
        WKPPTEditActivity.reportToolbarClickStat(activity, "strike");
        WKPPTEditActivity.invokeClickAction(activity, "strike");
    }

    @Override
    public void onItalicClick() {
        if (WKPPTEditActivity.readExporting(activity)) {
            return;
        }
        // Sends the bare bold action.
        WKPPTEditActivity.reportToolbarClickStat(activity, "bold");
        WKPPTEditActivity.invokeClickAction(activity, "bold");
    }

    @Override
    public void onUnderlineClick() {
        if (WKPPTEditActivity.readExporting(activity)) {
            return;
        }
        // Sends the bare underline action.
        WKPPTEditActivity.reportToolbarClickStat(activity, "underline");
        WKPPTEditActivity.invokeClickAction(activity, "underline");
    }

    @Override
    public void onTextAlignSelected(String align) {
        if (WKPPTEditActivity.readExporting(activity)) {
            return;
        }
        // The align string is sent as the value of the background action.
        WKPPTEditActivity.reportToolbarClickStat(activity, "background");
        WKPPTEditActivity.invokeClickActionWithValue(activity, "background", align);
    }

    @Override
    public void onTextClose() {
        if (WKPPTEditActivity.readExporting(activity)) {
            return;
        }
        // Closing reports italic and sends the bare italic action.
        WKPPTEditActivity.reportToolbarClickStat(activity, "italic");
        WKPPTEditActivity.invokeClickAction(activity, "italic");
    }
}
