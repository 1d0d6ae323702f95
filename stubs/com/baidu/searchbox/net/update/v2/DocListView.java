// Stand-in for the update SDK's command filter (com.baidu.searchbox.net.update.v2), not served by any
// registry: it tells CommandRegistry which (group, command) pairs to leave out of a request.
package com.baidu.searchbox.net.update.v2;

public interface DocListView {
    boolean shouldSkip(String group, String command);
}
