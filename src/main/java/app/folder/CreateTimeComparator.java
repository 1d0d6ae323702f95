/*
 * Orders doc card items by folder creation time, newest first.
 */
package app.folder;

import com.baidu.datalib.list.entity.DocCardItemEntity;

import java.util.Comparator;

/**
 * 按照创建时间降序排序
 */
public class CreateTimeComparator implements Comparator<DocCardItemEntity> {

    public final DefaultFolderManager manager;

    public CreateTimeComparator(DefaultFolderManager manager) {
        this.manager = manager;
    }

    @Override
    public int compare(DocCardItemEntity itemEntity, DocCardItemEntity other) {
        try {
            long createTime = Long.parseLong(itemEntity.folder.createTime);
            long preTime = Long.parseLong(other.folder.createTime);
            // Subtracting the first time from the second sorts in descending order. Creation times
            // 100 and 200 give 200 - 100 = 100, so the first item sorts after the second.
            // Unparsable times compare as equal.
            return (int) (preTime - createTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
}
