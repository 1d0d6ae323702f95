// Stands in for the scrolling list of the address screens of the maker's sign-in SDK (pass ecommerce),
// which no registry serves: a plain RecyclerView and its item-click listener.
package com.baidu.pass.ecommerce.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class ScrollRecyclerView extends RecyclerView {
    public interface RecyclerViewItemClickListener {
        void onItemClickListener(int position, Object item);
    }

    public ScrollRecyclerView(Context context) {
        super(context);
    }

    public ScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
