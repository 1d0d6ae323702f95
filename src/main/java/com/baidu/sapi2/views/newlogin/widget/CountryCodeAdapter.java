/*
 * RecyclerView adapter that shows one row per country, with its name and a converted code, and
 * reports taps to a single registered listener. onCreateViewHolder inflates each row and
 * CountryViewHolder caches its two text views; onBindViewHolder fills them and attaches a click
 * handler that passes the whole list, the bound position and that country to the listener.
 */
package com.baidu.sapi2.views.newlogin.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.passport.sapi2.R;
import com.baidu.sapi2.result.CountryBean;
import com.baidu.sapi2.views.newlogin.NewLoginUtil;

import java.util.List;

public class CountryCodeAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<CountryBean> countries;
    public CountrySelectListener countrySelectListener;

    public CountryCodeAdapter(Context context, List<CountryBean> countries) {
        this.countries = countries;
        this.context = context;
    }

    public void setOnCountrySelectListener(CountrySelectListener countrySelectListener) {
        this.countrySelectListener = countrySelectListener;
    }

    /**
     * Swaps the list reference only; observers are not notified, so rows already shown stay until
     * the adapter is next notified.
     */
    public void setCountries(List<CountryBean> countries) {
        this.countries = countries;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound.
        if (countries == null) {
            return 0;
        }

        return countries.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder == null) {
            return;
        }

        // Holders of any other type are left untouched.
        if (!(viewHolder instanceof CountryViewHolder)) {
            return;
        }

        CountryViewHolder holder = (CountryViewHolder) viewHolder;

        final CountryBean country = countries.get(position);

        holder.nameView.setText(country.name);
        // The stored code is shown through NewLoginUtil.convertCountryCode, not as stored.
        holder.codeView.setText(NewLoginUtil.convertCountryCode(country.code));

        // position and country are captured at bind time; a recycled holder gets a new listener on
        // each bind, replacing the old one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifySelected(position, country, v);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_sapi_view_new_login_country_code_item_layout, parent, false);

        return new CountryViewHolder(view);
    }

    /**
     * Static entry point that reaches the private notifySelected for code holding an adapter
     * reference.
     */
    public static void dispatchClick(CountryCodeAdapter adapter, int position, CountryBean country, View view) {
        adapter.notifySelected(position, country, view);
    }

    private void notifySelected(int position, CountryBean country, View view) {
        // With no listener registered, a tap is dropped.
        if (countrySelectListener != null) {
            countrySelectListener.onCountrySelected(countries, position, country);
        }
    }


    public class CountryViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView codeView;

        public CountryViewHolder(@NonNull View itemView) {
            super(itemView);

            nameView = itemView.findViewById(R.id.sapi_sdk_country_name);
            codeView = itemView.findViewById(R.id.sapi_sdk_country_code);
        }
    }

    public interface CountrySelectListener {
        void onCountrySelected(List<CountryBean> countries, int position, CountryBean country);
    }
}
