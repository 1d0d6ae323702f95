/*
 * Builds an import menu from R.layout.layout_import_view with entries for picture recognition,
 * voice recognition, link recognition, local files and PC transfer, plus a backdrop and a close
 * button. One click handler maps each tapped view to a CLICK_TYPE_* code, passes it to the
 * listener set through setListener and logs a statistics event. The picture and voice entries
 * first show a one-time tip dialog. startViewAnimation fades the entries in on staggered delayed
 * runnables, and a tap on the backdrop or close button runs staggered hide animations, then
 * reports onTransitionFinished when the picture entry's hide animation ends. Only the two-argument
 * constructor inflates the views and loads the animators.
 */
package com.baidu.chengpian.importmodule.ai.widget;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.importmodule.R;
import com.baidu.chengpian.importmodule.ai.pic.view.widget.PicVoiceTansferDialog;

import app.util5.PrefsStore;
import app.util5.TaskExecutor2;
import stats2.ProtocolManager;

/*ImportView[导入], 显示导入方式的布局*/

/**
 * 导入入口界面
 */
public class ImportView extends FrameLayout {
    /**
     * Codes passed to ImportViewClickListener.onTypeSelected. Each value is distinct, so a
     * listener can switch on it; MELLAZO is sent for the tv_ai_pic entry.
     */
    public static final int CLICK_TYPE_MELLAZO = 1;
    public static final int CLICK_TYPE_LOCAL = 2;
    public static final int CLICK_TYPE_PC = 3;
    public static final int CLICK_TYPE_AI_VOICE = 4;
    public static final int CLICK_TYPE_AI_LINK = 5;
    /**
     * Set only by the two-argument constructor; with the one-argument constructor it stays null.
     */
    public Context context;
    /**
     * Sent as the "type" parameter of every statistics event reported here; it stays 0 when the
     * one-argument constructor is used.
     */
    public int importType;

    public View inflatedView;

    public WKTextView mellaZoText;
    public WKTextView localText;
    public WKTextView pcText;
    public WKTextView aiLinkText;
    public WKTextView aiVoiceText;
    public RelativeLayout rootView;
    public View shareDocLineBack;
    public WKImageView closeBackView;
    public RelativeLayout linkRoot;
    public WKImageView ivLinkRedPoint;
    /**
     * Each item gets its own inflated instance, so several can run at once on different targets;
     * one shared Animator would be retargeted by every setTarget call.
     */
    public Animator mellaZoShowAnimator;
    public Animator localShowAnimator;
    public Animator pcShowAnimator;
    public Animator aiVoiceShowAnimator;
    public Animator mellaZoHideAnimator;
    public Animator localHideAnimator;
    public Animator pcHideAnimator;
    public Animator aiVoiceHideAnimator;
    public Animator linkRootHideAnimator;
    public Animator linkRootShowAnimator;
    public ImportViewClickListener clickListener;
    /**
     * Created by a field initializer, which runs before the constructor body, so it is already
     * non-null when initViews attaches it to the seven clickable views.
     */
    public View.OnClickListener clickHandler = new ViewClickHandler(this);

    /**
     * 布局点击回调
     */
    public interface ImportViewClickListener {

        /**
         * handle ui callbacks of selection menu
         *
         * @param itemType item type of selected menu item
         */
        void onTypeSelected(int itemType);

        /**
         * 收起动画结束时回调此方法
         *
         * @param v this import view
         */
        void onTransitionFinished(View v);
    }

    /**
     * Dispatches by view id. Local, PC and link taps call onTypeSelected directly. Picture and
     * voice taps go through the tip methods, which call it themselves once the tip has been shown
     * before. Backdrop and close taps only start the dismiss animation. Each entry tap reports its
     * statistics event after the selection has been handled.
     */
    private class ViewClickHandler implements OnClickListener {
        private final ImportView owner;

