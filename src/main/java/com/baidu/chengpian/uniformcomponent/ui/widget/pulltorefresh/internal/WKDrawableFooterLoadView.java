/*
 * Shows a vertical footer loading indicator: initView inflates R.layout.wk_darwable_load_view into
 * this LinearLayout, finds its ImageView and hands it, with a list of frame drawables, to an
 * ImageFrameAnimator. The color field picks what getRes and getResList return, and the three
 * set...LoadingBg methods change it and reload both the still image and the frame list. start runs
 * the animator, stopLoading halts it and restores the still frame, and detaching from the window
 * stops and releases it. The animator reports back through callBack, which clears the
 * requestParams flag once it has been set.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget.pulltorefresh.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class WKDrawableFooterLoadView extends LinearLayout implements ImageFrameAnimator.FrameCallback {
    /**
     * While null, every method runs its own body; when set, a non-null result from it replaces
     * that body.
     */
    public static Interceptable $ic = null;
    /**
     * Colour codes kept in color; WHITE (4) is the value each constructor starts with.
     */
    public static final int BLUE = 8;
    public static final int RED = 6;
    public static final int WHITE = 4;
    public transient /* synthetic */ FieldHolder $fh;
    public ImageView bottomView;
    /**
     * Current colour code, one of WHITE, RED or BLUE as written by the constructors and the three
     * setters; getRes and getResList receive it.
     */
    public int color;
    public ImageFrameAnimator mImageFrameAnimator;
    /**
     * Raised through setRequestParams and cleared by callBack the next time the animator calls it.
     */
    public boolean requestParams;

    /**
     * Marker for the colour constants; with SOURCE retention it is checked only by tools and
     * leaves nothing in compiled classes.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ImgColor {
    }

    /**
     * Type accepted by setSmoothCallBack; it declares no methods.
     */
    public interface SmoothCallBack {
    }

    public WKDrawableFooterLoadView(Context context) {
        super(context);
        this.requestParams = false;
        // In all three constructors color is assigned before initView, because initView passes it
        // to getRes and getResList to choose the first image and the frames.
        this.color = 4;
        initView(context);
    }

    public WKDrawableFooterLoadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.requestParams = false;
        this.color = 4;
        initView(context);
    }

    public WKDrawableFooterLoadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.requestParams = false;
        this.color = 4;
        initView(context);
    }

    public final void initView(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, context) == null) {
            setOrientation(LinearLayout.VERTICAL);
            // attachToRoot is true, so the inflated views become children of this layout and the
            // findViewById call below can reach R.id.bottom_view.
            LayoutInflater.from(context).inflate(R.layout.wk_darwable_load_view, this, true);
            this.bottomView = (ImageView) findViewById(R.id.bottom_view);
            this.mImageFrameAnimator = new ImageFrameAnimator();
            // The still first frame is shown before any animation starts, and setCallback
            // registers this view so the animator can reach callBack.
            this.bottomView.setImageResource(getRes(this.color));
            this.mImageFrameAnimator.setImageResources(this.bottomView, getResList(this.color));
            this.mImageFrameAnimator.setCallback(this);
        }
    }

    @Override // com.baidu.chengpian.uniformcomponent.ui.widget.pulltorefresh.internal.ImageFrameAnimator.FrameCallback
    public void callBack() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
            // Only a raised flag is cleared, so later frame callbacks leave requestParams false
            // until setRequestParams(true) is called again.
            if (getRequestParams()) {
                setRequestParams(false);
                // no smooth callback is ever registered on this view
            }
        }
    }

    public boolean getRequestParams() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048578, this)) == null) ? this.requestParams : invokeV.booleanValue;
    }

    public int getRes(int colorid) {
        InterceptResult invokeI;
        Interceptable interceptable = $ic;
        // Every colour id yields the same first-frame drawable, wk_food_ptrefrush1; colorid only
        // reaches the interceptor.
        return (interceptable == null || (invokeI = interceptable.invokeI(1048579, this, colorid)) == null) ? R.drawable.wk_food_ptrefrush1 : invokeI.intValue;
    }

    public List<Integer> getResList(int colorid) {
        InterceptResult invokeI;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeI = interceptable.invokeI(1048580, this, colorid)) != null) {
            return (List) invokeI.objValue;
        }
        // A fresh list of 22 frame ids, in order 1 to 22, is built on each call for any colour id,
        // so a caller may keep or alter it without touching later results.
        List<Integer> frames = new ArrayList<>();
        frames.add(Integer.valueOf(R.drawable.wk_food_ptrefrush1));
        frames.add(Integer.valueOf(R.drawable.wk_food_ptrefrush2));
        frames.add(Integer.valueOf(R.drawable.wk_food_ptrefrush3));
        frames.add(Integer.valueOf(R.drawable.wk_food_ptrefrush4));
        frames.add(Integer.valueOf(R.drawable.wk_food_ptrefrush5));
        frames.add(Integer.valueOf(R.drawable.wk_food_ptrefrush6));
        frames.add(Integer.valueOf(R.drawable.wk_food_ptrefrush7));
        frames.add(Integer.valueOf(R.drawable.wk_food_ptrefrush8));
        frames.add(Integer.valueOf(R.drawable.wk_food_ptrefrush9));
        frames.add(Integer.valueOf(R.drawable.wk_food_ptrefrush10));
        frames.add(Integer.valueOf(R.drawable.wk_food_ptrefrush11));
        frames.add(Integer.valueOf(R.drawable.wk_food_ptrefrush12));
        frames.add(Integer.valueOf(R.drawable.wk_food_ptrefrush13));
        frames.add(Integer.valueOf(R.drawable.wk_food_ptrefrush14));
        frames.add(Integer.valueOf(R.drawable.wk_food_ptrefrush15));
        frames.add(Integer.valueOf(R.drawable.wk_food_ptrefrush16));
        frames.add(Integer.valueOf(R.drawable.wk_food_ptrefrush17));
        frames.add(Integer.valueOf(R.drawable.wk_food_ptrefrush18));
        frames.add(Integer.valueOf(R.drawable.wk_food_ptrefrush19));
        frames.add(Integer.valueOf(R.drawable.wk_food_ptrefrush20));
        frames.add(Integer.valueOf(R.drawable.wk_food_ptrefrush21));
        frames.add(Integer.valueOf(R.drawable.wk_food_ptrefrush22));
        return frames;
    }

    @Override // android.view.ViewGroup, android.view.View
    public void onDetachedFromWindow() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048581, this) == null) {
            super.onDetachedFromWindow();
            // super runs first; the animator is stopped and then released, and the field keeps
            // pointing at the same instance afterwards.
            if (this.mImageFrameAnimator != null) {
                this.mImageFrameAnimator.stop();
                this.mImageFrameAnimator.release();
            }
        }
    }

    public void setBlueLoadingBg() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048582, this) == null) {
            // Like the red and white setters, this dereferences bottomView and mImageFrameAnimator
            // with no null check, so initView must have run first; the still image and the frame
            // list are both reloaded so they stay on the same colour.
            this.color = 8;
            this.bottomView.setImageResource(getRes(8));
            this.mImageFrameAnimator.setImageResources(this.bottomView, getResList(this.color));
        }
    }

    public void setRedLoadingBg() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048583, this) == null) {
            this.color = 6;
            this.bottomView.setImageResource(getRes(6));
            this.mImageFrameAnimator.setImageResources(this.bottomView, getResList(this.color));
        }
    }

    public void setRequestParams(boolean isRequest) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZ(1048584, this, isRequest) == null) {
            this.requestParams = isRequest;
        }
    }

    public void setScale(float scale) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeF(1048585, this, scale) == null) {
            // Both axes get the same factor about the view's pivot, which Android puts at the
            // centre by default; for example 0.5 draws the frames at half size. Nothing happens
            // while bottomView is null.
            if (this.bottomView != null) {
                this.bottomView.setScaleX(scale);
                this.bottomView.setScaleY(scale);
            }
        }
    }

    public void setSmoothCallBack(SmoothCallBack smoothCallBack) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048586, this, smoothCallBack) == null) {
        }
    }

    public void setWhiteLoadingBg() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048587, this) == null) {
            // Restores the WHITE code that the constructors start with.
            this.color = 4;
            this.bottomView.setImageResource(getRes(4));
            this.mImageFrameAnimator.setImageResources(this.bottomView, getResList(this.color));
        }
    }

    public void start() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048588, this) == null) {
            // Does nothing while the animator is null; the two arguments pass straight to
            // ImageFrameAnimator.start.
            if (this.mImageFrameAnimator != null) {
                this.mImageFrameAnimator.start(true, 46);
            }
        }
    }

    public void stopLoading() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048589, this) == null) {
            // Stopping comes first, then the still frame for the current colour replaces whatever
            // frame the animator left on screen.
            if (this.mImageFrameAnimator != null) {
                this.mImageFrameAnimator.stop();
            }
            if (this.bottomView != null) {
                this.bottomView.setImageResource(getRes(this.color));
            }
        }
    }
}
