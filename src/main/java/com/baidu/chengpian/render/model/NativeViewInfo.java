package com.baidu.chengpian.render.model;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.baidu.chengpian.render.utils.NativeParseUtils;
import com.bumptech.glide.Glide;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import app.config.ElementStyle;
import app.image2.DensityUtils2;
import app.config.InputStyle;
import app.config.JsonPathReader;

/**
 * One node of a render template: the JSON layout of a view with its size, style, binding and
 * event settings. Values that start with "@" are paths into the bound data and are resolved
 * through the data reader set by the builder. businessId, scene and wrapSize are handed on to
 * every child node.
 */
public class NativeViewInfo {

    /** Base of all template nodes: the business id and whether sizes follow the font scale. */
    public static class ViewInfoBase {
        public String businessId;
        public boolean wrapSize;

        public ViewInfoBase(String businessId, boolean wrapSize) {
            this.businessId = businessId;
            this.wrapSize = wrapSize;
        }

        public String businessId() {
            return businessId;
        }
    }

    /** A node that names its settings entry. */
    public interface ViewInfoKey {
        String getConfigKey();
    }

    /** The view a node is rendered as. */
    public enum Type {
        LAYOUT, TEXT, TITLE, PROGRESS_BAR, IMAGE, LOTTIE, PROGRESS, INPUT, BUTTON, RATINGBAR,
        MARQUEE_TEXT, COUNT_DOWN, LIST, SWIPER, MULTIPLE_VIEW, LAYOUT_ITERATIVE, PROGRESS_BUTTON;

        public static Type of(String name) {
            if (name == null) {
                return LAYOUT;
            }
            switch (name) {
                case "text": return TEXT;
                case "title": return TITLE;
                case "progressbar": return PROGRESS_BAR;
                case "image": return IMAGE;
                case "lottie": return LOTTIE;
                case "progress": return PROGRESS;
                case "input": return INPUT;
                case "button": return BUTTON;
                case "ratingbar": return RATINGBAR;
                case "marquee": return MARQUEE_TEXT;
                case "countdown": return COUNT_DOWN;
                case "list": return LIST;
                case "swiper": return SWIPER;
                case "multiple": return MULTIPLE_VIEW;
                case "iterative": return LAYOUT_ITERATIVE;
                case "progress_button": return PROGRESS_BUTTON;
                default: return LAYOUT;
            }
        }
    }

    /** A JSON object read with defaults. */
    public static class JsonPart {
        public final JSONObject json;

        public JsonPart(JSONObject json) {
            this.json = json != null ? json : new JSONObject();
        }

        public JSONObject getParams() { return json; }
        public int getInt(String key, int def) { return json.optInt(key, def); }
        public float getFloat(String key, float def) { return (float) json.optDouble(key, def); }
        public String getString(String key, String def) { return json.has(key) ? json.optString(key, def) : def; }
        public boolean getBoolean(String key, boolean def) { return json.has(key) ? json.optInt(key, def ? 1 : 0) == 1 : def; }
    }

    /** Fill, stroke, corners and gradient of a background or border. */
    public static class BorderStyle extends JsonPart {
        private final String cacheName;

        public BorderStyle(JSONObject json, String cacheName) {
            super(json);
            this.cacheName = cacheName;
        }

