/*
 * Adapts an item decoration offset callback to a skill list dialog: column count, spacing and
 * padding are fixed at construction and passed with each item's count, position and rect to the
 * dialog's applyItemRect.
 */
package app.skill3;

import android.graphics.Rect;

import com.baidu.chengpian.h5module.hades.view.dialog.SkillListDialog;
import com.baidu.chengpian.uniformcomponent.ui.widget.CPItemDecoration;

public final class ItemOffsetListener implements CPItemDecoration.ItemOffsetsCallback {
    public final SkillListDialog dialog;

    /**
     * Their units and use are decided by applyItemRect, not here.
     */
    public final int columns;

    public final int spacing;

    public final int padding;

    public ItemOffsetListener(SkillListDialog dialog, int columns, int spacing, int padding) {
        this.dialog = dialog;
        this.columns = columns;
        this.spacing = spacing;
        this.padding = padding;
    }

    @Override
    public final void applyOffsets(int itemCount, int itemPosition, Rect rect) {
        // Fields are fixed at construction; the rect itself is filled in by applyItemRect.
        this.dialog.applyItemRect(this.columns, this.spacing, this.padding, itemCount, itemPosition, rect);
    }
}
