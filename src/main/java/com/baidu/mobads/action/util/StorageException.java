/*
 * Checked exception carrying a message; IndexedFileReader.readBuffers catches it and returns null.
 */
package com.baidu.mobads.action.util;

public class StorageException extends Exception {

    public StorageException(String msg) {
        super(msg);
    }
}
