/*
 * Runnable that repaints a list row's background with the normal color and then resets the
 * default-folder manager. FolderHolder posts it three seconds after highlighting a row. Both steps
 * are skipped when the context is an Activity that is finishing.
 */
package com.baidu.datalib.list.holder;

import app.folder.DefaultFolderManager;

import android.app.Activity;
import android.content.Context;

import com.baidu.chengpian.uniformcomponent.R;

public class DelayedBackgroundReset implements Runnable {
    public final FolderHolder holder;
    public final Context context;

    public DelayedBackgroundReset(FolderHolder holder, Context context) {
        this.holder = holder;
        this.context = context;
    }

    @Override
    public void run() {
        // 检查Activity是否正在结束
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }

        // 重置背景色
        holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.color_f5));

        DefaultFolderManager.getInstance().reset();
    }
}
