/*
 * No-op StatsReporter: getStrings returns null and report ignores both of its arguments.
 */
package app.stats2;

import java.util.List;

import org.json.JSONObject;

public class DefaultStatsReporter implements StatsReporter {
    @Override
    public List<String> getStrings() {
        return null;
    }

    @Override
    public void report(int statA, JSONObject statB) {
    }
}
