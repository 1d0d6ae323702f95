/*
 * An abstract base activity that puts every subclass screen inside one shared layout with a
 * toolbar. Before any layout is set, it locks the screen to portrait and styles the status and
 * navigation bars. onCreate installs the base layout, binds the root and toolbar views, then
 * inflates the subclass layout from getLayoutId() into a frame container and calls initWidget.
 * Each later setContentView call binds the toolbar views again, which hides the left icon, left
 * text and right text. The enable and update methods then set up the left and right buttons. A
 * menu-based right button is read from menuResId when onCreateOptionsMenu runs, and selected items
 * reach the listener as item ids.
 */
package com.ixvivik.flashpaintkit.base;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.MenuRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ixvivik.flashpaintkit.R;
import com.ixvivik.flashpaintkit.utils.ImmerseModeUtils;

public abstract class BaseTopBarActivity extends AppCompatActivity {
    /**
     * Callback for toolbar menu items; onOptionsItemSelected passes it the id of the selected
     * MenuItem.
     */
    public interface OnMenuItemClickListener {
        void onMenuItemClick(int menuId);
    }

    public static final String TAG = "BaseTopBarActivity";

    public Toolbar topBar;
    public FrameLayout topBarContent;
    public RelativeLayout topBarBtnContent;

    public ImageView ivLeft;
    public TextView tvLeft;
    public TextView tvTitle;
    public TextView tvRight;

    /**
     * The two outer containers of the base layout; only setBackgroundColor uses them after
     * binding.
     */
    public LinearLayout rootView;
    public LinearLayout rootView2;
    /**
     * Root of the subclass content, assigned only in setContentView(View); it stays null until
     * content has been added.
     */
    public ViewGroup viewContent;

    public OnMenuItemClickListener onMenuItemClickListener;
    /**
     * Menu resource for the right side; 0 means onCreateOptionsMenu inflates nothing.
     */
    public @MenuRes
    int menuResId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Orientation and bar styling are applied before the base layout is installed.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ImmerseModeUtils.open(this);
        ImmerseModeUtils.openStatusBarDarkMode(this); // 开启状态栏字体暗色
        ImmerseModeUtils.closeImmerseNavigationBar(this); // 禁用沉浸式底部导航栏
        ImmerseModeUtils.setNavigationBarColorLight(this);

        // super is called here on purpose: this class's own setContentView would look for
        // fl_view_container, find no layout yet and return without doing anything.
        super.setContentView(R.layout.activity_base_with_topbar);
        this.rootView = findViewById(R.id.ll_root);
        this.rootView2 = findViewById(R.id.ll_root2);
        // initToolbar dereferences ivLeft, tvLeft and tvRight without null checks, so the base
        // layout must contain those views.
        initToolbar();

        // With a layout id of 0 the subclass provides its content some other way, and initWidget
        // is not called here.
        if (getLayoutId() == 0) return;

