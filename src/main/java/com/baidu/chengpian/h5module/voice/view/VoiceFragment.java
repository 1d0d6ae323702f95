/*
 * Switches shared view fields between prompt, searching and failed states for a voice search
 * screen. initViews binds views from activity_voice, fills the hot key list with four fixed
 * entries and registers this fragment as click, touch and voice listener; it must run before
 * onTouch, onCancel or ListenFailTask, which dereference those fields. onSuccess forwards
 * recognized text to the voice handler from ServiceLocator; onFail and onCancel both show the
 * failed state, onFail through the posted ListenFailTask.
 */
package com.baidu.chengpian.h5module.voice.view;

import android.Manifest;
import android.app.AppOpsManager;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.view.widget.SearchListView;
import com.baidu.chengpian.h5module.view.widget.VoiceView;
import com.baidu.chengpian.uniformcomponent.listener.VoiceListener;
import com.baidu.chengpian.uniformcomponent.service.PermissionsChecker;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseFragmentActivity;
import com.baidu.chengpian.uniformcomponent.ui.fragment.BaseFragment;
import com.baidu.chengpian.uniformcomponent.utils.Logger;

import java.util.ArrayList;
import java.util.List;

import services.ServiceLocator;

import contract.VoiceContractView;

public class VoiceFragment extends BaseFragment implements VoiceContractView, View.OnTouchListener, VoiceListener, View.OnClickListener {

    public VoiceView voiceView;
    public WKTextView voiceStateText;
    /**
     * Bound to the Looper of the thread that constructs the fragment; onFail posts through it so
     * failed-state changes run there, not on the caller's thread.
     */
    public Handler handler = new Handler();
    /**
     * One task instance serves every failure; repeated posts reapply the same state.
     */
    public Runnable listenFailTask = new ListenFailTask(this);
    public SearchListView hotKeyList;

    public ImageView ivClose;

    public LinearLayout contentLayout;

    public WKTextView voiceStateInfo;

    public LinearLayout searchManualLayout;

    public WKTextView searchingText;

