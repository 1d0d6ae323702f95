package app.widget2;

import android.view.View;

import com.baidu.chengpian.wkappwidgetbusiness.adapter.FeaturedPagerAdapter;

/**
 * Captures an adapter and one view holder so a click can be forwarded with both.
 */
public final class FeaturedItemClickListener implements View.OnClickListener {

    public final FeaturedPagerAdapter adapter;
    public final FeaturedPagerAdapter.FeaturedItemViewHolder holder;

    public FeaturedItemClickListener(
        FeaturedPagerAdapter adapter,
        FeaturedPagerAdapter.FeaturedItemViewHolder holder
    ) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Passes the holder captured at construction, together with the clicked view, to the
        // adapter's handleDelete.
        this.adapter.handleDelete(this.holder, view);
    }
}