        public String getStringAttr(String def) { return getString("ty", def); }
        public int getColor(int def) { return NativeParseUtils.getColorFromJson(cacheName, json, "co", def); }
        public float getAlpha(float def) { return getFloat("ap", def); }
        public int getStrokeColor(int def) { return NativeParseUtils.getColorFromJson(cacheName, json, "sc", def); }
        public float getStrokeAlpha(float def) { return getFloat("sa", def); }
        public double getStrokeWidth(double def) { return json.optDouble("sw", def); }
        public int getGradientType() { return getInt("gt", 0); }
        public float getCornerRatio(float def) { return getFloat("cr", def); }
        public int getStartColor(int def) { return NativeParseUtils.getColorFromJson(cacheName, json, "gsc", def); }
        public float getStartAlpha(float def) { return getFloat("gsa", def); }
        public int getCenterColor(int def) { return NativeParseUtils.getColorFromJson(cacheName, json, "gcc", def); }
        public float getCenterAlpha(float def) { return getFloat("gca", def); }
        public String getCenterColorString() { return getString("gcc", ""); }
        public int getEndColor(int def) { return NativeParseUtils.getColorFromJson(cacheName, json, "gec", def); }
        public float getEndAlpha(float def) { return getFloat("gea", def); }
        public String getImageUrl(String def) { return getString("url", def); }
        public String getImageUrl() { return getImageUrl(""); }
        public String getUrl() { return getImageUrl(""); }
        public String getValue(String def) { return getString("v", def); }
        public int getMinWidth(int def) { return getInt("mnw", def); }
        public JSONObject getForeground() { return json.optJSONObject("fg"); }
        public int getForegroundColor(int def) { return NativeParseUtils.getColorFromJson(cacheName, getForeground(), "co", def); }
        public float getForegroundAlpha(float def) { return getForeground() != null ? (float) getForeground().optDouble("ap", def) : def; }
        public String getShape(String def) { return getStringAttr(def); }
        public String shape(String def) { return getShape(def); }
        public double borderWidth(double def) { return getStrokeWidth(def); }
        public int borderColor(int def) { return getStrokeColor(def); }
        public float borderAlpha(float def) { return getStrokeAlpha(def); }
        public float[] cornerRadii(float[] def) { return getCornerRadii(def); }
        public float[] getRadiusArray(float[] def) { return getCornerRadii(def); }
        public float getRadiusRatio(float def) { return getCornerRatio(def); }
        public float getRadius(float def) { return getCornerRatio(def); }

        /** Corner radii as eight values (x and y for each corner), from one radius or four. */
        public float[] getCornerRadii(float[] def) {
            JSONArray array = json.optJSONArray("rd");
            if (array == null) {
                if (!json.has("rd")) {
                    return def;
                }
                float r = getFloat("rd", 0f);
                return new float[]{r, r, r, r, r, r, r, r};
            }
            float[] radii = new float[8];
            for (int i = 0; i < 4 && i < array.length(); i++) {
                radii[i * 2] = (float) array.optDouble(i, 0);
                radii[i * 2 + 1] = radii[i * 2];
            }
            return radii;
        }
    }

    /** A single scale animation of a layout. */
    public static class AnimationInfo extends JsonPart {
        public AnimationInfo(JSONObject json) { super(json); }

        public int getType(int def) { return getInt("ty", def); }
        public float getFromXScale(float def) { return getFloat("fxs", def); }
        public float getToXScale(float def) { return getFloat("txs", def); }
        public float getFromYScale(float def) { return getFloat("fys", def); }
        public float getToYScale(float def) { return getFloat("tys", def); }
        public long getDuration(long def) { return json.optLong("dur", def); }
        public int getRepeatMode(int def) { return getInt("rm", def); }
        public int getRepeatCount(int def) { return getInt("rec", def); }
    }

    public static class MultipleInfo extends JsonPart {
        public MultipleInfo(JSONObject json) { super(json); }
        public String getType() { return getString("type", ""); }
        public String type() { return getType(); }
    }

    public static class UnitInfo extends JsonPart {
        public UnitInfo(JSONObject json) { super(json); }
        public int getType() { return getInt("ty", 0); }
    }

    public static class LoopInfo extends JsonPart {
        public LoopInfo(JSONObject json) { super(json); }
        public int repeatCountOr(int def) { return getInt("rec", def); }
        public boolean getHideOnEnd() { return getBoolean("hoe", false); }
        public boolean getAutoPlay() { return getBoolean("ap", true); }
    }

    public static class RatingStyle extends JsonPart {
        public RatingStyle(JSONObject json) { super(json); }
        public boolean isIndicatorOr(boolean def) { return getBoolean("ind", def); }
        public float stepSizeOr(float def) { return getFloat("step", def); }
        public String filledColorOr(String def) { return getString("fc", def); }
        public String emptyColorOr(String def) { return getString("ec", def); }
        public String pressedColorOr(String def) { return getString("pc", def); }
        public float scaleFactorOr(float def) { return getFloat("scale", def); }
        public float starSpacingOr(float def) { return getFloat("spacing", def); }
        public int starCountOr(int def) { return getInt("num", def); }
        public String starUrlOr(String def) { return getString("url", def); }
        public String grayStarUrlOr(String def) { return getString("gurl", def); }
    }

