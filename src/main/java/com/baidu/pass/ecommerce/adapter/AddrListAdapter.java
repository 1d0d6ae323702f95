/*
 * Binds address JSON objects into list rows, one AddrViewHolder per row, and hands the tapped
 * row's address to an EditAddressListener. The adapter holds styling state (colors, bold flags,
 * edit icon, dark mode) and the id list for the extra tag, all shared by every row. Each holder
 * reads the styling once, in its constructor, so the setters must run before rows are created.
 * bindData fills a row from its JSON. A click on the edit icon flattens that JSON into a
 * MapObject, derives an AddressSelectedBean from it and passes both to the listener.
 */
package com.baidu.pass.ecommerce.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.pass.ecommerce.common.MapObject;
import com.baidu.sapi2.SapiAccountManager;
import com.baidu.sapi2.SapiConfiguration;
import com.baidu.sapi2.ecommerce.R;
import com.baidu.sapi2.ecommerce.enums.PassAddrColorLocation;
import com.baidu.sapi2.ecommerce.result.AddressSelectedBean;
import com.baidu.sapi2.views.ViewUtility;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.ui.adapter.BindableListAdapter;
import app.ui.adapter.ItemViewHolder;

public class AddrListAdapter extends BindableListAdapter<JSONObject> {
    public HashMap<PassAddrColorLocation, String> colorMap;

    public HashMap<PassAddrColorLocation, Boolean> boldMap;

    public Drawable editIcon;

    /**
     * Shared by every holder, so the click debounce spans rows: an accepted click on one row
     * blocks clicks on any row for the next 500 ms.
     */
    public long lastClickTime = 0;

    public Context context;

    public boolean darkMode;

    public EditAddressListener editListener;

    /**
     * Ids of rows that show the extra tag. The caller's list is stored by reference, and
     * removeAddrTag removes entries from it, so the caller sees those removals.
     */
    public List<String> addrIds;

    public AddrListAdapter(Context context, boolean darkMode) {
        this.context = context;
        this.darkMode = darkMode;
    }

    @Override
    public ItemViewHolder createViewHolder(View view) {
        return new AddrViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_sapi_sdk_address_list_item;
    }

    /**
     * Read only when a holder is constructed, so setting it after rows exist does not restyle
     * them.
     */
    public void setEditIcon(Drawable drawable) {
        this.editIcon = drawable;
    }

    /**
     * Read in AddrViewHolder's constructor, so this must be called before the list creates rows; a
     * null map skips that styling.
     */
    public void setMaps(HashMap<PassAddrColorLocation, String> colorMap, HashMap<PassAddrColorLocation, Boolean> boldMap) {
        this.colorMap = colorMap;
        this.boldMap = boldMap;
    }

    public void setEditListener(EditAddressListener listener) {
        this.editListener = listener;
    }

    public void setAddrIds(List<String> addrIds) {
        this.addrIds = addrIds;
    }

    public class AddrViewHolder extends ItemViewHolder<JSONObject> implements View.OnClickListener {

        public JSONObject dataJson;

        public TextView tagIcon;

        public TextView nameView;

        public TextView phoneView;

        public TextView defaultTag;

        public TextView companyTag;

        public TextView nuomiTag;

        public TextView detailView;

        public ImageView editView;

        public TextView warnText;

        public ImageView warnIcon;

        public View darkShape;

