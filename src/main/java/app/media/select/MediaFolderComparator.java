/*
 * Orders album folders by delegating each comparison to LocalMediaLoader.compareFolders, which
 * puts folders with more items first.
 */
package app.media.select;

import com.baidu.chengpian.uniformcomponent.media.CpLocalMediaFolder;

import java.util.Comparator;

/**
 * 文件夹比较器
 */
public final class MediaFolderComparator implements Comparator<CpLocalMediaFolder> {
    @Override
    public int compare(CpLocalMediaFolder o1, CpLocalMediaFolder o2) {
        return LocalMediaLoader.compareFolders(o1, o2);
    }
}
