// Stand-in for the Zaltero PDF runtime's interface com.zaltero.general.PdfDocProvider (not served by any registry): the host callbacks of the native form filler.
package com.zaltero.general;

public interface PdfDocProvider {
}
