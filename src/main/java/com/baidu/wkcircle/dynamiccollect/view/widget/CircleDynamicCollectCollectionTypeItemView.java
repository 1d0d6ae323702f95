/*
 * Renders one document row inside a collection card: the title text plus a file-type icon. The
 * collection card creates one instance per shown document and calls bindDoc on it. The icon comes
 * from passing doc.mType through FileIconUtils.getIconType and then getIconDrawable with this
 * view's context.
 */
package com.baidu.wkcircle.dynamiccollect.view.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.chengpian.uniformcomponent.utils.FileIconUtils;
import com.baidu.wkcircle.R;
import com.baidu.wkcircle.dynamiccollect.entity.CircleDynamicCollectResponse;

public class CircleDynamicCollectCollectionTypeItemView extends FrameLayout {

    public ImageView typeIconView;
    public TextView titleView;

    public CircleDynamicCollectCollectionTypeItemView(@NonNull Context context) {
        this(context, null);
    }

    public CircleDynamicCollectCollectionTypeItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initViews();
    }

    private void initViews() {
        // Attaches the layout to this view, so the two lookups below find its children.
        LayoutInflater.from(getContext()).inflate(R.layout.circle_dynamic_collect_doc_collection_type_item_view, this);
        typeIconView = findViewById(R.id.doc_type_iv);
        titleView = findViewById(R.id.doc_title_tv);
    }

    public void bindDoc(CircleDynamicCollectResponse.Doc doc) {
        // No default title is set, so the text is whatever doc.mTitle holds.
        titleView.setText(doc.mTitle);

        Drawable drawable = FileIconUtils.getIconDrawable(FileIconUtils.getIconType(doc.mType), getContext());
        typeIconView.setImageDrawable(drawable);
    }
}
