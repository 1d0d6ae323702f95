/*
 * Shows the floating-document history as a list whose entries come from a presenter, with a count
 * label, a two-tap clear button and per-item actions. initViews binds the views and wires the
 * listeners, then creates the presenter and loads the history into the adapter. Item clicks are
 * routed by layout type to one of three actions: close this page and hand the entry on, delete
 * that entry, or open the operation page. After a deletion, the presenter's count and list drive
 * both the label and the adapter, and the page closes once nothing is left.
 */
package com.baidu.chengpian.main.floatingdoc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.R;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.main.floatingdoc.adapter.WKFloatingDocAdapter;
import com.baidu.chengpian.main.floatingdoc.presenter.WKFloatingDocPresenter;
import com.baidu.chengpian.uniformcomponent.database.FloatingDocHistoryDBModel;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseFragmentActivity;
import com.baidu.chengpian.uniformcomponent.utils.ActivityUtils;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils;

import app.account.ServiceRegistry;
import app.pair.TaggedValue;
import app.util5.ActivityStackManager;
import app.util5.TaskExecutor2;
import stats2.ProtocolManager;
import stats2.Task2;

import java.util.Arrays;
import java.util.List;

public class WKFloatingDocActivity extends BaseFragmentActivity {
    private ConstraintLayout contentLayout;
    private WKTextView countText;
    private WKTextView clearButton;
    private RecyclerView recyclerView;
    private WKFloatingDocAdapter adapter;
    private WKFloatingDocPresenter presenter;

    /**
     * Static entry point; the intent goes through ActivityUtils.prepareIntent before it is started
     * from the given context.
     */
    public static void startFloatingDocActivity(@NonNull Context context) {
        Intent intent = new Intent(context, WKFloatingDocActivity.class);
        ActivityUtils.prepareIntent(intent, context);
        context.startActivity(intent);
    }

    /**
     * 判断上一个页面是否属于排除列表中的页面
     */
    private boolean isInExcludedActivity() {
        // Compares the exact runtime class of the previous activity with the host provider's class
        // array, so a subclass of a listed class does not match.
        Activity activity = ActivityStackManager.getInstance().getPreviousActivity();
        @SuppressWarnings("rawtypes")
        List<Class> classes = Arrays.asList(ProtocolManager.getInstance()
                .getHostProvider()
                .getActivityClasses());
        return classes.contains(activity.getClass());
    }

    /**
     * 确认清空后调用，并关闭本页面
     */
    private void exitActivity() {
        // Clears the stored history through the shelf manager before closing, so the list does not
        // come back the next time the page opens.
        ServiceRegistry.getInstance().getShelfManager().clearFloatingDocHistory();

        finish();
    }

    private void openDocument(@NonNull final FloatingDocHistoryDBModel entity) {
        BdStatisticsService.getInstance().trackAction("7519");

        // Deletes the tapped entry through the presenter; the callback then reads the presenter's
        // updated count and list, not the adapter's copy.
        presenter.deleteHistory(entity, new Task2() {
            @Override
            public void call() {
                int number = presenter.getHistoryCount();
                // Once the last entry is deleted, the page closes instead of showing an empty list
                // with a zero count.
                if (number > 0) {
                    setCountText(number);
                    adapter.setFloatingDocEntities(presenter.getListItems());
                } else {
                    finish();
                }
            }
        });
    }

    private void loadFloatingDocs() {
        presenter.fetchHistory(new WKFloatingDocPresenter.OnFetchFloatingDocSuccessListener() {
            @Override
            public void onSuccess(List<TaggedValue> list) {
                // A null or empty result returns early, so the count label and adapter keep their
                // layout defaults.
                if (list == null || list.size() <= 0) {
                    return;
                }

                setCountText(presenter.getHistoryCount());
                adapter.setFloatingDocEntities(list);
            }
        });
    }

    private void dismissAndOpenDocument(@NonNull final FloatingDocHistoryDBModel entity) {
        BdStatisticsService.getInstance().trackAction("7517");

        // The finish comes first and the previous-activity check runs after it, so the transition
        // override below applies to this page's closing.
        finish();
        if (isInExcludedActivity()) {
            // Using none_short for both enter and exit removes the visible closing animation.
            overridePendingTransition(com.baidu.chengpian.uniformcomponent.R.anim.none_short,
                    com.baidu.chengpian.uniformcomponent.R.anim.none_short);

            // The 300 ms delay lets this page finish before the listed host activities are closed
            // and the entry is handed to onDocumentConfirmed.
            TaskExecutor2.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ActivityStackManager.getInstance()
                            .finishActivitiesOfClasses(ProtocolManager.getInstance().getHostProvider().getActivityClasses());
                    onDocumentConfirmed(entity);
                }
            }, 300);
        } else {
            onDocumentConfirmed(entity);
        }
    }

    private void onDocumentConfirmed(@NonNull FloatingDocHistoryDBModel entity) {

    }

    private void openOperationPage() {
        ServiceRegistry.getInstance().getShelfManager().openUrl(WKFloatingDocActivity.this,
                "bdchengpian://chengpian/operation?type=188&index=0");
        finish();
    }

    private void setCountText(int number) {
        // The null check allows a call before initViews has bound the label.
        if (countText != null) countText.setText(String.valueOf(number));
    }

    @Override
    public int getLayoutResourceId() {
        // Requests portrait orientation here, as a side effect of supplying the layout, when the
        // device is flagged as portrait-only.
        if (com.baidu.chengpian.uniformcomponent.utils.DeviceUtils.isPortraitOnly()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        return R.layout.activity_floating_doc;
    }

    @Override
    public void initViews() {
        super.initViews();

        contentLayout = findViewById(R.id.cl_floating_doc_content);
        countText = findViewById(R.id.wtv_floating_doc_count);
        clearButton = findViewById(R.id.wtv_clear);
        recyclerView = findViewById(R.id.rv_recycler_view);

        //事件区域
        contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first tap only changes the label to the confirm text and keeps type 0. The
                // second tap, made while the confirm text is shown, clears and finishes with type
                // 1. Text matching neither string still sends the event, with type 0.
                int type = 0;
                String text = clearButton.getText().toString();
                if (getString(R.string.floating_doc_clear).equals(text)) {
                    clearButton.setText(getString(R.string.floating_doc_confirm_clear));
                } else if (getString(R.string.floating_doc_confirm_clear).equals(text)) {
                    exitActivity();
                    type = 1;
                }
                BdStatisticsService.getInstance().sendEvent("7518", "cid", "7518", "type", type);
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        adapter = new WKFloatingDocAdapter();
        adapter.setOnItemClickListener(new WKFloatingDocAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int layoutType, int position, Object listItem) {
                // Drops rapid repeat taps, so one entry cannot start an action twice.
                if (ClickUtils.isFastClick()) return;

                // Type 1 closes the page and hands the entry on, type 2 deletes it and stays on
                // the page, and type 3 opens the operation page. Any other type is ignored.
                if (layoutType == 1) {
                    if (listItem instanceof FloatingDocHistoryDBModel) {
                        dismissAndOpenDocument((FloatingDocHistoryDBModel) listItem);
                    }
                } else if (layoutType == 2) {
                    if (listItem instanceof FloatingDocHistoryDBModel) {
                        openDocument((FloatingDocHistoryDBModel) listItem);
                    }
                } else if (layoutType == 3) {
                    openOperationPage();
                }
            }
        });
        recyclerView.setAdapter(adapter);

        //获取数据
        presenter = new WKFloatingDocPresenter();
        loadFloatingDocs();

        BdStatisticsService.getInstance().trackAction("7516");
    }
}
