/*
 * Builds a four-column grid of user-center entries inside a FrameLayout, starting from eight fixed
 * entries that callers can later extend, rename or trim. The view keeps its own entity list. Each
 * show or config method edits that list and then passes it to the adapter's setData, which copies
 * it and redraws the grid. Optional entries are found by id, so only the first entry with a given
 * id is renamed or removed. Most insertions land two places before the end of the list. Click
 * handling is handed straight to the adapter.
 */
package com.baidu.chengpian.usercenter.main.view.widget.functionview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.usercenter.R;

import java.util.ArrayList;
import java.util.List;

public class UserCenterFunctionView extends FrameLayout {

    /**
     * These ids are stored in each entry and matched by the show methods and by the adapter's
     * new-tag check. Offline, contribution, bought, order, award, card, feedback and settings form
     * the default list. VIP, store, voucher, income and share invitation are only added later by
     * the show methods.
     */
    public static final int ID_FUNCTION_OFFLINE = 0;
    public static final int ID_FUNCTION_CONTRIBUTION = 1;
    public static final int ID_FUNCTION_BOUGHT = 2;
    public static final int ID_FUNCTION_ORDER = 3;
    public static final int ID_FUNCTION_AWARD = 4;
    public static final int ID_FUNCTION_CARD = 5;
    public static final int ID_FUNCTION_VIP = 6;
    public static final int ID_FUNCTION_STORE = 7;
    public static final int ID_FUNCTION_FEEDBACK = 8;
    public static final int ID_FUNCTION_SETTINGS = 9;
    public static final int ID_FUNCTION_VOUCHER = 10;
    public static final int ID_FUNCTION_INCOME = 11;
    public static final int ID_FUNCTION_SHAREINVITATION = 12;

    public RecyclerView recyclerView;
    public GridLayoutManager layoutManager;
    public UserCenterFunctionAdapter adapter;
    /**
     * This is the working list that every show method edits. The adapter holds only a copy, so
     * each edit must be followed by adapter.setData before it appears.
     */
    public List<UserCenterFunctionEntity> entities;

