/*
 * Demonstrates a collapsing header: an image first sized to the full screen height sits above a
 * 50-item RecyclerView inside CustomNestedScrollView. The scroll view reports target image heights
 * through its listener, and the activity animates the image's layout height to each target over
 * 500 ms. A new target cancels any running animation. The listener also sets the
 * isDetailBrowseState flag.
 */
package com.baidu.chengpian.debugtool.demo.activity;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.debugtool.R;
import com.baidu.chengpian.debugtool.demo.view.CustomNestedScrollView;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseFragmentActivity;

import component.toolkit.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 折叠头
 */
public class DebugCollapsingToolbarActivity extends BaseFragmentActivity {

    /**
     * Source of the height targets and the detail-browse state, delivered through the
     * OnNestedListener set in initViews.
     */
    public CustomNestedScrollView mNestedScrollView;
    public ImageView mImageView;
    public RecyclerView mRecyclerView;
    public List<String> mDataList;
    public RvAdapter mAdapter;
    public GestureDetector gestureDetector;
    // 动画
    public ValueAnimator currentAnimator;
    public float mScrollY = 0;
    // 是否是详情作品
    public boolean isDetailBrowseState = false;

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_collapsing_toolbar;
    }

    /**
     * 初始化view
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initViews() {
        super.initViews();
        mNestedScrollView = findViewById(R.id.nestedScrollView);
        mImageView = findViewById(R.id.image_view);
        mRecyclerView = findViewById(R.id.recycler_view);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // initData must run before setData below, since it creates the list that is passed in.
        initData();
        mAdapter = new RvAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // setData is called right after setAdapter because the adapter's own list stays null until
        // then, and getItemCount reads its size.
        mAdapter.setData(mDataList);

        // 图片初始高度为屏幕高度
        int height = ScreenUtils.getScreenHeight(this);
        // Must stay LinearLayout.LayoutParams: animateImageView casts the image's layout params to
        // that type on every animation.
        mImageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));

        mNestedScrollView.setOnNestedListener(new CustomNestedScrollView.OnNestedListener() {
            @Override
            public void onAnimateImageView(int height, boolean scrollDown) {
                // Only the target height is used; the scroll direction is not passed on.
                animateImageView(height);
            }

            @Override
            public void setDetailBrowseState(boolean state) {
                isDetailBrowseState = state;
            }
        });
    }

    private void initData() {
        mDataList = new ArrayList<>();
        // Fills 50 labels, "item 0" through "item 49".
        for (int i = 0; i < 50; i++) {
            mDataList.add("item " + i);
        }
    }

    /**
     * 利用属性动画给图片添加高度变化的动画
     *
     * @param height 图片的目标高度
     */
    private void animateImageView(int height) {
        // 如果有其它动画正在执行且没有播放完，那么直接将它cancel掉
        if (currentAnimator != null && currentAnimator.isRunning()) {
            // Cancelling leaves the height at its last animated value, and the new animation
            // starts from there. For example, if a run from 2000 to 600 is cut off at 1200, the
            // next one starts at 1200 rather than jumping.
            currentAnimator.cancel();
        }

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mImageView.getLayoutParams();
        currentAnimator = ValueAnimator.ofInt(layoutParams.height, height);
        currentAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Every frame writes the interpolated height into the same LayoutParams object
                // captured above.
                updateImageHeight(layoutParams, animation);
            }
        });
        // 设置动画时间
        currentAnimator.setDuration(500);
        // 设置动画先加速后减速
        currentAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        // 开始动画
        currentAnimator.start();
    }

    /**
     * Assigns the animator's current integer value as the height. Re-setting the params is what
     * makes the view request a new layout at that height.
     */
    void updateImageHeight(LinearLayout.LayoutParams layoutParams, ValueAnimator animation) {
        layoutParams.height = (int) animation.getAnimatedValue();
        mImageView.setLayoutParams(layoutParams);
    }

    private void clipAnim(boolean isCircle) {
        // 动画
        ValueAnimator valueAnimator;
        if (isCircle) {
            valueAnimator = ValueAnimator.ofFloat(0.5f, 0f);
        } else {
            valueAnimator = ValueAnimator.ofFloat(0f, 0.5f);
        }
        valueAnimator.setDuration(500);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                clipAnimUpdate(animation);
            }
        });
        valueAnimator.start();
    }

    static void clipAnimUpdate(ValueAnimator animation) {
        readClipAnimValue(animation);
    }

    private static void readClipAnimValue(ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
    }


    // 适配器
    public class RvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * The adapter keeps its own list, separate from the activity's mDataList, and creates it
         * on the first setData call.
         */
        public List<String> mDataList;

        @Override
        public int getItemCount() {
            return mDataList.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Skips binding when the list is empty or the position is out of range, leaving the
            // holder's previous text in place.
            if (mDataList != null && !mDataList.isEmpty() && position < mDataList.size()) {
                ((ViewHolder) holder).setData(mDataList.get(position));
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the item view itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_debug_collapsing_toolbar, parent, false);
            return new ViewHolder(view);
        }

        /**
         * Copies the elements into the adapter's list, so later changes to the caller's list are
         * not shown until setData runs again. A null argument makes addAll throw
         * NullPointerException. notifyDataSetChanged then rebinds all rows.
         */
        public void setData(List<String> dataList) {
            // clear and fill
            if (mDataList == null) {
                mDataList = new ArrayList<>();
            }
            mDataList.clear();
            mDataList.addAll(dataList);
            notifyDataSetChanged();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            public TextView mTextView;

            public ViewHolder(View itemView) {
                super(itemView);
                // The item layout must contain a TextView with id title, or setData will fail on a
                // null view.
                mTextView = itemView.findViewById(R.id.title);
            }

            public void setData(String string) {
                mTextView.setText(string);
            }
        }
    }
}
