/*
 * Shows a dialog that asks the user to turn on system notifications, with one picture and one set
 * of tracking events per guide type. showPushGuide is the entry point. It returns at once when
 * notifications are already on, and it can limit itself to one showing per calendar day using a
 * stored timestamp. It then either shows the dialog directly or, for comment and order-logistics
 * guides, waits for a state listener to report finished before showing it on the top activity.
 * Each show() writes that timestamp, and the open button hands off to openNotificationSettings.
 */
package com.baidu.chengpian.h5module.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.R;

import component.toolkit.utils.DateUtils;

import app.account.ServiceRegistry;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import stats2.ProtocolManager;

import app.push.NotificationUtils;

import app.tab2.StateListener;

import app.util5.ActivityStackManager;
import app.util5.PrefsStore;
import app.util5.TaskExecutor2;

public class CpPushGuideDialog extends Dialog {
    public static final String TAG = "CpPushGuideDialog";
    public static final int PUSH_GUIDE_TYPE_COMMENT = 0; // 评论通知
    public static final int PUSH_GUIDE_TYPE_HOT = 1;
    public static final int PUSH_GUIDE_TYPE_DOC = 2;
    public static final int PUSH_GUIDE_TYPE_LOGISTICS = 3;
    public static final int PUSH_GUIDE_TYPE_ORDER_LOGISTICS = 4; // 订单物流

    /**
     * The IntDef only checks values at compile time, and the guideType parameters and fields here
     * are plain ints without it, so any int passes through; an unknown value sets no image and
     * sends no event.
     */
    @IntDef({PUSH_GUIDE_TYPE_COMMENT, PUSH_GUIDE_TYPE_HOT, PUSH_GUIDE_TYPE_DOC, PUSH_GUIDE_TYPE_LOGISTICS, PUSH_GUIDE_TYPE_ORDER_LOGISTICS})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PushGuideType {
    }

    public ImageView contentImage;
    public int guideType;
    /**
     * One listener serves both buttons and tells them apart by view id.
     */
    public View.OnClickListener clickListener = new ClickListener(this);

    public static void showPushGuide(@NonNull Context context, int type) {
        showPushGuide(context, type, false);
    }

    public static void showPushGuide(@NonNull Context context, int type, boolean control) {
        if (NotificationUtils.isNotificationEnabled(context)) { // 通知权限已经开启
            return;
        }

        // With control true, any guide shown earlier on the same calendar day blocks this one
        // whatever its type, because all types share one timestamp key; a missing value reads as
        // 0.
        if (control) {
            // 使用PrefsStore，按照天数判断，每天只弹出一次
            long saveTime = PrefsStore.getInstance().getLong("key_open_push_guide_timestamp", 0L);
            long currentTime = System.currentTimeMillis();
            boolean sameDate = DateUtils.isSameDate(saveTime, currentTime);
            if (sameDate) {
                return;
            }
        }

        // Hot, doc and logistics guides, and any value outside the IntDef, are shown right away.
        // Comment and order-logistics guides fall through and register a ResultCallback, tagged
        // "orderList" for order logistics and an empty string for comments. Their dialog appears
        // only when that callback reports finished.
        if (type != PUSH_GUIDE_TYPE_COMMENT && type != PUSH_GUIDE_TYPE_ORDER_LOGISTICS) {
            CpPushGuideDialog dialog = new CpPushGuideDialog(context, type);
            dialog.show();
            return;
        }

        // 评论和订单物流弹窗需先查询状态，回调通过后再弹出
        ServiceRegistry.getInstance().getPaymentManager()
                .addStateListener(new ResultCallback(type), (type == PUSH_GUIDE_TYPE_ORDER_LOGISTICS) ? "orderList" : "");
    }

