/*
 * Shows the current play queue in a bottom dialog 65% of the screen tall, listing only tracks the
 * user may play and letting a tap play, pause or resume them. onCreateView builds
 * CurrentPlayListAdapter from PlaybackUtils' queue, registers a PlayEventHandler for event type 48
 * and a MyPlayCallback with PlaybackUtils, and onDismiss removes both. Playback callbacks and
 * events only redraw rows, except a queue change, which refills the adapter through update. Row
 * clicks reach listItemClick through ItemClickListener and PlayClickListener, which maps the row's
 * track back to its queue index before calling PlaybackUtils; lock icon clicks open a web page
 * through LockClickListener.
 */
package com.baidu.chengpian.newcontentmodule.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.newcontentmodule.R;
import com.baidu.chengpian.newcontentmodule.activity.PlayerActivity;
import com.baidu.chengpian.newcontentmodule.player.service.MusicTrack;
import com.baidu.chengpian.newcontentmodule.player.service.PlayModel;

import component.toolkit.utils.toast.WenkuToast;

import java.util.ArrayList;
import java.util.List;

import account.AccountManager;

import playback.PlayCallbackAdapter;

import playback.PlaybackUtils;

import playertools.DurationFormatter;

public class PlayQueueFragment extends AttachDialogFragment implements View.OnClickListener {
    public WKTextView titleView ;
    public WKTextView closeView ;
    public PlayerActivity playingActivity ;
    public ListView listView ;
    /**
     * Holds a queue index, not a list row, taken from PlaybackUtils or from the last tap; it stays
     * -1 until onCreateView runs.
     */
    public int playingIndex = -1; ;
    /**
     * Null until onCreateView; PlayEventHandler and listItemClick check for null, while
     * MyPlayCallback relies on being registered only after this is set.
     */
    public CurrentPlayListAdapter adapter ;
    public MyPlayCallback callback ;
    public EventHandler eventHandler ;

    public interface PlayQuueuListener {

    }

    public PlayQueueFragment() {
        super();
        // The handler is created once per fragment so that onDismiss can remove the same instance
        // that onCreateView added.
        eventHandler = new PlayEventHandler(this);
    }

    public static CurrentPlayListAdapter getAdapter(PlayQueueFragment fragment) {
        return fragment.adapter ;
    }

    /**
     * Caches a row's child views on the row through setTag, so a recycled row skips the
     * findViewById lookups.
     */
    class ViewHolder {
        public ImageView playView ;
        public WKTextView freeView ;
        public WKTextView titleView ;
        public ImageView lockView ;
        public WKTextView timeView ;
        public View dividerView ;
        public LinearLayout leftView ;
    }


    /**
     * Lists a filtered copy of the queue, so a row position equals the queue position only when no
     * track was left out.
     */
    class CurrentPlayListAdapter extends BaseAdapter {

        public List<MusicTrack> tracks ;

        public CurrentPlayListAdapter(List<MusicTrack> tracks) {
            super();
            // this.tracks is still null here, so setQueueList allocates a new list and copies the
            // permitted tracks into it; the caller's list is not kept, and it must not be null.
            this.tracks = setQueueList(this.tracks , tracks) ;
        }

        public PlayQueueFragment getFragment() {
            return PlayQueueFragment.this ;
        }

        @Override
        public int getCount() {
            if(tracks != null) {
                return tracks.size() ;
            }
            return 0 ;
        }

        @Override
        public Object getItem(int position) {
           return getTrack(position) ;
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the id, so an id follows the row rather than the track
            // after update.
            return position;
        }

        public MusicTrack getTrack(int position) {
            // An out-of-range position, including -1, gives null instead of throwing; tracks must
            // already be set.
            if(position < 0 || position >= this.tracks.size()) {
                return null ;
            }
            return this.tracks.get(position) ;
        }

