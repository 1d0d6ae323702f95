/*
 * Routes clicks from the debug floating menu to debug pages, activities and system settings by
 * numeric type code, and keeps the on-screen UI-inspection layers in step with the toggle state in
 * the SAK `Config`. `initUITools` starts SAK and passes it `onAddLayerRootListener`. Each
 * `LayerRoot` that SAK reports is then held weakly and aligned with the config. Layer clicks
 * change the `Item` flags in `mConfig` first, then push them to every live root. After each click,
 * the registered listener is told the type and whether it counts as checked.
 */
package com.baidu.chengpian.debugtool.floatingmenu;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.baidu.chengpian.debugtool.performancefloatingview.WkPerformanceFloatingView;
import com.baidu.chengpian.debugtool.uitools.sak.SAK;
import com.baidu.chengpian.debugtool.uitools.sak.Scaffold;
import com.baidu.chengpian.debugtool.uitools.sak.config.Config;
import com.baidu.chengpian.debugtool.uitools.sak.config.Item;
import com.baidu.chengpian.debugtool.uitools.sak.layer.Layer;
import com.baidu.chengpian.debugtool.uitools.sak.layer.LayerRoot;
import com.baidu.chengpian.debugtool.wktools.DebugCookiePage;
import com.baidu.chengpian.debugtool.wktools.DebugHostDialog;
import com.baidu.chengpian.debugtool.wktools.DebugSwitchPage;
import com.baidu.chengpian.debugtool.wktools.DebugToolCommonPage;
import com.baidu.chengpian.debugtool.wktools.DebugUserInfoPage;
import com.baidu.chengpian.debugtool.wktools.configjson.DebugJsonActivity;
import com.baidu.chengpian.debugtool.wktools.hybridcache.DebugHybridCachePage;
import com.baidu.chengpian.debugtool.wktools.pass.DebugPassPage;
import com.baidu.chengpian.debugtool.wktools.quickaccess.DebugQuickAccessActivity;
import com.baidu.chengpian.debugtool.wktools.routerpage.DebugRouterPage;
import com.baidu.chengpian.debugtool.wktools.smallflow.SmallFlowConfigActivity;
import com.baidu.chengpian.debugtool.wktools.sula.DebugSulaSceneActivity;

import app.account.ServiceRegistry;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stats2.ProtocolManager;

import app.util5.PrefsStore;
import app.util5.TaskExecutor2;

public class WkFloatingMenuPresenter  {

    public static final String H5_NA_ACTION_URL = "https://debug.example/h5-wechat/browse/hadesdebug";

    /**
     * Called at the end of every `clickItem` call, including unknown type codes, when set.
     */
    public OnMenuItemClickListener mListener;
    /**
     * Roots are held weakly so they can be collected. Cleared entries are skipped but never
     * removed, so the list grows by one for each root SAK adds.
     */
    public List<WeakReference<LayerRoot>> mWeakReferences = new ArrayList<>();
    /**
     * Null until `initUITools` runs. `clickItem` checks for null, but both `update` methods and
     * `enableIfNeeded` dereference it directly.
     */
    public Config mConfig;


    /**
     * Applies a one-of-many selection to every live root. The layer whose `Item` name equals
     * `item.name` takes `item`'s enable state, and every other configured layer is turned off.
     * Example: config [A, B, C] with `item` B enabled gives A off, B on, C off. Layers a root
     * lacks are skipped.
     */
    private void update(final Item item) {

        for (WeakReference<LayerRoot> layerRootWeakReference : mWeakReferences) {
            final LayerRoot layerRoot = layerRootWeakReference.get();
            if (layerRoot == null) {
                continue;
            }

            List<Layer> layers = layerRoot.getLayers();
            List<Item> itemList = mConfig.getLayerList();
            for (Item element : itemList) {
                Layer layer = getLayerByType(layers, element.layerType);
                if (layer == null) {
                    continue;
                }

                if (item.name.equals(element.name)) {
                    layer.enable(item.isEnable());
                } else {
                    layer.enable(false);
                }
            }
        }

    }