    public UserCenterFunctionView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public UserCenterFunctionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public UserCenterFunctionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public UserCenterFunctionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * The adapter must be set before loadFunctions runs, because loadFunctions pushes the defaults
     * into it. The layout is inflated without attaching, so it joins this view only through the
     * final addView.
     */
    public final void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_user_center_function, this, false);
        recyclerView = view.findViewById(R.id.function_recycler_view);

        // With four columns, the eight default entries fill two rows.
        layoutManager = new GridLayoutManager(context, 4);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new UserCenterFunctionAdapter();
        recyclerView.setAdapter(adapter);

        loadFunctions();

        addView(view);
    }

    public final void loadFunctions() {
        // This replaces any previous list and drops entries that the show methods added.
        entities = new ArrayList<UserCenterFunctionEntity>();
        entities.add(new UserCenterFunctionEntity(ID_FUNCTION_OFFLINE,
                getContext().getString(R.string.function_offline), R.drawable.ic_function_offline));
        entities.add(new UserCenterFunctionEntity(ID_FUNCTION_CONTRIBUTION,
                getContext().getString(R.string.function_contribution), R.drawable.ic_function_contribution));

        entities.add(new UserCenterFunctionEntity(ID_FUNCTION_BOUGHT,
                getContext().getString(R.string.function_bought), R.drawable.ic_function_bought));
        entities.add(new UserCenterFunctionEntity(ID_FUNCTION_ORDER,
                getContext().getString(R.string.function_order), R.drawable.ic_function_order));
        entities.add(new UserCenterFunctionEntity(ID_FUNCTION_AWARD,
                getContext().getString(R.string.function_award), R.drawable.ic_function_award));
        entities.add(new UserCenterFunctionEntity(ID_FUNCTION_CARD,
                getContext().getString(R.string.function_card), R.drawable.ic_function_card));
        entities.add(new UserCenterFunctionEntity(ID_FUNCTION_FEEDBACK,
                getContext().getString(R.string.function_feedback), R.drawable.ic_function_feedback));

        entities.add(new UserCenterFunctionEntity(ID_FUNCTION_SETTINGS,
                getContext().getString(R.string.function_settings), R.drawable.ic_function_settings));
        adapter.setData(entities);

    }

    public void openStoreConfig() {
        if (entities == null) {
            return;
        }

        // When the flag is set, the store entry is shown with the open-store title; otherwise it
        // is removed.
        boolean noticeFlag = WKConfig.getInstance().noticeFlag;
        if (noticeFlag) {
            boolean found = false;
            for (int i = 0; i < entities.size(); i++) {
                UserCenterFunctionEntity entity = entities.get(i);
                // The store row is shared with showMyStore, so this renames a row that showMyStore
                // added, and the reverse also happens.
                if (entity.id == ID_FUNCTION_STORE) {
                    entity.title = getContext().getString(R.string.function_open_store);
                    found = true;
                    break;
                }
            }
            if (!found) {
                // Insert before the last two entries when there are enough of them
                entities.add(entities.size() > 2 ? entities.size() - 2 :
                                entities.size(),
                        new UserCenterFunctionEntity(ID_FUNCTION_STORE,
                                getContext().getString(R.string.function_open_store), R.drawable.ic_function_store));
            }
        } else {
            for (int i = 0; i < entities.size(); i++) {
                UserCenterFunctionEntity entity = entities.get(i);
                if (entity.id == ID_FUNCTION_STORE) {
                    // Removal stops at the first match, so any second store entry stays in the
                    // list.
                    entities.remove(i);
                    break;
                }
            }
        }

        adapter.setData(entities);
    }

    public void setOnFunctionItemClickListener(UserCenterFunctionAdapter.OnFunctionItemClickListener listener) {
        adapter.setListener(listener);
    }

    /**
     * Only whether s is empty matters. The title always comes from the income string resource.
     */
    public void showMyIncome(String s) {
        if (!TextUtils.isEmpty(s)) {
            boolean found = false;
            for (int i = 0; i < entities.size(); i++) {
                UserCenterFunctionEntity entity = entities.get(i);
                if (entity.id == ID_FUNCTION_INCOME) {
                    entity.title = getContext().getString(R.string.function_income);
                    found = true;
                    break;
                }
            }
            if (!found) {
                entities.add(entities.size() > 2 ? entities.size() - 2 :
                                entities.size(),
                        new UserCenterFunctionEntity(ID_FUNCTION_INCOME,
                                getContext().getString(R.string.function_income), R.drawable.ic_function_income));
            }
        } else {
            for (int i = 0; i < entities.size(); i++) {
                UserCenterFunctionEntity entity = entities.get(i);
                if (entity.id == ID_FUNCTION_INCOME) {
                    entities.remove(i);
                    break;
                }
            }
        }

        adapter.setData(entities);
    }

    public void showMyStore() {
        boolean found = false;
        for (int i = 0; i < entities.size(); i++) {
            UserCenterFunctionEntity entity = entities.get(i);
            if (entity.id == ID_FUNCTION_STORE) {
                entity.title = getContext().getString(R.string.function_my_store);
                found = true;
                break;
            }
        }
        if (!found) {
            // With the eight defaults, size is 8, so the store row goes to index 6, just before
            // feedback and settings. With two or fewer entries it is appended instead.
            entities.add(entities.size() > 2 ? entities.size() - 2 :
                            entities.size(),
                    new UserCenterFunctionEntity(ID_FUNCTION_STORE,
                            getContext().getString(R.string.function_my_store), R.drawable.ic_function_store));
        }
        adapter.setData(entities);
    }

    public void showShareInvitation(String s) {
        // Only the exact value "1" shows the entry. Any other value, including null or empty,
        // removes it.
        if (!TextUtils.isEmpty(s) && "1".equals(s)) {
            boolean found = false;
            for (int i = 0; i < entities.size(); i++) {
                UserCenterFunctionEntity entity = entities.get(i);
                if(entity.id == ID_FUNCTION_SHAREINVITATION) {
                    entity.title = getContext().getString(R.string.function_share_invitation);
                    found = true;
                    break;
                }
            }
            if (!found) {
                // The invitation entry is appended at the very end. Example: the defaults plus the
                // invitation give size 9, so a later insert at size minus 2 goes to index 7. That
                // places it between feedback and settings rather than before feedback.
                entities.add(entities.size(),
                        new UserCenterFunctionEntity(ID_FUNCTION_SHAREINVITATION, getContext().getString(R.string.function_share_invitation), R.drawable.ic_function_invitation));
                // The statistics action is tracked only when the entry is newly added, not when an
                // existing one is renamed.
                BdStatisticsService.getInstance().trackAction("8356");
            }
        } else {
            for (int i = 0; i < entities.size(); i++) {
                UserCenterFunctionEntity entity = entities.get(i);
                if(entity.id == ID_FUNCTION_SHAREINVITATION) {
                    entities.remove(i);
                    break;
                }
            }
        }
        adapter.setData(entities);
    }

    /**
     * No existing VIP entry is looked up, so each call inserts one more row. Its title is the
     * argument itself rather than a string resource.
     */
    public void showVip(String s) {
        if (entities == null) {
            return;
        }

        entities.add(entities.size() > 2 ? entities.size() - 2 :
                        entities.size(),
                new UserCenterFunctionEntity(ID_FUNCTION_VIP,
                        s, R.drawable.ic_function_vip));
        adapter.setData(entities);
    }

    /**
     * As in showVip, each call inserts a new voucher row titled with the argument, with no lookup
     * for an existing one.
     */
    public void showVoucher(String s) {
        if (entities == null) {
            return;
        }

        entities.add(entities.size() > 2 ? entities.size() - 2 :
                        entities.size(),
                new UserCenterFunctionEntity(ID_FUNCTION_VOUCHER,
                        s, R.drawable.ic_function_voucher));
        adapter.setData(entities);
    }
}
