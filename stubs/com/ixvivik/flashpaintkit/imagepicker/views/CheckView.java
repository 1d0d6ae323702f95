// Stand-in for the FlashPaintKit SDK view com.ixvivik.flashpaintkit.imagepicker.views.CheckView (not served by any
// registry): the tick of a picture in the picker, either checked or showing its number in the selection.
package com.ixvivik.flashpaintkit.imagepicker.views;

import android.content.Context;
import android.widget.TextView;

public class CheckView extends TextView {
    public static final int UNCHECKED = Integer.MIN_VALUE;

    private boolean checked;
    private int checkedNum = UNCHECKED;

    public CheckView(Context context) {
        super(context);
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        setText(checked ? "\u2713" : "");
    }

    public void setCheckedNum(int checkedNum) {
        this.checkedNum = checkedNum;
        this.checked = checkedNum != UNCHECKED;
        setText(checked ? String.valueOf(checkedNum) : "");
    }

    public boolean isChecked() {
        return checked;
    }
}
