/*
 * Shows a debug panel: a reversed RecyclerView of numbered shortcut entries, each of which opens
 * or triggers one feature when tapped. A tap flows from the adapter's listener through
 * dispatchEntityClick into clickAction, which switches on the entry's index. Depending on the
 * case, it routes an app scheme, calls a ServiceRegistry manager, starts a local demo activity,
 * sends an HTTP request, edits local cache files or throws on purpose. initViews must create the
 * adapter before initData fills it. The index13 counter, its Runnable and mHandler together drive
 * a timed, repeating sequence of editor launches.
 */
package com.baidu.chengpian.debugtool.wktools.quickaccess;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.debugtool.R;
import com.baidu.chengpian.debugtool.action.InspirationAction;
import com.baidu.chengpian.debugtool.demo.activity.DebugAigcVoiceViewDemoActivity;
import com.baidu.chengpian.debugtool.demo.activity.DebugCollapsingToolbarActivity;
import com.baidu.chengpian.debugtool.demo.activity.DebugDoublePlayerActivity;
import com.baidu.chengpian.debugtool.demo.activity.DebugOpenWidgetActivity;
import com.baidu.chengpian.debugtool.wktools.mock.DebugMockDataUtils;
import com.baidu.chengpian.debugtool.wktools.snaprv.DebugSnapRecyclerViewActivity;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.uniformcomponent.media.SelectorConfig;
import com.baidu.chengpian.uniformcomponent.model.BravoRioH5ParamEntity;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseFragmentActivity;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.cpcommunity.video.CpCommunityVideoFeedActivity;

import app.util5.ActivityStackManager;
import component.toolkit.utils.FileUtils;
import component.toolkit.utils.toast.WenkuToast;
import app.download.StatusCallback;
import app.httpclient.HttpClientManager2;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import stats2.ProtocolManager;
import stats2.ResultCallback;
import app.account.ServiceRegistry;

/**
 * DebugTools面板，快速进入页面
 */
public class DebugQuickAccessActivity extends BaseFragmentActivity {
    /**
     * Set in initViews from the layout, so it is null until then.
     */
    public RecyclerView mRecyclerView;
    public DebugQuickAccessAdapter mAdapter;

