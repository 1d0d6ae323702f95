/*
 * Stores string-to-string values that can be read, replaced or cleared.
 */
package app.log.bridge;

import java.util.Map;

public interface StringMapStore {
    void clear();

    Map<String, String> getValues();

    void setValues(Map<String, String> map);
}
