/*
 * Shows the current audio play queue as a dialog anchored to the bottom of the screen and filling
 * 65% of its height. The list, the playing position and the pay state are read from the player
 * managers in onCreate, and the views are built in onCreateView. Each resume binds to the playback
 * service and scrolls to the playing row. The helper classes in this package reach back into the
 * fragment through its public fields and static accessors, which hold all the state they share.
 * Paging runs from the load-more handler through loadPlayList to the page callback, which
 * refreshes the adapter.
 */
package com.baidu.chengpian.audio.player;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.baidu.chengpian.audio.R;
import com.baidu.chengpian.audio.detail.model.entity.AudioEntity;
import com.baidu.chengpian.audio.detail.model.entity.CatalogInfo;
import com.baidu.chengpian.audio.player.adapter.CurrentPlayListAdapter;
import com.baidu.chengpian.audio.player.manager.MediaPlayManager;
import com.baidu.chengpian.audio.player.presenter.protocol.OnPlayerEventListener;
import com.baidu.chengpian.audio.player.widget.MoreFooterView;
import com.baidu.chengpian.audio.service.PlaybackService;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import java.lang.reflect.Field;
import java.util.List;

import audio.player.PlayerApi;

public class PlayQueueFragment extends DialogFragment implements View.OnClickListener {
    public static final String TAG = PlayQueueFragment.class.getName();

    public Activity mContext;
    public CurrentPlayListAdapter mAdapter;
    /**
     * Read from the manager's play queue in onCreate; it stays null when the manager has no queue,
     * and the adapter then receives null.
     */
    public List<CatalogInfo> playList;
    public AudioEntity.PayInfo mPayInfo;
    /**
     * Set from the course info only when pay info also exists; otherwise it stays 0.
     */
    public int vipFree;

    public PlayerApi playQueueService;
    /**
     * Created with the fragment, so the same instance is passed to both bindService and
     * unbindService, as unbinding requires.
     */
    public ServiceConnection serviceConnection = new PlayQueueServiceConnection(this);
    public OnPlayerEventListener playerListener = new PlayerEventAdapter(this);

    /**
     * Index of the playing row in playList. It is set in onCreate and updated by the player event
     * adapter when the track changes.
     */
    public int currentPosition;
    public IRecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public View closeButton;
    public MoreFooterView footerView;

    /**
     * Holds the result of bindService, so onDestroyView unbinds only after a bind the system
     * accepted.
     */
    public boolean serviceBound = false;

    /**
     * The static accessors below only read or write fields for the helper classes and add no
     * logic.
     */
    public static PlayerApi getPlayQueueService(PlayQueueFragment fragment) {
        return fragment.playQueueService;
    }

    public static PlayerApi setPlayQueueService(PlayQueueFragment fragment, PlayerApi service) {
        fragment.playQueueService = service;
        return service;
    }

    public static String getLogTag() {
        return TAG;
    }

    public static IRecyclerView getRecyclerView(PlayQueueFragment fragment) {
        return fragment.recyclerView;
    }

    public static MoreFooterView getFooterView(PlayQueueFragment fragment) {
        return fragment.footerView;
    }

    public static void reloadPlayList(PlayQueueFragment fragment) {
        fragment.loadPlayList();
    }

    public static List<CatalogInfo> getPlayList(PlayQueueFragment fragment) {
        return fragment.playList;
    }

    public static int getCurrentPosition(PlayQueueFragment fragment) {
        return fragment.currentPosition;
    }

    public static int setCurrentPosition(PlayQueueFragment fragment, int position) {
        fragment.currentPosition = position;
        return position;
    }

    public static LinearLayoutManager getLayoutManager(PlayQueueFragment fragment) {
        return fragment.layoutManager;
    }

    /**
     * Binds only while no service is held. The service reference arrives later and asynchronously
     * through the connection's onServiceConnected, so a second resume before that can bind again.
     */
    public void checkServiceAlive() {
        if (playQueueService == null && getActivity() != null) {
            serviceBound = getActivity().bindService(new Intent(getActivity(), PlaybackService.class), serviceConnection, Context.BIND_AUTO_CREATE);
            LogUtils2.logWithTag(TAG, "bindservice:" + serviceBound);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept for onStart, which reads the screen metrics from it.
        mContext = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.CustomDialog);
        // Position of the playing audio, used to highlight its row and scroll to it.
        currentPosition = MediaPlayManager.getInstance().getCurrentAudioPosition();
        if (AudioPlayerManager.getInstance().playQueue != null) {
            playList = AudioPlayerManager.getInstance().playQueue.audios;
            // Pay info is read only when every link in the chain is non-null, and vipFree is read
            // only inside that branch.
            if (AudioPlayerManager.getInstance().playQueue.albumEntity != null
                    && AudioPlayerManager.getInstance().playQueue.albumEntity.mData != null
                    && AudioPlayerManager.getInstance().playQueue.albumEntity.mData.payInfo != null) {
                mPayInfo = AudioPlayerManager.getInstance().playQueue.albumEntity.mData.payInfo;
                if (AudioPlayerManager.getInstance().playQueue.albumEntity.mData.courseInfo != null) {
                    vipFree = AudioPlayerManager.getInstance().playQueue.albumEntity.mData.courseInfo.isVipFree;
                }
            }
        }
    }

