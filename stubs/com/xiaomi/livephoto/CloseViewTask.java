// Stand-in for a holder of the Xiaomi live photo SDK, com.xiaomi.livephoto.CloseViewTask (not served by any registry): the
// device models that support live photos without saying so in their system properties, and whether this device is
// one of them. No such list ships here: it is empty.
package com.xiaomi.livephoto;

import java.util.Collections;
import java.util.List;

public final class CloseViewTask {
    public static final List<String> deviceModels = Collections.emptyList();
    public static boolean matched;

    private CloseViewTask() {
    }
}
