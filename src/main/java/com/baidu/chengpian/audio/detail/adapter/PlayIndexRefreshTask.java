/*
 * Stores a new play index on the adapter and rebinds every row, so the previous and the new
 * playing rows both update.
 */
package com.baidu.chengpian.audio.detail.adapter;

public class PlayIndexRefreshTask implements Runnable {

    private final int position;
    private final AudioDetailAdapter adapter;

    public PlayIndexRefreshTask(AudioDetailAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void run() {
        adapter.playIndex = position;
        adapter.notifyDataSetChanged();
    }
}
