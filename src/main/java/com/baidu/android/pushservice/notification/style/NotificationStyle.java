/*
 * Holds the display style of a push notification, filled from a JSON string by parse and then read
 * through plain getters. parse copies the optional top-level sections title, description, hl,
 * button, img, background and point, plus the icon, appname and toast keys, into flat fields. A
 * section color goes through Utility.parseColor only when a non-empty color string is present.
 * parse never resets fields, so an instance parsed twice keeps values from the first string
 * wherever the second lacks a section. Each method first consults the static Interceptable $ic,
 * which the static initializer may install, and a non-null result from it replaces the method's
 * own body.
 */
package com.baidu.android.pushservice.notification.style;

import android.text.TextUtils;

import com.baidu.android.pushservice.util.Utility;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import org.json.JSONObject;

public class NotificationStyle {
    public static final String TAG = "a";
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public String appName;
    public int backgroundColor;
    public String backgroundUrl;
    public float borderRadius;
    public String buttonText;
    public String buttonImage;
    public int buttonBgColor;
    public boolean buttonBadge;
    public String descriptionText;
    public int descriptionColor;
    public String highlightText;
    public int highlightColor;
    public int imagePos;
    public String pointText;
    public String pointType;
    public int pointColor;
    public boolean showIcon;
    public boolean titleBadge;
    public String titleText;
    public int titleColor;
    public String toast;

