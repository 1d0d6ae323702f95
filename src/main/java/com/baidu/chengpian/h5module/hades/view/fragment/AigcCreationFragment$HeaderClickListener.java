/*
 * Handles the fragment's header bar. The back button finishes the hosting activity, and the other
 * four header callbacks do nothing.
 */
package com.baidu.chengpian.h5module.hades.view.fragment;

import com.baidu.chengpian.h5module.view.widget.CommonHadesH5HeaderView;

/**
 * 头部点击事件监听器。
 *
 * 该类定义了标题栏相关的点击事件的处理逻辑，
 * 包括返回、文本和图标点击、标题点击以及右侧按钮点击。
 * 在这些事件的默认实现中，除了返回按钮的默认行为是关闭当前的Activity外，
 * 其他几个方法的默认实现都是无操作。
 */
public class AigcCreationFragment$HeaderClickListener implements CommonHadesH5HeaderView.HeaderBtnListener {
    private AigcCreationFragment fragment;
    public AigcCreationFragment$HeaderClickListener(AigcCreationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBackClick() {
        // Relies on the fragment still being attached to an activity when the back click arrives.
        fragment.getActivity().finish();
    }

    @Override
    public void onImageTextClick() {

    }

    @Override
    public void onRightBtnClick() {

    }

    @Override
    public void onRightTextClick() {

    }

    @Override
    public void onTitleClick() {

    }
}
