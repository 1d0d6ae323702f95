/*
 * Contract for a component that supplies a list of strings.
 */
package app.stats2;

import java.util.List;

public interface StringListProvider {
    List<String> getStrings();
}