    /**
     * Copies each `Item`'s enable flag onto the matching layer of every live root, calling
     * `enable` only where the states differ.
     */
    private void update() {

        for (WeakReference<LayerRoot> layerRootWeakReference : mWeakReferences) {
            final LayerRoot layerRoot = layerRootWeakReference.get();
            if (layerRoot == null) {
                continue;
            }

            List<Layer> layers = layerRoot.getLayers();
            List<Item> itemList = mConfig.getLayerList();
            for (Item item : itemList) {
                Layer layer = getLayerByType(layers, item.layerType);
                if (layer == null) {
                    continue;
                }

                if (layer.isEnable() != item.isEnable()) {
                    layer.enable(item.isEnable());
                }
            }
        }

    }


    /**
     * Handed to `SAK.init`. It records each new root and aligns its layers with the current
     * config.
     */
    public Scaffold.OnLayerRootListener onAddLayerRootListener = new Scaffold.OnLayerRootListener() {
        @Override
        public void onAddLayerRoot(LayerRoot root) {
            if (mWeakReferences != null) {
                mWeakReferences.add(new WeakReference<LayerRoot>(root));
            }
        }

        @Override
        public void enableIfNeeded(LayerRoot root) {
            // Same alignment as `update()`, but for a single root. A root created after a toggle
            // therefore starts in the configured state.
            List<Layer> layers = root.getLayers();
            List<Item> itemList = mConfig.getLayerList();
            for (Item item : itemList) {
                Layer layer = getLayerByType(layers, item.layerType);
                if (layer != null) {
                    if (layer.isEnable() != item.isEnable()) {
                        layer.enable(item.isEnable());
                    }
                }
            }
        }

    };

    /**
     * Matches on the exact runtime class, so a subclass of `clazz` does not match. Returns the
     * first match, or null if there is none.
     */
    private Layer getLayerByType(List<Layer> list, Class<? extends Layer> clazz) {
        for (Layer layer : list) {
            if (layer.getClass() == clazz) {
                return layer;
            }
        }
        return null;
    }

    private void setSizeConverter() {
    }

