/*
 * Hosts offline-library fragments in R.id.fragment_container. startOfflineActivity turns a string
 * map into typed Intent extras through getIntentFromMap and isInt, then starts the activity, and
 * initViews passes those extras to the first OffLineWenKuFragment. startNewFragment and
 * startMoveFragment replace the container and record each change on the FragmentManager back
 * stack. Fragments report themselves through setSelectedFragment and popBackHandedFragmentStack
 * into fragmentStack, whose top gets the first chance to handle back in onBackPressed and
 * sureExitBeforeTodo. Each method first lets the $ic and MagiRain hooks take over the call, with a
 * distinct integer key per method.
 */
package com.baidu.chengpian.mydocument.offline.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.baidu.chengpian.mydocument.R;
import com.baidu.chengpian.mydocument.wenkumove.view.MyWenkuMoveFragment;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseFragmentActivity;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

import services.ServiceLocator;

/**
 * 离线文库界面
 */
public class OfflineWenkuActivity extends BaseFragmentActivity implements
        OfflineFragmentHost {
    /**
     * When non-null, each method here passes its call to this first, and a non-null result
     * replaces the method body.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public PopupWindow popupWindow;
    /**
     * Set only from the top of fragmentStack when the stack is non-empty. Otherwise it keeps
     * whatever value it held before.
     */
    public OffLineWenKuFragment currentFragment;
    /**
     * The contains check in setSelectedFragment keeps each fragment in the stack at most once. The
     * top entry is the one asked first to handle a back press.
     */
    public Stack<OffLineWenKuFragment> fragmentStack = new Stack<>();

    public OfflineWenkuActivity() {
        super();
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            if ((context.flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
            }
        }
    }

    /**
     * Fills the given intent, or a new one when intent is null, and returns it. A null map leaves
     * the intent without added extras.
     */
    public static Intent getIntentFromMap(Intent intent, HashMap<String, String> map) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeLL(65537, null, intent, map)) != null) {
            return (Intent) result.objValue;
        }
        if (MagiRain.interceptMethod(null, new Object[]{intent, map},
                "com/baidu/chengpian/mydocument/offline/view/OfflineWenkuActivity", "getIntentFromMap",
                "Landroid/content/Intent;", "Landroid/content/Intent;Ljava/util/HashMap;")) {
            return (Intent) MagiRain.doReturnElseIfBody();
        }
        Intent target = intent;
        if (intent == null) {
            target = new Intent();
        }
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                // Values are typed by an exact match. For example "true" becomes boolean true,
                // "42" becomes int 42, and "TRUE", "abc" or "3000000000" (beyond int range) stay
                // Strings. A null value fails both tests and is stored as a null String.
                if ("true".equals(entry.getValue()) || "false".equals(entry.getValue())) {
                    target.putExtra(entry.getKey(), Boolean.parseBoolean(entry.getValue()));
                } else if (isInt(entry.getValue())) {
                    target.putExtra(entry.getKey(), Integer.parseInt(entry.getValue()));
                } else {
                    target.putExtra(entry.getKey(), entry.getValue());
                }
            }
        }
        return target;
    }

    /**
     * Returns true exactly when Integer.parseInt accepts the value, so "+7" passes while " 7", ""
     * and null fail. Each failure prints a stack trace.
     */
    public static boolean isInt(String value) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeL(65538, null, value)) != null) {
            return result.booleanValue;
        }
        if (MagiRain.interceptMethod(null, new Object[]{value},
                "com/baidu/chengpian/mydocument/offline/view/OfflineWenkuActivity", "isInt", "Z", "Ljava/lang/String;")) {
            return (Boolean) MagiRain.doReturnElseIfBody();
        }
        try {
            Integer.parseInt(value);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void startOfflineActivity(Context context, HashMap<String, String> map) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(65539, null, context, map) == null) {
            if (MagiRain.interceptMethod(null, new Object[]{context, map},
                    "com/baidu/chengpian/mydocument/offline/view/OfflineWenkuActivity", "startOfflineActivity", "V",
                    "Landroid/content/Context;Ljava/util/HashMap;")) {
                MagiRain.doElseIfBody();
                return;
            }
            // The return value of getIntentFromMap is ignored here because the non-null intent is
            // filled in place. Extras are added before DeviceUtils.prepareIntent sees the intent.
            Intent intent = new Intent(context, OfflineWenkuActivity.class);
            getIntentFromMap(intent, map);
            DeviceUtils.prepareIntent(intent, context);
            context.startActivity(intent);
        }
    }

    @Override
    public void popBackHandedFragmentStack() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            if (MagiRain.interceptMethod(this, new Object[0],
                    "com/baidu/chengpian/mydocument/offline/view/OfflineWenkuActivity", "popBackHandedFragmentStack",
                    "V", "")) {
                MagiRain.doElseIfBody();
                return;
            }
            // The emptiness guard keeps Stack.pop from throwing EmptyStackException when nothing
            // was selected.
            if (!fragmentStack.isEmpty()) {
                fragmentStack.pop();
            }
        }
    }

    @Override
    public void setSelectedFragment(OffLineWenKuFragment fragment) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, fragment) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{fragment},
                    "com/baidu/chengpian/mydocument/offline/view/OfflineWenkuActivity", "setSelectedFragment", "V",
                    "Lcom/baidu/chengpian/mydocument/offline/view/OffLineWenKuFragment;")) {
                MagiRain.doElseIfBody();
                return;
            }
            // Duplicates are matched with equals and skipped. Reselecting a fragment already in
            // the stack therefore does not move it to the top.
            if (!fragmentStack.contains(fragment)) {
                fragmentStack.push(fragment);
            }
        }
    }

    /**
     * 跳转文件移动选择目录到文件移动fragment
     *
     */
    public void startMoveFragment(Bundle args) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048578, this, args) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{args},
                    "com/baidu/chengpian/mydocument/offline/view/OfflineWenkuActivity", "startMoveFragment", "V",
                    "Landroid/os/Bundle;")) {
                MagiRain.doElseIfBody();
                return;
            }
            // Opens MyWenkuMoveFragment, which slides up on entry and down on pop. addToBackStack
            // lets back return to the previous fragment. commitAllowingStateLoss lets the commit
            // go through even after state is saved, and executePendingTransactions applies it at
            // once. The new fragment is not pushed onto fragmentStack here.
            Fragment fragment = new MyWenkuMoveFragment();
            fragment.setArguments(args);
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.setCustomAnimations(R.anim.fragment_up, R.anim.anim_none, R.anim.anim_none, R.anim.fragment_down);
            ft.replace(R.id.fragment_container, fragment);
            ft.addToBackStack(null);
            ft.commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
    }

    /**
     * 打开新的离线文库fragment
     *
     */
    public void startNewFragment(Bundle args) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048579, this, args) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{args},
                    "com/baidu/chengpian/mydocument/offline/view/OfflineWenkuActivity", "startNewFragment", "V",
                    "Landroid/os/Bundle;")) {
                MagiRain.doElseIfBody();
                return;
            }
            // Same replace and back-stack flow as startMoveFragment, but with horizontal
            // fragment_right and fragment_left animations for a new OffLineWenKuFragment.
            Fragment fragment = new OffLineWenKuFragment();
            fragment.setArguments(args);
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.setCustomAnimations(R.anim.fragment_right, R.anim.anim_none, R.anim.anim_none, R.anim.fragment_left);
            ft.replace(R.id.fragment_container, fragment);
            ft.addToBackStack(null);
            ft.commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
    }

    @Override
    public void finish() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048580, this) == null) {
            if (MagiRain.interceptMethod(this, new Object[0],
                    "com/baidu/chengpian/mydocument/offline/view/OfflineWenkuActivity", "finish", "V", "")) {
                MagiRain.doElseIfBody();
                return;
            }
            super.finish();
        }
    }

    @Override
    public int getLayoutResourceId() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeV(1048581, this)) != null) {
            return result.intValue;
        }
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/mydocument/offline/view/OfflineWenkuActivity", "getLayoutResourceId", "I", "")) {
            return (Integer) MagiRain.doReturnElseIfBody();
        }
        // This layout must provide R.id.fragment_container, which every transaction here targets.
        return R.layout.md_activity_offline_wenku;
    }

    @Override
    public boolean hasBaseStatusBar() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeV(1048582, this)) != null) {
            return result.booleanValue;
        }
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/mydocument/offline/view/OfflineWenkuActivity", "hasBaseStatusBar", "Z", "")) {
            return (Boolean) MagiRain.doReturnElseIfBody();
        }
        return true;
    }

    @Override
    public void initViews() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048583, this) == null) {
            if (MagiRain.interceptMethod(this, new Object[0],
                    "com/baidu/chengpian/mydocument/offline/view/OfflineWenkuActivity", "initViews", "V", "")) {
                MagiRain.doElseIfBody();
                return;
            }
            // The root fragment is not added to the back stack, so getBackStackEntryCount is 0
            // while it is showing. That count is what the back logic uses to detect the root.
            Fragment fragment = new OffLineWenKuFragment();
            fragment.setArguments(getIntent().getExtras());
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.fragment_container, fragment);
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void onBackPressed() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048584, this) == null) {
            if (MagiRain.interceptMethod(this, new Object[0],
                    "com/baidu/chengpian/mydocument/offline/view/OfflineWenkuActivity", "onBackPressed", "V", "")) {
                MagiRain.doElseIfBody();
                return;
            }
            // Back goes first to the top selected fragment, then to the back stack, then to the
            // activity.
            if (!fragmentStack.isEmpty()) {
                currentFragment = fragmentStack.peek();
            }
            // A true result from the fragment means it consumed the press and nothing else
            // happens.
            if (currentFragment == null || !currentFragment.onBackPressed()) {
                // At the root, unless the intent carries fromCurrentVC equal to 1 (a missing extra
                // counts as 0), the router is sent to the operation page before the activity
                // closes.
                if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                    Intent intent = getIntent();
                    if (intent != null && intent.getIntExtra("fromCurrentVC", 0) != 1) {
                        String scheme = "bdchengpian://chengpian/operation?tab=" + ServiceLocator.getInstance().getRouter().getCurrentTab() + "&type=100";
                        ServiceLocator.getInstance().getRouter().route(this, scheme);
                    }
                    // Any Throwable from the base back handling is swallowed, so the press ends
                    // quietly.
                    try {
                        super.onBackPressed();
                        return;
                    } catch (Throwable ignored) {
                        return;
                    }
                }
                // Below the root, one transaction is popped, which reverses the replace made by
                // startNewFragment or startMoveFragment.
                try {
                    getSupportFragmentManager().popBackStack();
                } catch (Throwable ignored) {
                }
            }
        }
    }

    @Override
    public boolean sureExitBeforeTodo() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeV(1048585, this)) != null) {
            return result.booleanValue;
        }
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/mydocument/offline/view/OfflineWenkuActivity", "sureExitBeforeTodo", "Z", "")) {
            return (Boolean) MagiRain.doReturnElseIfBody();
        }
        // Repeats the onBackPressed flow, but returns false only in the branch that pops a
        // back-stack entry. In every other case, including when the fragment consumed the press or
        // the root was closed, it returns super.sureExitBeforeTodo().
        if (!fragmentStack.isEmpty()) {
            currentFragment = fragmentStack.peek();
        }
        if (currentFragment == null || !currentFragment.onBackPressed()) {
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                Intent intent = getIntent();
                if (intent != null && intent.getIntExtra("fromCurrentVC", 0) != 1) {
                    String scheme = "bdchengpian://chengpian/operation?tab=" + ServiceLocator.getInstance().getRouter().getCurrentTab() + "&type=100";
                    ServiceLocator.getInstance().getRouter().route(this, scheme);
                }
                try {
                    // Unlike onBackPressed, execution continues after the root close to return the
                    // base class result.
                    super.onBackPressed();
                } catch (Throwable ignored) {
                }
            } else {
                try {
                    getSupportFragmentManager().popBackStack();
                } catch (Throwable ignored) {
                }
                // False here reports that back was handled by popping a fragment, not by leaving
                // the activity.
                return false;
            }
        }
        return super.sureExitBeforeTodo();
    }
}
