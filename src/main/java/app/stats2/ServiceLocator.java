/*
 * Holds one static default provider and one static default reporter, and hands them out through
 * injection-annotated getters typed as their interfaces. Assigning the public fields changes what
 * later getter calls return.
 */
package app.stats2;

import com.baidu.pyramid.annotation.Autowired;
import com.baidu.pyramid.annotation.Inject;

@Autowired
public class ServiceLocator {

    public static DefaultStringListProvider stringProvider = new DefaultStringListProvider();
    public static DefaultStatsReporter reporter = new DefaultStatsReporter();

    @Inject
    public static StringListProvider getStringProvider() {
        return stringProvider;
    }

    @Inject
    public static StatsReporter getReporter() {
        return reporter;
    }
}