        ViewClickHandler(ImportView owner) {
            super();
            this.owner = owner;
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.tv_ai_voice) {
                //语音识别
                showVoiceTransferTip();
                reportVoiceImportClick();
            } else if (id == R.id.tv_ai_pic) {
                //图片识别
                showPicTransferTip();
                reportAiImportClick();
            } else if (id == R.id.tv_local) {
                //本地
                if (clickListener != null) {
                    clickListener.onTypeSelected(CLICK_TYPE_LOCAL);
                }
                reportLocalImportClick();
            } else if (id == R.id.tv_pc) {
                //PC传输
                if (clickListener != null) {
                    clickListener.onTypeSelected(CLICK_TYPE_PC);
                }
                reportPcImportClick();
            } else if (id == R.id.tv_ai_link) {
                // 链接识别
                if (clickListener != null) {
                    clickListener.onTypeSelected(CLICK_TYPE_AI_LINK);
                }
                // Clears the red point for good by writing false to the flag that
                // refreshLinkRedPoint reads.
                hideLinkRedPoint();
                reportLinkImportClick();
            } else if (id == R.id.root_view) {
                playDismissAnimation();
            } else if (id == R.id.wkv_close_back) {
                playDismissAnimation();
            }
        }
    }

    /**
     * 隐藏链接识别红点
     */
    public final void hideLinkRedPoint() {
        // 关闭红点
        PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getContext()).commitBoolean("red_point_link_recognition", false);
        // Hides the dot at once as well as storing the flag, so the current screen matches the
        // stored state without waiting for a refresh.
        ivLinkRedPoint.setVisibility(View.GONE);
    }

    /**
     * init a import view
     *
     * @param context a valid context instance
     */
    public ImportView(Context context) {
        // Only calls super. Context stays null and no views or animators are created, so the
        // click, animation and red-point methods would hit null fields on an instance built this
        // way.
        super(context);
    }

    public ImportView(Context context, int importType) {
        super(context);
        this.context = context;
        this.importType = importType;
        // Must come after context is assigned, because inflation and animator loading both read
        // the context field.
        initViews();
    }

    /**
     * Loads one in-animator and one out-animator per animated item from the same two resources. No
     * targets are set here; each runnable calls setTarget right before start, so these animators
     * work only after initViews has found the views.
     */
    public final void initAnimators() {
        mellaZoShowAnimator = AnimatorInflater.loadAnimator(context, R.animator.anim_ai_pic_in);
        localShowAnimator = AnimatorInflater.loadAnimator(context, R.animator.anim_ai_pic_in);
        pcShowAnimator = AnimatorInflater.loadAnimator(context, R.animator.anim_ai_pic_in);
        aiVoiceShowAnimator = AnimatorInflater.loadAnimator(context, R.animator.anim_ai_pic_in);
        mellaZoHideAnimator = AnimatorInflater.loadAnimator(context, R.animator.anim_ai_pic_out);
        localHideAnimator = AnimatorInflater.loadAnimator(context, R.animator.anim_ai_pic_out);
        pcHideAnimator = AnimatorInflater.loadAnimator(context, R.animator.anim_ai_pic_out);
        aiVoiceHideAnimator = AnimatorInflater.loadAnimator(context, R.animator.anim_ai_pic_out);
        linkRootShowAnimator = AnimatorInflater.loadAnimator(context, R.animator.anim_ai_pic_in);
        linkRootHideAnimator = AnimatorInflater.loadAnimator(context, R.animator.anim_ai_pic_out);

        // Only these two animators get end listeners. The end of the link row's show animation
        // refreshes the red point, and the end of the picture entry's hide animation reports
        // onTransitionFinished.
        linkRootShowAnimator.addListener(new LinkRootShowEndListener(this));
        mellaZoHideAnimator.addListener(new PicHideEndListener(this));
    }

    private static class LinkRootShowEndListener extends AnimatorListenerAdapter {

        private final ImportView owner;

        LinkRootShowEndListener(ImportView owner) {
            super();
            this.owner = owner;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            // Runs once the link row has finished animating in.
            owner.refreshLinkRedPoint();
        }
    }

    /**
     * 刷新链接识别红点
     */
    public final void refreshLinkRedPoint() {
        // Reads the same key that hideLinkRedPoint writes, from the store for the host context; an
        // absent key defaults to true.
        boolean redPoint = PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getContext()).getBoolean(
                "red_point_link_recognition", true);
        if (!redPoint) {
            ivLinkRedPoint.setVisibility(View.GONE);
        } else {
            // 关闭红点
            ivLinkRedPoint.setVisibility(View.GONE);
        }
    }

    /**
     * init stack views
     * 初始化界面
     */
    public final void initViews() {
        // Passing this as root attaches the layout's children to this FrameLayout, so the
        // findViewById calls below search them and the returned root is this view itself.
        inflatedView = LayoutInflater.from(context).inflate(R.layout.layout_import_view, this);
        // The casts assume the layout ids belong to these widget types; a mismatch throws
        // ClassCastException during construction.
        mellaZoText = (WKTextView) findViewById(R.id.tv_ai_pic);
        localText = (WKTextView) findViewById(R.id.tv_local);
        pcText = (WKTextView) findViewById(R.id.tv_pc);
        aiLinkText = (WKTextView)findViewById(R.id.tv_ai_link);
        closeBackView = (WKImageView) findViewById(R.id.wkv_close_back);
        rootView = (RelativeLayout) findViewById(R.id.root_view);
        shareDocLineBack = findViewById(R.id.share_doc_line_back);
        aiVoiceText = (WKTextView) findViewById(R.id.tv_ai_voice);
        linkRoot = (RelativeLayout) findViewById(R.id.link_root);
        ivLinkRedPoint = (WKImageView) findViewById(R.id.iv_link_red_point);

        mellaZoText.setOnClickListener(clickHandler);
        localText.setOnClickListener(clickHandler);
        aiVoiceText.setOnClickListener(clickHandler);
        pcText.setOnClickListener(clickHandler);
        aiLinkText.setOnClickListener(clickHandler);
        rootView.setOnClickListener(clickHandler);
        closeBackView.setOnClickListener(clickHandler);

        // 默认先隐藏
        hideLinkViews();

        // Loaded last, after every view field has been found.
        initAnimators();
    }

    /**
     * Starts the link row and its dot INVISIBLE rather than GONE, so they keep their layout space
     * until LinkRootShowRunnable makes the row visible. The null checks cover a layout that lacks
     * these ids.
     */
    public final void hideLinkViews() {
        if (linkRoot != null) {
            linkRoot.setVisibility(View.INVISIBLE);
        }
        if (ivLinkRedPoint != null) {
            ivLinkRedPoint.setVisibility(View.INVISIBLE);
        }
    }

    public final void reportLinkImportClick() {
        // Each entry reports a distinct event name and act_id, so the statistics can tell the five
        // entries apart; the importType from construction rides along as "type".
        BdStatisticsService.getInstance().reportEvent("link_import_click", "act_id", 5432, "type", importType);
    }

    public final void reportLocalImportClick() {
        BdStatisticsService.getInstance().reportEvent("import_local_click", "act_id", 5270, "type", importType);
    }

    public final void reportPcImportClick() {
        BdStatisticsService.getInstance().reportEvent("import_pc_click", "act_id", 5271, "type", importType);
    }

    public final void reportAiImportClick() {
        BdStatisticsService.getInstance().reportEvent("import_ai_click", "act_id", 5269, "type", importType);
    }

    public final void reportVoiceImportClick() {
        BdStatisticsService.getInstance().reportEvent("voice_import_entrance_click", "act_id", 5320, "type", importType);
    }

    private static class PicHideEndListener extends AnimatorListenerAdapter {

        private final ImportView owner;

        public PicHideEndListener(ImportView owner) {
            super();
            this.owner = owner;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            // The null check lets the dismiss run with no listener set. When one is set, it is
            // told only after the picture entry, which starts hiding last, has finished.
            if (owner.clickListener != null) {
                owner.clickListener.onTransitionFinished(owner);
            }
        }
    }

    /**
     * 显示图片传输对话框
     */
    public final void showPicTransferTip() {
        // The flag defaults to false, so the tip dialog appears on the first tap only. The flag is
        // written as soon as the dialog is shown, whatever the user then does in it, and later
        // taps go straight to onTypeSelected.
        if (!PrefsStore.getInstance(context).getBoolean("pic_tansfer_tip_dialog", false)) {
            PicVoiceTansferDialog dialog = new PicVoiceTansferDialog(context, com.baidu.chengpian.uniformcomponent.R.style.TransparentDialog);
            dialog.setTransferType(PicVoiceTansferDialog.TransferType.PIC);
            dialog.show();
            // The dialog's selection is forwarded as CLICK_TYPE_MELLAZO whatever item type the
            // dialog passes.
            dialog.setListener(new PicTransferDialogListener(this));
            PrefsStore.getInstance(context).commitBoolean("pic_tansfer_tip_dialog", true);
        } else {
            if (clickListener != null) {
                clickListener.onTypeSelected(CLICK_TYPE_MELLAZO);
            }
        }
    }

    /**
     * 显示录音传输对话框
     */
    public final void showVoiceTransferTip() {
        // Same one-time pattern as the picture tip, but with its own flag key, so each tip is
        // shown once independently of the other.
        if (!PrefsStore.getInstance(context).getBoolean("voice_transfer_tip_dialog", false)) {
            PicVoiceTansferDialog dialog = new PicVoiceTansferDialog(context, com.baidu.chengpian.uniformcomponent.R.style.TransparentDialog);
            dialog.setTransferType(PicVoiceTansferDialog.TransferType.VOICE);
            dialog.show();
            dialog.setListener(new VoiceTransferDialogListener(this));
            PrefsStore.getInstance(context).commitBoolean("voice_transfer_tip_dialog", true);
        } else {
            if (clickListener != null) {
                clickListener.onTypeSelected(CLICK_TYPE_AI_VOICE);
            }
        }
    }

    /**
     * Turns the dialog's callback into a picture selection on the outer listener.
     * owner.clickListener is read when the callback fires, so a listener set after the dialog
     * opened still receives it. Its onTransitionFinished does nothing.
     */
    private static class PicTransferDialogListener implements ImportViewClickListener {
        private final ImportView owner;

        PicTransferDialogListener(ImportView owner) {
            this.owner = owner;
        }

        @Override
        public void onTypeSelected(int itemType) {
            if (owner.clickListener != null) {
                owner.clickListener.onTypeSelected(CLICK_TYPE_MELLAZO);
            }
        }

        @Override
        public void onTransitionFinished(View v) {
        }
    }

    /**
     * Turns the dialog's callback into a voice selection on the outer listener, reading
     * owner.clickListener when the callback fires. Its onTransitionFinished does nothing.
     */
    private static class VoiceTransferDialogListener implements ImportViewClickListener {
        private final ImportView owner;

        VoiceTransferDialogListener(ImportView owner) {
            this.owner = owner;
        }

        @Override
        public void onTypeSelected(int itemType) {
            if (owner.clickListener != null) {
                owner.clickListener.onTypeSelected(CLICK_TYPE_AI_VOICE);
            }
        }

        @Override
        public void onTransitionFinished(View v) {
        }
    }

    /**
     * play dismiss animator
     * 缩回动画
     */
    public final void playDismissAnimation() {
        // The local entry starts hiding at once on the calling thread; the other items are posted
        // with delays.
        localHideAnimator.setTarget(localText);
        localHideAnimator.start();

        // The hide animations are staggered at 0, 50, 100, 150 and 200 ms in the order local, pc,
        // link root, voice, pic. Only mellaZoHideAnimator carries the end listener, so
        // onTransitionFinished fires when the last-started animation ends. All hide animators load
        // the same resource, so durations match. Reordering these delays can report the end while
        // other items are still animating.
        TaskExecutor2.postDelayed(new PcHideRunnable(this), 50);
        TaskExecutor2.postDelayed(new LinkRootHideRunnable(this), 100);
        TaskExecutor2.postDelayed(new AiVoiceHideRunnable(this), 150);
        TaskExecutor2.postDelayed(new MellaZoHideRunnable(this), 200);
    }

    /**
     * Each hide runnable sets its target just before starting, because the animators were loaded
     * without one.
     */
    private static class PcHideRunnable implements Runnable {
        private final ImportView owner;

        PcHideRunnable(ImportView owner) {
            this.owner = owner;
        }

        @Override
        public void run() {
            owner.pcHideAnimator.setTarget(owner.pcText);
            owner.pcHideAnimator.start();
        }
    }

    private static class LinkRootHideRunnable implements Runnable {
        private final ImportView owner;

        LinkRootHideRunnable(ImportView owner) {
            this.owner = owner;
        }

        @Override
        public void run() {
            owner.linkRootHideAnimator.setTarget(owner.linkRoot);
            // The link row is only animated out here; its visibility is not set back to INVISIBLE.
            owner.linkRootHideAnimator.start();
        }
    }

    private static class AiVoiceHideRunnable implements Runnable {
        private final ImportView owner;

        AiVoiceHideRunnable(ImportView owner) {
            this.owner = owner;
        }

        @Override
        public void run() {
            owner.aiVoiceHideAnimator.setTarget(owner.aiVoiceText);
            owner.aiVoiceHideAnimator.start();
        }
    }

    private static class MellaZoHideRunnable implements Runnable {
        private final ImportView owner;

        MellaZoHideRunnable(ImportView owner) {
            this.owner = owner;
        }

        @Override
        public void run() {
            // Started last in the dismiss sequence, and its animator carries the end listener.
            owner.mellaZoHideAnimator.setTarget(owner.mellaZoText);
            owner.mellaZoHideAnimator.start();
        }
    }

    /**
     * start a linked animations on menu-views
     */
    public void startViewAnimation() {
        // Show order is the picture entry at 100 ms, then voice, link row and PC together at 150
        // ms, then local at 200 ms, roughly the reverse of the dismiss order. No show animation
        // reports to the listener; only the end of the link row's animation triggers the red-point
        // refresh.
        TaskExecutor2.postDelayed(new MellaZoShowRunnable(this), 100);
        TaskExecutor2.postDelayed(new AiVoiceShowRunnable(this), 150);
        TaskExecutor2.postDelayed(new LinkRootShowRunnable(this), 150);
        TaskExecutor2.postDelayed(new PcShowRunnable(this), 150);
        TaskExecutor2.postDelayed(new LocalShowRunnable(this), 200);
    }

    private static class MellaZoShowRunnable implements Runnable {
        private final ImportView owner;

        MellaZoShowRunnable(ImportView owner) {
            this.owner = owner;
        }

        @Override
        public void run() {
            owner.mellaZoShowAnimator.setTarget(owner.mellaZoText);
            owner.mellaZoShowAnimator.start();
            // Each show runnable makes its view visible in the same run that starts its animation,
            // so no item turns visible before its own delay has passed.
            owner.mellaZoText.setVisibility(VISIBLE);
        }
    }

    private static class AiVoiceShowRunnable implements Runnable {
        private final ImportView owner;

        AiVoiceShowRunnable(ImportView owner) {
            this.owner = owner;
        }

        @Override
        public void run() {
            owner.aiVoiceShowAnimator.setTarget(owner.aiVoiceText);
            owner.aiVoiceShowAnimator.start();
            owner.aiVoiceText.setVisibility(VISIBLE);
        }
    }

    private static class LinkRootShowRunnable implements Runnable {
        private final ImportView owner;

        LinkRootShowRunnable(ImportView owner) {
            this.owner = owner;
        }

        @Override
        public void run() {
            owner.linkRootShowAnimator.setTarget(owner.linkRoot);
            owner.linkRootShowAnimator.start();
            // The link row was made INVISIBLE by hideLinkViews, so it first appears here, 150 ms
            // after startViewAnimation.
            owner.linkRoot.setVisibility(VISIBLE);
        }
    }

    private static class PcShowRunnable implements Runnable {
        private final ImportView owner;

        PcShowRunnable(ImportView owner) {
            this.owner = owner;
        }

        @Override
        public void run() {
            owner.pcShowAnimator.setTarget(owner.pcText);
            owner.pcShowAnimator.start();
            owner.pcText.setVisibility(VISIBLE);
        }
    }

    private static class LocalShowRunnable implements Runnable {
        private final ImportView owner;

        LocalShowRunnable(ImportView owner) {
            this.owner = owner;
        }

        @Override
        public void run() {
            owner.localShowAnimator.setTarget(owner.localText);
            owner.localShowAnimator.start();
            owner.localText.setVisibility(VISIBLE);
        }
    }

    /**
     * Replaces any earlier listener. Null is allowed, because every call site checks clickListener
     * for null before using it.
     */
    public void setListener(ImportViewClickListener listener) {
        this.clickListener = listener;
    }
}