    /**
     * Scrolls so that row n is visible. A row at or above the first visible one, or below the last
     * visible one, uses scrollToPosition. A row already on screen is scrolled by its child's top
     * offset so it lands at the top. Children are indexed from the first visible row, so with
     * first 3, last 8 and n = 5, child 2 supplies the offset.
     */
    public void moveToPosition(LinearLayoutManager manager, RecyclerView mRecyclerView, int n) {
        LogUtils2.log("moveToPosition ..: potion:" + n);
        int firstItem = manager.findFirstVisibleItemPosition();
        int lastItem = manager.findLastVisibleItemPosition();
        if (n <= firstItem) {
            mRecyclerView.scrollToPosition(n);
        } else if (n <= lastItem) {
            View child = mRecyclerView.getChildAt(n - firstItem);
            mRecyclerView.scrollBy(0, child.getTop());
        } else {
            mRecyclerView.scrollToPosition(n);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The window is set up before inflation: no title, anchored to the bottom and centred
        // horizontally.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setAttributes(params);

        View view = inflater.inflate(R.layout.fr_play_queue, container);

        recyclerView = view.findViewById(R.id.swipe_target);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        closeButton = view.findViewById(R.id.play_queue_close);
        closeButton.setOnClickListener(this);
        mAdapter = new CurrentPlayListAdapter(getContext());
        // The adapter is filled before it is attached, and the playing row is highlighted after
        // that.
        mAdapter.setData(playList);
        recyclerView.setIAdapter(mAdapter);
        mAdapter.refreshPlayItem(currentPosition);
        mAdapter.setAudioClickListener(new PlayQueueClickListener(this));
        // Pay and VIP flags are applied only when onCreate found pay info.
        if (mAdapter != null && mPayInfo != null) {
            mAdapter.setPaid(mPayInfo.hadPay(), mPayInfo.isNeedPay());
            mAdapter.setVipFree(vipFree);
        }
        // The footer and load-more listener are installed last, because the listener checks that
        // both the recycler view and the footer are set.
        footerView = new MoreFooterView(getContext());
        recyclerView.setLoadMoreFooterView(footerView);
        recyclerView.setLoadMoreEnabled(true);
        recyclerView.setOnLoadMoreListener(new LoadMoreHandler(this));
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.play_queue_close) {
            dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds only when the service arrived and the bind succeeded. Removing the listener
        // stops the service from calling into this fragment after its views are gone.
        if (playQueueService != null && getActivity() != null && serviceBound) {
            getActivity().unbindService(serviceConnection);
            playQueueService.removeListener(playerListener);
            serviceBound = false;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onResume() {
        super.onResume();
        checkServiceAlive();
        // Runs on every resume, so the playing row is scrolled back into view each time the dialog
        // returns.
        moveToPosition(layoutManager, recyclerView, currentPosition);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Height is 65% of the screen height, so 2000 px gives 1300 px; the width fills the
        // screen.
        int height = (int) (mContext.getResources().getDisplayMetrics().heightPixels * 0.65);
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
        getDialog().setCanceledOnTouchOutside(true);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // A statistics action is recorded on every call, before the transaction is built.
            BdStatisticsService.getInstance().trackAction("6552");
            // Set DialogFragment's internal state by hand so the transaction can be committed allowing state loss
            Field dismissed = DialogFragment.class.getDeclaredField("mDismissed");
            dismissed.setAccessible(true);
            dismissed.set(this, false);
            Field shown = DialogFragment.class.getDeclaredField("mShownByMe");
            shown.setAccessible(true);
            shown.set(this, true);

            // commitAllowingStateLoss lets the add go through even after the activity's state has
            // been saved, where a plain commit would throw.
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
            try {
                super.show(manager, tag);
            } catch (Exception fallbackError) {
                fallbackError.printStackTrace();
            }
        }
    }

    /**
     * Requests the next page from the manager; the result comes back through PlayListLoadCallback.
     */
    private void loadPlayList() {
        AudioPlayerManager.getInstance().loadNextPage(getContext(), new PlayListLoadCallback(this));
    }
}
