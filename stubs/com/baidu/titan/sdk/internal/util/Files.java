/*
 * Plain stand-in for the file helper of the maker's Titan hot-fix SDK, which no registry serves.
 */
package com.baidu.titan.sdk.internal.util;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public final class Files {
    private Files() {
    }

    /** The file's text in UTF-8, or null when it can't be read. */
    public static String getFileStringContent(File file) {
        try {
            return new String(java.nio.file.Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
