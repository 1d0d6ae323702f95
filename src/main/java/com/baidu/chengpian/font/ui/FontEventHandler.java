/*
 * Receives dispatcher events for the font list screen and posts a runnable for each to the owning
 * activity through runOnUiThread, so list and adapter changes run on the UI thread. Types 32 and
 * 26 trigger a full reload from local storage. Types 25, 22 and 24 carry a FontEntity and update
 * the list item with the same font family.
 */
package com.baidu.chengpian.font.ui;

import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.font.entity.FontEntity;

public class FontEventHandler implements EventHandler {
    public final FontListManagerActivity owner;

    public FontEventHandler(FontListManagerActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(Event event) {
        if (event == null)
            return;

        if (event.getType() == 32) {
            owner.runOnUiThread(new ReloadLocalFontsOnSearchRunnable(this));
        } else if (event.getType() == 26) {
            owner.runOnUiThread(new ReloadLocalFontsOnUpdateRunnable(this));
        } else if (event.getType() == 25) {
            // Event data must be a FontEntity or null, or the cast throws; a null payload drops
            // the event silently.
            FontEntity fontEntity = (FontEntity) event.getData();
            if (fontEntity == null)
                return;
            owner.runOnUiThread(new MarkFontDownloadedRunnable(this, fontEntity));
        } else if (event.getType() == 22) {
            FontEntity fontEntity = (FontEntity) event.getData();
            if (fontEntity == null)
                return;
            owner.runOnUiThread(new UpdateFontDownloadProgressRunnable(this, fontEntity));
        } else if (event.getType() == 24) {
            FontEntity fontEntity = (FontEntity) event.getData();
            if (fontEntity == null)
                return;
            owner.runOnUiThread(new ResetFontDownloadStateRunnable(this, fontEntity));
        }
    }
}
