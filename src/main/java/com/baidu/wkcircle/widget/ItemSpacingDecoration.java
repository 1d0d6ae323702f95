/*
 * Adds a 9 dp left inset in front of the first item only, so the row starts indented while the
 * later items get no extra offset.
 */
package com.baidu.wkcircle.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;

class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    private final FuncButtonView host;

    ItemSpacingDecoration(FuncButtonView host) {
        this.host = host;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

        int position = parent.getChildAdapterPosition(view);
        // Views without an adapter position get -1 and so no inset; the other offsets stay zero.
        if (position == 0) {
            outRect.left = DensityUtils2.dip2px(host.getContext(), 9.0f);
        }
    }
}
