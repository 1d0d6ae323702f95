/*
 * Runs the phone side of a Wi-Fi import from a PC browser: it starts and binds the heartbeat
 * service, then shows one of three screens (waiting, connected, transfer list) as the service
 * reports progress. Service callbacks never touch views directly. They post messages to
 * PcImportHandler, whose handleMessage calls changeState and refreshes the list adapter from the
 * service's book list. The presenter in bookManager owns the service reference and decides what
 * back, refresh, row taps and cancels do. initViews must run before any callback, because it
 * creates the presenter, handler and adapter before binding the service.
 */
package com.baidu.chengpian.importmodule.localwenku.importbook.pcimport.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.baidu.chengpian.base.net.pcimport.HeartBeatService;
import com.baidu.chengpian.base.net.pcimport.ITransferHeartBeatBookListener;
import com.baidu.chengpian.base.service.DownloadServiceProxy;
import com.baidu.chengpian.base.view.widget.MessageDialog;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.importmodule.R;
import com.baidu.chengpian.importmodule.localwenku.importbook.pcimport.view.ITransferItemEventListener;
import com.baidu.chengpian.importmodule.localwenku.importbook.pcimport.view.widget.NetIndicateMsgView;
import com.baidu.chengpian.uniformbusinesscomponent.config.LinkMapConfig;
import com.baidu.chengpian.uniformbusinesscomponent.config.LinkMapConfigModel;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseActivity;
import com.baidu.chengpian.uniformcomponent.utils.StorageUtils2;

import component.toolkit.utils.toast.WenkuToast;

import ReaderServices.MainThreadHandler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import account.AccountManager;

import pcimportadapter.TransferBookAdapter;

import pcimportpresenter.PcImportPresenter;

import statistics.StatisticsHelper;

import pcimportview.MediaBinder;

