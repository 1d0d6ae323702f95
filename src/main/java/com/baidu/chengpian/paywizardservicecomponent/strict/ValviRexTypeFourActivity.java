/*
 * Shows a single-column list of content for one good, together with a claim button. initViews
 * reads goodsId, goodsType, goodsTpl, title and jumpUrl from the launching Intent, shows the
 * passed title at once, then asks TypeFourPresenter for data with this activity as the callback. A
 * successful response replaces the title and the button text with server values, makes the button
 * visible and fills the list; a failure only shows a toast. The claim button opens the jumpUrl
 * from the Intent, not one from the response, and tapping the background or the close icon
 * finishes the screen with a custom exit animation.
 */
package com.baidu.chengpian.paywizardservicecomponent.strict;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.paywizardservicecomponent.R;
import com.baidu.chengpian.paywizardservicecomponent.strict.adapter.ValviRexTypeFourAdapter;
import com.baidu.chengpian.paywizardservicecomponent.strict.model.ValviRexTypeFourInfo;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseFragmentActivity;
import com.baidu.chengpian.uniformcomponent.utils.IntentUtils2;

import component.toolkit.utils.toast.WenkuToast;

import app.account.ServiceRegistry;
import app.valvirex.callback.ValviRexTypeFourCallback;
import pay.TypeFourPresenter;

public class ValviRexTypeFourActivity extends BaseFragmentActivity implements ValviRexTypeFourCallback {
    private LinearLayout rootLayout;
    private ImageView closeButton;
    private TextView titleView;
    private RecyclerView recyclerView;
    private ValviRexTypeFourAdapter adapter;
    private TextView confirmButton;
    /**
     * goodsTpl is only forwarded to the presenter request. title and jumpUrl are kept because the
     * claim button uses them again.
     */
    private String goodsId, goodsTpl,goodsType;
    private String title;
    private String jumpUrl;

    private TypeFourPresenter presenter;

    @Override
    public int getLayoutResourceId() {
        // Portrait is forced only when IntentUtils2.isNotAndroid8() returns true.
        if (IntentUtils2.isNotAndroid8()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        return R.layout.activity_extra_buy_type_four;
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(android.R.anim.fade_in, com.baidu.chengpian.uniformcomponent.R.anim.pull_to_refresh_slide_out_to_bottom);
    }

    @Override
    public void initViews() {
        super.initViews();
        rootLayout = findViewById(R.id.ll_root);
        closeButton = findViewById(R.id.iv_close);
        titleView = findViewById(R.id.tv_title);
        recyclerView = findViewById(R.id.rv_container);
        confirmButton = findViewById(R.id.tv_confirm);

        Intent intent = getIntent();
        goodsId = intent.getStringExtra("goodsId");
        goodsType = intent.getStringExtra("goodsType");
        goodsTpl = intent.getStringExtra("goodsTpl");
        title = intent.getStringExtra("title");
        jumpUrl = intent.getStringExtra("jumpUrl");

        // The Intent title is shown until a successful response overwrites it with goodsName; a
        // null extra leaves the view blank.
        titleView.setText(title);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ValviRexTypeFourAdapter(this, null);
        recyclerView.setAdapter(adapter);
        rootLayout.setOnClickListener(new RootOnClickListener(this));
        closeButton.setOnClickListener(new CloseOnClickListener(this));
        // This is the default label; getValviRexTypeFourSuccess replaces it with the server's
        // buttonText.
        confirmButton.setText("领取");
        confirmButton.setOnClickListener(new ClaimOnClickListener(this));

        presenter = new TypeFourPresenter(this);
        // Statistics event 6440 is sent right after the request starts, whether or not the request
        // succeeds.
        presenter.requestValviRexTypeFour(goodsId, goodsType, goodsTpl);
        BdStatisticsService.getInstance().sendEvent("6440", "act_id", 6440, "goodsId", goodsId);
    }


    @Override
    public void getValviRexTypeFourSuccess(ValviRexTypeFourInfo.DataBean dataBean) {
        // dataBean is used without a null check, so the presenter has to pass a non-null bean; its
        // content list goes straight to the adapter.
        titleView.setText(dataBean.goodsName);
        confirmButton.setText(dataBean.buttonText);

        confirmButton.setVisibility(View.VISIBLE);
        adapter.refresh(dataBean.content);
    }

    @Override
    public void getValviRexTypeFourFail() {
        // On failure the previous title, label and list stay as they were; only a toast appears.
        WenkuToast.show("服务器异常，请稍后重试");
    }

    /**
     * The root and close listeners both end in finish, so the overridden exit animation plays
     * either way.
     */
    private static final class RootOnClickListener implements View.OnClickListener {
        private final ValviRexTypeFourActivity activity;

        RootOnClickListener(ValviRexTypeFourActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.finish();
        }
    }

    private static final class CloseOnClickListener implements View.OnClickListener {
        private final ValviRexTypeFourActivity activity;

        CloseOnClickListener(ValviRexTypeFourActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.finish();
        }
    }

    private static final class ClaimOnClickListener implements View.OnClickListener {
        private final ValviRexTypeFourActivity activity;

        ClaimOnClickListener(ValviRexTypeFourActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // The link opens only when the Intent carried a non-empty jumpUrl; event 6441 is
            // logged first, and the Intent title is passed along. Without a jumpUrl the same
            // server-error toast as a failed request is shown, and the screen stays open.
            if (!TextUtils.isEmpty(activity.jumpUrl)) {
                BdStatisticsService.getInstance().sendEvent("6441", "act_id", 6441, "goodsId", activity.goodsId);
                ServiceRegistry.getInstance().getSettingsManager().openLink(activity, activity.title, activity.jumpUrl);
            } else {
                WenkuToast.show("服务器异常，请稍后重试");
            }
        }
    }

}