    public static class LayoutStyle extends JsonPart {
        public LayoutStyle(JSONObject json) { super(json); }
        public int getLayoutType() { return getInt("lt", 0); }
        public int getSpanCount() { return getInt("sc", 0); }
        public boolean isStaggered() { return getBoolean("sg", false); }
        public int getOrientation() { return getInt("or", 1); }
        public int getMode() { return getInt("md", 0); }
        public int getNestedScroll() { return getInt("ns", 0); }
        public float marginLeft() { return getFloat("ml", 0f); }
        public float marginTop() { return getFloat("mt", 0f); }
        public float spacingHorizontal() { return getFloat("sh", 0f); }
        public float spacingVertical() { return getFloat("sv", 0f); }
    }

    public static class CountDownConfig extends JsonPart {
        public CountDownConfig(JSONObject json) { super(json); }
        public int countDownType(int def) { return getInt("cdt", def); }
        public int hideOnFinish(int def) { return getInt("hof", def); }
        public boolean getIsNeedCountDetachTime(boolean def) { return getBoolean("ndt", def); }
    }

    public static class ScrollConfig extends JsonPart {
        public ScrollConfig(JSONObject json) { super(json); }
        public int getDirection(int def) { return getInt("dir", def); }
        public float getSpacing(int def) { return getFloat("sp", def); }
    }

    public static class DefaultImageInfo extends JsonPart {
        public DefaultImageInfo(JSONObject json) { super(json); }
        public boolean isEnabled() { return getBoolean("en", true); }
        public String getHolderId() { return getString("hid", ""); }
    }

    public static class ProgressStyle extends JsonPart {
        private final String cacheName;

        public ProgressStyle(JSONObject json, String cacheName) {
            super(json);
            this.cacheName = cacheName;
        }

        public float getMinWidth() { return getFloat("mnw", 0f); }
        public BorderStyle getBackgroundInfo() { return new BorderStyle(json.optJSONObject("bg"), cacheName); }
    }

    public static class RightIcon extends JsonPart {
        public RightIcon(JSONObject json) { super(json); }
        public String getType() { return getString("type", ""); }
    }

    public static class IconSize extends JsonPart {
        public IconSize(JSONObject json) { super(json); }
        public String getWidth() { return getString("w", null); }
        public String getHeight() { return getString("h", null); }
        public String getPadding() { return getString("p", null); }
        public String getGap() { return getString("g", null); }
    }

    public static class DataBinding extends JsonPart {
        public DataBinding(JSONObject json) { super(json); }
        public String key() { return getString("key", ""); }
    }

    /** A child template of a list: its JSON and the view type it is built for. */
    public static class ViewTemplate extends JsonPart {
        public ViewTemplate(JSONObject json) { super(json); }
        public int viewType() { return getInt("vt", 0); }
    }

    public final JSONObject layout;
    public final String businessId;
    public final String scene;
    public final boolean wrapSize;
    private JsonPathReader dataReader;
    private ElementStyle inheritedStyle;
    private View view;
    private List<NativeViewInfo> children;
    private final Map<View, Boolean> boundViews = Collections.synchronizedMap(new WeakHashMap<View, Boolean>());

    public NativeViewInfo(JSONObject layout, String businessId, String scene, boolean wrapSize) {
        this.layout = layout != null ? layout : new JSONObject();
        this.businessId = businessId;
        this.scene = scene;
        this.wrapSize = wrapSize;
    }

    // ---- identity: the business id, scene and size flag under the names callers use ----