public class PcImportActivity extends BaseActivity implements MediaBinder,
        ITransferHeartBeatBookListener, ITransferItemEventListener {
    /**
     * Screen states written only by changeState; the handler is the only caller shown, driven by
     * connect, disconnect and book-list messages.
     */
    private static final int STATE_START = 0;

    private static final int STATE_CONNECTED = 1;

    private static final int STATE_TRANSFER = 2;

    public ImageView backButton;

    public WKTextView titleLeftView;

    public WKTextView titleView;

    public WKTextView titleRightView;

    public WKImageView pcIconView;

    public WKImageView phoneIconView;

    public WKImageView connectLineView;

    public WKTextView connectStatusView;

    public WKTextView connectSubstatusView;

    public WKImageView flashBookView1;

    public WKImageView flashBookView2;

    public WKImageView flashBookView3;

    public WKImageView flashBookView4;

    public NetIndicateMsgView netIndicateView;

    public WKTextView inputIndicateView;

    public WKTextView indicateView;

    public WKTextView passcodeView;

    public WKTextView refreshView;

    public RelativeLayout startView;

    public LinearLayout connectedView;

    public ListView transferListView;

    /**
     * The four flash book views in order 1 to 4, filled in initViews.
     */
    public ImageView[] bookImageViews;

    /**
     * Starting at STATE_START means an early changeState(STATE_START) is ignored, and the start
     * view stays as laid out.
     */
    public int state = STATE_START;

    /**
     * Created in initViews; its heartBeatService field is shared state written by the service
     * connection and onDestroy and read by the handler.
     */
    public PcImportPresenter bookManager;

    public TransferBookAdapter transferAdapter;

    /**
     * Starts empty for the adapter; each book-list change replaces it with the service's own list.
     */
    public List<WenkuBook> books = new ArrayList<WenkuBook>();

    /**
     * Created in initViews before the service is bound, so every service callback finds it set.
     */
    public PcImportHandler handler;

    /**
     * One animation instance, replayed on the connected view or on the transfer list when either
     * is shown.
     */
    public Animation fragmentUpAnimation;

    /**
     * Built on the first back-triggered request and reused afterwards.
     */
    public MessageDialog exitDialog = null;

    public boolean pendingExit = false;

    /**
     * One instance is shared by the back button and the refresh view; it dispatches by view id.
     */
    public View.OnClickListener clickListener = new PcImportActivity$ButtonClickListener(this);

    /**
     * The same instance must be passed to bindService and unbindService for the unbind to match.
     */
    public ServiceConnection heartBeatConnection = new PcImportActivity$HeartBeatServiceConnection(this);

    /** 超时后取消屏幕常亮 */
    public Runnable keepScreenOnRunnable = new PcImportActivity$KeepScreenOnRunnable(this);

    @Override
    public int getLayoutResourceId() {
        return R.layout.pcimport_layout;
    }

    /** 退出Activity */
    private void animOut() {
        // Only finishes; no exit animation is run here.
        finish();
    }

    /** 启动心跳服务 */
    private void startHeartBeatService() {
        // Any exception is only printed; the service then never connects and heartBeatService
        // stays null, so list refreshes are skipped.
        try {
            Intent service = new Intent(this, HeartBeatService.class);
            // Starting the service as well as binding it keeps it alive after onDestroy unbinds;
            // only finishWithStopService stops it.
            startService(service);
            this.bindService(service, heartBeatConnection, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** 初始化基本View */
    @Override
    public void initViews() {
        super.initViews();

        backButton = (ImageView) findViewById(R.id.backbutton);
        titleLeftView = (WKTextView) findViewById(R.id.title_left_view);
        titleView = (WKTextView) findViewById(R.id.title);
        titleRightView = (WKTextView) findViewById(R.id.title_right_view);

        pcIconView = (WKImageView) findViewById(R.id.pcimport_pc_iconview);
        phoneIconView = (WKImageView) findViewById(R.id.pcimport_phone_iconview);
        connectLineView = (WKImageView) findViewById(R.id.pcimport_con_line_view);
        connectStatusView = (WKTextView) findViewById(R.id.pcimport_con_status_view);
        connectSubstatusView = (WKTextView)findViewById(R.id.pcimport_con_substatus_view);
        flashBookView1 = (WKImageView) findViewById(R.id.pcimport_flash_bookview1);
        flashBookView2 = (WKImageView) findViewById(R.id.pcimport_flash_bookview2);
        flashBookView3 = (WKImageView) findViewById(R.id.pcimport_flash_bookview3);
        flashBookView4 = (WKImageView) findViewById(R.id.pcimport_flash_bookview4);
        netIndicateView = (NetIndicateMsgView) findViewById(R.id.net_indicate_view);
        inputIndicateView = (WKTextView) findViewById(R.id.pcimport_input_indicate);
        indicateView = (WKTextView) findViewById(R.id.pcimport_indicate_view1);
        passcodeView = (WKTextView) findViewById(R.id.passcode_view);
        refreshView = (WKTextView) findViewById(R.id.tv_refresh);
        startView = (RelativeLayout) findViewById(R.id.pc_start_view);
        connectedView = (LinearLayout) findViewById(R.id.pc_connected_view);
        transferListView = (ListView) findViewById(R.id.pc_transfer_listview);
        // Row taps go to the presenter through the item listener; per-row cancel goes through the
        // adapter's item event listener set in changeState.
        transferListView.setOnItemClickListener(new PcImportActivity$ItemClickListener(this));

        refreshView.setOnClickListener(clickListener);
        backButton.setOnClickListener(clickListener);

        // Presenter and handler must exist before startHeartBeatService, because the connection
        // and the service callbacks use both.
        bookManager = new PcImportPresenter(this);
        handler = new PcImportHandler(this);
        fragmentUpAnimation = AnimationUtils.loadAnimation(this, R.anim.fragment_up);
        // 取运营配置URL
        LinkMapConfig config = LinkMapConfigModel.getInstance().getConfig(this);
        bookImageViews = new ImageView[] {
                flashBookView1, flashBookView2, flashBookView3, flashBookView4
        };

        titleView.setText(R.string.import_wifi);
        if (config != null) {
            String importUrl = config.getDaoru();
            if (!TextUtils.isEmpty(importUrl)) {
                // The first view gets an "enter in your PC browser" prompt, a line break and the
                // URL. The second gets the URL alone.
                inputIndicateView.setText("在电脑浏览器中输入：\n" + importUrl);
                indicateView.setText(importUrl + "");
            }
        }
        // Sets the waiting text for the initial state, which changeState would skip because the
        // state is already STATE_START.
        updateMobileStatusMsg();
        transferAdapter = new TransferBookAdapter(books);
        transferListView.setAdapter(transferAdapter);
        // Called last among the setup steps, so the adapter and presenter are ready when the
        // connection arrives.
        startHeartBeatService();
        // Registered here and unregistered in onDestroy.
        netIndicateView.registerNetWorkBroadcast();

        // Only warns; setup continues without external storage.
        if (!StorageUtils2.isSdCardAvailable()) {
            WenkuToast.showShort(this, R.string.sdcard_not_found_import);
        }

        AccountManager.getInstance().getActService().addAct("pc_to_doc_display", "act_id", 5640);
    }

    /** 更新View状态 */
    public void changeState(int newState) {
        // Book-list messages call changeState(STATE_TRANSFER) on every change. This guard keeps
        // the list from replaying its slide-up animation each time: only the first such message
        // switches screens.
        if (state == newState) {
            return;
        }
        state = newState;
        switch (state) {
            case STATE_START:
                /** 搜索页面 */
                connectedView.setVisibility(View.GONE);
                transferListView.setVisibility(View.GONE);
                startView.setVisibility(View.VISIBLE);
                // Returns without calling updateMobileStatusMsg, so the status text and connect
                // line keep what the previous state set.
                return;
            case STATE_CONNECTED:
                /** 连接中页面 */
                connectedView.setVisibility(View.VISIBLE);
                connectedView.startAnimation(fragmentUpAnimation);
                startView.setVisibility(View.INVISIBLE);
                transferListView.setVisibility(View.INVISIBLE);
                break;
            case STATE_TRANSFER:
                /** 传输中列表页面 */
                transferAdapter.setItemEventListener(this);
                // Stops the connected view's slide-up before hiding it.
                connectedView.clearAnimation();
                connectedView.setVisibility(View.GONE);
                startView.setVisibility(View.INVISIBLE);
                transferListView.setVisibility(View.VISIBLE);
                transferListView.startAnimation(fragmentUpAnimation);
                break;
            default:
                // An unknown value is still stored in state, but no view changes.
                return;
        }
        updateMobileStatusMsg();
    }

    /** 按当前状态更新移动端状态文案 */
    private void updateMobileStatusMsg() {
        // The sub-status line is hidden by default and shown again only in the default branch.
        connectSubstatusView.setVisibility(View.GONE);
        switch (state) {
            case STATE_START:
                connectStatusView.setText(R.string.pc_transfer_waiting);
                break;
            case STATE_CONNECTED:
                connectStatusView.setText(R.string.pc_transfer_connected);
                connectLineView.setBackgroundResource(R.drawable.pcimport_connect_green);
                break;
            // Covers STATE_TRANSFER and any other value: importing text, connect line hidden and
            // sub-status (the transfer count) shown.
            default:
                connectStatusView.setText(R.string.pc_transfer_importing);
                connectLineView.setVisibility(View.INVISIBLE);
                connectSubstatusView.setVisibility(View.VISIBLE);
                break;
        }
    }

    /** 获取当前状态 */
    @Override
    public int getCurrentState() {
        // Lets callers outside the activity read which screen is showing.
        return state;
    }

    /** 更新passcode */
    public void setPasscodeView(String passcode) {
        passcodeView.setText(passcode);
    }

    /** 更新连接状态 */
    public void setMobileConnectedStatusView(int resId) {
        connectStatusView.setText(resId);
    }

    /** 更新连接子状态 */
    public void setTransferIndicaTextView(CharSequence showText) {
        connectSubstatusView.setText(showText);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never finishes the activity directly; the presenter
        // decides.
        bookManager.onBackClick();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Posts an app-wide event when the screen is destroyed.
        EventDispatcher.getInstance().sendEvent(new Event(39, null));
        transferAdapter.setItemEventListener(null);
        // Unbinds only while a service reference is held, that is after onServiceConnected and
        // before onServiceDisconnected.
        if (bookManager.heartBeatService != null) {
            unbindService(heartBeatConnection);
            // Clearing the listener and dropping the reference stops the service from calling back
            // into this destroyed activity.
            bookManager.heartBeatService.setTransferListener(null);
            bookManager.heartBeatService = null;
        }
        netIndicateView.unregisterNetWorkBroadcast();
    }

    /** 停止服务并退出 */
    @Override
    public void finishWithStopService() {
        // Pending transfer downloads are cancelled before the service is stopped.
        DownloadServiceProxy.getInstance().cancelAllTransferDownloadTask();
        Intent intent = new Intent();
        intent.setAction("com.baidu.chengpian.ui.transfer.HeartBeatService");
        // Setting this app's package makes the action intent explicit, which newer Android
        // releases require for service intents.
        intent.setPackage(getPackageName());
        stopService(intent);
        animOut();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The screen stays on while the page is resumed, for at most 300000 ms (5 minutes). The
        // posted runnable then clears the flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        MainThreadHandler.postDelayed(keepScreenOnRunnable, 300000);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the flag and cancelling the timer here means each resume starts a fresh
        // five-minute window.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        MainThreadHandler.removeCallbacks(keepScreenOnRunnable);
    }

    /** 弹出Dialog */
    @Override
    public void showExitDialog() {
        // The callback is attached once at creation, so later calls just show the same dialog.
        if (exitDialog == null) {
            exitDialog = new MessageDialog(this);
            exitDialog.setMessageText(getString(R.string.exit_transfer_question));
            exitDialog.setListener(new PcImportActivity$ExitDialogCallback(this));
        }
        exitDialog.show();
    }

    @Override
    public void onTransferReady() {
        // Service callbacks only post messages; all view work happens in
        // PcImportHandler.handleMessage.
        handler.sendEmptyMessage(PcImportActivity.PcImportHandler.MSG_CONNECT);
    }

    @Override
    public void onTransferIdle() {
        handler.sendEmptyMessage(PcImportActivity.PcImportHandler.MSG_DISCONNECT);
    }

    @Override
    public void onPasscodeLoaded(String passCode, int oldState) {
        Message msg = Message.obtain();
        msg.what = PcImportActivity.PcImportHandler.MSG_PASSCODE;
        Bundle data = new Bundle();
        // The passcode travels in the message's Bundle under KEY_PASSCODE and is read back in the
        // MSG_PASSCODE case.
        data.putString(PcImportActivity.PcImportHandler.KEY_PASSCODE, passCode);
        msg.setData(data);
        handler.sendMessage(msg);
    }

    @Override
    public void onBookListChanged() {
        handler.sendEmptyMessage(PcImportActivity.PcImportHandler.MSG_BOOKLIST_CHANGE);
    }

    @Override
    public void onTransferProgress() {
        // Dropping any queued progress message before sending keeps a burst of progress callbacks
        // down to one pending list redraw.
        handler.removeMessages(PcImportActivity.PcImportHandler.MSG_TRANSFER_PROGRESS);
        handler.sendEmptyMessage(PcImportActivity.PcImportHandler.MSG_TRANSFER_PROGRESS);
    }

    @Override
    public void onWenkuBookItemCancelDownload(WenkuBook book) {
        // A cancel from a list row is handed to the presenter along with its book.
        bookManager.cancelDownload(book);
    }

    /**
     * Static and holding only a weak reference, so queued messages do not keep a finished activity
     * in memory.
     */
    private static class PcImportHandler extends Handler {

        /**
         * Message codes sent by the transfer callbacks above and dispatched in handleMessage.
         */
        public static final int MSG_PASSCODE = 1;

        public static final int MSG_CONNECT = 2;

        public static final int MSG_DISCONNECT = 3;

        public static final int MSG_BOOKLIST_CHANGE = 4;

        public static final int MSG_TRANSFER_PROGRESS = 5;

        private static final String KEY_PASSCODE = "key_passcode";

        public WeakReference<PcImportActivity> activityRef;

        public PcImportHandler(PcImportActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // If the activity has already been collected, the message is dropped without effect.
            PcImportActivity activity = activityRef.get();
            if (activity != null) {
                // MSG_DISCONNECT returns the screen to the start view.
                switch (msg.what) {
                    // 收到passcode
                    case MSG_PASSCODE:
                        String passcode = msg.getData().getString(KEY_PASSCODE);
                        // A null or empty passcode leaves the passcode view unchanged and shows an
                        // error toast instead.
                        if (!TextUtils.isEmpty(passcode)) {
                            activity.setPasscodeView(passcode);
                        } else {
                            WenkuToast.showShort(activity, R.string.pcimport_passcode_errortoast);
                        }
                        break;
                    // pc连接
                    case MSG_CONNECT:
                        activity.changeState(STATE_CONNECTED);
                        // The statistic is recorded for every connect message, even when
                        // changeState ignores a repeat.
                        StatisticsHelper.recordEvent("import", R.string.stat_pc_consuccess_times);
                        break;
                    // pc断开
                    case MSG_DISCONNECT:
                        activity.changeState(STATE_START);
                        break;
                    // 传输书单变化
                    case MSG_BOOKLIST_CHANGE:
                        // Switches to the list screen on the first change; later calls are ignored
                        // by changeState's guard, but the data below still refreshes.
                        activity.changeState(STATE_TRANSFER);
                        HeartBeatService heartBeatService = activity.bookManager.heartBeatService;
                        if (heartBeatService != null) {
                            // The activity's list reference is replaced with the service's list,
                            // and the adapter is pointed at that same list before redrawing.
                            activity.books = heartBeatService.getTransferBooks();
                            activity.transferAdapter.setBooks((ArrayList<WenkuBook>) activity.books);
                            activity.transferAdapter.notifyDataSetChanged();
                            // The sub-status line shows the service's transfer-count text.
                            activity.setTransferIndicaTextView(activity.bookManager.heartBeatService.getTransferCountIndicateStr());
                            // Once every book is transferred the status returns to the waiting
                            // text; otherwise it reads importing.
                            activity.setMobileConnectedStatusView(activity.bookManager.heartBeatService.isAllTransfered() ? R.string.pc_transfer_waiting : R.string.pc_transfer_importing);
                        }
                        break;
                    // 下载状态更新
                    case MSG_TRANSFER_PROGRESS:
                        // Progress only redraws the existing rows; the book list itself is not
                        // reloaded.
                        activity.transferAdapter.notifyDataSetChanged();
                        break;
                }
            }
        }
    }
}
