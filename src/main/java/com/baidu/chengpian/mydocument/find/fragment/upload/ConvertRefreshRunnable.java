/*
 * Main-thread step that redraws the list row whose position a ConvertRunnable captured, after that
 * runnable has opened the book.
 */
package com.baidu.chengpian.mydocument.find.fragment.upload;

public class ConvertRefreshRunnable implements Runnable {
    public final ConvertRunnable convertRunnable;

    public ConvertRefreshRunnable(ConvertRunnable convertRunnable) {
        this.convertRunnable = convertRunnable;
    }

    @Override
    public void run() {
        convertRunnable.fragment.notifyItemChanged(convertRunnable.position);
    }
}
