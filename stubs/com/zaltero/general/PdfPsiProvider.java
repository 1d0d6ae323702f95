// Stand-in for the Zaltero PDF runtime's interface com.zaltero.general.PdfPsiProvider (not served by any registry): the host callbacks of the native pressure-sensitive ink tool.
package com.zaltero.general;

public interface PdfPsiProvider {
}
