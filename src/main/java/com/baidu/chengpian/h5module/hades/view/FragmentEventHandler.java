/*
 * Receives events 63 and 69 for FindDocItemFragment, which registers it in onLazyInitView. Event
 * 63 posts FragmentEventRunnable to the main thread to notify the page through the bridge; event
 * 69 loads the URL carried in the event data into the agent web view. Other types are ignored.
 */
package com.baidu.chengpian.h5module.hades.view;

import android.text.TextUtils;

import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventHandler;

import ReaderServices.MainThreadHandler;

public class FragmentEventHandler implements EventHandler {
    public final FindDocItemFragment fragment;

    public FragmentEventHandler(FindDocItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEvent(Event event) {
        // Events are handled unless the hosting activity exists and is finishing; both accessors
        // return the same mContext.
        if (FindDocItemFragment.getActivityForEvent(this.fragment) == null || !FindDocItemFragment.getActivityForFinish(this.fragment).isFinishing()) {
            switch (event.getType()) {
                case 63:
                    MainThreadHandler.post(new FragmentEventRunnable(this));
                    break;
                case 69:
                    try {
                        // A non-string payload throws a ClassCastException that is caught and
                        // printed; an empty URL or a missing agent skips the load.
                        String url = (String) event.getData();
                        if (!TextUtils.isEmpty(url) && FindDocItemFragment.getAgentWebViewOf(this.fragment) != null) {
                            FindDocItemFragment.getAgentWebViewOf(this.fragment).loadUrl(url);
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    break;
            }
        }
    }
}
