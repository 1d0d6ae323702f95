/*
 * Operations a refresh component uses to drive its host layout: finishing a refresh, installing
 * the header and footer, changing state, moving the loading offset and running animators. Most
 * methods return the kernel so calls can be chained.
 */
package app.refresh;

import android.animation.Animator;
import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

import com.baidu.chengpian.uniformcomponent.ui.widget.refresh.layout.constant.RefreshState;

/**
 * 刷新核心
 */
public interface RefreshKernel {

    RefreshKernel finishRefresh();

    RefreshKernel setRefreshHeader(@NonNull RefreshComponent wrapper, int backgroundColor);

    RefreshKernel setRefreshFooter(@NonNull RefreshComponent wrapper);

    RefreshKernel setState(@NonNull RefreshState state);

    RefreshKernel setLoadingOffset(int deltaY, boolean bounce);

    RefreshKernel finishAnimator(Animator animator, boolean bounce);

    RefreshKernel startAnimator(Animator animator, boolean bounce);

    @NonNull
    RefreshLayoutHost getKernelHost();

    ValueAnimator animateOffset(int deltaY);

}
