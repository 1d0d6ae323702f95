// Stand-in for the Zaltero PDF runtime's interface com.zaltero.general.FontFileMapper (not served by any registry): the host callback that maps font names to font files.
package com.zaltero.general;

public interface FontFileMapper {
}