    public String businessId() { return businessId; }
    public String getScene() { return scene; }
    public boolean getWrapSize() { return wrapSize; }
    public String getStyleId() { return businessId; }
    public String getParentStyleId() { return scene; }
    public boolean isScaleEnabled() { return wrapSize; }
    public String getStyleName() { return businessId; }
    public String getThemeName() { return scene; }
    public boolean isDarkTheme() { return wrapSize; }
    public String getPageId() { return businessId; }
    public String getTemplateId() { return scene; }
    public boolean isDarkMode() { return wrapSize; }
    public String getTemplateCode() { return businessId; }
    public String getGroupId() { return scene; }
    public boolean isSupportThreaded() { return wrapSize; }
    public String containerSource() { return scene; }
    public boolean eventPropagation() { return wrapSize; }
    public String signId() { return businessId; }
    public String getColor() { return businessId; }
    public String getBaseColor() { return businessId; }
    public String colorScheme() { return businessId; }

    public String getConfigKey() { return layout.optString("cfg", ""); }

    public String getKey() { return layout.optString("key", ""); }
    public JSONObject getJsonObject() { return layout; }
    public JSONObject templateJson() { return layout; }
    public ViewTemplate viewTemplate() { return new ViewTemplate(layout); }
    public JSONObject getAttributes() { return layout; }
    public JSONObject getExtra() { return layout.optJSONObject("ex"); }
    public JSONObject getBindingData() { return layout.optJSONObject("bd"); }
    public JSONObject getJsonData() { return layout.optJSONObject("jd"); }

    public Type getType() { return Type.of(layout.optString("ty", null)); }
    public String getTypeName() { return layout.optString("ty", ""); }
    public String getComponentType() { return getTypeName(); }
    public String getComponentName() { return layout.optString("cn", ""); }
    public String componentName() { return getComponentName(); }

    // ---- data binding ----

    public void setDataReader(JsonPathReader reader) {
        this.dataReader = reader;
        if (children != null) {
            for (NativeViewInfo child : children) {
                child.setDataReader(reader);
            }
        }
    }

    public JsonPathReader dataSource() { return dataReader; }
    public JsonPathReader getPathReader() { return dataReader; }
    public JsonPathReader getJsonReader() { return dataReader; }

    /** A value that starts with "@" is read from the bound data, any other value is used as is. */
    public String resolveValue(String value, String def) {
        if (value == null || value.isEmpty()) {
            return def;
        }
        if (value.startsWith("@")) {
            if (dataReader == null) {
                return def;
            }
            String resolved = dataReader.getString(value, def);
            return resolved != null ? resolved : def;
        }
        return value;
    }

    public String getString(String value, String def) { return resolveValue(value, def); }
    public String getStyleValue(String value, String def) { return resolveValue(value, def); }

    private String attr(String key, String def) {
        return resolveValue(layout.optString(key, ""), def);
    }

    private JSONArray dataArray(String key) {
        Object value = layout.opt(key);
        if (value instanceof JSONArray) {
            return (JSONArray) value;
        }
        if (value instanceof String && ((String) value).startsWith("@") && dataReader != null) {
            return dataReader.getJsonArray((String) value);
        }
        return null;
    }

    private JsonPathReader dataObject(String key) {
        Object value = layout.opt(key);
        if (value instanceof JSONObject) {
            return new JsonPathReader((JSONObject) value);
        }
        if (value instanceof String && dataReader != null && dataReader.resolvePath((String) value) instanceof JSONObject) {
            return new JsonPathReader((JSONObject) dataReader.resolvePath((String) value));
        }
        return null;
    }

    public String getSrc(String def) { return attr("src", def); }
    public String sourceOr(String def) { return getSrc(def); }
    public String valueOr(String def) { return getSrc(def); }
    public String getDataValue(String def) { return getSrc(def); }
    public String getUrl(String def) { return attr("url", def); }
    public String getText(String def) { return attr("txt", def); }
    public String getTextContent(String def) { return getText(def); }
    public String getBackgroundImageUrl(String def) { return getBackgroundImage().getImageUrl(def); }

    public JSONArray getData() { return dataArray("data"); }
    public JSONArray getDataList() { return getData(); }
    public JSONArray getHighlightWords() { return dataArray("hw"); }
    public JSONArray getRichTextSpans() { return dataArray("rta"); }
    public JSONArray getRichTextArray() { return getRichTextSpans(); }
    public JSONArray getSpanArray() { return dataArray("sa"); }
    public JSONArray getIcons() { return dataArray("icons"); }
    public String getIconSwitchKey() { return layout.optString("isk", ""); }
    public JsonPathReader getItemConfig() { return dataObject("ic"); }
    public JsonPathReader getFooterSource() { return dataObject("fs"); }