        /**
         * Clears and refills the same list object in place; a null newTracks leaves the list
         * empty, and the first notify makes the list show that empty state.
         */
        public void update(List<MusicTrack> newTracks) {
            if(this.tracks != null) {
                this.tracks.clear() ;
                this.notifyDataSetChanged() ;
            }
            if(newTracks != null) {
                this.tracks = setQueueList(this.tracks , newTracks) ;
                this.notifyDataSetChanged() ;
            }
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            if(tracks == null || tracks.size() <= position) {
                return null ;
            }

            final MusicTrack item = tracks.get(position) ;
            if(item == null) {
                return null ;
            }
            ViewHolder viewHolder = null ;
            // A recycled view is reused only when its tag is a ViewHolder; otherwise a fresh row
            // is inflated and its children are cached in a new holder.
            if(view == null || !(view.getTag() instanceof  ViewHolder)) {
                view = View.inflate(getActivity() , R.layout.nc_voice_class_catalog_layout, null);
                viewHolder = new ViewHolder();
                viewHolder.playView = (ImageView)view.findViewById(R.id.tv_class_catalog_play_view);
                viewHolder.freeView = (WKTextView)view.findViewById(R.id.tv_class_catalog_item_free_view);
                viewHolder.titleView = (WKTextView)view.findViewById(R.id.tv_class_catalog_item_title_view);
                viewHolder.lockView = (ImageView)view.findViewById(R.id.tv_class_catalog_lock_view);
                viewHolder.timeView = (WKTextView)view.findViewById(R.id.tv_class_catalog_item_time_view);
                viewHolder.dividerView = view.findViewById(R.id.class_catalog_diliver);
                viewHolder.leftView = (LinearLayout)view.findViewById(R.id.ll_left_view);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder)view.getTag() ;
            }
            // Only the row of PlaybackUtils' current track shows the playing or paused icon.
            // Every other row gets the normal icon.
            if(item == PlaybackUtils.getCurrentTrack()) {
                if(PlaybackUtils.isPlaying()){
                    viewHolder.playView.setImageDrawable(AccountManager.getInstance().getAppProvider().getAppContext().getResources().getDrawable(R.drawable.nc_catalog_playing));
                }else {
                    viewHolder.playView.setImageDrawable(AccountManager.getInstance().getAppProvider().getAppContext().getResources().getDrawable(R.drawable.nc_catalog_playing_pause));
                }
            } else {
                viewHolder.playView.setImageDrawable(AccountManager.getInstance().getAppProvider().getAppContext().getResources().getDrawable(R.drawable.nc_catalog_normal));
            }
            // The artist field is shown as the row title, and fileSize is passed to
            // DurationFormatter for the row's time text.
            viewHolder.titleView.setText(item.artist);
            viewHolder.timeView.setText(DurationFormatter.format(item.fileSize));

            PlayModel model = PlaybackUtils.getPlayModel();
            // The lock icon shows the normal image for a track with sampleRate 1 or when the play
            // model's audioPayStatus is 1; for example, sampleRate 0 with no play model shows the
            // lock.
            if(item.sampleRate == 1 || (model != null && model.audioPayStatus == 1)) {
                viewHolder.lockView.setImageDrawable(AccountManager.getInstance().getAppProvider().getAppContext().getResources().getDrawable(R.drawable.nc_catalog_item_show_normal));
            } else {
                viewHolder.lockView.setImageDrawable(AccountManager.getInstance().getAppProvider().getAppContext().getResources().getDrawable(R.drawable.nc_catalog_item_lock));
            }
            if(item.sampleRate == 1) {//免费
                viewHolder.freeView.setVisibility(View.VISIBLE);
            }else {
                viewHolder.freeView.setVisibility(View.GONE);
            }
            // Only the last row hides its divider: with 5 tracks size is 4, so row 4 has none and
            // rows 0 to 3 show one.
            int size = tracks.size() - 1;
            View diliver = viewHolder.dividerView;
            if(position == size){
                diliver.setVisibility(View.GONE);
            }else {
                diliver.setVisibility(View.VISIBLE);
            }
            // New listeners are set on every bind, because a recycled row still carries the
            // listeners and position of the row it showed before.
            viewHolder.lockView.setOnClickListener(new LockClickListener(this,item));
            viewHolder.playView.setOnClickListener(new PlayClickListener(this,position));
            viewHolder.leftView.setOnClickListener(new ItemClickListener(this,position));

