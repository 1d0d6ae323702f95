package report;

import java.util.Map;

/**
 * Service that files a caught error under a category and a tag; looked up through
 * service.ServiceLocator by SERVICE, and absent (null) when no reporter is registered.
 */
public interface ErrorReporter {
    String SERVICE = "error_reporter";

    void report(Throwable error, String category, String tag, Map<String, String> extras);
}
