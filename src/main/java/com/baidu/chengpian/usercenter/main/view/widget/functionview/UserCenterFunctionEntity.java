/*
 * Holds one grid entry: an id compared against the ID_FUNCTION constants, a display title and a
 * drawable resource for its icon.
 */
package com.baidu.chengpian.usercenter.main.view.widget.functionview;

import androidx.annotation.DrawableRes;

import java.io.Serializable;

public class UserCenterFunctionEntity implements Serializable {
    public int id;
    public String title;
    @DrawableRes
    public int icon;

    public UserCenterFunctionEntity(int id, String title, int icon) {
        this.id = id;
        this.title = title;
        this.icon = icon;
    }

}