    /**
     * The callback returns false for every message, so plain messages fall through to default
     * handling and posted Runnables such as index13Runnable still run. The Handler is created
     * during field initialisation, so it binds to the thread that constructs the activity.
     */
    public Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message message) {
            return false;
        }
    });

    /**
     * A field, not a per-bind lambda, so initData can hand the same listener instance to the
     * adapter along with the list.
     */
    public DebugQuickAccessAdapter.OnQuickAccessClickListener mClickListener = entity -> dispatchEntityClick(entity);

    @Override
    public int getLayoutResourceId() {
        return R.layout.layout_debug_quick_access;
    }

    @Override
    public void initViews() {
        // The base class runs its own view setup first; the lookups below assume the layout from
        // getLayoutResourceId is already inflated.
        super.initViews();

        mRecyclerView = findViewById(R.id.debug_tools_recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // With reverse layout, adapter position 0 sits at the bottom and the last position at the
        // top. The scroll at the end of initData relies on this.
        linearLayoutManager.setReverseLayout(true);//列表翻转
        mRecyclerView.setLayoutManager(linearLayoutManager);

        // The adapter must exist before initData runs, because initData calls mAdapter.setData
        // directly.
        mAdapter = new DebugQuickAccessAdapter();
        mRecyclerView.setAdapter(mAdapter);
        findViewById(R.id.back_btn).setOnClickListener(v -> onBackClick(v));

        initData();
    }

    /**
     * Builds the fixed entry list in memory. The first constructor argument is the index that
     * clickAction switches on; the other three are display data for the adapter.
     */
    private void initData() {

        List<DebugQuickAccessEntity> list = new ArrayList<>();
        list.add(new DebugQuickAccessEntity(1, "文档编辑页", "8210", "李华"));
        list.add(new DebugQuickAccessEntity(2, "文档编辑页，带from和messageID", "8210", "李华"));
        list.add(new DebugQuickAccessEntity(3, "文档编辑页", "8220", "李华"));
        list.add(new DebugQuickAccessEntity(4, "PPT预览页", "8240", "陈晨"));
        list.add(new DebugQuickAccessEntity(5, "AIGC悬浮球二级面板-定制一篇", "8250", "李华"));
        list.add(new DebugQuickAccessEntity(6, "AIGC悬浮球二级面板-头脑风暴", "8250", "李华"));
        list.add(new DebugQuickAccessEntity(7, "AIGC悬浮球二级面板-大纲写作", "8250", "李华"));
        list.add(new DebugQuickAccessEntity(8, "AIGC悬浮球二级面板-格式转换", "8250", "李华"));
        list.add(new DebugQuickAccessEntity(9, "1分钱Doc文档", "8290", "李华"));
        list.add(new DebugQuickAccessEntity(10, "半屏聊天页", "8260", "李华"));
        list.add(new DebugQuickAccessEntity(11, "思维导图", "8320", "李华"));
        list.add(new DebugQuickAccessEntity(12, "网络请求重试测试", "8320", "李华 https://www.fastmock.site/mock/469ecb2190e209b0e7183592819fefea/wenku/test/networking_auto_retry"));
        list.add(new DebugQuickAccessEntity(13, "编辑页启动50次测试", "8340", "李华"));
        list.add(new DebugQuickAccessEntity(14, "语音手势Demo", "8360", "李华"));

        // Indices jump here and below (18, 19 and 23 are never created), so a switch case exists
        // only where an entry carries its number.
        list.add(new DebugQuickAccessEntity(15, "连环画预览页", "9010", "李华"));
        list.add(new DebugQuickAccessEntity(16, "可配置顶底Bar", "9030", "周平"));
        list.add(new DebugQuickAccessEntity(17, "绘本创作页", "1050", "陈晨"));

        list.add(new DebugQuickAccessEntity(20, "制造崩溃-空指针", "9160", "李华"));
        list.add(new DebugQuickAccessEntity(21, "制造崩溃", "9160", "李华"));
        list.add(new DebugQuickAccessEntity(22, "删除所有离线包", "9160", "李华"));
        list.add(new DebugQuickAccessEntity(24, "仿抖音视频翻页", "9240", "李华"));
        list.add(new DebugQuickAccessEntity(25, "behavior", "9240", "李华"));
        list.add(new DebugQuickAccessEntity(26, "纯文本详情页", "2020", "吴静"));
        list.add(new DebugQuickAccessEntity(27, "视频播放器测试", "2020", "李华"));

        list.add(new DebugQuickAccessEntity(28, "视频详情页--来自首页or标签页", "2020", "李华"));
        list.add(new DebugQuickAccessEntity(29, "视频详情页--来自搜索结果页", "2020", "李华"));

        list.add(new DebugQuickAccessEntity(30, "新版-图集选择", "2070", "陈晨"));

        list.add(new DebugQuickAccessEntity(31, "通用视频播放器测试", "3110", "吴静"));

        list.add(new DebugQuickAccessEntity(32, "资源缓存测试 - 下载", "3140", "吴静"));
        list.add(new DebugQuickAccessEntity(33, "资源缓存测试 - 获取本地缓存信息", "3140", "吴静"));
        list.add(new DebugQuickAccessEntity(34, "资源缓存测试 - 清理本地缓存", "3140", "吴静"));

        list.add(new DebugQuickAccessEntity(35, "社区-个人中心页", "3150", "吴静"));
        list.add(new DebugQuickAccessEntity(36, "我的小屋", "3170", "吴静"));
        list.add(new DebugQuickAccessEntity(37, "灵感面板接口", "3170", "吴静"));

        list.add(new DebugQuickAccessEntity(38, "WebView渲染进程崩溃测试", "3190", "李华"));
        list.add(new DebugQuickAccessEntity(39, "标签选择弹框（H5端能力 showTagDialog）", "3220", "吴静"));
        list.add(new DebugQuickAccessEntity(40, "修改昵称弹层（H5端能力 modifyNickname）", "3220", "吴静"));
        list.add(new DebugQuickAccessEntity(41, "动态小组件", "3190", "孙磊"));

        list.add(new DebugQuickAccessEntity(42, "小屋亲密度升级弹窗", "3230", "吴静"));
        list.add(new DebugQuickAccessEntity(43, "角色对话新手引导弹窗", "3230", "吴静"));

        list.add(new DebugQuickAccessEntity(44, "谷子免费兑换券弹窗（路由 type=1028）", "3240", "吴静"));

        list.add(new DebugQuickAccessEntity(45, "谷圈券弹窗", "3250", "吴静"));

        // Passes the list and the shared click listener together, so every row reports taps back
        // to this activity.
        mAdapter.setData(list, mClickListener);
        // In the reversed layout, the last position is the top row. With 42 entries this scrolls
        // to position 41, entry 45, so the panel opens showing the highest-numbered entries at the
        // top.
        mRecyclerView.scrollToPosition(list.size() - 1);//滚动到最后一项

    }

    /**
     * Counts launches made by index13Runnable. It is never reset, so tapping entry 13 a second
     * time continues from where the previous run stopped.
     */
    public int index13 = 0;
    /**
     * Each run first closes the current top activity, then opens the editor for the next document
     * id and reschedules itself. The previous editor is therefore replaced about every ten
     * seconds.
     */
    public Runnable index13Runnable = new Runnable() {
        @Override
        public void run() {
            // The top activity comes from the app-wide stack manager, so on the first run it may
            // be this panel itself.
            Activity topActivity = ActivityStackManager.getInstance().getTopActivity();
            if (topActivity != null) {
                topActivity.finish();
            }

            // Stops after 50 launches or when the mock id array runs out, whichever comes first.
            // For example, an array of 30 ids ends after index13 reaches 30.
            if (index13 < 50 && DebugMockDataUtils.routerListIndex13.length > index13) {
                String scheme = "bdchengpian://chengpian/operation?type=194&doc_id=" + DebugMockDataUtils.routerListIndex13[index13];
                ProtocolManager.getInstance().getHostProvider().openScheme(DebugQuickAccessActivity.this, scheme);

                index13++;

                // Reposts itself through the same Handler with a 10000 ms delay; the chain ends
                // only when the condition above fails.
                mHandler.postDelayed(index13Runnable, 10000);
            }

        }
    };

    /**
     * Dispatches on entity.index. Most cases build a scheme string or a parameter object and hand
     * it to a router or manager with this activity as the context. Indices without a case fall
     * through to default and do nothing.
     */
    private void clickAction(DebugQuickAccessEntity entity) {
        switch (entity.index) {
            case 1:
                String scheme1 = "bdchengpian://chengpian/operation?type=194&isFocus=0&doc_id=c80b24e7f9b069dc5022aaea998fcc22bcd143d3&docState=4&docType=1&title=高中班规(精选10篇)";
                ProtocolManager.getInstance().getHostProvider().openScheme(DebugQuickAccessActivity.this, scheme1);
                System.out.println("-----------91-----跳转编辑页是否调起软键盘：isFocus=1 -- debug");
                break;
            case 2:
                String scheme2 = "bdchengpian://chengpian/operation?type=194&isFocus=0&doc_id=c80b24e7f9b069dc5022aaea998fcc22bcd143d3&docState=4&docType=1&title=高中班规(精选10篇)&from=aigc&messageID=c80b24e7f9b069dc5022";
                ProtocolManager.getInstance().getHostProvider().openScheme(DebugQuickAccessActivity.this, scheme2);
                System.out.println("-----------91-----跳转编辑页是否调起软键盘：isFocus=0 -- debug");
                break;
            case 3:
                String scheme3 = "bdchengpian://chengpian/operation?type=194&isFocus=0&doc_id=9719f69059fb770bf78a6529647d27284a73375a&docType=4&title=第8讲 转化单位“1”(三)";
                ProtocolManager.getInstance().getHostProvider().openScheme(DebugQuickAccessActivity.this, scheme3);
                break;
            case 4:
                String scheme4 = "bdchengpian://chengpian/operation?type=198&docId=e8f13771a46e58fafab069dc5022aaea998f4129&docTitle=PPT预览测试";
                ProtocolManager.getInstance().getHostProvider().openScheme(DebugQuickAccessActivity.this, scheme4);
                break;
            case 5:
                // The builder sets only from; action, scenes and query are then assigned as public
                // fields on the built object.
                BravoRioH5ParamEntity bravoRioH5ParamEntity3 = new BravoRioH5ParamEntity.BravoRioH5ParamEntityBuilder().setFrom("default").build();
                bravoRioH5ParamEntity3.action = "customizeAnarticle";
                bravoRioH5ParamEntity3.scenes = "readerPageDefault";
                bravoRioH5ParamEntity3.query = "写字楼租赁合同书";
                ServiceRegistry.getInstance().getSettingsManager().openBravoRio(DebugQuickAccessActivity.this, bravoRioH5ParamEntity3);
                break;
            case 6:
                ServiceRegistry.getInstance().getActionHandler().openAigcPanel(DebugQuickAccessActivity.this, "brainstorming", "readerPageDefault",
                        "写字楼租赁合同书脑暴", "newDoc");
                break;
            case 7:
                ServiceRegistry.getInstance().getActionHandler().openAigcPanel(DebugQuickAccessActivity.this, "outline", "readerPageDefault",
                        "写字楼租赁合同书大纲", "newDoc");
                break;
            case 8:
                // A WenkuBook is filled field by field with fixed ids, cover, extension and title,
                // then passed to the shelf manager to open.
                WenkuBook wenkuBook = new WenkuBook();
                wenkuBook.mWkId = "000ef219f9d6195f312b3169a45177232f60e4af";
                wenkuBook.mCoverUrl = "https://img.example/img/06ebd0e7650e52ea541898a1?new=1&w=500&p=1";
                wenkuBook.mCopyDocId = "e6c8c73330687e21af45b307e87101f69e31fbaa";
                wenkuBook.mExtName = "doc";
                wenkuBook.mTitle = "西方经济学流派重点复习";
                ServiceRegistry.getInstance().getShelfManager().openBook(DebugQuickAccessActivity.this, wenkuBook);
                break;
            case 9:
                String scheme9 = "bdchengpian://chengpian/operation?type=108&doc_id=c17b7faa720abb68a98271fe910ef12d2af9a981&show_dialog_type=1&sourceType=123";
                ProtocolManager.getInstance().getHostProvider().openScheme(DebugQuickAccessActivity.this, scheme9);
                break;
            case 10:
                // Passes null as the second argument, so the half-screen chat opens without extra
                // parameters.
                ServiceRegistry.getInstance().getSettingsManager().openHalfScreenChat(DebugQuickAccessActivity.this, null);
                break;
            case 11:
                String scheme11 = "bdchengpian://chengpian/operation?type=201&docId=a88b11a4beeb19e8b8f67c1cfad6195f312be82e&docTitle=这是一个测试文档";
                ProtocolManager.getInstance().getHostProvider().openScheme(DebugQuickAccessActivity.this, scheme11);
                break;
            case 12:
                String url = "https://www.fastmock.site/mock/469ecb2190e209b0e7183592819fefea/wenku/test/networking_auto_retry";
                // Sends a GET with an empty parameter map. The callback overrides only onSuccess,
                // and its body builds a string that is never used.
                HttpClientManager2.getInstance().getWithParams(url, new HashMap<>(), new StatusCallback() {
                    @Override
                    public void onSuccess(int statusCode, String response) {
                        new StringBuilder().append("onSuccess() called with: statusCode = [").append(statusCode).append("]")
                                .append(", response = [").append(response).append("]");
                    }
                });
                break;
            case 13:
                // Starts the chain immediately; later steps are scheduled by the Runnable itself.
                mHandler.post(index13Runnable);
                break;
            case 14:
                Intent intent = new Intent(DebugQuickAccessActivity.this, DebugAigcVoiceViewDemoActivity.class);
                startActivity(intent);
                break;
            case 15:
                // Uses this rather than DebugQuickAccessActivity.this; inside clickAction both
                // refer to the same activity instance.
                ServiceRegistry.getInstance().getSettingsManager().openComicPreview(this, null, "张三", "debug", "");
                break;
            case 16:
                // 可配置顶底Bar
                ServiceRegistry.getInstance().getSettingsManager().openConfigurableBarPage(DebugQuickAccessActivity.this, "https://www.baidu.com/");
                break;
            case 17:
                // 绘本创作页面测试
                String scheme17 = "bdchengpian://chengpian/operation?type=1014&pageParams=%7B%22urlList%22%3A%5B%22https%253A%252F%252Fh5.example%252Fh5-business%252Fbrowse%252Fmemberchoice2024%22%2C%22https%253A%252F%252Fapp.example%252Fnaflowerv3%252Fbrowse%252Fpicturestovideoconfig%253FstyleId%253D1%2526theme%253D%2526chatId%253D17c5bee3db9390c4bb4cf7ec4afe04a1b171b0c4%2526logId%253D34e9f8db-58b3-407e-8137-89c574fff7f4%2526isback%253Dfalse%2526popGesture%253Dfalse%2526isShowAigcBall%253D2%2526forbidGusture%253Dtrue%2526is_need_login%253Dtrue%2526jumpToHomeWhenRecycled%253Dtrue%2526keyboard%253D1%2526isSanPage%253D1%2526naviClear%253D4%22%5D%7D";
                ServiceRegistry.getInstance().getShelfManager().routeScheme(DebugQuickAccessActivity.this, scheme17);
                break;
            case 20:
                // 制造崩溃-空指针
                String nullString = null;
                // Dereferencing the null local throws an uncaught NullPointerException on the main
                // thread, which crashes the app when this entry is tapped.
                nullString.length();
                break;
            case 21:
                // Parsing a non-digit string throws NumberFormatException, an uncaught runtime
                // crash like case 20.
                Integer.parseInt("好");
                break;

            case 22:
                try {
                    // The offline package cache lives in a hybrid_cache entry under the app's
                    // internal files directory.
                    File hybridCacheRootPath = new File(getFilesDir(), "hybrid_cache");
                    if (!hybridCacheRootPath.exists()) {
                        // Returning here leaves clickAction entirely; since nothing follows the
                        // switch, this behaves like the break.
                        return;
                    }
                    // The entry may be a plain file or a directory, and each shape is removed a
                    // different way, hence the check.
                    if (hybridCacheRootPath.isFile()) {
                        hybridCacheRootPath.delete();
                    } else {
                        FileUtils.deleteDirectory(hybridCacheRootPath.getAbsolutePath());
                    }
                } catch (Exception ex) {
                }

                break;
            case 24:
                Intent intent024 = new Intent(this, DebugSnapRecyclerViewActivity.class);
                startActivity(intent024);
                break;
            case 25:
                Intent intent025 = new Intent(this, DebugCollapsingToolbarActivity.class);
                startActivity(intent025);
                break;
            case 26:
                // 纯文本详情页
                ServiceRegistry.getInstance().getThemeManager().openPureTextDetail(this, "", "", "debug");
                break;
            case 27:
                Intent intent027 = new Intent(DebugQuickAccessActivity.this, DebugDoublePlayerActivity.class);
                startActivity(intent027);

                break;
            case 28:

                // 首页/标签页
                CpCommunityVideoFeedActivity.start(this, DebugMockDataUtils.getCommunityVideoMockData(0), "debug");

                break;
            case 29:

                // 搜索结果页
                CpCommunityVideoFeedActivity.start(DebugQuickAccessActivity.this, DebugMockDataUtils.getCommunityVideoMockDataList(), 2,
                        "searchContent", "这是一个测试搜索关键词", 3, "debug");

                break;
            case 30:

                // Configures the media selector: at most 3 items and 3 images, photo capture
                // allowed, dark mode supported, and gray masking and media exclusivity enabled.
                SelectorConfig selectorConfig = new SelectorConfig();
                selectorConfig.isSupportDarkMode = true;
                selectorConfig.maxCount = 3;
                selectorConfig.maxImageCount = 3;
                selectorConfig.enableMediaGrayMask = true;
                selectorConfig.enableMediaExclusive = true;
                selectorConfig.isSupportTakePhoto = true;
                selectorConfig.moduleType = 1;
                selectorConfig.chooseMode = 2;
                selectorConfig.tabType = 0;

                // Math.random() lies in [0, 1), so times 10 and truncated it gives 0–9, and %2
                // gives 0 or 1. For example, 0.73 gives 7 and then 1, so the selector opens on a
                // random one of two tabs.
                int tabIndex = (int) (Math.random() * 10) % 2;
                ServiceRegistry.getInstance().getNetworkManager().openMediaSelector(DebugQuickAccessActivity.this, 0, tabIndex, selectorConfig);

                break;
            case 31:

                // 深链播放视频
                String videoUrl = "https://bj.bcebos.com/v1/wenku-ai-flower/otakuRealm/goodsarvideo/2dc166598ad576c66137ee06eff9aef8951e48c8/44999444/output.mp4?responseCacheControl=max-age%3D3888000&responseExpires=Mon%2C%2019%20Jan%202026%2010%3A38%3A47%20%2B0800&authorization=bce-auth-v1%2FYOUR_ACCESS_KEY_ID%2F2025-12-05T02%3A38%3A47Z%2F-1%2Fhost%2FYOUR_SIGNATURE";
                // Uri.encode percent-encodes the whole video URL, so its own ?, & and = characters
                // stay inside the playUrl value instead of splitting the outer scheme's query.
                String scheme = "bdchengpian://chengpian/operation?from=SelectMultiPicActivity&type=1009" + "&playUrl=" + Uri.encode(videoUrl);
                ServiceRegistry.getInstance().getShelfManager().routeScheme(DebugQuickAccessActivity.this, scheme);

                break;
            case 32:

                // 资源缓存 - 下载
                List<String> resourceList = new ArrayList<>();
                resourceList.add("https://cdn.example/v1/na/app/111_jd-1769570928328.ttf");
                resourceList.add("https://cdn.example/v1/na/app/Mask%20group-1764586723403.png");
                resourceList.add("https://cdn.example/v1/na/app/Mask%20group-1764309529332.png");
                // Requests download of three resource URLs under the key resource_111; the value 8
                // is passed through unchanged.
                ServiceRegistry.getInstance().getSettingsManager().downloadResources("resource_111", 8, resourceList);

                break;
            case 33:
                // 资源缓存（外部查询本地缓存）
                LogUtils2.log("----3140---资源缓存---本地缓存信息：" + ServiceRegistry.getInstance().getSettingsManager().getLocalCacheInfo());

                break;
            case 34:
                // 资源缓存（外部清理本地缓存）
                ServiceRegistry.getInstance().getSettingsManager().clearLocalCache();
                break;
            case 35:

                // 社区 - 用户中心页

                ServiceRegistry.getInstance().getPaymentManager().openUserCenter(DebugQuickAccessActivity.this,
                        "345bbb681a37f111f0855b0d", "");

                break;
            case 36:

                // 我的小屋
                ServiceRegistry.getInstance().getSettingsManager().openMyHouse(this, "");

                break;
            case 37:

                // 灵感面板接口
                InspirationAction inspirationAction = new InspirationAction();
                // InspirationAction supplies both the URL and the form parameters, so the POST
                // matches whatever that action builds.
                String inspirationActionUrl = inspirationAction.buildRequestUrl();
                Map<String, String> inspirationActionParams = inspirationAction.buildFullParamsMap("", false);
                // The callback ignores the response, so results show up only through whatever the
                // HTTP layer itself logs.
                HttpClientManager2.getInstance().postForm(inspirationActionUrl, inspirationActionParams,
                        new StatusCallback() {
                            @Override
                            public void onSuccess(int statusCode, String response) {}
                        });

                break;
            case 38:
                //模拟WebView进程崩溃
                EventDispatcher.getInstance().sendEvent(new Event(351, null));
                WenkuToast.show("已发送WebView渲染进程终止请求");
                // Closes this panel right after sending, so the user is returned to the screen
                // underneath.
                finish();
                break;
            case 39:

                // 标签选择弹框（H5打底的能力）
                ServiceRegistry.getInstance().getThemeManager().showTagDialog(DebugQuickAccessActivity.this,
                        "[{\"id\":1,\"tag\":\"测试话题\",\"hot\":\"1万\"}]", null, selectedTag -> showSelectedTag(selectedTag));

                break;
            case 40:

                // 修改昵称弹层（H5打底的能力）
                ServiceRegistry.getInstance().getSettingsManager().showModifyNicknameDialog(DebugQuickAccessActivity.this, "当前昵称", "",
                        new ResultCallback() {
                            @Override
                            public void onSuccess(int type, Object param) {
                                LogUtils2.log("----modifyNickname---输入的昵称回传：" + param);
                                WenkuToast.show("输入昵称：" + param);
                            }
                        });

                break;
            case 41:
                // 动态小组件
                Intent intent041 = new Intent(this, DebugOpenWidgetActivity.class);
                startActivity(intent041);
                break;
            case 42:
                // 小屋亲密度升级弹窗
                ServiceRegistry.getInstance().getSettingsManager().showIntimacyUpgradeDialog(this);
                break;
            case 43:
                // 角色对话新手引导弹窗
                ServiceRegistry.getInstance().getSettingsManager().showRoleChatGuideDialog(this);
                break;
            case 44:
                // 谷子兑换券弹窗
                String uri = "bdchengpian://chengpian/operation?type=1028&roleId=1";
                ProtocolManager.getInstance().getHostProvider().openScheme(DebugQuickAccessActivity.this, uri);
                break;
            case 45:
                // 谷圈券弹窗
                if (ServiceRegistry.getInstance().getRouter() != null) {
                    ServiceRegistry.getInstance().getRouter().showCircleCouponDialog(
                            DebugQuickAccessActivity.this, "1");
                }
                break;
            // Indices without a case (such as 18, 19 and 23) land here and are ignored.
            default:
                break;
        }
    }

    /**
     * Wired to the back button in initViews; the view argument is unused.
     */
    private void onBackClick(View v) {

        finish();
    }

    /**
     * Called by mClickListener for every row tap; a null entity is dropped, so clickAction never
     * receives null.
     */
    void dispatchEntityClick(DebugQuickAccessEntity entity) {

        if (entity != null) {
            clickAction(entity);
        }
    }

    /**
     * Static so it can serve as the tag-dialog callback without holding a reference to this
     * activity; it logs the selected tag and shows it in a toast.
     */
    public static void showSelectedTag(String selectedTag) {
        LogUtils2.log("----showTagDialog---选中的标签回传：" + selectedTag);
        WenkuToast.show("选中标签：" + selectedTag);
    }
}
