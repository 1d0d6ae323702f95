/*
 * Small badge label with fixed owner text, text colour, 11sp size, 2dp padding on every side and a
 * drawable background.
 */
package com.baidu.wkcircle.detail.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.baidu.wkcircle.R;

import component.toolkit.utils.DensityUtils;

public class WkCircleDetailOwnerView extends AppCompatTextView {
    /**
     * Each constructor calls this after super, so these values replace any text, colour, size,
     * padding or background given through XML attributes.
     */
    private void initStyle(){
        setText(getResources().getText(R.string.circle_owner));
        setTextColor(getResources().getColor(R.color.text_85));
        setTextSize(11);
        int padding = DensityUtils.dp2px(getContext(), 2);
        setPadding(padding, padding, padding, padding);
        setBackground(ResourcesCompat.getDrawable(getResources(),
                R.drawable.wk_circle_owner_bg, null));
    }

    public WkCircleDetailOwnerView(Context context) {
        super(context);
        initStyle();
    }

    public WkCircleDetailOwnerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initStyle();
    }

    public WkCircleDetailOwnerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initStyle();
    }
}
