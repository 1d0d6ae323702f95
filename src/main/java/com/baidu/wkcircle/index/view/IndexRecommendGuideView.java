/*
 * Inflates a guide banner layout and applies a custom font to its text. The view takes no data and
 * has no other behavior.
 */
package com.baidu.wkcircle.index.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.wkcircle.R;

import account.AccountManager;

public class IndexRecommendGuideView extends ConstraintLayout {

    public Context context;

    public IndexRecommendGuideView(@NonNull Context context) {
        this(context, null);
    }

    public IndexRecommendGuideView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexRecommendGuideView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The stored context is the one used for inflation; the font below is loaded through a
        // different context.
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.view_index_recommend_guide, this);
        WKTextView guideText = findViewById(R.id.tv_guide_text);
        try {
            // The font is resolved through the account info's context rather than this view's own.
            // Any exception along that call chain is swallowed, and the guide text keeps its
            // default typeface.
            Typeface typeface = Typeface.create(ResourcesCompat.getFont(AccountManager.getInstance().getAccountInfo().getContext(), com.baidu.wkcircle.R.font.fzjunhjw_cu_0),
                    Typeface.NORMAL);
            guideText.setTypeface(typeface);
        } catch (Exception ignore) {
        }
    }

}
