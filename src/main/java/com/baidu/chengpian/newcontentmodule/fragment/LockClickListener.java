/*
 * Opens H5VoiceActivity when a queue track's lock icon is tapped, passing the track's genre field
 * as the "url" extra, its artist field as the "title" extra and header type 112.
 */
package com.baidu.chengpian.newcontentmodule.fragment;

import android.content.Intent;
import android.view.View;

import com.baidu.chengpian.newcontentmodule.h5view.H5VoiceActivity;
import com.baidu.chengpian.newcontentmodule.player.service.MusicTrack;

public class LockClickListener implements View.OnClickListener{
    public final PlayQueueFragment.CurrentPlayListAdapter outer ;
    public final MusicTrack track ;
    public LockClickListener(PlayQueueFragment.CurrentPlayListAdapter outer , MusicTrack track) {
        this.outer = outer ;
        this.track = track ;
    }

    @Override
    public void onClick(View v) {
        // The intent is built from the adapter's fragment's activity, so the fragment must still
        // be attached when the click arrives.
        Intent intent = new Intent(outer.getFragment().getActivity(), H5VoiceActivity.class);
        intent.putExtra("url", track.genre);
        intent.putExtra("title", track.artist);
        intent.putExtra("headerType", 112);
        outer.getFragment().startActivity(intent);
    }
}
