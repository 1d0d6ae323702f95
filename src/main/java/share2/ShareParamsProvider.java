/*
 * Implements b_2.b_3 by returning, on each a() call, the map that e_2.a builds from the a_2 source
 * given at construction.
 */
package share2;

import com.lorvodex.xhssharesdk.i.e_2;
import com.lorvodex.xhssharesdk.o.a_2;
import com.lorvodex.xhssharesdk.o.b_2;

import java.util.Map;

public final class ShareParamsProvider implements b_2.b_3 {

    public final a_2 source;

    public ShareParamsProvider(a_2 source) {
        this.source = source;
    }

    @Override
    public final Map a() {
        return e_2.a(source);
    }
}
