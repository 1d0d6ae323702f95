/*
 * Turns slider movement into reader actions for BDReaderProgressMenu, by its reading source. Live
 * user changes send previews while the finger moves, and the release commits the jump. At the
 * start of a drag the listener checks whether the touch landed far from the stored position; if
 * so, it sets tracking, and ProgressTouchListener then swallows the rest of that gesture. The end
 * of a drag always restarts the hint's hide timer, and for a visible menu it sets
 * ReaderState.progressDragged before the source-specific jump.
 */
package com.baidu.chengpian.bdreader.menu;

import android.view.View;
import android.widget.SeekBar;

import com.baidu.chengpian.uniformbusinesscomponent.listener.BDReaderMenuInterface;

import controller.ReaderController;
import com.baidu.chengpian.bdreader.readcontrol.ReaderPageController;
import state.ReaderState;
import ReaderServices.MainThreadHandler;

public class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {

    private final BDReaderProgressMenu progressMenu;

    public ProgressSeekListener(BDReaderProgressMenu progressMenu) {
        this.progressMenu = progressMenu;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        // Changes made by code, such as setProgress, arrive with fromUser false and send no
        // preview.
        if (fromUser && (seekBar == BDReaderProgressMenu.getProgressSeekBar(progressMenu) ||
                seekBar == BDReaderProgressMenu.getVerticalSeekBar(progressMenu))) {
            // Errors from the controllers or the menu listener are printed and dropped, so a
            // failed preview ends neither the callback nor the drag.
            try {
                if (BDReaderProgressMenu.getFrom(progressMenu) == 0 || BDReaderProgressMenu.getFrom(progressMenu) == 4) {
                    ReaderPageController.getInstance().previewProgress(seekBar.getProgress());
                } else if (BDReaderProgressMenu.getFrom(progressMenu) == 1) {
                    ReaderPageController.getInstance().updatePdfProgress(seekBar.getProgress());
                } else if (BDReaderProgressMenu.getFrom(progressMenu) == 2) {
                    // Source 2 gets the callback's progress argument, which is on the same
                    // 0-to-10000 scale.
                    if (MenuManager.getInstance().getMenuListener() != null && MenuManager.getInstance().getMenuListener() instanceof BDReaderMenuInterface.NormalMenuListener) {
                        ((BDReaderMenuInterface.NormalMenuListener) MenuManager.getInstance().getMenuListener()).onSeekProgress(progress);
                    }
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Example: a stored 0.30 is 3000; a drag starting at 4000 differs by 1000, more than 650,
        // so the gesture is blocked and the slider is set back to the stored fraction, while one
        // starting at 3500 differs by 500 and shows the hint.
        if (Math.abs(seekBar.getProgress() - BDReaderProgressMenu.getProgressValue(progressMenu) * 10000) > 650) {
            BDReaderProgressMenu.setTracking(progressMenu, true);
            progressMenu.setProgress(BDReaderProgressMenu.getProgressValue(progressMenu), false);
        } else {
            BDReaderProgressMenu.setTracking(progressMenu, false);
            if ((BDReaderProgressMenu.getFrom(progressMenu) == 0) || BDReaderProgressMenu.getFrom(progressMenu) == 4) {
                BDReaderProgressMenu.getHintView(progressMenu).setVisibility(View.VISIBLE);
                BDReaderProgressMenu.cancelAutoHide(progressMenu);
            }
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The hide timer restarts before the visibility check, so it runs even when the menu is
        // hidden.
        BDReaderProgressMenu.callAutoHideMenu(progressMenu);
        if (BDReaderProgressMenu.isMenuInvisible(progressMenu)) return;
        if (seekBar == BDReaderProgressMenu.getProgressSeekBar(progressMenu) ||
                seekBar == BDReaderProgressMenu.getVerticalSeekBar(progressMenu)) {
            // This flag is set for every source before the branches below; source 2 does nothing
            // more here, since its updates went out live.
            ReaderState.progressDragged = true;
            if ((BDReaderProgressMenu.getFrom(progressMenu) == 0) || BDReaderProgressMenu.getFrom(progressMenu) == 4) {
                // The jump listener is told first, and the jump itself is posted to run later on
                // the main thread.
                if (ReaderController.getInstance().getReaderContext() != null) {
                    if (ReaderController.getInstance().getReaderContext().jumpListener != null) {
                        ReaderController.getInstance().getReaderContext().jumpListener.onJump(null);
                    }
                }
                MainThreadHandler.post(new ProgressJumpRunnable(this, seekBar));
                // The statistics type, 8 or 9, follows ReaderState.pageMode. Mode 3 jumps without
                // reporting.
                BDReaderProgressMenu.reportMoveStatistics(progressMenu, ReaderState.pageMode
                        ? 8 : 9);
            } else if (BDReaderProgressMenu.getFrom(progressMenu) == 1) {
                // PDF jumps at once, inside this callback.
                ReaderPageController.getInstance().jumpToPdfProgress(seekBar.getProgress());
                BDReaderProgressMenu.reportMoveStatistics(progressMenu, 3);
            } else if (BDReaderProgressMenu.getFrom(progressMenu) == 3) {
                if (ReaderController.getInstance().getReaderContext() != null) {
                    if (ReaderController.getInstance().getReaderContext().jumpListener != null) {
                        ReaderController.getInstance().getReaderContext().jumpListener.onJump(null);
                    }
                }
                MainThreadHandler.post(new ProgressSyncRunnable(this, seekBar));
            }
        }
    }
}
