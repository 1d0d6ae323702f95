/*
 * Shows debug screens as bottom sheet dialogs that span the full window width and size their
 * height to their content; the one-argument constructor applies the debug tool's bottom sheet
 * style, and every constructor keeps the context for subclasses in mContext.
 */
package com.baidu.chengpian.debugtool.wktools;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.baidu.chengpian.debugtool.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class DebugBasePage extends BottomSheetDialog {
    public Context mContext;

    public DebugBasePage(@NonNull Context context) {
        this(context, R.style.BottomSheetDialog);
        mContext = context;
    }

    public DebugBasePage(@NonNull Context context, int theme) {
        super(context, theme);
        mContext = context;
    }

    public DebugBasePage(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so this width and height are the layout left in force when the
        // sheet opens.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