        /**
         * Finds the row's views and applies the one-time styling from the outer adapter's fields;
         * per-item content is set later in bindData.
         */
        public AddrViewHolder(View itemView) {
            super(itemView);

            View itemLayout = findView(R.id.sapi_sdk_addr_list_item_layout);

            View tagLayout = findView(R.id.sapi_sdk_addr_tag_icon_layout);
            tagIcon = (TextView) findView(R.id.sapi_sdk_addr_tag_icon);
            nameView = (TextView) findView(R.id.sapi_sdk_addr_name_tv);
            phoneView = (TextView) findView(R.id.sapi_sdk_addr_phone_tv);
            defaultTag = (TextView) findView(R.id.sapi_sdk_addr_default_tag);
            companyTag = (TextView) findView(R.id.sapi_sdk_addr_tag);
            nuomiTag = (TextView) findView(R.id.sapi_sdk_nuomi_addr_tag);
            detailView = (TextView) findView(R.id.sapi_sdk_addr_detail);
            editView = (ImageView) findView(R.id.ic_sapi_sdk_addr_edit);
            darkShape = findView(R.id.sapi_sdk_addr_tag_icon_dark_shape);
            warnIcon = (ImageView) findView(R.id.sapi_sdk_addr_warn_icon);
            warnText= (TextView) findView(R.id.sapi_sdk_addr_warn_text);

            // Each view is enlarged by getAdapterParamC(); with no configuration, the views keep
            // their layout sizes.
            SapiConfiguration configuration = SapiAccountManager.getInstance().getConfignation();

            if (configuration != null) {
                ViewUtility.enlargedViews(tagLayout, configuration.getAdapterParamC());
                ViewUtility.enlargedViews(tagIcon, configuration.getAdapterParamC());
                ViewUtility.enlargedViews(nameView, configuration.getAdapterParamC());
                ViewUtility.enlargedViews(phoneView, configuration.getAdapterParamC());
                ViewUtility.enlargedViews(defaultTag, configuration.getAdapterParamC());
                ViewUtility.enlargedViews(companyTag, configuration.getAdapterParamC());
                ViewUtility.enlargedViews(nuomiTag, configuration.getAdapterParamC());
                ViewUtility.enlargedViews(detailView, configuration.getAdapterParamC());
                ViewUtility.enlargedViews(editView, configuration.getAdapterParamC());
                ViewUtility.enlargedViews(warnIcon, configuration.getAdapterParamC());
                ViewUtility.enlargedViews(warnText, configuration.getAdapterParamC());
            }

            if (colorMap != null) {
                // An empty or missing entry keeps the layout color; a non-empty string
                // Color.parseColor cannot read throws IllegalArgumentException.
                String iconTextColor = colorMap.get(PassAddrColorLocation.ADDRESS_ITEM_IC_TEXT_COLOR);
                if (!TextUtils.isEmpty(iconTextColor)) tagIcon.setTextColor(Color.parseColor(iconTextColor));
            }

            if (boldMap != null) {
                Boolean isBoldUsername = boldMap.get(PassAddrColorLocation.ADDRESS_ITEM_TEXT_NAME_BOLD);
                Boolean isBoldMobile = boldMap.get(PassAddrColorLocation.ADDRESS_ITEM_TEXT_PHONE_BOLD);

                // A missing or false entry gives normal weight, so the typeface is always set
                // explicitly when a boldMap exists.
                nameView.setTypeface(isBoldUsername != null && isBoldUsername.booleanValue() ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
                phoneView.setTypeface(isBoldMobile != null && isBoldMobile.booleanValue() ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
            }

            if (editIcon != null) {
                editView.setImageDrawable(editIcon);
            }

            // Runs after the custom edit icon is applied, so in dark mode the dark edit drawable
            // replaces any icon given through setEditIcon.
            if (darkMode) {
                Resources resources = context.getResources();
                itemLayout.setBackgroundResource(R.drawable.sapi_sdk_add_addr_list_item_dark_bg);
                editView.setImageDrawable(context.getResources().getDrawable(R.drawable.sapi_sdk_addr_edit_dark));
                nameView.setTextColor(resources.getColor(R.color.sapi_sdk_addr_list_item_user_name_text_dark_color));
                phoneView.setTextColor(resources.getColor(R.color.sapi_sdk_addr_list_item_user_name_text_dark_color));
                defaultTag.setBackgroundResource(R.drawable.sapi_sdk_add_address_default_tag_dark_bg);
                defaultTag.setTextColor(resources.getColor(R.color.sapi_sdk_addr_list_item_user_defalut_tag_text_dark_color));
                companyTag.setBackgroundResource(R.drawable.sapi_sdk_add_address_tag_dark_bg);
                companyTag.setTextColor(resources.getColor(R.color.sapi_sdk_addr_list_item_user_company_tag_text_dark_color));
                detailView.setTextColor(resources.getColor(R.color.sapi_sdk_addr_list_item_addr_text_dark_color));
            }
        }

        @Override
        public void bindData(JSONObject data) {
            // Kept so that a later click can rebuild the address from this row's JSON.
            dataJson = data;
            // optString returns an empty string for a missing key, so trim() never sees null.
            String name = data.optString("name").trim();
            nameView.setText(name);
            String mobile = data.optString("mobile").trim();
            phoneView.setText(mobile);

            // Only exactly 1 marks the default; 0, 2 or a missing key all mean not default.
            int isDefaultInt = data.optInt("is_default", 0);
            boolean isDefault = isDefaultInt == 1 ? true : false;

            int isOldAreaInt = data.optInt("area_id_old", 0);
            // A value of 1 shows both the warning icon and the warning text; any other value hides
            // them.
            boolean dataError = isOldAreaInt == 1;

            defaultTag.setVisibility(isDefault ? View.VISIBLE : View.GONE);
            warnIcon.setVisibility(dataError ? View.VISIBLE : View.GONE);
            warnText.setVisibility(dataError ? View.VISIBLE : View.GONE);
            String tag = data.optString("tag");
            if (TextUtils.isEmpty(tag)) {
                companyTag.setVisibility(View.GONE);
            } else {
                companyTag.setVisibility(View.VISIBLE);
                companyTag.setText(tag);
            }

            // A default row also hides its tag label when getAdapterParamC() is 141 or more; at
            // 140 the label stays.
            if (isDefault && SapiAccountManager.getInstance().getConfignation() != null
                    && SapiAccountManager.getInstance().getConfignation().getAdapterParamC() >= 141) {
                companyTag.setVisibility(View.GONE);
            }

            // Holders are reused for other items, and the three matched cases set only a
            // background, so stale initials from an earlier item are cleared first.
            tagIcon.setText("");
            darkShape.setVisibility(darkMode ? View.VISIBLE : View.GONE);
            // tag comes from optString and is never null, so the switch cannot throw; an empty tag
            // falls to the default case.
            switch (tag) {
                case "家":
                    tagIcon.setBackgroundResource(R.drawable.sapi_sdk_addr_tag_home);
                    break;
                case "公司":
                    tagIcon.setBackgroundResource(R.drawable.sapi_sdk_addr_tag_company);
                    break;
                case "学校":
                    tagIcon.setBackgroundResource(R.drawable.sapi_sdk_addr_tag_school);
                    break;
                default:
                    // For any other tag, the dark shape is hidden and the icon shows the first
                    // character of the name, or nothing if the name is empty.
                    darkShape.setVisibility(View.GONE);
                    String iconText = !TextUtils.isEmpty(name) ? name.substring(0, 1) : "";
                    tagIcon.setText(iconText);
                    tagIcon.setBackgroundResource(R.drawable.sapi_sdk_add_address_tag_icon_bg);
                    if (colorMap != null) {
                        String tagBgColor = colorMap.get(PassAddrColorLocation.ADDRESS_ITEM_IC_BG_COLOR);
                        if (!TextUtils.isEmpty(tagBgColor)) {
                            // Recolors the background just set from the resource; the cast relies
                            // on that resource being a GradientDrawable.
                            GradientDrawable drawable = (GradientDrawable) tagIcon.getBackground();
                            drawable.setColor(Color.parseColor(tagBgColor));
                            tagIcon.setBackgroundDrawable(drawable);
                        }
                    }
                    break;
            }

            // Reset on every bind because the holder may have shown the tag for a previous item;
            // the view tag keeps the id for removeAddrTag.
            nuomiTag.setVisibility(View.GONE);
            nuomiTag.setTag(null);
            String addrId = data.optString("addr_id").trim();
            // This tag takes precedence: it hides the default and company tags even if the steps
            // above made them visible.
            if (addrIds != null && addrIds.size() > 0 && addrIds.contains(addrId)) {
                nuomiTag.setVisibility(View.VISIBLE);
                nuomiTag.setTag(addrId);
                defaultTag.setVisibility(View.GONE);
                companyTag.setVisibility(View.GONE);
            }

            JSONObject addrInfo = data.optJSONObject("addr_info");
            if (addrInfo != null) {
                String provinceName = addrInfo.optString("province_name");
                String cityName = addrInfo.optString("city_name");
                String districtName = addrInfo.optString("district_name");
                String townName = addrInfo.optString("town_name");
                String detail = addrInfo.optString("detail_addr");
                // Parts are joined with no separator, and a missing key adds an empty string; e.g.
                // province "A" and city "B" with the rest missing gives "AB".
                detailView.setText(provinceName + cityName + districtName + townName + detail);
            } else {
                detailView.setText("");
            }

            // Set on each bind; onClick uses this holder's fields, so the click always acts on the
            // item bound last.
            editView.setOnClickListener(this);
        }

        /**
         * Hides this row's extra tag and removes its id from the shared list, so later binds of
         * that address no longer show the tag.
         */
        public final void removeAddrTag() {
            if (nuomiTag != null) {
                nuomiTag.setVisibility(View.GONE);
                String addrId = (String) nuomiTag.getTag();
                if (addrIds != null) addrIds.remove(addrId);
            }
        }

        /**
         * Returns null if bindData has never run for this holder.
         */
        public final MapObject buildMapObject() {
            if (dataJson == null) return null;
            MapObject params = new MapObject();
            flattenJson(params, dataJson);
            return params;
        }

        /**
         * Reads the flat keys that flattenJson lifts out of nested objects, such as province_name
         * from addr_info; a key that is absent is whatever getStrValue returns for it.
         */
        public final AddressSelectedBean toAddressBean(MapObject data) {
            AddressSelectedBean bean = new AddressSelectedBean();
            bean.countryId = data.getStrValue("country_id");
            bean.countryName = data.getStrValue("country_name");
            bean.provinceId = data.getStrValue("province_id");
            bean.provinceName = data.getStrValue("province_name");
            bean.cityId = data.getStrValue("city_id");
            bean.cityName = data.getStrValue("city_name");
            bean.districtId = data.getStrValue("district_id");
            bean.districtName = data.getStrValue("district_name");
            bean.townId = data.getStrValue("town_id");
            bean.townName = data.getStrValue("town_name");
            return bean;
        }

        // Copies every non-array value into params, descending into nested objects
        public final void flattenJson(MapObject params, JSONObject jsonObject) {
            // Nested keys are stored under their own names, not prefixed; e.g.
            // {"name":"A","addr_info":{"city_name":"B"}} yields name=A and city_name=B.
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Object value = jsonObject.opt(key);
                if (value instanceof JSONObject) {
                    flattenJson(params, (JSONObject) value);
                } else if (!(value instanceof JSONArray)) {
                    params.putValue(key, jsonObject.opt(key));
                }
            }
        }

        @Override
        public void onClick(View v) {
            long clickTime = System.currentTimeMillis();
            // Ignore repeated clicks within 500 ms
            if (clickTime - lastClickTime < 500) {
                return;
            }
            // The tag is removed before the listener runs, even when no listener is set.
            removeAddrTag();
            // Updated only on accepted clicks: with clicks at 1000, 1300 and 1600 ms, the first
            // and third pass and the second is dropped.
            lastClickTime = clickTime;
            if (editListener != null) {
                MapObject data = buildMapObject();
                AddressSelectedBean addressSelectedBean = toAddressBean(data);
                editListener.edit(data, addressSelectedBean);
            }
        }
    }

    /**
     * Receives both the flattened row data and the region fields derived from it.
     */
    public interface EditAddressListener {
        void edit(MapObject data, AddressSelectedBean addressSelectedBean);
    }
}
