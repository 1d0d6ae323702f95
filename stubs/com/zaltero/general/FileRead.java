// Stand-in for the Zaltero PDF runtime's interface com.zaltero.general.FileRead (not served by any registry): a file that
// the native runtime reads block by block.
package com.zaltero.general;

import java.io.IOException;

public interface FileRead {
    void close() throws IOException;

    int getSize() throws IOException;

    int readBlock(byte[] dest, int idest, int offset, int n) throws IOException;
}
