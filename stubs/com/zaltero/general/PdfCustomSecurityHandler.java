// Stand-in for the Zaltero PDF runtime's interface com.zaltero.general.PdfCustomSecurityHandler (not served by any registry): the host callbacks of a custom PDF security handler.
package com.zaltero.general;

public interface PdfCustomSecurityHandler {
}