    public FrameLayout hotPanelLayout;


    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_voice;
    }

    @Override
    public void initViews() {
        super.initViews();
        // Each id must exist in the layout in mContainer, or the field stays null and the listener
        // calls below throw.
        this.ivClose = mContainer.findViewById(R.id.iv_close);
        this.voiceStateText = mContainer.findViewById(R.id.voice_state);
        this.hotKeyList = mContainer.findViewById(R.id.hot_key_list);
        this.voiceView = mContainer.findViewById(R.id.voiceView);
        this.contentLayout = mContainer.findViewById(R.id.content);
        this.voiceStateInfo = mContainer.findViewById(R.id.voice_state_info);
        this.searchManualLayout = mContainer.findViewById(R.id.layout_search_manual);
        this.searchingText = mContainer.findViewById(R.id.tv_searching);
        this.hotPanelLayout = mContainer.findViewById(R.id.layout_hot_panel);

        this.ivClose.setOnClickListener(this);
        this.searchManualLayout.setOnClickListener(this);
        // The adapter puts each entry's text into the tv_tab view of a hot_key_item row.
        ArrayAdapter arrayAdapter = new ArrayAdapter<>(activityOf(this), R.layout.hot_key_item, R.id.tv_tab, getData());
        hotKeyList.setAdapter(arrayAdapter);
        this.voiceView.setmOnTouchListener(this);
        this.voiceView.setiVoiceListener(this);
        // The content layout gets its own listener that consumes every touch, separate from the
        // VoiceView's.
        this.contentLayout.setOnTouchListener(new RecordTouchListener(this));


    }


    @Override
    public void onCancel() {
        Logger.d("VoiceFragment", "onCancel...");
        // Applies the same failed state as ListenFailTask, but directly on the calling thread
        // instead of through the handler.
        searchManualLayout.setVisibility(View.VISIBLE);
        voiceStateInfo.setVisibility(View.VISIBLE);
        voiceStateText.setVisibility(View.VISIBLE);
        voiceStateText.setText(activityOf(this).getString(R.string.voice_not_clear));
        searchingText.setVisibility(View.GONE);
        hotKeyList.setVisibility(View.GONE);

    }



    @Override
    public void onSuccess(String msg) {
        Logger.d("VoiceFragment", "识别成功...onSucess:msg:" + msg);
        // Only forwards the text together with the hosting activity; no view state changes here.
        ServiceLocator.getInstance().getVoiceHandler().handleVoiceResult(activityOf(this), msg);

    }





    public static BaseFragmentActivity activityOf(VoiceFragment fragment) {

        // Static accessor for mContext, which ListenFailTask uses to load strings.
        return fragment.mContext;
    }

    private List<String> getData() {
        List<String> items = new ArrayList<>();
        items.add("PPT模板");
        items.add("儿童故事");
        items.add("简历模板");
        items.add("笑话100则");
        return items;
    }

    @Override
    public void onFail(int code, String msg) {
        // Both code and msg are ignored; every failure produces the same view state.
        handler.post(listenFailTask);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            // Any Throwable from finishing, such as a null activity after detaching, is swallowed
            // and the tap does nothing.
            try {
                this.getActivity().finish();
            } catch (Throwable e) {
            }
        } else if (id == R.id.layout_search_manual) {
            Logger.d("VoiceFragment", "onClick..:进行手动搜索");
        }

    }

    public void setPresenter(VoiceContractView.Presenter presenter) {
        // The presenter is not kept by this view.
    }





    @Override
    public boolean onTouch(View v, MotionEvent event) {
            Logger.d("VoiceFragment", "onTouch:" + event.getAction());
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Without the runtime permission the press only requests it; no view state
                    // changes until a later press.
                    if (PermissionsChecker.getInstance().lacksRuntimePermission(Manifest.permission.RECORD_AUDIO)) {
                        PermissionsChecker.getInstance().requestPermissionsDefault(getActivity(), null, Manifest.permission.RECORD_AUDIO);
                    } else if (!PermissionsChecker.getInstance().lacksPermissionOrAppOp(Manifest.permission.RECORD_AUDIO, AppOpsManager.OPSTR_RECORD_AUDIO)) {
                        // Reached when both the permission and the record-audio app op are
                        // granted.
                        searchManualLayout.setVisibility(View.GONE);
                        voiceStateInfo.setVisibility(View.GONE);
                        hotKeyList.setVisibility(View.VISIBLE);
                        voiceStateText.setVisibility(View.VISIBLE);
                        voiceStateText.setText(activityOf(this).getString(R.string.voice_speak_word));
                        searchingText.setVisibility(View.GONE);
                    } else {
                        // Reached when the record audio app op was denied, so a settings tip is shown
                        // instead of another request.
                        PermissionsChecker.getInstance().showPermissionTip(getActivity(), "缺少麦克风权限，请先往系统设置开启");
                    }
                    break;
                // Move and cancel change nothing, so a cancelled press keeps the ACTION_DOWN
                // state.
                case MotionEvent.ACTION_MOVE:
                    break;
                case MotionEvent.ACTION_UP:
                    // Release switches to the searching state without rechecking permission, so it
                    // also runs after a press that only requested it.
                    searchManualLayout.setVisibility(View.GONE);
                    voiceStateInfo.setVisibility(View.GONE);
                    hotKeyList.setVisibility(View.GONE);
                    voiceStateText.setVisibility(View.GONE);
                    searchingText.setVisibility(View.VISIBLE);
                    Logger.d("VoiceFragment", "onTouch..开始旋转动画");
                    voiceStateText.setText(activityOf(this).getString(R.string.voice_geting));
                    break;
                case MotionEvent.ACTION_CANCEL:
                    break;
                default:
                    break;
            }
            // Every action returns false, reporting the event as not consumed to whatever calls
            // this listener.
            return false;



    }
}
