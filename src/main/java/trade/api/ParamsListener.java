/*
 * Receives a changed string parameter map, plus a separate reset signal.
 */
package trade.api;

import java.util.Map;

public interface ParamsListener {
    void onParamsChanged(Map<String, String> params);

    void reset();
}
