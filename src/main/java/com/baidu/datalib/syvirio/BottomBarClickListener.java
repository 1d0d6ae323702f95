/*
 * Forwards taps on the PPT editor's bottom bar to WKPPTEditActivity through its static helpers. A
 * typical handler first reads the activity's exporting flag and does nothing while it is set, then
 * records a statistics action code, then opens a panel, hides all panels, inserts text or runs a
 * named web-view click action. The AI button instead asks the web view for the PPT data and hides
 * the AI mask. The asynchronous result reaches startAiChat, which sets the AI dialog flag and
 * moves the panels that HalfScreenScrollListener.onScrollEnd later resets.
 */
package com.baidu.datalib.syvirio;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.datalib.docedit.dialog.WkSyviRioChatDialogActivity;
import com.baidu.datalib.syvirio.listener.OnBottomBarClickListener;

import syvirio.callbacks.PptHandlerCallback;

/**
 * Bottom bar actions. All except onAiClick() are ignored while an export runs; onAiClick() uses
 * the double-tap guard instead.
 */
public class BottomBarClickListener implements OnBottomBarClickListener {

    /**
     * The editor whose state every handler reads and changes; each action is a static helper call
     * on it rather than a direct UI change here.
     */
    public final WKPPTEditActivity activity;

    public BottomBarClickListener(WKPPTEditActivity activity) {
        this.activity = activity;
    }

    // Called by PptHandlerCallback once the PPT data has been read from the web view
    public static void dispatchPptData(BottomBarClickListener listener, String value) {
        listener.startAiChat(value);
    }

    @Override
    public void onAddTemplateClick() {
        if (!WKPPTEditActivity.readExporting(this.activity)) {
            BdStatisticsService.getInstance().trackAction("10198");
            WKPPTEditActivity.invokeShowPanel(this.activity, "panel_type_add_template");
        }
    }

    @Override
    public void onShapeColorClick() {
        if (!WKPPTEditActivity.readExporting(this.activity)) {
            BdStatisticsService.getInstance().trackAction("10214");
            WKPPTEditActivity.invokeShowPanel(this.activity, "panel_type_shape_color");
        }
    }

    @Override
    public void onShapeClick() {
        if (!WKPPTEditActivity.readExporting(this.activity)) {
            BdStatisticsService.getInstance().trackAction("10197");
            WKPPTEditActivity.invokeShowPanel(this.activity, "panel_type_shape");
        }
    }

    /**
     * Acts as a toggle: a true visible opens the panel named by type, and false closes every
     * panel. Code 10212 is recorded in both cases.
     */
    @Override
    public void d(boolean visible, String type) {
        if (!WKPPTEditActivity.readExporting(this.activity)) {
            BdStatisticsService.getInstance().trackAction("10212");
            if (visible) {
                WKPPTEditActivity.invokeShowPanel(this.activity, type);
            } else {
                WKPPTEditActivity.invokeHideAllPanels(this.activity);
            }
        }
    }

    @Override
    public void onInsertTextClick() {
        if (!WKPPTEditActivity.readExporting(this.activity)) {
            BdStatisticsService.getInstance().trackAction("10196");
            WKPPTEditActivity.invokeInsertTextElement(this.activity);
        }
    }

    /**
     * g, i and e all send the same "deleteElement" action and differ only in the statistics code
     * (10203, 10211, 10218).
     */
    @Override
    public void g() {
        if (!WKPPTEditActivity.readExporting(this.activity)) {
            BdStatisticsService.getInstance().trackAction("10203");
            WKPPTEditActivity.invokeClickAction(this.activity, "deleteElement");
        }
    }

    /**
     * Same toggle as d, recorded under code 10219.
     */
    @Override
    public void h(boolean visible, String type) {
        if (!WKPPTEditActivity.readExporting(this.activity)) {
            BdStatisticsService.getInstance().trackAction("10219");
            if (visible) {
                WKPPTEditActivity.invokeShowPanel(this.activity, type);
            } else {
                WKPPTEditActivity.invokeHideAllPanels(this.activity);
            }
        }
    }