    /**
     * Only stores the type; views are bound later in onCreate, so refreshImage cannot run before
     * the dialog is first shown.
     */
    public CpPushGuideDialog(@NonNull Context context, int guideType) {
        super(context, com.baidu.chengpian.uniformcomponent.R.style.TransparentDialog);
        this.guideType = guideType;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_push_guide);
        // Back presses and outside touches do not dismiss, leaving the open and close buttons as
        // the in-dialog way out.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        setupWindow();
        // bindViews must come after setContentView because findViewById searches the layout set
        // there.
        bindViews();
    }

    public final void setupWindow() {
        // Stretches the window to full width with height fitted to content and centers it; a
        // failure is only printed, and the window keeps its theme defaults.
        try {
            Window window = getWindow();
            if (window == null) return;
            WindowManager.LayoutParams lp = window.getAttributes();

            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.CENTER;

            window.setAttributes(lp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void show() {
        try {
            // The timestamp is saved only after super.show returns, so a show that throws is
            // swallowed and does not count toward the once-per-day limit. Logistics and
            // order-logistics guides record the time but send no exposure event here; order
            // logistics reports its exposure in ShowGuideRunnable instead.
            super.show();
            // 记录弹出时间，并对弹窗展示进行埋点
            long currentTimeMillis = System.currentTimeMillis();
            PrefsStore.getInstance().saveLong("key_open_push_guide_timestamp", currentTimeMillis);
            if (guideType == PUSH_GUIDE_TYPE_COMMENT) {
                BdStatisticsService.getInstance().trackAction("10273");
            } else if (guideType == PUSH_GUIDE_TYPE_HOT) {
                BdStatisticsService.getInstance().trackAction("10276");
            } else if (guideType == PUSH_GUIDE_TYPE_DOC) {
                BdStatisticsService.getInstance().trackAction("10279");
            }
        } catch (Exception e) {
        }
    }

    public final void bindViews() {
        contentImage = findViewById(R.id.iv_content);
        refreshImage();

        TextView openBtn = findViewById(R.id.tv_open_btn);
        ImageView closeBtn = findViewById(R.id.iv_close_btn);

        openBtn.setOnClickListener(clickListener);
        closeBtn.setOnClickListener(clickListener);
    }

    static class ClickListener implements View.OnClickListener {

        CpPushGuideDialog dialog;

        ClickListener(CpPushGuideDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            // The open button dismisses first, then defers the permission check and settings
            // launch to TaskExecutor2. The comment and order-logistics branches send event 10572
            // with noticeType 3 or 4, the same values ShowGuideRunnable uses for event 10571.
            int id = v.getId();
            if (id == R.id.tv_open_btn) {
                dialog.dismiss();
                // 打开消息通知
                TaskExecutor2.execute(this::openSettings);
                if (dialog.guideType == PUSH_GUIDE_TYPE_COMMENT) {
                    // 埋点
                    BdStatisticsService.getInstance().trackAction("10271");
                    BdStatisticsService.getInstance().sendEvent("10572", "act_id", "10572", "noticeType", 3);
                } else if (dialog.guideType == PUSH_GUIDE_TYPE_HOT) {
                    BdStatisticsService.getInstance().trackAction("10274");
                } else if (dialog.guideType == PUSH_GUIDE_TYPE_DOC) {
                    BdStatisticsService.getInstance().trackAction("10277");
                } else if (dialog.guideType == PUSH_GUIDE_TYPE_ORDER_LOGISTICS) {
                    BdStatisticsService.getInstance().sendEvent("10572", "act_id", "10572", "noticeType", 4);
                }

            } else if (id == R.id.iv_close_btn) {
                // Closing sends no event for logistics or order-logistics guides.
                dialog.dismiss();
                if (dialog.guideType == PUSH_GUIDE_TYPE_COMMENT) {
                    // 埋点
                    BdStatisticsService.getInstance().trackAction("10272");
                } else if (dialog.guideType == PUSH_GUIDE_TYPE_HOT) {
                    BdStatisticsService.getInstance().trackAction("10275");
                } else if (dialog.guideType == PUSH_GUIDE_TYPE_DOC) {
                    BdStatisticsService.getInstance().trackAction("10278");
                }
            }
        }

        private void openSettings() {
            dialog.openNotificationSettings();
        }
    }

    /**
     * Checks permission again against the host context from ProtocolManager rather than the
     * dialog's context, and opens the system page only if notifications are still off.
     */
    public final void openNotificationSettings() {
        ProtocolManager cpp = ProtocolManager.getInstance();
        Context context = cpp.getHostProvider().getContext();
        boolean b = NotificationUtils.isNotificationEnabled(context);
        if (b) {
            // 已经打开了
        } else {
            // 进入到开启通知的页面
            NotificationUtils.openNotificationSettings(context);
        }
    }

    /**
     * Needs contentImage set, which bindViews does just before calling this; an unlisted type
     * leaves the image view unchanged.
     */
    public final void refreshImage() {
        if (guideType == PUSH_GUIDE_TYPE_COMMENT) {
            contentImage.setImageResource(R.drawable.bg_push_guide_comment);
        } else if (guideType == PUSH_GUIDE_TYPE_DOC) {
            contentImage.setImageResource(R.drawable.bg_push_guide_doc);
        } else if (guideType == PUSH_GUIDE_TYPE_HOT) {
            contentImage.setImageResource(R.drawable.bg_push_guide_hot);
        } else if (guideType == PUSH_GUIDE_TYPE_LOGISTICS) {
            contentImage.setImageResource(R.drawable.bg_push_guide_logistics);
        } else if (guideType == PUSH_GUIDE_TYPE_ORDER_LOGISTICS) {
            contentImage.setImageResource(R.drawable.bg_push_guide_order_logistics);
        }
    }

    /**
     * Constructed only in showPushGuide for comment and order-logistics types, so guideType holds
     * one of those two values.
     */
    private static class ResultCallback implements StateListener {
        private final int guideType;

        private ResultCallback(int guideType) {
            this.guideType = guideType;
        }

        @Override
        public void onStateChanged(boolean finished) {
            // A false state is ignored, so that request never shows a guide; showing is posted
            // through TaskExecutor2 rather than done inside the callback.
            if (finished) {
                TaskExecutor2.execute(new ShowGuideRunnable(this));
            }
        }

        private static class ShowGuideRunnable implements Runnable {
            private final ResultCallback resultCallback;

            private ShowGuideRunnable(ResultCallback resultCallback) {
                this.resultCallback = resultCallback;
            }

            @Override
            public void run() {
                // The original caller's context is not kept, so the dialog is hosted by the
                // current top valid activity; with none, nothing is shown or tracked.
                Activity activity = ActivityStackManager.getInstance().getTopValidActivity();
                if (activity == null) {
                    return;
                }
                new CpPushGuideDialog(activity, resultCallback.guideType).show();
                // noticeType is 3 for comment guides and 4 for order logistics, matching the
                // values the open-button click sends; comment guides also get their own exposure
                // event from show().
                int noticeType = 3;
                if (resultCallback.guideType == PUSH_GUIDE_TYPE_ORDER_LOGISTICS) {
                    noticeType = 4;
                }
                BdStatisticsService.getInstance().sendEvent("10571", "act_id", "10571", "noticeType", noticeType);
            }
        }
    }
}
