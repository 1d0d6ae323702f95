// Stands in for part of the maker's speech SDK, which no registry serves. The slot-filling engine runs
// in native code that is not present: events posted to it are accepted and answered by nothing.
package com.baidu.speech.asr;

import android.content.Context;

import com.baidu.speech.IEventListener;

public class SlotControl {
    private IEventListener listener;

    public SlotControl(Context context) {
    }

    public void setListener(IEventListener listener) {
        this.listener = listener;
    }

    public void postEvent(String name, String params) {
    }
}
