/*
 * Shows a two-column grid of items that ValviRexPresenter fetches for the goodsId and goodsType
 * passed in the launching Intent, and falls back to an empty view when nothing comes back.
 * initViews builds the views and the adapter before it creates the presenter and starts the
 * request, so the success, failure and title callbacks this activity receives as the presenter's
 * ValviRexCallback find their views ready. It also registers for dispatcher events of type 87 and
 * re-requests the same data half a second after one arrives; onDestroy removes that registration.
 * Tapping the background or the close icon finishes the screen with a custom exit animation, and
 * tapping an item logs a statistic and opens a page for that item.
 */
package com.baidu.chengpian.paywizardservicecomponent.strict;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.paywizardservicecomponent.R;
import com.baidu.chengpian.paywizardservicecomponent.strict.adapter.ValviRexAdapter;
import com.baidu.chengpian.paywizardservicecomponent.strict.model.ValviRexInfo;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseFragmentActivity;
import com.baidu.chengpian.uniformcomponent.utils.IntentUtils2;

import app.account.ServiceRegistry;
import app.valvirex.callback.ValviRexCallback;
import app.util5.TaskExecutor2;
import pay.ValviRexPresenter;

import java.util.List;

public class ValviRexActivity extends BaseFragmentActivity implements ValviRexCallback, EventHandler {

    private LinearLayout rootLayout;
    private ImageView closeButton;
    private RecyclerView recyclerView;
    private ValviRexAdapter adapter;
    private ValviRexPresenter presenter;
    private View emptyView;
    private View titleView;
    private TextView topTitle;
    private TextView topDesc;
    /**
     * Both are read from the Intent extras in initViews and may be null if the extras are absent;
     * they are reused unchanged by the delayed re-request in onEvent.
     */
    private String goodsId, goodsType;

    @Override
    public int getLayoutResourceId() {
        // Portrait is locked only when IntentUtils2.isNotAndroid8() is true; otherwise the
        // orientation is left as it is.
        if (IntentUtils2.isNotAndroid8()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        return R.layout.activity_extra_buy;
    }

    @Override
    public void finish() {
        super.finish();
        // This runs after super.finish() so that the exit uses fade_in for the screen being
        // revealed and slide-out-to-bottom for this one, instead of the default transition.
        overridePendingTransition(android.R.anim.fade_in, com.baidu.chengpian.uniformcomponent.R.anim.pull_to_refresh_slide_out_to_bottom);
    }

    @Override
    public void initViews() {
        super.initViews();
        rootLayout = findViewById(R.id.ll_root);
        closeButton = findViewById(R.id.iv_close);

        recyclerView = findViewById(R.id.rv_container);
        // The grid has two columns. The adapter starts with a null list and gets items only
        // through refresh in getValviRexSuccess.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new ValviRexAdapter(this,null);
        recyclerView.setAdapter(adapter);
        //emptyView
        emptyView = findViewById(R.id.empty_view);

        titleView = findViewById(R.id.tv_title);
        topTitle = findViewById(R.id.tv_top_title);
        topDesc = findViewById(R.id.tv_top_desc);

        //挖掘点击
        adapter.setOnItemClick(new OnItemClickHandler(this));

        Intent intent = getIntent();
        goodsId = intent.getStringExtra("goodsId");
        goodsType = intent.getStringExtra("goodsType");
        // The presenter is created after every view and the item handler exist, because its
        // callbacks touch emptyView, recyclerView, titleView and the adapter.
        presenter = new ValviRexPresenter(this);
        presenter.requestValviRex(goodsId,goodsType);
        // A tap anywhere on the root layout closes the screen, the same as the close icon.
        rootLayout.setOnClickListener(new RootOnClickListener(this));
        closeButton.setOnClickListener(new CloseOnClickListener(this));

        BdStatisticsService.getInstance().sendEvent("6433", "act_id", 6433, "goodsId", goodsId);
        // The type-87 registration is undone in onDestroy; without that, this activity would keep
        // receiving these events after it is destroyed.
        EventDispatcher.getInstance().addEventHandler(87,this);
    }

    private static final class RootOnClickListener implements View.OnClickListener {
        private final ValviRexActivity activity;

        RootOnClickListener(ValviRexActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.finish();
        }
    }

    private static final class CloseOnClickListener implements View.OnClickListener {
        private final ValviRexActivity activity;

        CloseOnClickListener(ValviRexActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.finish();
        }
    }

    /**
     * Swaps the grid and its title for the empty view; hideEmptyView does the exact reverse.
     */
    private void showEmptyView() {
        emptyView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        titleView.setVisibility(View.GONE);
    }

    private void hideEmptyView() {
        titleView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
    }

    @Override
    public void getValviRexFail() {
        showEmptyView();
    }

    @Override
    public void getValviRexSuccess(List<ValviRexInfo.ValviRexItem> list) {
        // A null or zero-size list counts as empty. For example, an empty list from the presenter
        // shows the empty view and leaves the adapter's previous items untouched.
        if (list != null && list.size() > 0) {
            hideEmptyView();
            adapter.refresh(list);
        } else {
            showEmptyView();
        }
    }

    @Override
    public void refreshTitle(String title, String desc) {
        // The defaults are used only when both strings are null or empty. If just one is present,
        // the other is shown as an empty string, not its default. Both strings are parsed as HTML,
        // so markup in them is rendered as styling.
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(desc)) {
            topTitle.setText("捣谷VIP购买成功");
            topDesc.setText("限时专享福利，超值商品等你来抢");
        } else {
            topTitle.setText(Html.fromHtml(title == null ? "" : title));
            topDesc.setText(Html.fromHtml(desc == null ? "" : desc));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventDispatcher.getInstance().removeEventHandler(87,this);
    }

    @Override
    public void onEvent(Event event) {
        // On a type-87 event the same goodsId and goodsType are requested again after 500 ms. The
        // result comes back through the success or failure callback, which either replaces the
        // grid or shows the empty view.
        if (event.getType() == 87)
        {
            if (presenter != null)
            {
                //延迟0.5s后重新请求数据
                TaskExecutor2.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        presenter.requestValviRex(goodsId,goodsType);
                    }
                },500);
            }
        }
    }

    private static final class OnItemClickHandler implements ValviRexAdapter.OnItemClickListener {
        private final ValviRexActivity activity;

        OnItemClickHandler(ValviRexActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onItemClick(String id, String from, String title,String coverUrl, float price,String billingPlan,String realPriceStr,String priceStr) {
            // Logs event 6434 with the tapped item's id, then passes the id, source, title, cover,
            // price and billingPlan to the settings manager's rating page.
            BdStatisticsService.getInstance().sendEvent("6434", "act_id", 6434, "goodsId", id);
            ServiceRegistry.getInstance().getSettingsManager().openRatingPage(activity,id, from, title,coverUrl, price,billingPlan);
        }
    }
}
