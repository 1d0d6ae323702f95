/*
 * Orders document entries newest first for RecentDocsMergeCallback. Times below 10000000000 count
 * as seconds and are scaled to milliseconds, so 1700000000 and 1700000000000 compare equal. A null
 * on either side compares equal, and a non-numeric time makes parseLong throw.
 */
package app.folder2;

import com.baidu.datalib.list.entity.DocItemEntity;

import java.util.Comparator;

public class DocTimeComparator implements Comparator<DocItemEntity> {
    public final RecentDocsMergeCallback outer;

    public DocTimeComparator(RecentDocsMergeCallback outer) {
        this.outer = outer;
    }

    @Override
    public int compare(DocItemEntity lhs, DocItemEntity rhs) {
        if (lhs != null && rhs != null) {
            long left = Long.parseLong(lhs.time);
            long right = Long.parseLong(rhs.time);
            if (left < 10000000000L) {
                left *= 1000;
            }
            if (right < 10000000000L) {
                right *= 1000;
            }
            if (left > right) {
                return -1;
            } else if (left < right) {
                return 1;
            }
        }
        return 0;
    }
}
