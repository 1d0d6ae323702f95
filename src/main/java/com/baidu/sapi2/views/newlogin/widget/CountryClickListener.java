/*
 * Click listener for one row of the country-code list. It keeps the adapter, the row position and
 * the row's CountryBean from construction. On a click it passes all three, plus the clicked view,
 * to CountryCodeAdapter.dispatchClick, unless the $ic interceptor handles the call and returns
 * non-null.
 */
package com.baidu.sapi2.views.newlogin.widget;

import android.view.View;

import com.baidu.sapi2.result.CountryBean;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class CountryClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final CountryCodeAdapter countryList;
    public final CountryBean country;
    public final int position;

    public CountryClickListener(CountryCodeAdapter countryCodeAdapter, int position, CountryBean countryBean) {
        this.countryList = countryCodeAdapter;
        this.position = position;
        this.country = countryBean;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            CountryCodeAdapter.dispatchClick(this.countryList, this.position, this.country, view);
        }
    }
}