    // ---- views bound to this node ----

    public void setView(View view) { this.view = view; }
    public View getView() { return view; }

    public void bindView(View target) {
        if (target != null) {
            boundViews.put(target, Boolean.TRUE);
            bindVisibility(target);
        }
    }

    public void bindTo(View target) { bindView(target); }
    public void addComponent(View target) { bindView(target); }
    public void attachTo(View target) { bindView(target); }
    public void renderTo(View target) { bindView(target); }
    public void showView(View target) { bindView(target); }

    public boolean isBoundTo(View target) { return target != null && boundViews.containsKey(target); }
    public boolean hasBoundView(View target) { return isBoundTo(target); }
    public boolean hasComponent(View target) { return isBoundTo(target); }

    /** Loads the node's image url into an image view. */
    public void loadInto(View target) {
        bindView(target);
        String url = getUrl("");
        if (target instanceof ImageView && !url.isEmpty() && !isLocalImage()) {
            Glide.with(target).load(url).into((ImageView) target);
        }
    }

    /** True when the node's visibility binding hid the view, so nothing else needs binding. */
    public boolean tryBind(View target) {
        return handleVisibility(target);
    }

    public boolean handleBind(View target) { return tryBind(target); }

    /** Applies the "vb" binding: "0" hides the view, anything else shows it. False without a binding. */
    public boolean bindVisibility(View target) {
        if (target == null || !layout.has("vb")) {
            return false;
        }
        target.setVisibility("0".equals(attr("vb", "1")) ? View.GONE : View.VISIBLE);
        return true;
    }

    public void resetVisibility(View target) {
        if (target != null) {
            target.setVisibility(View.VISIBLE);
        }
    }

    public boolean applyVisibility(View target) { return bindVisibility(target); }

    public boolean checkVisibility(View target) { return !"0".equals(attr("vb", "1")); }

    public boolean handleVisibility(View target) {
        return bindVisibility(target) && target.getVisibility() == View.GONE;
    }

    /** Style values bound to data must be read again whenever new data arrives. */
    public boolean needsStyleUpdate() {
        JSONObject style = layout.optJSONObject("bs");
        return dataReader != null && style != null && style.toString().contains("\"@");
    }

    // ---- children ----

