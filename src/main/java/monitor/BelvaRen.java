/*
 * Connects the block callbacks of ComposableContent to the MonitorHub singleton. A detected block
 * goes to every registered looper monitor, the filter state comes from the hub's recorder, and the
 * hub's printer config is applied to a given Printer.
 */
package monitor;

import android.content.Context;
import android.util.Printer;

import blockinfo.AppConfigManager;
import canary.ComposableContent;

public class BelvaRen extends ComposableContent {
    @Override // canary.ComposableContent
    public void onBlock(Context context, AppConfigManager appConfigManager) {
        // The superclass handling runs before the hub dispatch.
        super.onBlock(context, appConfigManager);
        MonitorHub.getInstance().dispatch(context, appConfigManager);
    }

    @Override // canary.ComposableContent
    public boolean isFilterActive() {
        return MonitorHub.getInstance().getRecorder().isActive();
    }

    public void dumpTo(Printer printer) {
        MonitorHub.getInstance().getConfig().apply(printer);
    }
}
