/*
 * Extends the skill-tab callbacks with a hook that receives a loaded tab bean.
 */
package galberen;

import com.baidu.galberen.module.bean.GalbeRenTabBean;

public interface TabDataView extends SkillTabCallback {

    void loadTabSuc(GalbeRenTabBean galbeRenTabBean);

}
