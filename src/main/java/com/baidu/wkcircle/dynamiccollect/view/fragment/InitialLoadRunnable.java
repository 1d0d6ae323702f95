/*
 * This Runnable asks the fragment's presenter for the first page; the fragment posts it to its
 * list during setup.
 */
package com.baidu.wkcircle.dynamiccollect.view.fragment;

public class InitialLoadRunnable implements Runnable{

    CircleDynamicCollectFragment fragment;

    public InitialLoadRunnable(CircleDynamicCollectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.getPresenter().loadFirstPage();
    }
}
