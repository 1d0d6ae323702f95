/*
 * Pull-to-refresh header variant that reuses the shared header layout and builds a pair of 150 ms
 * arrow-flip animations. The constructor picks the rotation direction from the mode. Of the state
 * hooks the base class calls, only refreshingImpl does anything: it makes the progress image
 * visible.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget.pulltorefresh.internal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.ui.widget.pulltorefresh.PullToRefreshBase;

@SuppressLint("ViewConstructor")
public class FlipLoadingLayout extends LoadingLayout {

    public Animation rotateUpAnimation;
    public Animation rotateDownAnimation;


    /**
     * The super constructor inflates the layout and calls initChildView and resetImpl before the
     * animation fields below are assigned, so those hooks must not touch them.
     */
    public FlipLoadingLayout(Context context, PullToRefreshBase.Mode mode, PullToRefreshBase.Orientation scrollDirection, TypedArray attrs){
        super(context, mode, scrollDirection, attrs);
        // Example: PULL_FROM_START gives -180, so the up animation turns from 0 to -180 degrees;
        // PULL_FROM_END and any other mode give +180.
        final int rotateAngle = mode == PullToRefreshBase.Mode.PULL_FROM_START ? -180 : 180;

        // Pivot is the view's own centre (0.5, 0.5 relative to self), so the arrow turns in place.
        rotateUpAnimation = new RotateAnimation(0, rotateAngle, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateUpAnimation.setInterpolator(linearInterpolator);
        rotateUpAnimation.setDuration(150);
        // Fill-after holds the end angle once the animation stops; the down animation below is the
        // exact reverse with the same settings.
        rotateUpAnimation.setFillAfter(true);

        rotateDownAnimation = new RotateAnimation(rotateAngle, 0, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateDownAnimation.setInterpolator(linearInterpolator);
        rotateDownAnimation.setDuration(150);
        rotateDownAnimation.setFillAfter(true);
    }
    
    @Override
    public int getDefaultDrawableResId(){
        return R.drawable.ptr_refresh_arrow;
    }

    @Override
    public int getLoadingLayout(){
        return R.layout.ptr_header_loadingview;
    }
    
    @Override
    public void initChildView(){
    
    }
    
    @Override
    public void onLoadingDrawableSet(Drawable imageDrawable){
    
    }
    
    @Override
    public void onPullImpl(float scaleOfLayout){
    
    }
    
    @Override
    public void pullToRefreshImpl(){
    
    }
    
    @Override
    public void refreshingImpl(){
        mHeaderProgress.setVisibility(View.VISIBLE);
    }
    
    @Override
    public void releaseToRefreshImpl(){
    
    }
    
    @Override
    public void resetImpl(){
    
    }
}