    public NotificationStyle() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            // When the interceptor sets bit 1 of the flag, its init body runs instead and the
            // color defaults below are skipped.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
                return;
            }
        }
        this.titleBadge = false;
        // These four colors start at Integer.MIN_VALUE and keep it until a color is parsed;
        // highlightColor and pointColor are not set here and start at 0.
        this.buttonBgColor = Integer.MIN_VALUE;
        this.buttonBadge = false;
        this.backgroundColor = Integer.MIN_VALUE;
        this.titleColor = Integer.MIN_VALUE;
        this.descriptionColor = Integer.MIN_VALUE;
    }

    static {
        InterceptResult invokeClinit;
        ClassClinitInterceptable classClinitInterceptable = ClassClinitInterceptorStorage.$ic;
        // $ic is assigned here once, at class load, and only from a non-null interceptor;
        // otherwise it stays null and every method runs its own body.
        if (classClinitInterceptable != null && (invokeClinit = classClinitInterceptable.invokeClinit(959573705, "Lcom/baidu/android/pushservice/notification/b/a;")) != null) {
            Interceptable interceptable = invokeClinit.interceptor;
            if (interceptable != null) {
                $ic = interceptable;
            }
            if ((invokeClinit.flags & 1) != 0) {
                classClinitInterceptable.invokePostClinit(959573705, "Lcom/baidu/android/pushservice/notification/b/a;");
            }
        }
    }

    /**
     * Only fields whose keys are present are overwritten, apart from showIcon and appName, which
     * are written on every call once the string parses. Any exception is swallowed. A string that
     * is not a JSON object changes nothing, and a section present but not an object (for example
     * "description": "x") throws at getJSONObject, keeping the fields already set and skipping
     * every later section.
     */
    public void parse(String contentStr) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, contentStr) == null) {
            try {
                JSONObject object = new JSONObject(contentStr);
                // A missing icon key counts as "1", so the icon shows by default; a JSON number 1
                // also reads as "1", while "0", "true" or any other text hides it.
                this.showIcon = object.optString("icon", "1").equals("1");
                // optString gives an empty string rather than null when appname is absent.
                this.appName = object.optString("appname");
                if (object.has("title")) {
                    JSONObject section = object.getJSONObject("title");
                    // Inside a section, a missing txt also becomes an empty string, while an
                    // absent section leaves the text null or at its earlier value.
                    this.titleText = section.optString("txt");
                    String color = section.optString("color");
                    if (!TextUtils.isEmpty(color)) {
                        // If Utility.parseColor throws, the catch below ends the whole parse at
                        // this point.
                        this.titleColor = Utility.parseColor(color);
                    }
                    // This reads "title" a second time and gets the same object as section. A missing
                    // "badge" gives 0, which means no badge.
                    this.titleBadge = isBadgeFlag(object.getJSONObject("title").optInt("badge"));
                }
                if (object.has("description")) {
                    JSONObject section = object.getJSONObject("description");
                    this.descriptionText = section.optString("txt");
                    String color = section.optString("color");
                    if (!TextUtils.isEmpty(color)) {
                        this.descriptionColor = Utility.parseColor(color);
                    }
                }
                if (object.has("hl")) {
                    JSONObject section = object.getJSONObject("hl");
                    this.highlightText = section.optString("txt");
                    String color = section.optString("color");
                    if (!TextUtils.isEmpty(color)) {
                        this.highlightColor = Utility.parseColor(color);
                    }
                }
                if (object.has("button")) {
                    JSONObject section = object.getJSONObject("button");
                    this.buttonText = section.optString("txt");
                    // Uses the same bit test as the title badge, so a missing badge (0) gives
                    // false.
                    this.buttonBadge = isBadgeFlag(section.optInt("badge"));
                    String color = section.optString("bg_color");
                    if (!TextUtils.isEmpty(color)) {
                        this.buttonBgColor = Utility.parseColor(color);
                    }
                    // Here img is read as a string, unlike the top-level img key, which must be an
                    // object.
                    this.buttonImage = section.optString("img");
                }
                if (object.has("img")) {
                    JSONObject section = object.getJSONObject("img");
                    // A missing pos gives 0; a missing border_radius gives NaN from optDouble, and
                    // the float cast keeps it NaN.
                    this.imagePos = section.optInt("pos");
                    this.borderRadius = (float) section.optDouble("border_radius");
                }
                if (object.has("background")) {
                    JSONObject section = object.getJSONObject("background");
                    String color = section.optString("color");
                    if (!TextUtils.isEmpty(color)) {
                        this.backgroundColor = Utility.parseColor(color);
                    }
                    // An empty string when the background section has no url.
                    this.backgroundUrl = section.optString("url");
                }
                if (object.has("point")) {
                    JSONObject section = object.getJSONObject("point");
                    this.pointText = section.optString("txt");
                    this.pointType = section.optString("type");
                    String color = section.optString("color");
                    if (!TextUtils.isEmpty(color)) {
                        // A point section without a color leaves pointColor at 0 or at the value
                        // from an earlier parse.
                        this.pointColor = Utility.parseColor(color);
                    }
                }
                // The has check keeps toast null, not an empty string, when the key is absent,
                // unlike appName.
                if (object.has("toast")) {
                    this.toast = object.optString("toast");
                }
            } catch (Exception e) {
            }
        }
    }

    public boolean isShowIcon() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeV = interceptable.invokeV(1048577, this)) == null) {
            return this.showIcon;
        }
        return invokeV.booleanValue;
    }

    public String getAppName() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeV = interceptable.invokeV(1048578, this)) == null) {
            return this.appName;
        }
        return (String) invokeV.objValue;
    }

    public String getTitleText() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeV = interceptable.invokeV(1048579, this)) == null) {
            return this.titleText;
        }
        return (String) invokeV.objValue;
    }

    public String getDescriptionText() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeV = interceptable.invokeV(1048580, this)) == null) {
            return this.descriptionText;
        }
        return (String) invokeV.objValue;
    }

    /**
     * Stays 0 unless an hl section carried a non-empty color.
     */
    public int getHighlightColor() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeV = interceptable.invokeV(1048581, this)) == null) {
            return this.highlightColor;
        }
        return invokeV.intValue;
    }

    public String getPointType() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeV = interceptable.invokeV(1048582, this)) == null) {
            return this.pointType;
        }
        return (String) invokeV.objValue;
    }

    public String getPointText() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeV = interceptable.invokeV(1048583, this)) == null) {
            return this.pointText;
        }
        return (String) invokeV.objValue;
    }

    public int getPointColor() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeV = interceptable.invokeV(1048584, this)) == null) {
            return this.pointColor;
        }
        return invokeV.intValue;
    }

    /**
     * False unless a title section's badge value passes isBadgeFlag.
     */
    public boolean isTitleBadge() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeV = interceptable.invokeV(1048585, this)) == null) {
            return this.titleBadge;
        }
        return invokeV.booleanValue;
    }

    // A badge is set when the top four bits of the value equal 4.
    private boolean isBadgeFlag(int badge) {
        InterceptResult invokeI;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeI = interceptable.invokeI(65538, this, badge)) == null) {
            // The shift is arithmetic: 0x40000000 (1073741824) >> 28 is 4 and gives true, as does
            // 0x4FFFFFFF, while 1 >> 28 is 0 and 0x50000000 >> 28 is 5, both false. Negative
            // values stay negative after the shift, so they never match.
            return badge >> 28 == 4;
        }
        return invokeI.booleanValue;
    }

    public String getHighlightText() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeV = interceptable.invokeV(1048586, this)) == null) {
            return this.highlightText;
        }
        return (String) invokeV.objValue;
    }

    public String getButtonText() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeV = interceptable.invokeV(1048587, this)) == null) {
            return this.buttonText;
        }
        return (String) invokeV.objValue;
    }

    /**
     * Integer.MIN_VALUE when no bg_color was parsed.
     */
    public int getButtonBgColor() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeV = interceptable.invokeV(1048588, this)) == null) {
            return this.buttonBgColor;
        }
        return invokeV.intValue;
    }

    public String getButtonImage() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeV = interceptable.invokeV(1048589, this)) == null) {
            return this.buttonImage;
        }
        return (String) invokeV.objValue;
    }

    public boolean isButtonBadge() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeV = interceptable.invokeV(1048590, this)) == null) {
            return this.buttonBadge;
        }
        return invokeV.booleanValue;
    }

    /**
     * 0 when the img section has no pos or there is no img section.
     */
    public int getImagePos() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeV = interceptable.invokeV(1048591, this)) == null) {
            return this.imagePos;
        }
        return invokeV.intValue;
    }

    /**
     * NaN when an img section had no border_radius, and 0 when there was no img section.
     */
    public float getBorderRadius() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeV = interceptable.invokeV(1048592, this)) == null) {
            return this.borderRadius;
        }
        return invokeV.floatValue;
    }

    /**
     * Integer.MIN_VALUE unless a background section carried a color.
     */
    public int getBackgroundColor() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeV = interceptable.invokeV(1048593, this)) == null) {
            return this.backgroundColor;
        }
        return invokeV.intValue;
    }

    public String getBackgroundUrl() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeV = interceptable.invokeV(1048594, this)) == null) {
            return this.backgroundUrl;
        }
        return (String) invokeV.objValue;
    }

    /**
     * Integer.MIN_VALUE unless a title section carried a color.
     */
    public int getTitleColor() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeV = interceptable.invokeV(1048595, this)) == null) {
            return this.titleColor;
        }
        return invokeV.intValue;
    }

    /**
     * Integer.MIN_VALUE unless a description section carried a color.
     */
    public int getDescriptionColor() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeV = interceptable.invokeV(1048596, this)) == null) {
            return this.descriptionColor;
        }
        return invokeV.intValue;
    }
}
