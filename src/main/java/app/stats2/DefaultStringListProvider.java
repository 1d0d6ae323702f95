/*
 * No-op StringListProvider whose getStrings always returns null.
 */
package app.stats2;

import java.util.List;

public class DefaultStringListProvider implements StringListProvider {
    @Override
    public List<String> getStrings() {
        return null;
    }
}
