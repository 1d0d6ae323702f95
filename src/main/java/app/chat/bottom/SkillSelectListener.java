/*
 * Passes a skill chosen in SkillListDialog to AigcChatBottomLayout.handleSkillSelected, together
 * with the layout stored when the listener was created.
 */
package app.chat.bottom;

import com.baidu.chengpian.h5module.hades.view.dialog.SkillListDialog;
import com.baidu.chengpian.h5module.hades.view.widget.AigcChatBottomLayout;
import com.baidu.chengpian.uniformcomponent.model.bean.SkillItemEntity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class SkillSelectListener implements SkillListDialog.OnClickListener {
    // Titan hotfix hook; when set it may take over the method call
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Target layout for every selection this listener receives; it is final.
     */
    public final AigcChatBottomLayout layout;

    public SkillSelectListener(AigcChatBottomLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onSkillSelected(SkillItemEntity skill) {
        Interceptable interceptable = $ic;
        // A non-null hook result means the selection was handled there, so handleSkillSelected is
        // skipped for that skill.
        if (interceptable == null || interceptable.invokeL(1048576, this, skill) == null) {
            AigcChatBottomLayout.handleSkillSelected(layout, skill);
        }
    }
}