    /**
     * Ranges of `type`: below 200 opens debug pages and tools, 200–299 runs app and system
     * actions, and 300–399 toggles the config layer at `position`. `hasClicked` reaches the
     * listener as `isChecked`. It is false for unknown codes, layer toggles and the one-shot
     * actions 109, 201, 202 and 203.
     */
    public void clickItem(final Context context, final int type, final int position) {
        boolean hasClicked = true;
        if (type < 200) {
            switch (type) {

                case 100:
                    final DebugHostDialog hostDialog = new DebugHostDialog();
                    // Casts `context` to `Activity`, so a non-Activity context throws
                    // `ClassCastException` here, as it does in case 208.
                    hostDialog.show(((Activity) context).getFragmentManager(), "");
                    break;
                case 101:
                    new DebugRouterPage(context).show();
                    break;
                case 102:
                    //用户信息 页面
                    final List<String> userInfoTabs = Arrays.asList("ids", "host", "pass", "bundle", "device", "commonParams");
                    final DebugUserInfoPage debugUserInfoPage = new DebugUserInfoPage(context, userInfoTabs);
                    debugUserInfoPage.show();

                    break;
                case 103:
                    final DebugToolCommonPage firstTabPage = new DebugToolCommonPage(context, 1);
                    firstTabPage.show();
                    break;
                case 104:
                    final DebugToolCommonPage secondTabPage = new DebugToolCommonPage(context, 2);
                    secondTabPage.show();
                    break;

                case 105:
                    final Intent intentDebugConfig = new Intent(context, DebugJsonActivity.class);
                    context.startActivity(intentDebugConfig);
                    break;
                case 106:
                    ServiceRegistry.getInstance().getSettingsManager().openWebPage(context,"Action联调工具",H5_NA_ACTION_URL);
                    break;
                // Quick access page
                case 107:

                    final Intent intentQuickAccess = new Intent(context, DebugQuickAccessActivity.class);
                    context.startActivity(intentQuickAccess);
                    break;
                // 功能开关
                case 108:
                    new DebugSwitchPage(context).show();
                    break;

                case 109:
                    // tfai 输入开关key值
                    PrefsStore.getInstance().commitBoolean("key_tfai_tfuser_no_edit_type", false);
                    final DebugToolCommonPage tfAI = new DebugToolCommonPage(context, 4);
                    tfAI.show();
                    hasClicked = false;
                    break;

                case 110:
                    //start sula debug activity
                    final Intent intent = new Intent(context, DebugSulaSceneActivity.class);
                    context.startActivity(intent);
                    break;

                default:
                    hasClicked = false;
                    break;
            }
        } else if (type >= 200 && type < 300) {
            switch (type) {
                case 200:
                    //PASS
                    new DebugPassPage(context).show();
                    break;
                case 201:
                    //一键清除
                    Toast.makeText(context, "已一键清除数据，请重启应用", Toast.LENGTH_LONG).show();
                    // The clear runs 1000 ms later so the toast can show first, because
                    // `clearApplicationUserData` wipes the app's data and ends its process.
                    TaskExecutor2.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
                            // `getSystemService` may return null, in which case nothing is
                            // cleared.
                            if (am != null) {
                                am.clearApplicationUserData();
                            }
                        }
                    }, 1000);
                    hasClicked = false;
                    break;
                case 202:
                    context.startActivity(new Intent(
                            android.provider.Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS));
                    hasClicked = false;
                    break;
                case 203:
                    // Opens the system details screen for a fixed package name rather than one
                    // read from `context`.
                    Uri packageURI = Uri.parse("package:com.baidu.chengpian");
                    Intent intent = new Intent(
                            android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            packageURI);
                    context.startActivity(intent);
                    hasClicked = false;
                    break;
                case 204:
                    //Cookie
                    new DebugCookiePage(context).show();
                    break;
                case 206:
                    //混合缓存
                    new DebugHybridCachePage(context).show();
                    break;
                case 207:
                    final Intent config = new Intent(context, SmallFlowConfigActivity.class);
                    context.startActivity(config);
                    break;
                case 208:
                    final WkPerformanceFloatingView view = WkPerformanceFloatingView.get();
                    // Adds the performance view to this activity, then attaches it to the same
                    // activity.
                    view.add((Activity) context);
                    WkPerformanceFloatingView.get().attach((Activity) context);
                    break;
                default:
                    hasClicked = false;
                    break;
            }
        } else {
            // layer items are never reported as clicked
            hasClicked = false;
            // Codes of 400 and above change nothing, but the listener is still notified. A
            // `position` at or past the list size is ignored.
            if (type < 400 && mConfig != null) {
                if (mConfig.getLayerList() != null) {
                    if (mConfig.getLayerList().size() > position) {
                        // Flips the chosen item and turns every other item off, so at most one
                        // layer is on. Example: [on, off, off] with `position` 1 gives [off, on,
                        // off]. Clicking 1 again gives all off.
                        for (int i = 0; i < mConfig.getLayerList().size(); i++) {
                            final Item item = mConfig.getLayerList().get(i);
                            if (position == i) {
                                item.setEnable(!item.isEnable());
                            } else {
                                item.setEnable(false);
                            }
                        }
                        // The new flags live only in `mConfig` until this call pushes them to the
                        // layers of every live root.
                        update(mConfig.getLayerList().get(position));
                    }
                }
            }
        }
        // Runs after every branch, whether or not any action was taken.
        if (mListener != null) {
            mListener.onMenuItemClick(type, hasClicked);
        }
    }

    /**
     * Must run before layer toggles take effect, since it sets `mConfig`. The host app context
     * must be an `Application`, or the cast fails.
     */
    public void initUITools() {
        //SAK tool
        SAK.init((Application) ProtocolManager.getInstance().getHostProvider().getAppContext(), null, this.onAddLayerRootListener);
        this.mConfig = SAK.getConfig();
        setSizeConverter();
    }

    /**
     * `isChecked` receives the `hasClicked` value computed in `clickItem`.
     */
    public interface OnMenuItemClickListener {
        void onMenuItemClick(int type, boolean isChecked);
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.mListener = listener;
    }
}
