/*
 * Hosts a document-list screen chosen by the integer "source" intent extra. getExtraData sends it
 * to one of three places: a fragment placed in the container view, a voice view from the voice
 * service, or finish. Sources 1 and 2 get their own fragments. Sources 3, 5 and 6 share a
 * CommonDocFragment given a different presenter and tagged with this class's simple name, which is
 * the tag onBackPressed looks up. The activity registers as a login listener in initViews and
 * unregisters in onDestroy. A link import that needs login parks its URL in pendingLink until
 * onLoginSuccess reports source 5.
 */
package com.baidu.chengpian.mydocument.online.view;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cf.BookSessionManager;

import com.baidu.chengpian.base.listener.OnBackEventListener;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.mydocument.R;
import com.baidu.chengpian.mydocument.online.presenter.DocContractPresenter;
import com.baidu.chengpian.mydocument.online.presenter.MyBookPresenter;
import com.baidu.chengpian.mydocument.online.presenter.MyImportPresenter;
import com.baidu.chengpian.mydocument.online.presenter.MyPcDownloadPresenter;
import com.baidu.chengpian.uniformcomponent.listener.ILoginListener;
import com.baidu.chengpian.uniformcomponent.service.PermissionsChecker;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseFragmentActivity;

import ReaderServices.MainThreadHandler;

import account.AccountManager;

import services.ServiceLocator;

import ue.ReaderStatistics;

import gift.GiftDialogHelper;

public class CommonDocActivity extends BaseFragmentActivity implements BookSessionManager, ILoginListener {

    /**
     * Launch type read in getExtraData, defaulting to 0 when the extra is absent; onResume reads
     * it again on every resume to choose which statistic to log.
     */
    public int source;
    /**
     * URL held by toLinkImport while the user is logged out, then passed to the import service by
     * onLoginSuccess.
     */
    public String pendingLink;
    /**
     * When this is 1 and source is 5, an image picker is scheduled as the list opens.
     */
    public int icToTxt;

    @Override
    public int getLayoutResourceId() {
        return R.layout.md_activity_classify;
    }

    @Override
    public void initViews() {
        super.initViews();
        overridePendingTransition(R.anim.slide_in_right, R.anim.none_short);
        // Paired with unregisterLoginListener in onDestroy, so login callbacks stop once the
        // activity is destroyed.
        ServiceLocator.getInstance().getNavigator().addLoginListener(this);
    }

