package com.baidu.chengpian.uniformcomponent.utils;

/**
 * Deletes a file or a whole folder off the calling thread; posted by {@link FileUtil#postFileEvent}.
 */
public class FileDeleteEvent implements Runnable {

    private final String path;

    public FileDeleteEvent(String path) {
        this.path = path;
    }

    @Override
    public void run() {
        FileUtil.deleteFileOrDirectory(path);
    }
}
