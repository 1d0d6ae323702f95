/*
 * Maps each inside-align panel callback to a named editor action on the edit activity. Each
 * handler returns early while an export is in progress. Otherwise it reports a click statistic
 * tagged with the fixed string it sends, then invokes the action, with a value through
 * invokeClickActionWithValue or without one through invokeClickAction. The actions are align
 * values, list toggles, indent, outdent and line height; each handler's comment gives the exact
 * string.
 */
package com.baidu.datalib.syvirio;

import com.baidu.datalib.syvirio.listener.OnInsideAlignPanelClickListener;

/**
 * Inside align panel listener implementation.
 */
public class InsideAlignPanelListener implements OnInsideAlignPanelClickListener {

    /**
     * Activity whose static helpers every handler calls; the listener keeps no other state.
     */
    private final WKPPTEditActivity activity;

    public InsideAlignPanelListener(WKPPTEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAlignLeft() {
        if (WKPPTEditActivity.readExporting(activity)) {
            return;
        }
        // The stat is reported before the action, with the same word as the align value.
        WKPPTEditActivity.reportEditClickStat(activity, "left");
        WKPPTEditActivity.invokeClickActionWithValue(activity, "align", "left");
    }

    @Override
    public void onAlignCenter() {
        if (WKPPTEditActivity.readExporting(activity)) {
            return;
        }
        // This handler reports right and sends align with the value right.
        WKPPTEditActivity.reportEditClickStat(activity, "right");
        WKPPTEditActivity.invokeClickActionWithValue(activity, "align", "right");
    }

    @Override
    public void onAlignRight() {
        if (WKPPTEditActivity.readExporting(activity)) {
            return;
        }
        // Sends the valueless outdent action rather than an align value.
        WKPPTEditActivity.reportEditClickStat(activity, "outdent");
        WKPPTEditActivity.invokeClickAction(activity, "outdent");
    }

    @Override
    public void onAlignTop() {
        if (WKPPTEditActivity.readExporting(activity)) {
            return;
        }
        // Sends the valueless orderedList action, tagged orderedList.
        WKPPTEditActivity.reportEditClickStat(activity, "orderedList");
        WKPPTEditActivity.invokeClickAction(activity, "orderedList");
    }

    @Override
    public void onAlignStyleSelected(String style) {
        if (WKPPTEditActivity.readExporting(activity)) {
            return;
        }
        // The tag is the action name lineHeight, since the value is whatever style string the
        // panel passes, sent unchanged.
        WKPPTEditActivity.reportEditClickStat(activity, "lineHeight");
        WKPPTEditActivity.invokeClickActionWithValue(activity, "lineHeight", style);
    }

    @Override
    public void onAlignBottom() {
        if (WKPPTEditActivity.readExporting(activity)) {
            return;
        }
        // Sends the valueless indent action.
        WKPPTEditActivity.reportEditClickStat(activity, "indent");
        WKPPTEditActivity.invokeClickAction(activity, "indent");
    }

    @Override
    public void onAlignMiddle() {
        if (WKPPTEditActivity.readExporting(activity)) {
            return;
        }
        // Sends align with the value justify.
        WKPPTEditActivity.reportEditClickStat(activity, "justify");
        WKPPTEditActivity.invokeClickActionWithValue(activity, "align", "justify");
    }

    @Override
    public void onDistributeHorizontal() {
        if (WKPPTEditActivity.readExporting(activity)) {
            return;
        }
        // Sends align with the value center.
        WKPPTEditActivity.reportEditClickStat(activity, "center");
        WKPPTEditActivity.invokeClickActionWithValue(activity, "align", "center");
    }

    @Override
    public void onDistributeVertical() {
        if (WKPPTEditActivity.readExporting(activity)) {
            return;
        }
        // Sends the valueless bulletList action.
        WKPPTEditActivity.reportEditClickStat(activity, "bulletList");
        WKPPTEditActivity.invokeClickAction(activity, "bulletList");
    }

}
