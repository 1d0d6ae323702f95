// Stand-in for the maker's UBC statistics SDK (com.baidu.ubc), which no registry serves: the app-side
// configuration hook the SDK reads, under the short names its implementers use: a(), b(eventId) and
// c() switches, d() a list of event ids.
package com.baidu.ubc;

import java.util.List;

public interface s_2 {
    boolean a();

    boolean b(String eventId);

    boolean c();

    List<String> d();
}
