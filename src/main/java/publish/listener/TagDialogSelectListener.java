/*
 * Tag click handler that hands the clicked tag and its bound dialog to the static
 * TagDialog.selectTag method, which carries out the select on that dialog.
 */
package publish.listener;

import com.baidu.cpcommunity.publish.dialog.TagDialog;
import com.baidu.cpcommunity.publish.entity.TagListEntity;
import com.baidu.cpcommunity.publish.listener.TagClickListener;

public final class TagDialogSelectListener implements TagClickListener {

    public final TagDialog dialog;

    public TagDialogSelectListener(TagDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onTagClick(TagListEntity.TagEntity tagEntity) {
        TagDialog.selectTag(dialog, tagEntity);
    }
}
