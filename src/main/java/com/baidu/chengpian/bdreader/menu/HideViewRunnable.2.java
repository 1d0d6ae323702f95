package com.baidu.chengpian.bdreader.menu;

import com.baidu.magirain.method.MagiRain;

/**
 * Hides the owning ScreenShotView. It is posted one second after a failed image load.
 */
public class HideViewRunnable implements Runnable {
    public final ScreenShotImageTarget target;

    public HideViewRunnable(ScreenShotImageTarget target) {
        super();
        this.target = target;
    }

    @Override
    public void run() {
        if(MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/bdreader/menu/ScreenShotView$1$1", "run", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        target.owner.setVisibility(8);
    }
}
