/*
 * Carries one block report from MonitorHub.dispatch to each looper monitor. The constructor takes
 * channel, type, source, message and trace, fixes the thread name to "looper" and draws a fresh
 * trace id. Process name and frames are set afterwards through the setters.
 */
package monitor;

import java.util.LinkedList;
import java.util.UUID;

import tracking.CarouselScroller;

public class ReportData {
    public LinkedList<CarouselScroller> frames;
    /**
     * Stored by reference, not copied, so later appends by whoever holds the builder show up here.
     */
    public StringBuilder trace;
    public String processName;
    public String threadName = "looper";
    public String type;
    public String source;
    public String traceId;
    public String message;
    public String channel;

    public ReportData(String channel, String type, String source, String message, StringBuilder trace) {
        this.channel = channel;
        this.type = type;
        this.source = source;
        this.message = message;
        this.trace = trace;
        // A random UUID with its hyphens removed gives a 32-character hex id, drawn anew for each
        // report.
        this.traceId = UUID.randomUUID().toString().replace("-", "");
    }

    public String getType() {
        return this.type;
    }

    public String getProcessName() {
        return this.processName;
    }

    public String getChannel() {
        return this.channel;
    }

    public String getMessage() {
        return this.message;
    }

    public String getTraceId() {
        return this.traceId;
    }

    public StringBuilder getTrace() {
        return this.trace;
    }

    public String getSource() {
        return this.source;
    }

    public LinkedList<CarouselScroller> getFrames() {
        return this.frames;
    }

    public String getThreadName() {
        return this.threadName;
    }

    public void setProcessName(String processName) {
        this.processName = processName;
    }

    public void setFrames(LinkedList<CarouselScroller> frames) {
        this.frames = frames;
    }
}
