/*
 * Contract combining a string list source with reporting an integer stat plus JSON.
 */
package app.stats2;

import java.util.List;

import org.json.JSONObject;

public interface StatsReporter {
    List<String> getStrings();
    void report(int statA, JSONObject statB);
}
