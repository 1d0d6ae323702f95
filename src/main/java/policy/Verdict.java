/*
 * Turns a StatusConfig, a Source and the current time into a result code. Evaluator copies
 * threshold, status and the last stamp time from the config, and keeps the -1 defaults when the
 * config is null. evaluate returns a Verdict holding the code together with, depending on the
 * case, the source, the config, both or neither.
 */
package policy;

import android.text.TextUtils;

import config.StatusConfig;
import source.Source;

public class Verdict {
    public int code;
    public StatusConfig config;
    public Source source;

    public Verdict(Source source, StatusConfig config, int code) {
        this.source = source;
        this.config = config;
        this.code = code;
    }

    public StatusConfig getConfig() {
        return this.config;
    }

    public Source getSource() {
        return this.source;
    }

    public int getCode() {
        return this.code;
    }

    public static class Evaluator {
        public StatusConfig config;
        public Source source;
        public boolean strict;
        public String status;
        public int threshold = -1;
        /**
         * -1 means no config was given; the "ok" branch treats a lastTime of 0 or less as
         * unstamped.
         */
        public long lastTime = -1;
        public long now;

        public Evaluator(long now, Source source, StatusConfig config, boolean strict) {
            this.now = now;
            this.config = config;
            this.source = source;
            this.strict = strict;
            StatusConfig statusConfig = this.config;
            if (statusConfig != null) {
                this.threshold = statusConfig.threshold;
                this.status = this.config.status;
                this.lastTime = this.config.lastTime;
            }
        }

        // Picks the result code from the config status and how long ago the config was stamped.
        public Verdict evaluate() {
            if (this.config == null) {
                return new Verdict(this.source, null, 1002);
            }
            if (TextUtils.isEmpty(this.status)) {
                return new Verdict(this.source, null, 1005);
            }
            if (this.status.equals("ok")) {
                int limit = this.threshold;
                // Example: threshold 600000, lastTime 1000, now 700000. The age of 699000 exceeds
                // the limit, giving 2009 when strict and 1003 otherwise. At now 101000 the age of
                // 100000 is under 180000, giving 2001.
                if (limit >= 0 && this.lastTime > 0) {
                    long current = this.now;
                    if (current - this.lastTime > limit) {
                        if (this.strict) {
                            return new Verdict(this.source, this.config, 2009);
                        }
                        return new Verdict(this.source, null, 1003);
                    }
                    if (current - this.lastTime < 180000) {
                        return new Verdict(null, this.config, 2001);
                    }
                    // Aged past 180000 but within the limit: 1001 with both source and config when
                    // a source exists, otherwise 2001.
                    Source src = this.source;
                    if (src != null) {
                        return new Verdict(src, this.config, 1001);
                    }
                    return new Verdict(null, this.config, 2001);
                }
                // A negative threshold with a stamp uses a fixed 60000 window: an age above it
                // gives 1007, otherwise 2003.
                if (limit < 0 && this.lastTime > 0) {
                    if (this.now - this.lastTime > 60000) {
                        return new Verdict(this.source, null, 1007);
                    }
                    return new Verdict(null, this.config, 2003);
                }
                // Reached whenever lastTime is 0 or less, whatever the threshold.
                return new Verdict(this.source, null, 1008);
            } else if (this.status.equals("warning")) {
                // warning and stop differ only in their window, 60000 against 300000. At or past
                // the window the code is 1004; before it the code is 2, with neither source nor
                // config.
                if (this.now - this.lastTime >= 60000) {
                    return new Verdict(this.source, null, 1004);
                }
                return new Verdict(null, null, 2);
            } else if (this.status.equals("stop")) {
                if (this.now - this.lastTime >= 300000) {
                    return new Verdict(this.source, null, 1004);
                }
                return new Verdict(null, null, 2);
            } else {
                // Any other non-empty status gives 1004.
                return new Verdict(this.source, null, 1004);
            }
        }
    }
}
