/*
 * Runs on the UI thread after a successful font list load. It rebuilds the activity's entity list
 * from the loaded data, keeping only fully downloaded fonts, then tells the adapter to redraw and
 * updates the empty-state view.
 */
package com.baidu.chengpian.font.ui;

import com.baidu.chengpian.font.entity.FontEntity;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.ArrayList;

public class FilterLocalFontsRunnable implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final FontLoadCallback fontLoadCallback;
    /**
     * Result object passed to FontLoadCallback.onSuccess; run expects an ArrayList of FontEntity
     * or null.
     */
    public final Object data;

    public FilterLocalFontsRunnable(FontLoadCallback fontLoadCallback, Object data) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[2];
            context.initArgs = args;
            args[0] = fontLoadCallback;
            args[1] = data;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                this.fontLoadCallback = null;
                this.data = null;
                return;
            }
        }
        this.fontLoadCallback = fontLoadCallback;
        this.data = data;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048576, this) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/font/ui/FontDeleteManagerActivity$2$1", "run", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Unchecked cast: a non-null value of any other type throws ClassCastException here.
        ArrayList<FontEntity> localFonts = (ArrayList<FontEntity>) data;
        // With null data the current list is kept unchanged, but the adapter refresh and empty
        // check below still run.
        if(localFonts != null) {
            // Clearing first means a repeated load replaces the list instead of appending
            // duplicates.
            FontDeleteManagerActivity.getEntities(fontLoadCallback.activity).clear();
            // Holds the source list's monitor while iterating, so code that also synchronizes on
            // this list cannot change it during the loop.
            synchronized (localFonts) {
                for(FontEntity entity : localFonts) {
                    // Only state 2 (DOWNLOAD_STATE_ED) passes; for example, states 2, 0, 2, 5
                    // leave two entries.
                    if(entity.mLocalDownloadState == FontEntity.DOWNLOAD_STATE_ED) {
                        FontDeleteManagerActivity.getEntities(fontLoadCallback.activity).add(entity);
                    }
                }
            }
        }
        // The adapter is told about the refilled list before the empty check toggles the views for
        // the new size.
        FontDeleteManagerActivity.getAdapter(fontLoadCallback.activity).notifyDataSetChanged();
        FontDeleteManagerActivity.triggerCheckIsEmpty(fontLoadCallback.activity);
    }
}
