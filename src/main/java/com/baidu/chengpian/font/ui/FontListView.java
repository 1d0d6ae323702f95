/*
 * A list view that finds the on-screen row for a font family and refreshes it in place.
 * findByFontFamily turns the adapter position into a child index, and updateProcessForItem rebinds
 * that row outside delete mode.
 */
package com.baidu.chengpian.font.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

import adapter.FontListAdapter;

import com.baidu.chengpian.font.entity.FontEntity;

public class FontListView extends ListView {
    public FontListView(Context context) {
        super(context);
        init(context);
    }

    public FontListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
    }

    /**
     * The adapter must be a FontListAdapter. For example, adapter position 12 with first visible
     * position 10 gives child 2. For a row scrolled off screen the child index is out of range,
     * and getChildAt returns null.
     */
    public View findByFontFamily(String fontFamily) {
        int offset = this.getFirstVisiblePosition();
        FontListAdapter adapter = (FontListAdapter) (getAdapter());
        int index = adapter.getPositionByFontFamily(fontFamily);
        if (index < 0) {
            return null;
        }
        int viewIndex = index - offset;
        return this.getChildAt(viewIndex);
    }

    /**
     * Rebinds with showToDeleteList false, so the row takes its in-use, download, progress or use
     * display.
     */
    public void updateProcessForItem(FontEntity entity) {
        FontListItemView view = (FontListItemView) findByFontFamily(entity.mFontFamily);
        if(view != null) {
            view.reSetData(entity, false);
        }
    }
}
