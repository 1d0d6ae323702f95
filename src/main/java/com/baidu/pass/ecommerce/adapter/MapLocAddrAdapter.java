/*
 * Backs a RecyclerView list of map location addresses with three kinds of rows: one search box
 * header, one row per address JSON object, and one load-more footer. The list shows no rows at all
 * while there is no data, so the header and footer appear only together with results. Address rows
 * read the checked address id from the DeleteModuleCallback each time they bind. They mark the
 * matching row, colour the query text inside the name, and format the distance. A click passes the
 * row's data index and object to the item listener, then rebinds every row so the checked mark is
 * worked out again.
 */
package com.baidu.pass.ecommerce.adapter;

import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.baidu.pass.ecommerce.common.adapter.BaseRecyclerViewAdapter;
import com.baidu.pass.ecommerce.common.adapter.BaseRecyclerViewHolder;
import com.baidu.pass.ecommerce.common.adapter.CommonFootViewHolder;
import com.baidu.pass.ecommerce.view.ScrollRecyclerView;
import com.baidu.sapi2.SapiAccountManager;
import com.baidu.sapi2.SapiConfiguration;
import com.baidu.sapi2.ecommerce.R;
import com.baidu.sapi2.views.ViewUtility;

import addresspicker.DeleteModuleCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MapLocAddrAdapter extends BaseRecyclerViewAdapter {

    public List<JSONObject> dataList;

    /**
     * Number of rows before the first address, used to turn adapter positions into dataList
     * indexes and back.
     */
    public int headerCount = 1;

    public int footerCount = 1;

    public ScrollRecyclerView.RecyclerViewItemClickListener itemClickListener;

    /**
     * Passed to the footer holder so it can show whether more results can load.
     */
    public boolean hasMore = true;

    /**
     * Text to colour inside each address name; it is read only when a row binds.
     */
    public String queryContent;

    /**
     * Source of the checked address id, asked again on every address bind.
     */
    public DeleteModuleCallback dataModel;

    public boolean darkMode;

    public MapLocAddrAdapter(DeleteModuleCallback dataModel, boolean isDarkMode) {
        this.dataModel = dataModel;
        darkMode = isDarkMode;
    }

    /**
     * Creates the list if it does not exist yet. Because getItemCount returns 0 for an empty list,
     * this also hides the header and footer.
     */
    public void cleanData() {
        if (dataList == null) {
            dataList = new ArrayList<>();
        } else {
            dataList.clear();
        }
        notifyDataSetChanged();
    }

    public final int getDataCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public int getItemCount() {
        // With 3 addresses and one header and one footer, this gives 5 rows: position 0 is the
        // header, 1 to 3 are addresses, and 4 is the footer.
        return getDataCount() == 0 ? 0 : (getDataCount() + headerCount + footerCount);
    }

    // 0: search box header, 1: address item, 2: load-more footer
    @Override
    public int getItemViewType(int position) {
        if (position < headerCount) {
            return 0;
        } else if (position >= headerCount && position < getDataCount() + headerCount) {
            return 1;
        } else {
            return 2;
        }
    }

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View types match getItemViewType: 0 is the search box, 1 is an address row, and anything
        // else is the footer.
        if (viewType == 0) {
            return new SearchBoxViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_sapi_sdk_addr_map_searchbox,
                    parent, false));
        } else if (viewType == 1) {
            return new AddressItemViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_sapi_sdk_item_address_map, parent, false));
        } else {
            return new CommonFootViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_sapi_sdk_item_address_map_load_more,
                    parent, false), darkMode);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (1 == viewType) {
            // Removes the header offset, so adapter position 1 maps to dataList index 0.
            int dataPosition = position - headerCount;
            holder.bindData2View(dataPosition, dataList.get(dataPosition));
        } else if (2 == viewType) {
            // The footer gets the hasMore flag in place of a JSON object; the header row binds
            // nothing.
            holder.bindData2View(position, hasMore);
        }
    }

    /**
     * Replaces the contents by copying into the adapter's own list, so later changes to the
     * caller's list do not show. data must not be null, because addAll throws on null. An empty
     * list leaves the adapter with 0 rows.
     */
    public void setDatas(List<JSONObject> data, boolean isMore) {
        hasMore = isMore;
        if (dataList == null) {
            dataList = new ArrayList<>();
        } else {
            dataList.clear();
        }
        dataList.addAll(data);
        notifyDataSetChanged();
    }

    public void setItemClickListener(ScrollRecyclerView.RecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Triggers no refresh; the new text takes effect when rows next bind.
     */
    public void setQueryContent(String queryContent) {
        this.queryContent = queryContent;
    }

    public class SearchBoxViewHolder extends BaseRecyclerViewHolder {

        public SearchBoxViewHolder(View itemView) {
            super(itemView);
            itemView.setBackgroundColor(0);
        }
    }

    public class AddressItemViewHolder extends BaseRecyclerViewHolder<JSONObject> implements View.OnClickListener {

        public ImageView iconView;
        public TextView nameView;
        public TextView distanceView;
        public TextView addressView;
        public ImageView checkedIcon;
        public View lineView;

        public AddressItemViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            iconView = itemView.findViewById(R.id.sapi_sdk_addr_map_item_ic);
            nameView = itemView.findViewById(R.id.sapi_sdk_addr_map_item_name);
            distanceView = itemView.findViewById(R.id.sapi_sdk_addr_map_item_distance);
            addressView = itemView.findViewById(R.id.sapi_sdk_addr_map_item_address);
            checkedIcon = itemView.findViewById(R.id.sapi_sdk_addr_map_item_checked_ic);
            lineView = itemView.findViewById(R.id.sapi_sdk_addr_map_item_line);
            // Views are enlarged only when a configuration exists; without one they keep their
            // layout sizes.
            SapiConfiguration configuration = SapiAccountManager.getInstance().getConfignation();
            if (configuration != null) {
                ViewUtility.enlargedViews(iconView, configuration.getAdapterParamF());
                ViewUtility.enlargedViews(nameView, configuration.getAdapterParamF());
                ViewUtility.enlargedViews(distanceView, configuration.getAdapterParamF());
                ViewUtility.enlargedViews(addressView, configuration.getAdapterParamF());
                ViewUtility.enlargedViews(checkedIcon, configuration.getAdapterParamF());
            }
            Resources resources = itemView.getContext().getResources();
            // In dark mode, the background resource at the end of this branch replaces the colour
            // set first. The divider line is recoloured only in dark mode.
            if (darkMode) {
                itemView.setBackgroundColor(resources.getColor(R.color.sapi_sdk_addr_list_bg_dark_color));
                nameView.setTextColor(resources.getColor(R.color.sapi_sdk_addr_suggest_list_item_name_text_dark_color));
                distanceView.setTextColor(resources.getColor(R.color.sapi_sdk_dialog_address_selector_item_address_py_text_dark_color));
                addressView.setTextColor(resources.getColor(R.color.sapi_sdk_dialog_address_selector_item_address_py_text_dark_color));
                lineView.setBackgroundColor(resources.getColor(R.color.sapi_sdk_dialog_address_selector_line_dark_color));
                checkedIcon.setImageResource(R.drawable.sapi_sdk_addr_map_addr_checked_dark_ic);
                itemView.setBackgroundResource(R.drawable.sapi_sdk_map_addr_item_bg_dark);
            } else {
                itemView.setBackgroundResource(R.drawable.sapi_sdk_map_addr_item_bg);
            }
        }

        @Override
        public void bindData2View(int position, JSONObject data) {
            super.bindData2View(position, data);
            String vouchAid = dataModel.getCheckedMapAddrId();
            boolean isServerAddr = false;
            // An empty checked id means no row is marked. Each row's "map_addrid" must match it
            // exactly.
            if (!TextUtils.isEmpty(vouchAid)) {
                isServerAddr = TextUtils.equals(data.optString("map_addrid"), vouchAid);
            }
            if (isServerAddr) {
                checkedIcon.setVisibility(View.VISIBLE);
                if (darkMode) {
                    iconView.setImageResource(R.drawable.sapi_sdk_addr_map_location_addr_checked_dark_ic);
                } else {
                    iconView.setImageResource(R.drawable.sapi_sdk_addr_map_location_addr_checked_ic);
                }
            } else {
                // Clears the item background set in the constructor for rows that are not checked.
                itemView.setBackgroundColor(0);
                if (darkMode) {
                    iconView.setImageResource(R.drawable.sapi_sdk_addr_map_location_addr_no_check_dark_ic);
                } else {
                    iconView.setImageResource(R.drawable.sapi_sdk_addr_map_location_addr_no_check_ic);
                }
                checkedIcon.setVisibility(View.GONE);
            }
            String name = data.optString("map_name");
            if (!TextUtils.isEmpty(queryContent)) {
                // Finds only the first match, and the match is case-sensitive. For the name
                // "Central Park Road" and the query "Park", start is 8 and the span covers
                // characters 8 to 12. With no match, the plain name is shown.
                int start = name.indexOf(queryContent);
                if (start >= 0) {
                    SpannableStringBuilder spannable = new SpannableStringBuilder(name);
                    Resources resources = nameView.getContext().getResources();
                    if (darkMode) {
                        spannable.setSpan(new ForegroundColorSpan(resources.getColor(R.color.sapi_sdk_color_4e6ff2_dark)), start,
                                (start + queryContent.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        spannable.setSpan(new ForegroundColorSpan(resources.getColor(R.color.sapi_sdk_color_4e6ff2)), start,
                                (start + queryContent.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    nameView.setText(spannable);
                } else {
                    nameView.setText(name);
                }

            } else {
                nameView.setText(name);
            }

            // optInt gives 0 when the key is missing, so such rows show "0m".
            int distance = data.optInt("map_distance");
            // 850 shows as "850m". 1234 becomes 1.234 and shows as "1.2km". String.format uses the
            // default locale, so the decimal separator can be a comma.
            if (distance < 1000) {
                distanceView.setText(distance + "m");
            } else {
                distanceView.setText(String.format("%.1f", distance / 1000F) + "km");
            }
            addressView.setText(data.optString("map_address"));

            // Sets this holder again as the click handler for the row view.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                // Passes the holder's position and t fields. For address rows, onBindViewHolder
                // binds the dataList index rather than the adapter position.
                itemClickListener.onItemClickListener(position, t);
            }
            // Rebinds every row so each one reads the checked id from dataModel again, letting the
            // listener's change of selection show at once.
            notifyDataSetChanged();
        }
    }
}
