/*
 * Shows a full-screen, bottom-anchored dialog that lists country dial codes from a static list
 * shared by every instance, with a search box that narrows the list by name. showCountryDialog
 * opens the dialog at once when that cached list has entries. Otherwise it shows a loading toast
 * and asks the account service for the codes, and the callback caches them with setCountries
 * before opening the dialog. The constructor builds the views and hands the static list to the
 * adapter, so the list must be set before an instance is made. The selection listener is attached
 * after construction, wrapped so that a pick also closes the dialog.
 */
package com.baidu.sapi2.views.newlogin;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.passport.sapi2.R;
import com.baidu.sapi2.SapiAccountManager;
import com.baidu.sapi2.result.CountryBean;
import com.baidu.sapi2.views.newlogin.widget.CountryCodeAdapter;

import java.util.ArrayList;
import java.util.List;

public class CountryCodeDialog extends Dialog implements View.OnClickListener {

    public Activity activity;

    public RecyclerView countryList;
    public CountryCodeAdapter countryAdapter;

    public ImageView backButton;

    // 添加搜索输入框和引用
    public EditText searchInput;
    /**
     * Static, so it outlives any single dialog: once a fetch succeeds, later showCountryDialog
     * calls reuse it without another request, and clearing the search restores exactly this list.
     */
    public static List<CountryBean> countries;
    /**
     * Field initializers run before the constructor body, so this watcher already exists when
     * initView registers it on the search box.
     */
    public TextWatcher searchWatcher = new CountryCodeSearchWatcher(this);

    public static EditText getSearchInput(CountryCodeDialog dialog) {
        return dialog.searchInput;
    }

    public static CountryCodeAdapter getCountryAdapter(CountryCodeDialog dialog) {
        return dialog.countryAdapter;
    }

    /**
     * Static bridges like this one let the watcher and fetch callback in the same package reach
     * the private filter and listener setup.
     */
    public static void applyFilter(CountryCodeDialog dialog, String query) {
        dialog.filterCountries(query);
    }

    public static void bindSelectListener(CountryCodeDialog dialog, CountryCodeAdapter.CountrySelectListener selectListener) {
        dialog.setSelectListener(selectListener);
    }

    private void initView() {
        setContentView(R.layout.layout_sapi_dialog_country_code_select);
        setCanceledOnTouchOutside(false);

        backButton = (ImageView) findViewById(R.id.sapi_sdk_new_login_back);
        // The adapter is created before the views are looked up, so it exists even if the list
        // view is missing from the layout, and setSelectListener can still attach to it.
        countryAdapter = new CountryCodeAdapter(activity, countries);

        // 设置关闭返回按钮
        if (backButton != null) {
            backButton.setOnClickListener(this);
        }

        // 设置国家列表
        countryList = (RecyclerView) findViewById(R.id.sapi_sdk_new_login_country_list);
        searchInput = (EditText) findViewById(R.id.sapi_sdk_new_login_search_input);

        // 添加搜索功能
        if (searchInput != null) {
            searchInput.addTextChangedListener(searchWatcher);
        }

        if (countryList != null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
            countryList.setLayoutManager(linearLayoutManager);

            countryList.setAdapter(countryAdapter);
        }
    }

    public static List<CountryBean> getCountries() {
        return countries;
    }

    public static void setCountries(List<CountryBean> countries) {
        CountryCodeDialog.countries = countries;
    }

    /**
     * 过滤国家列表
     * @param query 搜索关键字
     */
    private void filterCountries(String query) {
        // With no cached countries there is nothing to search, so the adapter is left untouched.
        if (countries == null || countries.size() == 0) return;

        List<CountryBean> filteredList = new ArrayList<>();
        for (CountryBean country : countries) {
            // String.contains is a case-sensitive substring test, so a query of "Ch" keeps a name
            // like "China" but "ch" does not; null entries and entries with an empty name are
            // skipped.
            if (country != null && !TextUtils.isEmpty(country.name) && country.name.contains(query)) {
                filteredList.add(country);
            }
        }

        // 仅当搜索结果不为空时才更新列表；否则保留之前的列表。
        if (filteredList.size() > 0) {
            countryAdapter.setCountries(filteredList);
            countryAdapter.notifyDataSetChanged();
        }
    }

    /**
     * initView runs inside the constructor, so the adapter takes whatever the static list holds at
     * this moment, possibly null.
     */
    public CountryCodeDialog(Activity activity) {
        super(activity, R.style.sapi_sdk_select_login_type_dialog);

        this.activity = activity;

        initView();
    }

    /**
     * 静态方法，用于根据countries是否为null来显示国家列表或加载提示
     * @param activity 当前Activity
     * @param selectListener 国家选择监听器
     */
    public static void showCountryDialog(Activity activity, CountryCodeAdapter.CountrySelectListener selectListener) {
        // Only a non-empty cache counts as loaded; a null or empty list triggers a fresh request
        // whose callback receives the activity and listener so it can build the dialog once the
        // response arrives.
        if (countries != null && countries.size() > 0) {
            // countries不为null且大小大于0，直接显示对话框
            CountryCodeDialog dialog = new CountryCodeDialog(activity);
            dialog.setSelectListener(selectListener);
            dialog.show();
        } else {
            // 展示加载提示
            NewLoginUtil.showLoadingToast(activity, "请稍候...");

            // countries为null或大小为0，请求国家区号
            SapiAccountManager.getInstance().getAccountService().getCountryCode(
                new CountryCodeFetchCallback(activity, selectListener), true);
        }
    }

    @Override
    public void onClick(View view) {
        // Only the back button registers this dialog as its click listener.
        if (view.getId() == R.id.sapi_sdk_new_login_back) {
            // 返回按钮点击后关闭dialog
            dismiss();
        }
    }

    @Override
    public void show() {
        try {
            // The window is made full size and pinned to the bottom before super.show; any
            // exception here or from showing is printed and the dialog simply stays hidden.
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            getWindow().setGravity(Gravity.BOTTOM);
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 用于设置选择国家的监听器
     * @param selectListener 国家选择监听器
     */
    private void setSelectListener(CountryCodeAdapter.CountrySelectListener selectListener) {
        // Replaces any listener the adapter had with a forwarder that calls the given listener and
        // then dismisses this dialog; a null adapter means no listener is set at all.
        if (countryAdapter == null) return;

        countryAdapter.setOnCountrySelectListener(new CountrySelectForwarder(this, selectListener));
    }
}