            return view;
        }
    }

    /**
     * Shows a toast and stops when the tapped track is locked, toggles pause and resume when it is
     * already the current queue track, and otherwise points the play model at that track's queue
     * index and starts playing.
     */
    public void listItemClick(final int position) {
        if(adapter != null) {
            MusicTrack selected = adapter.getTrack(position);
            if(selected != null) {
                PlayModel model = PlaybackUtils.getPlayModel() ;
                // A track is blocked only when it is not free, a play model exists and
                // audioPayStatus is not 1; with no play model the tap goes on.
                if(selected.sampleRate != 1 && model != null) {
                    if(model.audioPayStatus != 1) {
                        //need pay
                        WenkuToast.showLong(getContext(), R.string.nc_tips_audio_didnot_buy) ;
                        return;
                    }
                }
            }
            // The list can leave out locked tracks, so the row's track is found in the queue.
            int queuePosition = PlaybackUtils.getPlayQueue().indexOf(selected);
            // For example, row 2 can be queue index 5 when three earlier tracks were left out; if
            // 5 is the current queue position, the tap toggles playback instead of restarting it.
            if(queuePosition == PlaybackUtils.getQueuePosition()) {
                if(PlaybackUtils.isPlaying())
                    PlaybackUtils.pause();
                else
                    PlaybackUtils.resume();
            } else {
                PlayModel model = PlaybackUtils.getPlayModel() ;
                if(model != null) {
                    // The model's position is set to the queue index before play, so play starts
                    // the tapped track.
                    model.setPlayPosition(queuePosition) ;
                }
                PlaybackUtils.play(model, true) ;
            }
            // Records the queue index, not the row, of the track just tapped.
            playingIndex = queuePosition ;
        }
    }

    public void setPlayingActivity(PlayerActivity playingActivity) {
        this.playingActivity = playingActivity;
    }
    /**
     * Appends into dest, allocating it when null, and returns it so callers can store the result;
     * src must not be null and null entries are skipped. For example, with no play model, tracks
     * with sampleRate 1, 0, 1 give a two-track list.
     */
    public List<MusicTrack> setQueueList(List<MusicTrack> dest , List<MusicTrack> src) {
        if(dest == null) {
            dest = new ArrayList<>() ;
        }
        // keeps only free tracks unless the play model is paid for
        PlayModel model = PlaybackUtils.getPlayModel();
        boolean isPurchase = (model != null && model.audioPayStatus == 1) ;
        for(MusicTrack track : src) {
            if(track != null) {
                if(isPurchase || track.sampleRate == 1) {
                    dest.add(track) ;
                }
            }
        }
        return dest ;
    }
    @Override
    public void onClick(View v) {
        // The title view also routes here, but only the close view dismisses the dialog.
        if(v == closeView) {
            try{
                dismiss() ;
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog is created, for the frameless theme
        // to take effect.
        setStyle(STYLE_NO_FRAME, R.style.CustomDatePickerDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Window features must be requested before content is added to the window, so these calls
        // come before the layout is inflated.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        WindowManager.LayoutParams wlp = getDialog().getWindow().getAttributes();
        // Anchors the dialog to the bottom edge of the screen, centred horizontally.
        wlp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setAttributes(wlp);

        View view = inflater.inflate(R.layout.fragment_play_queue, container);

        titleView = view.findViewById(R.id.tv_play_queue_title) ;
        closeView = view.findViewById(R.id.tv_play_queue_close) ;
        listView = view.findViewById(R.id.tv_play_queue_list_view) ;

        titleView.setOnClickListener(this);
        closeView.setOnClickListener(this);

        playingIndex = PlaybackUtils.getQueuePosition();

        adapter = new CurrentPlayListAdapter(PlaybackUtils.getPlayQueue());
        listView.setAdapter(adapter);
        // Registered after the adapter exists, so a type 48 event always finds rows to redraw;
        // onDismiss removes this handler.
        EventDispatcher.getInstance().addEventHandler(48, eventHandler);
        // Scrolls to the current track's row in the filtered list, which can differ from its queue
        // position.
        listView.setSelection(adapter.tracks.indexOf(PlaybackUtils.getCurrentTrack()));

        callback = new MyPlayCallback() ;
        // Added last, once the adapter is set, because the callback's methods use the adapter
        // without a null check.
        PlaybackUtils.addCallback(callback);

        return view ;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Both removals pair with the registrations in onCreateView, so the dismissed fragment
        // stops getting playback updates and events.
        PlaybackUtils.removeCallback(callback);
        EventDispatcher.getInstance().removeEventHandler(48, eventHandler);
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // The height is 65% of the screen height, truncated to an int: a 2000-pixel-tall display
        // gives 1300 pixels, and the width fills the parent.
        int height = (int) (dm.heightPixels * 0.65);
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
        // dialog可以通过点击dialog边界外面取消
        getDialog().setCanceledOnTouchOutside(true);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Redraws the rows on position, pause and start changes so the play icons follow playback, and
     * refills the list when the queue itself changes.
     */
    class MyPlayCallback extends PlayCallbackAdapter {
        @Override
        public void onQueuePositionChanged(int position) throws RemoteException {
            super.onQueuePositionChanged(position);
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onPaused(String mediaId) throws RemoteException {
            super.onPaused(mediaId);
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onStarting(String mediaId) throws RemoteException {
            super.onStarting(mediaId);
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onPlayQueueChanged(List<MusicTrack> track) throws RemoteException {
            super.onPlayQueueChanged(track);
            // The new queue is filtered again through update, and then playingIndex is read again
            // from PlaybackUtils so it matches the new queue.
            adapter.update(track);
            playingIndex = PlaybackUtils.getQueuePosition();
        }
    }
}