        // The content is added before initWidget so that the subclass can find its views with
        // findViewById.
        setContentView(getLayoutId());
        initWidget(savedInstanceState);
    }

    public abstract int getLayoutId();

    public abstract void initWidget(@Nullable Bundle savedInstanceState);

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // The layout is inflated with no parent, so its root layout params are dropped;
        // setContentView(View) replaces them with MATCH_PARENT.
        View contentView = View.inflate(this, layoutResID, null);
        setContentView(contentView);
    }

    @Override
    public void setContentView(View view) {
        FrameLayout container = findViewById(R.id.fl_view_container);
        // The container is null until the base layout is set, and in that case the view is
        // silently ignored.
        if (container == null) {
            return;
        }
        // The cast requires the supplied view to be a ViewGroup; any other view throws
        // ClassCastException.
        viewContent = (ViewGroup) view;
        // addView appends, so a second call stacks another full-size view on top inside the
        // FrameLayout.
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Binding again resets ivLeft, tvLeft and tvRight to GONE, so enable calls must come after
        // setContentView, for example in initWidget.
        initToolbar();
    }

    /**
     * Binds the toolbar as the support action bar with its built-in title and up arrow turned off,
     * then looks up the custom button views and hides them.
     */
    private void initToolbar() {
        // 设置TopBar
        topBar = findViewById(R.id.toolbar_app);
        if (topBar != null) {
            setSupportActionBar(topBar);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // 顶部内容区域
        this.topBarContent = findViewById(R.id.fl_toolbar_content);
        this.topBarBtnContent = findViewById(R.id.rl_toolbar_btn_content);
        this.ivLeft = findViewById(R.id.iv_left);
        // All three buttons start hidden; only the enable methods make them visible.
        this.ivLeft.setVisibility(View.GONE);
        this.tvLeft = findViewById(R.id.tv_left);
        this.tvLeft.setVisibility(View.GONE);
        this.tvTitle = findViewById(R.id.tv_title);
        this.tvRight = findViewById(R.id.tv_right);
        this.tvRight.setVisibility(View.GONE);
    }

    /**
     * 禁用右侧文本按钮
     */
    public void disableCustomRightTextBtn() {
        if (this.tvRight != null) {
            this.tvRight.setEnabled(false);
        }
    }

    /**
     * 启用右侧图标按钮
     */
    public void enableCustomRightIconBtn(@MenuRes int menuId, OnMenuItemClickListener onMenuItemClickListener) {
        this.menuResId = menuId;
        this.onMenuItemClickListener = onMenuItemClickListener;
    }

    /**
     * 启用右侧文本按钮
     */
    public void enableCustomRightTextBtn(@StringRes int textId, View.OnClickListener clickListener) {
        if (this.tvRight != null) {
            this.tvRight.setText(textId);
            this.tvRight.setVisibility(View.VISIBLE);
            this.tvRight.setEnabled(true);
            this.tvRight.setOnClickListener(clickListener);
        }
    }

    /**
     * 启用默认左侧图标按钮
     */
    public void enableDefaultLeftIconBtn() {
        if (this.tvLeft != null) {
            this.tvLeft.setVisibility(View.GONE);
        }

        if (this.ivLeft != null) {
            this.ivLeft.setImageResource(R.drawable.ic_back2);
            this.ivLeft.setVisibility(View.VISIBLE);
            this.ivLeft.setOnClickListener(new DefaultLeftIconClickListener());
        }
    }

    /**
     * Shows a custom icon, but a click still ends in finishActivity, the same as the default icon.
     */
    public void enableCustomLeftIconBtn(@DrawableRes int iconId) {
        if (this.tvLeft != null) {
            this.tvLeft.setVisibility(View.GONE);
        }

        if (this.ivLeft != null) {
            this.ivLeft.setImageResource(iconId);
            this.ivLeft.setVisibility(View.VISIBLE);
            this.ivLeft.setOnClickListener(new CustomLeftIconClickListener());
        }
    }

    /**
     * 使用自定义左侧图标按钮
     */
    public void enableCustomLeftIconBtn(View.OnClickListener clickListener) {
        if (this.tvLeft != null) {
            this.tvLeft.setVisibility(View.GONE);
        }

        if (this.ivLeft != null) {
            this.ivLeft.setVisibility(View.VISIBLE);
            this.ivLeft.setOnClickListener(clickListener);
        }
    }

    /**
     * 使用自定义左侧图标按钮
     */
    public void enableCustomLeftIconBtn(@DrawableRes int iconId, View.OnClickListener clickListener) {
        if (this.tvLeft != null) {
            this.tvLeft.setVisibility(View.GONE);
        }

        if (this.ivLeft != null) {
            this.ivLeft.setImageResource(iconId);
            this.ivLeft.setVisibility(View.VISIBLE);
            this.ivLeft.setOnClickListener(clickListener);
        }
    }

    /**
     * The four private listener classes each route to a handler that calls finishActivity, so
     * overriding finishActivity changes every default left-button action.
     */
    private class DefaultLeftIconClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            onDefaultLeftIconClick(v);
        }
    }

    private class CustomLeftIconClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            onCustomLeftIconClick(v);
        }
    }

    /**
     * 启用默认左侧文本按钮
     */
    public void enableDefaultLeftTextBtn() {
        if (this.ivLeft != null) {
            this.ivLeft.setVisibility(View.GONE);
        }

        if (this.tvLeft != null) {
            this.tvLeft.setVisibility(View.VISIBLE);
            this.tvLeft.setOnClickListener(new DefaultLeftTextClickListener());
        }
    }

    /**
     * 使用自定义左侧按钮
     */
    public void enableCustomLeftTextBtn(@StringRes int textId) {
        if (this.ivLeft != null) {
            this.ivLeft.setVisibility(View.GONE);
        }

        if (this.tvLeft != null) {
            this.tvLeft.setText(textId);
            this.tvLeft.setVisibility(View.VISIBLE);
            this.tvLeft.setOnClickListener(new CustomLeftTextClickListener());
        }
    }

    /**
     * 使用自定义左侧按钮
     */
    public void enableCustomLeftTextBtn(@StringRes int textId, View.OnClickListener clickListener) {
        if (this.ivLeft != null) {
            this.ivLeft.setVisibility(View.GONE);
        }

        if (this.tvLeft != null) {
            this.tvLeft.setText(textId);
            this.tvLeft.setVisibility(View.VISIBLE);
            this.tvLeft.setOnClickListener(clickListener);
        }
    }

    /**
     * 使用自定义左侧按钮
     */
    public void enableCustomLeftTextBtn(View.OnClickListener clickListener) {
        if (this.ivLeft != null) {
            this.ivLeft.setVisibility(View.GONE);
        }

        if (this.tvLeft != null) {
            this.tvLeft.setVisibility(View.VISIBLE);
            this.tvLeft.setOnClickListener(clickListener);
        }
    }

    private class DefaultLeftTextClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            onDefaultLeftTextClick(v);
        }
    }

    private class CustomLeftTextClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            onCustomLeftTextClick(v);
        }
    }

    /**
     * 默认左侧图标点击事件，关闭当前页面
     */
    private void onDefaultLeftIconClick(View view) {
        finishActivity();
    }

    /**
     * 自定义左侧图标点击事件，关闭当前页面
     */
    private void onCustomLeftIconClick(View view) {
        finishActivity();
    }

    /**
     * 默认左侧文本点击事件，关闭当前页面
     */
    private void onDefaultLeftTextClick(View view) {
        finishActivity();
    }

    /**
     * 自定义左侧文本点击事件，关闭当前页面
     */
    private void onCustomLeftTextClick(View view) {
        finishActivity();
    }

    /**
     * Public hook reached by all default left-button clicks and by onBackPressed.
     */
    public void finishActivity() {
        // 关闭当前页面
        this.finish();
    }

    public TextView getCustomRightTextBtn() {
        return this.tvRight;
    }

    public TextView getTitleTextView() {
        return this.tvTitle;
    }

    public Toolbar getTopBar() {
        return topBar;
    }

    public RelativeLayout getTopBarBtnContent() {
        return topBarBtnContent;
    }

    public FrameLayout getTopBarContent() {
        return topBarContent;
    }

    /**
     * Expects content to have been added through setContentView, because viewContent is assigned
     * only there.
     */
    public void setBackgroundColor(@ColorRes int colorId, @ColorRes int colorId2, @ColorRes int colorIdContent) {
        this.rootView.setBackgroundColor(getResources().getColor(colorId));
        this.rootView2.setBackgroundColor(getResources().getColor(colorId2));
        this.viewContent.setBackgroundColor(getResources().getColor(colorIdContent));
    }

    public void setTitle(String title) {
        if (this.tvTitle != null) {
            this.tvTitle.setText(title);
        }
    }

    /**
     * 用于更新右侧按钮的文字
     */
    public void updateCustomRightTextBtn(@StringRes int textId, View.OnClickListener clickListener) {
        if (this.tvRight != null) {
            this.tvRight.setText(textId);
            this.tvRight.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true shows the menu even when it has no items.
        if (menuResId != 0) {
            getMenuInflater().inflate(menuResId, menu);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (onMenuItemClickListener != null) {
            onMenuItemClickListener.onMenuItemClick(item.getItemId());
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super so that a subclass override of finishActivity also runs on back press.
        finishActivity();
    }

    /**
     * Subclasses that override onDestroy must call super.
     */
    @CallSuper
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
