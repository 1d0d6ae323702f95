/*
 * Base for entries in a page of books or folders; it keeps a checked flag for selection and leaves
 * the state, folder and uid checks to subclasses.
 */
package com.baidu.chengpian.uniformcomponent.model;

import java.io.Serializable;

public abstract class WenkuItem implements Serializable {

    public boolean mChecked;

    public boolean mExists;

    public static final long serialVersionUID = -3731258375804621165L;

    public WenkuItem() {
        this.mChecked = false;
        this.mExists = false;
    }

    public boolean isChecked() {
        return this.mChecked;
    }

    public void setChecked(boolean checked) {
        this.mChecked = checked;
    }

    /**
     * Goes through setChecked, so an override of it also sees toggles.
     */
    public void toggle() {
        setChecked(!this.mChecked);
    }

    public abstract int getState();

    public abstract boolean getFolderId(String folderId);

    public abstract void fixFolderId(String folderId);

    public abstract boolean getUid(String uid);

}
