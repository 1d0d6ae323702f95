/*
 * Holds one menu item together with its index and position as plain mutable fields.
 */
package floatingmenu;

import com.baidu.chengpian.uniformcomponent.model.bean.FloatBallMenuBean;

public class FloatBallMenuItemState {
    public int index;
    public int position;
    public FloatBallMenuBean.FBMenuItem menuItem;
}
