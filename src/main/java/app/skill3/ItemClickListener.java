package app.skill3;

import com.baidu.chengpian.h5module.hades.view.dialog.SkillListDialog;
import com.baidu.chengpian.uniformcomponent.model.bean.SkillItemEntity;

public final class ItemClickListener implements SkillListDialog.OnClickListener {
    public final SkillListDialog dialog;

    public ItemClickListener(SkillListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onSkillSelected(SkillItemEntity skillItemEntity) {
        // Forwards the selected skill to the dialog's selectEntity, binding this callback to one
        // dialog instance.
        this.dialog.selectEntity(skillItemEntity);
    }
}
