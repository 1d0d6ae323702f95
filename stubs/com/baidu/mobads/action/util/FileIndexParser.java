// Stand-in for the ad conversion SDK's APK block reader (com.baidu.mobads.action.util). No channel
// block is read: lookups fail with StorageException, which callers treat as "no data".
package com.baidu.mobads.action.util;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Map;

public final class FileIndexParser {
    private FileIndexParser() {
    }

    public static Pair2<ByteBuffer, Long> findBlock(FileChannel channel) throws IOException, StorageException {
        throw new StorageException("no indexed block");
    }

    public static Map<Integer, ByteBuffer> parseEntries(ByteBuffer block) throws StorageException {
        throw new StorageException("no indexed block");
    }
}
