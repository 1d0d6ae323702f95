/*
 * A frame layout that fills itself from a fixed resource layout and shows an example as a title
 * and a body of text. Each constructor passes its arguments to the matching FrameLayout
 * constructor and then runs init, so the two text views are looked up before any caller can reach
 * setExampleText.
 */
package com.baidu.datalib.docedit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.datalib.R;

public class DocEditTemplateExampleLayout extends FrameLayout {
    public Context context;
    public TextView titleText;
    public TextView contentText;

    public DocEditTemplateExampleLayout(@NonNull Context context) {
        super(context);
        init(context);
    }

    public DocEditTemplateExampleLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DocEditTemplateExampleLayout(@NonNull Context context, @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public DocEditTemplateExampleLayout(@NonNull Context context, @Nullable AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Inflates the resume example layout with this view as its parent, so the inflated views
     * become children of this frame. Only after that can findViewById find the title and content
     * views. Uses getContext(), which the super constructor has already set from the same context
     * argument.
     */
    public final void init(Context context) {
        this.context = context;
        View.inflate(getContext(), R.layout.layout_doc_edit_template_resume, this);
        contentText = findViewById(R.id.doc_edit_resume_example_content);
        titleText = findViewById(R.id.doc_edit_resume_example_title);
    }

    /**
     * Uses the views that init found, so it depends on the inflated layout containing both ids.
     * Each call replaces the old text and does not add to it.
     */
    public void setExampleText(String title, String content) {
        titleText.setText(title);
        contentText.setText(content);
    }


}
