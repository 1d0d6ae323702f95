/*
 * Click listener tied to one BgmData item of a list row. It keeps the holder, the item and the
 * position given at construction, and passes them with the clicked view to the holder's playBgm.
 */
package app.welvonix;

import android.view.View;

import com.baidu.chengpian.h5module.jalvilix.adapter.CpPlayWelvoNixAdapter;
import com.baidu.chengpian.h5module.jalvilix.bean.CpImgVideoBean;

public final class WelvoNixClickListener implements View.OnClickListener {

    public final CpImgVideoBean.BgmData bgmData;
    /**
     * This is fixed at construction, so if the list changes later, a click still reports the
     * position the row had when the listener was made.
     */
    public final int position;
    public final CpPlayWelvoNixAdapter.CpPlayWelvoNixViewHolder holder;

    public WelvoNixClickListener(CpPlayWelvoNixAdapter.CpPlayWelvoNixViewHolder holder, CpImgVideoBean.BgmData bgmData, int position) {
        this.holder = holder;
        this.bgmData = bgmData;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // Delegates to the holder's playBgm so click handling lives in one place.
        holder.playBgm(bgmData, position, v);
    }
}
