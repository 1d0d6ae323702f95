// Stand-in for the Zaltero PDF runtime's interface com.zaltero.general.FileWrite (not served by any registry): a file that
// the native runtime writes block by block.
package com.zaltero.general;

import java.io.IOException;

public interface FileWrite {
    void close() throws IOException;

    void flush() throws IOException;

    int getSize() throws IOException;

    int writeBlock(byte[] src, int isrc, int offset, int n) throws IOException;
}