    @Override
    public void i() {
        if (!WKPPTEditActivity.readExporting(this.activity)) {
            BdStatisticsService.getInstance().trackAction("10211");
            WKPPTEditActivity.invokeClickAction(this.activity, "deleteElement");
        }
    }

    @Override
    public void onTextPanelClick() {
        if (!WKPPTEditActivity.readExporting(this.activity)) {
            BdStatisticsService.getInstance().trackAction("10205");
            WKPPTEditActivity.invokeShowPanel(this.activity, "panel_type_text");
        }
    }

    /**
     * k, m and o all open the outside-align panel and differ only in the codes 10216, 10209 and
     * 10202.
     */
    @Override
    public void k() {
        if (!WKPPTEditActivity.readExporting(this.activity)) {
            BdStatisticsService.getInstance().trackAction("10216");
            WKPPTEditActivity.invokeShowPanel(this.activity, "panel_type_align_outside");
        }
    }

    @Override
    public void m() {
        if (!WKPPTEditActivity.readExporting(this.activity)) {
            BdStatisticsService.getInstance().trackAction("10209");
            WKPPTEditActivity.invokeShowPanel(this.activity, "panel_type_align_outside");
        }
    }

    @Override
    public void o() {
        if (!WKPPTEditActivity.readExporting(this.activity)) {
            BdStatisticsService.getInstance().trackAction("10202");
            WKPPTEditActivity.invokeShowPanel(this.activity, "panel_type_align_outside");
        }
    }

    @Override
    public void onAlignInsideClick() {
        if (!WKPPTEditActivity.readExporting(this.activity)) {
            BdStatisticsService.getInstance().trackAction("10207");
            WKPPTEditActivity.invokeShowPanel(this.activity, "panel_type_align_inside");
        }
    }

    @Override
    public void e() {
        if (!WKPPTEditActivity.readExporting(this.activity)) {
            BdStatisticsService.getInstance().trackAction("10218");
            WKPPTEditActivity.invokeClickAction(this.activity, "deleteElement");
        }
    }

    @Override
    public void onAiClick() {
        // Not gated on exporting, so the AI chat can start during an export; only rapid repeat
        // taps are dropped.
        if (!ClickUtils3.isQuickDoubleTap()) {
            BdStatisticsService.getInstance().trackAction("8411");
            // The result comes back later through the callback, which holds this listener. Nothing
            // after this line waits for it.
            WKPPTEditActivity.getAgentWebView(this.activity).evaluateJavascriptByFunctionNameAndParam("window.getPPTData", "", new PptHandlerCallback(this));
            // Runs right away, before the PPT data has arrived.
            WKPPTEditActivity.invokeHideAiMask(this.activity, false);
        }
    }

    @Override
    public void onDeleteSlideClick() {
        if (!WKPPTEditActivity.readExporting(this.activity)) {
            // Panels are closed before the slide is removed. Unlike the other actions, this one
            // records no statistics code.
            WKPPTEditActivity.invokeHideAllPanels(this.activity);
            WKPPTEditActivity.invokeDeleteSlide(this.activity);
        }
    }

    public final void startAiChat(String value) {
        LogUtils2.log("----PPT AI指令---window.getPPTData---" + value);
        // The script result can arrive after the activity has started finishing or been destroyed.
        // In that case the chat dialog is not started and the flags are left unchanged.
        if (!this.activity.isDestroyed() && !this.activity.isFinishing()) {
            // Set to true here and set back to false by HalfScreenScrollListener.onScrollEnd, as
            // is the panel position below.
            WKPPTEditActivity.setAiDialogShowing(this.activity, true);
            WkSyviRioChatDialogActivity.start(this.activity, value);
            WKPPTEditActivity.forwardPanelPosition(this.activity, true);
        }
    }
}