    public List<NativeViewInfo> getChildren() {
        if (children == null) {
            children = new ArrayList<>();
            JSONArray array = layout.optJSONArray("ch");
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.optJSONObject(i);
                    if (item != null) {
                        NativeViewInfo child = new NativeViewInfo(item, businessId, scene, wrapSize);
                        child.dataReader = dataReader;
                        children.add(child);
                    }
                }
            }
        }
        return children;
    }

    public List<NativeViewInfo> getChildInfos() { return getChildren(); }
    public List<NativeViewInfo> childViewInfos() { return getChildren(); }

    // ---- size and position ----

    public double getWidth(double def) { return layout.optDouble("w", def); }
    public double getHeight(double def) { return layout.optDouble("h", def); }
    public double widthOr(double def) { return getWidth(def); }
    public double heightOr(double def) { return getHeight(def); }
    public float getWidthPercent(float def) { return (float) layout.optDouble("wp", def); }
    public float getHeightPercent(float def) { return (float) layout.optDouble("hp", def); }
    public float getAspectRatio(float def) { return (float) layout.optDouble("ar", def); }
    public int getMinWidth(int def) { return layout.optInt("mnw", def); }
    public int getMinHeight(int def) { return layout.optInt("mnh", def); }
    public float getMaxWidth(int def) { return (float) layout.optDouble("mxw", def); }
    public float getMaxHeight(int def) { return (float) layout.optDouble("mxh", def); }
    public float getFixedWidth(int def) { return (float) layout.optDouble("fw", def); }
    public float getFixedHeight(int def) { return (float) layout.optDouble("fh", def); }
    public float getElevation(float def) { return (float) layout.optDouble("el", def); }
    public int getAlignFlags(int def) { return layout.optInt("al", def); }
    public int getAlign(int def) { return layout.optInt("al", def); }
    public String getViewTag(String def) { return layout.optString("id", def); }
    public String getCenter(String def) { return layout.optString("ct", def); }
    public String getLeftOf(String def) { return layout.optString("left_of", def); }
    public String getRightOf(String def) { return layout.optString("right_of", def); }
    public String getAbove(String def) { return layout.optString("above", def); }
    public String getBelow(String def) { return layout.optString("below", def); }
    public String getAlignTop(String def) { return layout.optString("align_top", def); }
    public String getAlignBottom(String def) { return layout.optString("align_bottom", def); }
    public String getAlignLeft(String def) { return layout.optString("align_left", def); }
    public String getAlignRight(String def) { return layout.optString("align_right", def); }
    public String getAlignBaseline(String def) { return layout.optString("align_baseline", def); }
    public boolean isClipChildren() { return layout.optInt("cc", 1) == 1; }

    private int[] ints(String key, int... def) {
        JSONArray array = layout.optJSONArray(key);
        if (array == null) {
            return def;
        }
        int[] values = def.clone();
        for (int i = 0; i < values.length && i < array.length(); i++) {
            values[i] = array.optInt(i, values[i]);
        }
        return values;
    }

    private float[] floats(String key, float... def) {
        JSONArray array = layout.optJSONArray(key);
        if (array == null) {
            return def;
        }
        float[] values = def.clone();
        for (int i = 0; i < values.length && i < array.length(); i++) {
            values[i] = (float) array.optDouble(i, values[i]);
        }
        return values;
    }

    public int[] getPadding() { return ints("pd", 0, 0, 0, 0); }
    public int[] paddingOr(int left, int top, int right, int bottom) { return ints("pd", left, top, right, bottom); }
    public int[] getMargins(int left, int top, int right, int bottom) { return ints("mg", left, top, right, bottom); }
    public int[] getMargin(int left, int top, int right, int bottom) { return getMargins(left, top, right, bottom); }
    public int[] adjustMargins(int left, int top, int right, int bottom) { return getMargins(left, top, right, bottom); }

    /** Margins in px: values in "mg" are dp and converted; missing ones keep the given px values. */
    public int[] getMarginsPx(Context context, int leftPx, int topPx, int rightPx, int bottomPx) {
        int[] px = {leftPx, topPx, rightPx, bottomPx};
        int[] dp = getMargins(Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE);
        for (int i = 0; i < px.length; i++) {
            if (dp[i] != Integer.MIN_VALUE) {
                px[i] = DensityUtils2.INSTANCE.dpToPx(context, dp[i]);
            }
        }
        return px;
    }
    public float[] getMarginScaleModes(float left, float top, float right, float bottom) { return floats("msm", left, top, right, bottom); }
    public float[] getDecorationInsets() { return layout.has("di") ? floats("di", 0f, 0f, 0f, 0f) : null; }

    // ---- styles ----

    public BorderStyle getBorderStyle() { return new BorderStyle(layout.optJSONObject("bs"), businessId); }
    public BorderStyle getBorder() { return layout.has("bs") ? getBorderStyle() : null; }
    public BorderStyle getBackground() { return getBorderStyle(); }
    public BorderStyle getBackgroundStyle() { return getBorderStyle(); }
    public BorderStyle getBackgroundInfo() { return new BorderStyle(layout.optJSONObject("bg"), businessId); }
    public BorderStyle getBackgroundFill() { return getBackgroundInfo(); }
    public BorderStyle getBackgroundImage() { return getBackgroundInfo(); }
    public BorderStyle getStyleByKey(String key) { return new BorderStyle(layout.optJSONObject(key), businessId); }

    public ElementStyle getStyle() {
        JSONObject style = layout.optJSONObject("st");
        return style != null ? new ElementStyle(style, businessId, wrapSize) : inheritedStyle;
    }

    public ElementStyle getElementStyle() { return getStyle(); }
    public ElementStyle getInheritedStyle() { return inheritedStyle; }
    public void setInheritedStyle(ElementStyle style) { this.inheritedStyle = style; }

    public InputStyle getInputStyle() {
        JSONObject style = layout.optJSONObject("is");
        return style != null ? new InputStyle(style, businessId, wrapSize) : null;
    }

    public float getTextSize(float def) { return (float) layout.optDouble("ts", def); }
    public float getFontSize(float def) { return (float) layout.optDouble("fsz", def); }
    public String getTextColor() { return attr("tc", ""); }
    public String getTextColorHex() { return getTextColor(); }
    public String getFontName() { return layout.optString("fn", ""); }
    public boolean isBold() { return layout.optInt("b", 0) == 1; }
    public boolean isEnabled() { return layout.optInt("en", 1) == 1; }
    public String getScaleType(String def) { return layout.optString("sct", def); }
    public boolean isLocalImage() { return layout.optInt("li", 0) == 1; }

    private JSONObject part(String key) {
        return layout.optJSONObject(key);
    }

    public MultipleInfo getMultipleInfo() { return new MultipleInfo(part("mi")); }
    public MultipleInfo getMultiple() { return getMultipleInfo(); }
    public MultipleInfo multipleInfo() { return getMultipleInfo(); }
    public UnitInfo getUnitInfo() { return part("um") != null ? new UnitInfo(part("um")) : null; }
    public ViewUnitInfo getFontScaleConfig() { return part("um") != null ? new ViewUnitInfo(layout, businessId, wrapSize) : null; }
    public ViewUnitInfo getIconStyle() { return part("ics") != null ? new ViewUnitInfo(part("ics"), businessId, wrapSize) : null; }
    public LoopInfo getLoopInfo() { return part("lp") != null ? new LoopInfo(part("lp")) : null; }
    public int recRepeatCountOr(int def) { return layout.optInt("rec", def); }
    public RatingStyle ratingStyle() { return part("rs") != null ? new RatingStyle(part("rs")) : null; }
    public LayoutStyle getLayoutStyle() { return part("ls") != null ? new LayoutStyle(part("ls")) : null; }
    public CountDownConfig countDownConfig() { return part("cd") != null ? new CountDownConfig(part("cd")) : null; }
    public ScrollConfig getScrollConfig() { return part("scc") != null ? new ScrollConfig(part("scc")) : null; }
    public DefaultImageInfo getDefaultImageInfo() { return part("dii") != null ? new DefaultImageInfo(part("dii")) : null; }
    public ProgressStyle getProgressStyle() { return new ProgressStyle(part("ps"), businessId); }
    public ProgressStyle getProgressInfo() { return getProgressStyle(); }
    public RightIcon getRightIcon() { return part("ri") != null ? new RightIcon(part("ri")) : null; }
    public IconSize getIconSize() { return part("isz") != null ? new IconSize(part("isz")) : null; }
    public DataBinding dataBinding() { return part("db") != null ? new DataBinding(part("db")) : null; }

    // ---- animation ----

    public AnimationInfo getAnimationInfo() { return part("anim") != null ? new AnimationInfo(part("anim")) : null; }
    public AnimationGroup getAnimations() { return layout.has("an") ? new AnimationGroup(layout, businessId, wrapSize) : null; }
    public boolean isAnimationEnabled() { return layout.optInt("ae", 1) == 1; }
    public boolean isAnimated() { return layout.has("an") && isAnimationEnabled(); }

    // ---- events ----

    public boolean isClickable() { return layout.has("ca") || layout.has("ce"); }
    public boolean isClickEnabled() { return isClickable(); }
    public ClickActionInfo clickAction() { return part("ca") != null ? new ClickActionInfo(part("ca"), businessId, wrapSize) : null; }
    public String getEventName(String def) { return layout.optString("ev", def); }
    public String eventNameOr(String def) { return getEventName(def); }
    public String getClickEvent(String def) { return layout.optString("ce", def); }
    public String getShowEvent(String def) { return layout.optString("se", def); }
    public String getItemEvent(String def) { return layout.optString("ie", def); }
    public String customEvent(String def) { return layout.optString("cu", def); }
}
