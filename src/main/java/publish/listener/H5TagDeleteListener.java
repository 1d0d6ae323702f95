/*
 * Tag click handler that, despite its name, passes the clicked tag to the H5 dialog's addTag
 * method, so clicking adds that tag there.
 */
package publish.listener;

import com.baidu.cpcommunity.publish.dialog.H5TagDialog;
import com.baidu.cpcommunity.publish.entity.TagListEntity;
import com.baidu.cpcommunity.publish.listener.TagClickListener;

public final class H5TagDeleteListener implements TagClickListener {

    public final H5TagDialog dialog;

    public H5TagDeleteListener(H5TagDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onTagClick(TagListEntity.TagEntity tagEntity) {
        dialog.addTag(tagEntity);
    }
}
