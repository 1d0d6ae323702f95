package com.baidu.chengpian.h5module.hades.view.fragment;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

/**
 * 实现Glide库中的Drawable目标类，用于处理图像加载完成事件
 *
 * 当图像资源加载完成时，将可绘制对象设置为活动布局的背景
 *
 * 成员变量：
 * - fragment：AigcCreationFragment实例，用于访问其布局
 *
 * 方法：
 * - onResourceReady(Drawable drawable, Transition<? super Drawable> transition)：当图像资源准备就绪时调用
 * - onLoadCleared(Drawable placeholder)：当图像加载被清除时调用
 */
public class AigcCreationFragment$DrawableTarget extends CustomTarget<Drawable> {
    private AigcCreationFragment fragment;
    /**
     * The loaded drawable becomes the background of the fragment's activityOnlineH5Layout, so that
     * layout must exist by the time the image arrives. onLoadCleared does nothing, so clearing the
     * load leaves the current background in place.
     */
    public AigcCreationFragment$DrawableTarget(AigcCreationFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 当图像资源准备就绪时调用
     *
     * @param resource 图像资源的可绘制对象
     * @param transition 过渡动画
     *             当图像加载完成时，此方法被调用，将加载的图像设置为活动布局的背景
     */
    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        // 将加载的图像设置为fragment的活动布局的背景
        fragment.activityOnlineH5Layout.setBackground(resource);
    }

    /**
     * 当图像加载被清除时调用
     *
     * @param placeholder 之前加载的图像，可能为null
     *             当图像加载被清除时，此方法被调用，不做任何处理
     */
    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
