/*
 * Takes trade parameters; a flow passes itself to dispatch as one.
 */
package cashier;

import java.util.Map;

public interface ParamHandler {
    void handle(Map<String, String> params);
}
