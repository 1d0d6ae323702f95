/*
 * A debug panel that lists numbered shortcut entries and, when one is tapped, jumps straight to a
 * feature screen, service flow, demo activity or test request. onCreate builds a reversed vertical
 * list and fills it from initData, handing the adapter a click listener. The listener runs
 * clickAction, which switches on the entry's index and then always dismisses the panel. Most
 * branches cast the page's context to an Activity, so the panel must be shown from an activity.
 * Entry 13 starts a timed loop on the shared handler; that loop keeps running after the panel is
 * gone and is driven by the index13 counter and the routerListIndex13 id table.
 */
package com.baidu.chengpian.debugtool.wktools.quickaccess;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.debugtool.R;
import com.baidu.chengpian.debugtool.demo.activity.DebugAigcVoiceViewDemoActivity;
import com.baidu.chengpian.debugtool.wktools.DebugBasePage;
import com.baidu.chengpian.uniformcomponent.model.BravoRioH5ParamEntity;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.util5.ActivityStackManager;

import network.NetworkClient;

import callback.JsonCallback;

import account.AccountManager;

import services.ServiceLocator;

public class DebugQuickAccessPage extends DebugBasePage {
    public RecyclerView mRecyclerView;
    public DebugQuickAccessAdapter mAdapter;

    /**
     * Holds exactly 50 document ids, ten ids repeated five times, one per pass of index13Runnable.
     * The runnable reads index13 from 0 to 49, so shrinking this array below 50 would overflow it.
     */
    public String[] routerListIndex13 = {
            "8e1aad19c5da50e2524d7f51",
            "b84ce44433687e21af45a903",
            "c086e9370b4c2e3f5727639f",
            "a8407a1da76e58fafab003be",
            "f5271fe8b8f67c1cfad6b8c9",
            "b18bcc0af78a6529647d5377",
            "656f6e1b10a6f524ccbf858d",
            "d3ba634ff7ec4afe04a1df87",
            "27659724192e45361066f54c",
            "3e627326482fb4daa58d4b3b",

            "8e1aad19c5da50e2524d7f51",
            "b84ce44433687e21af45a903",
            "c086e9370b4c2e3f5727639f",
            "a8407a1da76e58fafab003be",
            "f5271fe8b8f67c1cfad6b8c9",
            "b18bcc0af78a6529647d5377",
            "656f6e1b10a6f524ccbf858d",
            "d3ba634ff7ec4afe04a1df87",
            "27659724192e45361066f54c",
            "3e627326482fb4daa58d4b3b",

            "8e1aad19c5da50e2524d7f51",
            "b84ce44433687e21af45a903",
            "c086e9370b4c2e3f5727639f",
            "a8407a1da76e58fafab003be",
            "f5271fe8b8f67c1cfad6b8c9",
            "b18bcc0af78a6529647d5377",
            "656f6e1b10a6f524ccbf858d",
            "d3ba634ff7ec4afe04a1df87",
            "27659724192e45361066f54c",
            "3e627326482fb4daa58d4b3b",

            "8e1aad19c5da50e2524d7f51",
            "b84ce44433687e21af45a903",
            "c086e9370b4c2e3f5727639f",
            "a8407a1da76e58fafab003be",
            "f5271fe8b8f67c1cfad6b8c9",
            "b18bcc0af78a6529647d5377",
            "656f6e1b10a6f524ccbf858d",
            "d3ba634ff7ec4afe04a1df87",
            "27659724192e45361066f54c",
            "3e627326482fb4daa58d4b3b",

            "8e1aad19c5da50e2524d7f51",
            "b84ce44433687e21af45a903",
            "c086e9370b4c2e3f5727639f",
            "a8407a1da76e58fafab003be",
            "f5271fe8b8f67c1cfad6b8c9",
            "b18bcc0af78a6529647d5377",
            "656f6e1b10a6f524ccbf858d",
            "d3ba634ff7ec4afe04a1df87",
            "27659724192e45361066f54c",
            "3e627326482fb4daa58d4b3b",};


