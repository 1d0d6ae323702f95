/*
 * Looks up a book's downloaded original source file through FileUtil under the "type_original"
 * key.
 */
package app.docs.vip;

import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.utils.FileUtil;

import java.io.File;

/**
 * BookFileLocator：获取各种类型的源文件
 *
 */
public class BookFileLocator {
    public int type;

    public BookFileLocator(int type) {
        this.type = type;
    }

    /**
     * Static, so the stored type plays no part in this lookup.
     */
    public static File getOriginalFile(WenkuBook book) {
        return FileUtil.findDownloadedBookFile(book, "type_original");
    }
}