    /**
     * 如果当前屏幕拦截当前事件，返回true。不拦截返回false
     * 需要拦截屏幕事件，返回false时，需拦截的屏幕重写此方法
     *
     * @return 是否拦截当前屏幕事件
     */
    @Override
    public boolean isExecuteDispatch() {
        // Only the fragments from sources 1 and 2 decide for themselves; any other content,
        // including the shared CommonDocFragment or an empty container, returns true.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment instanceof MyRecentReadFragment) {
            return ((MyRecentReadFragment)fragment).isExecuteDispatch();
        } else if (fragment instanceof MyCollectFragment) {
            return ((MyCollectFragment)fragment).isExecuteDispatch();
        }
        return true;
    }

    @Override
    public void getExtraData(Intent intent) {
        super.getExtraData(intent);
        source = intent.getIntExtra("source", 0);
        icToTxt = intent.getIntExtra("icToTxt", 0);
        // Sources 1, 2, 3, 5, 6 and 7 go to openDocListPage and 4 opens the voice view; for
        // example, the default 0 or any other value finishes the activity straight away.
        switch (source) {
            case 1:
            case 2:
            case 3:
            case 6:
            case 5:
            case 7:
                openDocListPage(source);
                break;
            case 4:
                openVoiceView();
                break;
            default:
                back();
                break;
        }
    }

    private void back() {
        finish();
    }


    /**
     * 打开文档列表页面
     *
     * @param type 列表类型：最近阅读、我的导入，pc下载和我的收藏
     */
    private void openDocListPage(int type) {
        // Built before the switch but only committed for the presenter cases 3, 5 and 6.
        CommonDocFragment fragment = new CommonDocFragment();
        DocContractPresenter presenter = null;
        Fragment fg = null;
        switch (type) {
            case 1:
                fg = new MyRecentReadFragment();
                // The intent extras are forwarded unchanged as fragment arguments.
                fg.setArguments(getIntent().getExtras());
                // commitAllowingStateLoss lets the replace commit even after state has been saved,
                // at the cost of the transaction not being restored with that state.
                getSupportFragmentManager().beginTransaction().replace(R.id.container, fg).commitAllowingStateLoss();
                return;
            case 2:
                fg = new MyCollectFragment();
                fg.setArguments(getIntent().getExtras());
                getSupportFragmentManager().beginTransaction().replace(R.id.container, fg).commitAllowingStateLoss();
                return;
            case 3:
                presenter = new MyPcDownloadPresenter(fragment);
                break;
            case 6:
                presenter = new MyBookPresenter(fragment);
                break;
            case 5:
                presenter = new MyImportPresenter(fragment);
                // The picker runs from a delayed post, so the fragment below is still committed
                // first.
                if (1 == icToTxt) {
                    showImgSelectDialog();
                }
                break;
            case 7:
                return;
            default:
                back();
                return;
        }
        // The presenter is set before the commit so the fragment has it from its first lifecycle
        // callback.
        fragment.setPresenter(presenter);
        fragment.setArguments(getIntent().getExtras());
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // onBackPressed finds the fragment by this tag, so the untagged fragments from sources 1
        // and 2 never receive the back event.
        transaction.replace(R.id.container, fragment, CommonDocActivity.class.getSimpleName());
        transaction.commitAllowingStateLoss();
    }

    private void openVoiceView() {
        ServiceLocator.getInstance().getVoiceService().show(getSupportFragmentManager(), getIntent().getExtras());
    }

    private void showImgSelectDialog() {
        // The task is posted to the main thread 500 ms later and keeps a reference to this
        // activity until it runs.
        MainThreadHandler.postDelayed(new ImgSelectTask(this), 500L);
    }

    private void addCoreAct(String actName, int actId, String refer) {
        // The shared static step counter is bumped before logging, so the event carries the new
        // step value.
        ReaderStatistics.stepCount++;
        ReaderStatistics.setPageName(actId + "我的收藏");
        BdStatisticsService.getInstance()
                .addAct(actName, "act_id", actId, "na_url", refer,
                        "na_url_param", "", "na_refer",
                        ReaderStatistics.referSource, "na_refer_param",
                        ReaderStatistics.referParam, "step", ReaderStatistics.stepCount,
                        "action", "show", "visit_id",
                        ReaderStatistics.visitId);
        // The page URL is recorded after the event, so that event still carries the previous refer
        // values.
        ReaderStatistics.setUrl(refer, "");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs on every resume, including returns from other screens; for example, source 3 sends
        // id 6333 with refer "indownload", while sources other than 1 to 3 log nothing.
        switch (source) {
            case 2:
                addCoreAct("my_collect_show_core", 6332, "my_room");
                break;
            case 3:
                addCoreAct("my_pc_down_show_core", 6333, "indownload");
                break;
            case 1:
                addCoreAct("my_recent_show_core", 6334, "last_view");
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(CommonDocActivity.class.getSimpleName());
        // Back is offered first to the tagged fragment; if its onBackEvent returns true, the press
        // is consumed here.
        if (fragment instanceof OnBackEventListener && ((OnBackEventListener)fragment).onBackEvent()) return;

        // With an empty back stack the activity itself closes; otherwise only the top entry is
        // popped.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            Intent intent = getIntent();
            // fromCurrentVC defaults to 1; any other value first opens a navigator URL built from
            // the current tab type before this activity closes.
            if (intent != null && intent.getIntExtra("fromCurrentVC", 1) != 1) {
                String url = "bdchengpian://chengpian/operation?tab=" + ServiceLocator.getInstance().getNavigator().getTabType() + "&type=100";
                ServiceLocator.getInstance().getNavigator().openUrl(this, url);
            }
            // Any throwable from the superclass back handling is printed and not rethrown.
            try {
                super.onBackPressed();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        } else {
            getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ServiceLocator.getInstance().getNavigator().unregisterLoginListener(this);
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        super.onRequestPermissionsResultOnlySuper(requestCode, permissions, grantResults);
        switch (requestCode) {
            // The lack-of-permission toast appears only when results are non-empty and not all
            // granted; an empty array shows nothing.
            case 111:
                if (grantResults.length > 0) {
                    if (!PermissionsChecker.getInstance().allGranted(grantResults)) PermissionsChecker.getInstance().showPermissionLackToast();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void goImportPage() {
        // Event 39 is dispatched with a null payload; whatever handles it is registered with the
        // dispatcher.
        Event event = new Event(39, null);
        EventDispatcher.getInstance().sendEvent(event);
    }

    @Override
    public void onLoginSuccess(final int loginSource) {
        // 5 is the login source that toLinkImport passes to openLoginPage, so only that login
        // resumes the parked link.
        if (loginSource == 5) {
            ServiceLocator.getInstance().getImportService().importLink(this, pendingLink);
        }
    }

    @Override
    public void onReturnFromLogin() {
        // The gift dialog is shown each time the login flow returns to this listener.
        GiftDialogHelper.show(this);
    }

    @Override
    public void onLoginFailed() {

    }

    @Override
    public void onLogoutSuccess() {

    }

    @Override
    public void toLinkImport(String url) {
        //文件主链接导入
        if (!AccountManager.getInstance().getUserInfo().isLogin()) {
            // Logged-out path: keep the URL and open login with source 5; onLoginSuccess then
            // finishes the import.
            pendingLink = url;
            ServiceLocator.getInstance().getNavigator().openLoginPage(this, 5);
            return;
        }

        // Logged-in path: import right away.
        ServiceLocator.getInstance().getImportService().importLink(this, url);
    }
}
