/*
 * Re-filters the dialog's country list after each edit of the search box. Non-empty text goes
 * through the dialog's filter, and empty text resets the adapter to the full cached list.
 */
package com.baidu.sapi2.views.newlogin;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class CountryCodeSearchWatcher implements TextWatcher {

    private final CountryCodeDialog dialog;

    public CountryCodeSearchWatcher(CountryCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The text is read from the dialog's input field rather than from s, so the input must
        // exist.
        if (CountryCodeDialog.getSearchInput(dialog) == null) return;

        String query = CountryCodeDialog.getSearchInput(dialog).getText().toString();
        // Clearing the box undoes any earlier filter by handing the adapter the static list again,
        // which may be null if nothing was cached.
        if (!TextUtils.isEmpty(query)) {
            CountryCodeDialog.applyFilter(dialog, query);
        } else {
            // 如果查询为空，则显示所有国家
            CountryCodeDialog.getCountryAdapter(dialog).setCountries(CountryCodeDialog.getCountries());
            CountryCodeDialog.getCountryAdapter(dialog).notifyDataSetChanged();
        }
    }
}
