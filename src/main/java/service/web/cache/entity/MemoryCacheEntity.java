/*
 * Holds one in-memory cached resource: its data stream, its header map and a separately set size.
 * The fields are public, so the getters and setters are optional access paths.
 */
package service.web.cache.entity;

import java.io.InputStream;
import java.util.HashMap;

public class MemoryCacheEntity {

    public InputStream stream;
    public HashMap headerMap;
    /**
     * Stays 0 until set; nothing here derives it from the stream.
     */
    public int inputStreamSize = 0;

    public HashMap getHeaderMap() {
        return headerMap;
    }

    public int getInputStreamSize() {
        return inputStreamSize;
    }

    public InputStream getStream() {
        return stream;
    }

    public void setHeaderMap(HashMap headerMap) {
        this.headerMap = headerMap;
    }

    public void setInputStreamSize(int size) {
        this.inputStreamSize = size;
    }

    public void setStream(InputStream stream) {
        this.stream = stream;
    }
}
