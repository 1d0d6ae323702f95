/*
 * Holds process-wide monitoring state in a lazily created singleton. Its constructor fills a
 * printer config holder with DefaultPrinterConfig and a listener list with one
 * DefaultLooperMonitor. dispatch turns an AppConfigManager's block details into a ReportData, adds
 * a process name and frames from tracking, and hands that one report to each listener in list
 * order. hasActiveListener reports whether any listener is enabled, getConfig exposes the printer
 * config, and getRecorder returns the block filter, falling back to a shared NoOpFilter.
 */
package monitor;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.pyramid.annotation.Inject;
import com.baidu.pyramid.annotation.component.Component;
import com.baidu.searchbox.track.Track;

import blockinfo.AppConfigManager;
import holder.DefaultHolder;
import holder.DefaultListHolder;
import holder.Holder;
import holder.ListHolder;
import monitor.BlockFilter;
import monitor.DefaultLooperMonitor;
import monitor.DefaultPrinterConfig;
import monitor.LooperMonitorBase;
import monitor.PrinterConfig;
import app.config6.SwitchConfig;
import tracking.CarouselScroller;

@Component
public class MonitorHub {
    public static final BlockFilter DEFAULT_FILTER = new NoOpFilter();
    public static MonitorHub instance = null;
    public Holder<BlockFilter> filterHolder;
    @Inject
    public ListHolder<LooperMonitorBase> monitorHolder;
    @Inject
    public Holder<PrinterConfig> printerConfigHolder;

    /**
     * The second check runs under the class lock, so concurrent first calls create only one hub.
     */
    public static MonitorHub getInstance() {
        if (instance == null) {
            synchronized (MonitorHub.class) {
                if (instance == null) {
                    instance = new MonitorHub();
                }
            }
        }
        return instance;
    }

    public MonitorHub() {
        // Both holders are filled here, so getConfig and dispatch work on a hub built with new.
        initProviders();
        initListeners();
    }

    public void dispatch(Context context, AppConfigManager appConfigManager) {
        if (this.monitorHolder != null && this.monitorHolder.getList() != null) {
            // Each field is copied straight from the manager; processName and frames are filled in
            // next.
            ReportData reportData = new ReportData(appConfigManager.channel, appConfigManager.type, appConfigManager.source, appConfigManager.message, appConfigManager.trace);
            CarouselScroller scroller = Track.d().e();
            if (scroller != null) {
                // The primary name wins, and the secondary one is used only when the primary is
                // empty. With neither name, or with no scroller, processName stays null.
                if (!TextUtils.isEmpty(scroller.getPrimaryName())) {
                    reportData.setProcessName(scroller.getPrimaryName());
                } else if (!TextUtils.isEmpty(scroller.getSecondaryName())) {
                    reportData.setProcessName(scroller.getSecondaryName());
                }
            }
            reportData.setFrames(Track.d().c());
            // Every listener gets the same ReportData instance, so a change made by one is seen by
            // the next.
            for (LooperMonitorBase looperMonitorBase : this.monitorHolder.getList()) {
                looperMonitorBase.report(context, reportData);
            }
        }
    }

    public boolean hasActiveListener() {
        if (this.monitorHolder != null && this.monitorHolder.getList() != null) {
            for (LooperMonitorBase looperMonitorBase : this.monitorHolder.getList()) {
                // Null entries are skipped, and the first enabled listener ends the loop with
                // true. An empty list, or one with no enabled listener, gives false.
                if (looperMonitorBase != null && looperMonitorBase.isEnabled()) {
                    SwitchConfig.isTraceEnabled();
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    public PrinterConfig getConfig() {
        return this.printerConfigHolder.get();
    }

    // Without a filter holder the never-active default filter is used.
    public BlockFilter getRecorder() {
        Holder<BlockFilter> holder = this.filterHolder;
        if (holder == null) {
            return DEFAULT_FILTER;
        }
        return holder.get();
    }

    public void initListeners() {
        this.monitorHolder = DefaultListHolder.newInstance();
        this.monitorHolder.add(new DefaultLooperMonitor());
    }

    public void initProviders() {
        this.printerConfigHolder = DefaultHolder.newInstance();
        this.printerConfigHolder.set(new DefaultPrinterConfig());
    }
}
