/*
 * Turns outside-align panel callbacks into element alignment and layer-order actions on the edit
 * activity. Each handler returns early while an export is in progress. Otherwise it passes a
 * keyword to forwardAiInstruction, then calls invokeClickActionWithValue with that same keyword
 * under either the elementAlign or the order action. Alignment uses left, right, top, bottom,
 * horizontal and vertical. Ordering uses up, down, top and bottom.
 */
package com.baidu.datalib.syvirio;

import com.baidu.datalib.syvirio.listener.OnOutsideAlignPanelClickListener;

/**
 * Outside align panel listener implementation.
 */
public class OutsideAlignPanelListener implements OnOutsideAlignPanelClickListener {

    /**
     * Activity whose static helpers every handler calls; no other state is held.
     */
    private final WKPPTEditActivity activity;

    public OutsideAlignPanelListener(WKPPTEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void alignLeft() {
        if (WKPPTEditActivity.readExporting(activity)) {
            return;
        }
        // Only the keyword is forwarded, without the action name, and this always happens before
        // the click action.
        WKPPTEditActivity.forwardAiInstruction(activity, "left");
        WKPPTEditActivity.invokeClickActionWithValue(activity, "elementAlign", "left");
    }

    @Override
    public void alignRight() {
        if (WKPPTEditActivity.readExporting(activity)) {
            return;
        }
        WKPPTEditActivity.forwardAiInstruction(activity, "right");
        WKPPTEditActivity.invokeClickActionWithValue(activity, "elementAlign", "right");
    }

    @Override
    public void alignVertical() {
        if (WKPPTEditActivity.readExporting(activity)) {
            return;
        }
        WKPPTEditActivity.forwardAiInstruction(activity, "vertical");
        // vertical and horizontal are alignment values sent under elementAlign, not order moves.
        WKPPTEditActivity.invokeClickActionWithValue(activity, "elementAlign", "vertical");
    }

    @Override
    public void moveUp() {
        if (WKPPTEditActivity.readExporting(activity)) {
            return;
        }
        WKPPTEditActivity.forwardAiInstruction(activity, "up");
        // up and down go under the order action, moving the element one layer at a time.
        WKPPTEditActivity.invokeClickActionWithValue(activity, "order", "up");
    }

    @Override
    public void moveDown() {
        if (WKPPTEditActivity.readExporting(activity)) {
            return;
        }
        WKPPTEditActivity.forwardAiInstruction(activity, "down");
        WKPPTEditActivity.invokeClickActionWithValue(activity, "order", "down");
    }

    @Override
    public void moveToTop() {
        if (WKPPTEditActivity.readExporting(activity)) {
            return;
        }
        // top is also forwarded by alignTop, so the forwarded keyword alone does not tell a layer
        // move from an alignment; only the following action name, order here, differs.
        WKPPTEditActivity.forwardAiInstruction(activity, "top");
        WKPPTEditActivity.invokeClickActionWithValue(activity, "order", "top");
    }

    @Override
    public void alignBottom() {
        if (WKPPTEditActivity.readExporting(activity)) {
            return;
        }
        WKPPTEditActivity.forwardAiInstruction(activity, "bottom");
        // bottom goes under elementAlign here, while moveToBottom sends the same keyword under
        // order.
        WKPPTEditActivity.invokeClickActionWithValue(activity, "elementAlign", "bottom");
    }

    @Override
    public void alignHorizontal() {
        if (WKPPTEditActivity.readExporting(activity)) {
            return;
        }
        WKPPTEditActivity.forwardAiInstruction(activity, "horizontal");
        WKPPTEditActivity.invokeClickActionWithValue(activity, "elementAlign", "horizontal");
    }

    @Override
    public void moveToBottom() {
        if (WKPPTEditActivity.readExporting(activity)) {
            return;
        }
        WKPPTEditActivity.forwardAiInstruction(activity, "bottom");
        // Same keyword as alignBottom; the order action is what makes this a layer move.
        WKPPTEditActivity.invokeClickActionWithValue(activity, "order", "bottom");
    }

    @Override
    public void alignTop() {
        if (WKPPTEditActivity.readExporting(activity)) {
            return;
        }
        WKPPTEditActivity.forwardAiInstruction(activity, "top");
        // Counterpart of moveToTop, using elementAlign instead of order.
        WKPPTEditActivity.invokeClickActionWithValue(activity, "elementAlign", "top");
    }
}
