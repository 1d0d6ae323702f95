/*
 * Builds the fragment's slide-in animation on demand. Each run creates a TranslateAnimation and
 * stores it on the fragment only if none is set yet, so later runs reuse that one instance.
 */
package com.baidu.datalib.detail.download.fragment;

import android.view.animation.TranslateAnimation;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class MyDownloadTabFragment$AnimationStarter implements Runnable {
    public static Interceptable $ic;
    public MyDownloadTabFragment fragment;
    public transient FieldHolder $fh;
    public MyDownloadTabFragment$AnimationStarter(MyDownloadTabFragment fragment) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[] {fragment};
            // When an interceptor is installed, it sees the constructor arguments first. If it
            // sets bit 1 in context.flag, it runs the body itself and the fragment field below is
            // not assigned here.
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // a patched constructor body replaces the original one
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.fragment = fragment;
    }

    @Override // java.lang.Runnable
    public void run() {
        Interceptable interceptable = $ic;
        // If the static interceptor returns a non-null result from invokeV, that result replaces
        // the body. With no interceptor, the body runs.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            if (MyDownloadTabFragment.getSlideAnimation(this.fragment) == null) {
                // All four types are 1, so every value is relative to the view's own size. x stays
                // at 0 while y goes from 1.0 (one full height below) to 0, so the view slides up
                // into place.
                MyDownloadTabFragment.setSlideAnimation(this.fragment, new TranslateAnimation(1, 0.0f, 1, 0.0f, 1, 1.0f, 1, 0.0f));
                MyDownloadTabFragment.getSlideAnimation(this.fragment).setDuration(300);
            }
        }
    }
}
