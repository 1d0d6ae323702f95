/*
 * Opens a file read-only, has FileIndexParser locate an indexed block in its channel and split
 * that block into ByteBuffers keyed by integer id, then closes the file. readEntry copies one
 * buffer's bytes out, and readString decodes them as UTF-8. Any IOException or StorageException is
 * swallowed, so callers only ever see null on failure.
 */
package com.baidu.mobads.action.util;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Arrays;
import java.util.Map;

public final class IndexedFileReader {
    public static Map<Integer, ByteBuffer> readBuffers(File file) {
        Map<Integer, ByteBuffer> mapList = null;
        RandomAccessFile rf = null;
        FileChannel channel = null;
        try {
            rf = new RandomAccessFile(file, "r");
            channel = rf.getChannel();
            // Only the block buffer of the returned pair is used; the Long half is ignored.
            Pair2<ByteBuffer, Long> block = FileIndexParser.findBlock(channel);
            mapList = FileIndexParser.parseEntries(block.getFirst());
        } catch (IOException e) {
            // On failure mapList stays null, and the method returns null after the finally block
            // runs.
            e.getMessage();
        } catch (StorageException e) {
            e.getMessage();
        } finally {
            // The channel is closed before its RandomAccessFile, and each close failure is
            // swallowed so the other close still runs.
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException e) {
                    e.getMessage();
                }
            }
            if (rf != null) {
                try {
                    rf.close();
                } catch (IOException e) {
                    e.getMessage();
                }
            }
        }
        return mapList;
    }

    public static byte[] readEntry(File file, int cellId) {
        // The whole file is reopened and reparsed on every call, and null covers both a failed
        // read and an absent id.
        Map<Integer, ByteBuffer> map = readBuffers(file);
        if (map == null) {
            return null;
        }
        ByteBuffer buffer = map.get(Integer.valueOf(cellId));
        return buffer != null ? toBytes(buffer) : null;
    }

    public static byte[] toBytes(ByteBuffer buffer) {
        byte[] bArray = buffer.array();
        int offset = buffer.arrayOffset();
        // Bounds are shifted by arrayOffset. With offset 4, position 2 and limit 10, this copies
        // backing indices 6 up to 14 exclusive, which is 8 bytes, and the buffer's position is
        // left unchanged.
        return Arrays.copyOfRange(bArray, offset + buffer.position(), offset + buffer.limit());
    }

    public static String readString(File file, int cellId) {
        byte[] data = readEntry(file, cellId);
        if (data == null) {
            return null;
        }
        try {
            return new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }
}
