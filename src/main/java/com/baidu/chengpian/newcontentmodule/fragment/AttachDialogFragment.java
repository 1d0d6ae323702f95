package com.baidu.chengpian.newcontentmodule.fragment;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.DialogFragment;

/**
 * A dialog fragment that keeps the activity it is attached to in {@code activity}, so the
 * dialog can still reach it while it is being dismissed.
 */
public class AttachDialogFragment extends DialogFragment {
    public Activity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }
}
