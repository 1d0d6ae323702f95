/*
 * Frame layout that inflates the focus-list empty footer layout into itself when constructed and
 * holds a from-type value set by its parent footer; the value is only stored here and nothing in
 * this class reads it.
 */
package com.baidu.chengpian.usercenter.focus.widget.view.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.chengpian.usercenter.R;

public class FocusListEmptyFooterView extends FrameLayout {

    public int fromType;

    public FocusListEmptyFooterView(@NonNull Context context) {
        this(context, null);
    }

    public FocusListEmptyFooterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FocusListEmptyFooterView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Reached from the three-argument constructor, which the other two delegate to, so each
     * instance inflates once.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.focus_list_empty_footer, this);
    }


    public void setFootFromType(int fromType) {
        this.fromType = fromType;
    }
}
