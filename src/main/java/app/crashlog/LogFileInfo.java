/*
 * Records a log file along with validity and upload flags. toString joins the path, valid and
 * uploaded with commas, for example "/x/a.log,true,false".
 */
package app.crashlog;

import androidx.annotation.NonNull;

import java.io.File;

public class LogFileInfo {

    public File file;

    /**
     * 本地存储的日志是否有效。
     * 默认是true，表示有效。
     */
    public boolean valid;

    /**
     * 是否已经上传完成，默认是false，表示没有完成。
     */
    public boolean uploaded = false;

    /**
     * uploaded keeps its default of false here.
     */
    public LogFileInfo(@NonNull File file, boolean valid) {
        this.file = file;
        this.valid = valid;
    }

    public LogFileInfo(@NonNull File file, boolean valid, boolean uploaded) {
        this.file = file;
        this.valid = valid;
        this.uploaded = uploaded;
    }

    /**
     * 构造方法。 输入的日志文件，valid默认为true。
     *
     * @param file 日志文件。
     */
    public LogFileInfo(@NonNull File file) {
        this.file = file;
        this.valid = true;
    }

    @Override
    public String toString() {
        return this.file.getAbsolutePath() + "," + this.valid + "," + this.uploaded;
    }
}
