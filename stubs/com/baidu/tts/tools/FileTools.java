// Stand-in for the maker's speech synthesis SDK, which no registry serves: path helpers.
package com.baidu.tts.tools;

import java.io.File;

public final class FileTools {
    private FileTools() {
    }

    public static String jointPathAndName(String dirPath, String name) {
        return dirPath == null ? name : new File(dirPath, name).getPath();
    }
}
