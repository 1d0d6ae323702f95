/*
 * Decides whether to accept an item given current per-type counts; exposes a limit.
 */
package app.task4;

import component.thread.constants.ThreadItem;
import component.thread.constants.ThreadType;

import java.util.Map;

public interface ThreadFilter {
    boolean accepts(ThreadItem item, Map<ThreadType, Integer> counts);
    int getLimit();
}
