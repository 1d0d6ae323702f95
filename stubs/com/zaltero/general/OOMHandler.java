// Stand-in for the Zaltero PDF runtime's interface com.zaltero.general.OOMHandler (not served by any registry): the
// callback that the native runtime calls when it runs out of memory.
package com.zaltero.general;

public interface OOMHandler {
    void outOfMem();
}