    /**
     * The callback returns false, so any Message falls through to Handler.handleMessage. The
     * handler is used only to post Runnables, which run on the looper of the thread that
     * constructs the page.
     */
    public Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            return false;
        }
    });


    public DebugQuickAccessPage(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_debug_quick_access);
        mRecyclerView = findViewById(R.id.debug_tools_recycler_view);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        // With reverse layout, item 0 sits at the bottom and later entries stack upward, so entry
        // 1 appears lowest on screen.
        layoutManager.setReverseLayout(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new DebugQuickAccessAdapter();
        mRecyclerView.setAdapter(mAdapter);

        initData();
    }

    /**
     * The first constructor argument is the key that clickAction switches on. A new entry needs a
     * matching case there, or tapping it only dismisses the panel.
     */
    private void initData() {
        List<DebugQuickAccessEntity> list = new ArrayList<>();
        list.add(new DebugQuickAccessEntity(1, "文档编辑页", "8210", "开发者甲"));
        list.add(new DebugQuickAccessEntity(2, "文档编辑页，带from和messageID", "8210", "开发者甲"));
        list.add(new DebugQuickAccessEntity(3, "文档编辑页", "8220", "开发者甲"));
        list.add(new DebugQuickAccessEntity(4, "PPT预览页", "8240", "开发者乙"));
        list.add(new DebugQuickAccessEntity(5, "AIGC悬浮球二级面板-定制一篇", "8250", "开发者甲"));
        list.add(new DebugQuickAccessEntity(6, "AIGC悬浮球二级面板-头脑风暴", "8250", "开发者甲"));
        list.add(new DebugQuickAccessEntity(7, "AIGC悬浮球二级面板-大纲写作", "8250", "开发者甲"));
        list.add(new DebugQuickAccessEntity(8, "AIGC悬浮球二级面板-格式转换", "8250", "开发者甲"));
        list.add(new DebugQuickAccessEntity(9, "1分钱Doc文档", "8290", "开发者甲"));
        list.add(new DebugQuickAccessEntity(10, "半屏聊天页", "8260", "开发者甲"));
        list.add(new DebugQuickAccessEntity(11, "思维导图", "8320", "开发者甲"));
        list.add(new DebugQuickAccessEntity(12, "网络请求重试测试", "8320", "开发者甲 https://www.fastmock.site/mock/YOUR_PROJECT_ID/wenku/test/networking_auto_retry"));
        list.add(new DebugQuickAccessEntity(13, "编辑页启动50次测试", "8340", "开发者甲"));
        list.add(new DebugQuickAccessEntity(14, "语音手势Demo", "8360", "开发者甲"));
        list.add(new DebugQuickAccessEntity(15, "连环画预览页", "9010", "开发者甲"));
        list.add(new DebugQuickAccessEntity(16, "可配置顶底Bar", "9030", "开发者丙"));


        // mClickListener is a field initialiser, so it is already set when the page is constructed
        // and is never null here.
        mAdapter.setData(list, mClickListener);
    }

    public DebugQuickAccessAdapter.OnQuickAccessClickListener mClickListener = this::onEntryClicked;

    /**
     * A null entity is ignored, and the panel then stays open, since dismiss is reached only
     * through clickAction.
     */
    private void onEntryClicked(DebugQuickAccessEntity entity) {
        if (entity != null) {
            clickAction(entity);
        }
    }

    /**
     * Any index without a case matches nothing and falls through to dismiss. Each case is
     * self-contained and ends with break. Casting mContext to Activity throws ClassCastException
     * if the page was built with a non-activity context.
     */
    private void clickAction(DebugQuickAccessEntity entity) {
        switch (entity.index) {
            // Cases 1 to 3 open the same operation type with different query strings. Case 2
            // differs from case 1 only by its extra from and messageID parameters.
            case 1: {
                String url = "bdchengpian://chengpian/operation?type=194&isFocus=0&doc_id=c80b24e7f9b069dc5022aaea998fcc22bcd143d3&docState=4&docType=1&title=高中班规(精选10篇)";
                AccountManager.getInstance().getSchemeRouter().openScheme((Activity) mContext, url);
                System.out.println("-----------91-----跳转编辑页是否调起软键盘：isFocus=1 -- debug");
                break;
            }
            case 2: {
                String url = "bdchengpian://chengpian/operation?type=194&isFocus=0&doc_id=c80b24e7f9b069dc5022aaea998fcc22bcd143d3&docState=4&docType=1&title=高中班规(精选10篇)&from=aigc&messageID=c80b24e7f9b069dc5022";
                AccountManager.getInstance().getSchemeRouter().openScheme((Activity) mContext, url);
                System.out.println("-----------91-----跳转编辑页是否调起软键盘：isFocus=0 -- debug");
                break;
            }
            case 3: {
                String url = "bdchengpian://chengpian/operation?type=194&isFocus=0&doc_id=9719f69059fb770bf78a6529647d27284a73375a&docType=4&title=第8讲 转化单位“1”(三)";
                AccountManager.getInstance().getSchemeRouter().openScheme((Activity) mContext, url);
                break;
            }
            case 4: {
                String url = "bdchengpian://chengpian/operation?type=198&docId=e8f13771a46e58fafab069dc5022aaea998f4129&docTitle=PPT预览测试";
                AccountManager.getInstance().getSchemeRouter().openScheme((Activity) mContext, url);
                break;
            }
            case 5: {
                // The builder is called with no settings, and the fields are filled in afterwards
                // by direct assignment before the entity is passed to openBravoRio.
                BravoRioH5ParamEntity entity5 = new BravoRioH5ParamEntity.BravoRioH5ParamEntityBuilder().build();
                entity5.action = "customizeAnarticle";
                entity5.scenes = "readerPageDefault";
                entity5.query = "写字楼租赁合同书";
                ServiceLocator.getInstance().getPageService().openBravoRio((Activity)mContext, entity5);
                break;
            }
            case 6: {
                ServiceLocator.getInstance().getAigcWritingService().startWriting(mContext, "brainstorming", "readerPageDefault", "写字楼租赁合同书脑暴", "newDoc");
                break;
            }
            case 7: {
                ServiceLocator.getInstance().getAigcWritingService().startWriting(mContext, "outline", "readerPageDefault", "写字楼租赁合同书大纲", "newDoc");
                break;
            }
            case 8: {
                WenkuBook wenkuBook = new WenkuBook();
                wenkuBook.mWkId = "000ef219f9d6195f312b3169a45177232f60e4af";
                wenkuBook.mCoverUrl = "https://images.example/img/06ebd0e7650e52ea541898a1?new=1&w=500&p=1";
                wenkuBook.mCopyDocId = "e6c8c73330687e21af45b307e87101f69e31fbaa";
                wenkuBook.mExtName = "doc";
                wenkuBook.mTitle = "西方经济学流派重点复习";
                ServiceLocator.getInstance().getFormatService().openFormatConversion((Activity) mContext, wenkuBook);
                break;
            }
            case 9: {
                String url = "bdchengpian://chengpian/operation?type=108&doc_id=c17b7faa720abb68a98271fe910ef12d2af9a981&show_dialog_type=1&sourceType=123";
                AccountManager.getInstance().getSchemeRouter().openScheme((Activity) mContext, url);
                break;
            }
            case 10: {
                // The second argument is passed as null, so the half-screen chat opens with no
                // extra parameters.
                ServiceLocator.getInstance().getPageService().openHalfScreenChat((Activity) mContext, null);
                break;
            }
            case 11: {
                String url = "bdchengpian://chengpian/operation?type=201&docId=a88b11a4beeb19e8b8f67c1cfad6195f312be82e&docTitle=这是一个测试文档";
                AccountManager.getInstance().getSchemeRouter().openScheme((Activity) mContext, url);
                break;
            }
            case 12: {
                // Only onSuccess is overridden, so this entry logs a successful status and body
                // under the qa_debug tag. Any other callback outcome falls to JsonCallback's own
                // handling.
                NetworkClient.getInstance().sendRequest(
                        "https://www.fastmock.site/mock/YOUR_PROJECT_ID/wenku/test/networking_auto_retry",
                        new HashMap<>(),
                        new JsonCallback() {
                            @Override
                            public void onSuccess(int statusCode, String response) {
                                Log.d("qa_debug", "onSuccess() called with: statusCode = [" + statusCode + "], response = [" + response + "]");
                            }
                        }
                );
                break;
            }

            case 13:{
                // The handler uses post rather than a direct call, so the first pass runs on a
                // later looper turn, after the dismiss below has already run. Posting to mHandler
                // keeps the loop alive once the panel is gone.
                mHandler.post(index13Runnable);
                break;
            }
            case 14:{
                Activity activity = (Activity) mContext;
                Intent intent = new Intent(activity, DebugAigcVoiceViewDemoActivity.class);
                activity.startActivity(intent);
                break;
            }
            case 15:{
                // This uses getContext() where the other cases use mContext, and it passes a null
                // second argument and an empty last argument.
                ServiceLocator.getInstance().getPageService().openComicPreview(getContext(), null, "张三", "debug", "");
                break;
            }
            case 16:{
                ServiceLocator.getInstance().getPageService().openWebPage((Activity) mContext, "https://home.example/");
                break;
            }


        }


        // This runs after every case, including unknown indices, so any tapped non-null entry
        // closes the panel.
        dismiss();
    }


    /**
     * Counts the editor launches done by index13Runnable and is never reset. Once it reaches 50,
     * tapping entry 13 again only finishes the top activity and schedules nothing.
     */
    public int index13 = 0;
    // Closes the top page and opens the editor with the next document id every 10 seconds, 50 times in total.
    public Runnable index13Runnable = new Runnable() {
        @Override
        public void run() {
            // The top activity is finished first, so each pass closes the editor opened by the
            // previous pass before opening the next one.
            Activity activityT = ActivityStackManager.getInstance().getTopActivity();
            if(activityT != null){
                activityT.finish();
            }
            // For example, with index13 = 49 the pass opens the fiftieth id, sets the counter to
            // 50 and reschedules. The next pass sees 50, only finishes the top activity and stops.
            // That gives 51 runs in total.
            if(index13 < 50){
                // The id is appended to the URL as-is, with no encoding.
                String url = "bdchengpian://chengpian/operation?type=194&doc_id=" + routerListIndex13[index13];
                AccountManager.getInstance().getSchemeRouter().openScheme((Activity) mContext, url);
                index13++;
                // The runnable reposts itself with a 10000 ms delay, which sets the 10-second
                // interval between launches. Removing this line would stop the loop after a single
                // launch.
                mHandler.postDelayed(index13Runnable, 10000);
            }
        }
    };
}
