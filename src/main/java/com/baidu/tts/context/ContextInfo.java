/*
 * Caches values derived from an Android Context that it holds weakly: the device id and the
 * license file path are each computed on first request and reused afterwards.
 */
package com.baidu.tts.context;

import android.content.Context;

import com.baidu.tts.tools.FileTools;
import com.baidu.tts.tools.GetCUID;
import com.baidu.tts.tools.ResourceTools;

import java.lang.ref.WeakReference;

public class ContextInfo {

    public WeakReference<Context> contextRef;

    public String cuid;

    public String licensePath;

    public ContextInfo(WeakReference<Context> contextRef) {
        this.contextRef = contextRef;
    }

    private Context getContext() {
        if (contextRef == null) {
            return null;
        }

        Context context = contextRef.get();
        return context;
    }

    public String getCuid() {
        // Only a non-null result is kept, so a null id is computed again on the next call; if the
        // context has been collected, null is passed to GetCUID.
        if (cuid == null) {
            cuid = GetCUID.getCUID(getContext());
        }

        return cuid;
    }

    public String getLicensePath() {
        if (licensePath == null) {
            String dirPath = ResourceTools.getAppFilesDirPath(getContext());
            licensePath = FileTools.jointPathAndName(dirPath, "baidu_tts_license");
        }

        return licensePath;
    }
}
