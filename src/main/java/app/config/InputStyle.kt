/*
 * Reads input-box style settings from the JSON that ElementStyle keeps, reached through getJson(),
 * so each getter falls back to a default or empty value when that JSON is null. Colors and alphas
 * go through NativeParseUtils with the businessId, and padding values are density-scaled with
 * wrapSize.
 */
package app.config

import com.baidu.chengpian.render.utils.NativeParseUtils
import app.image2.DensityUtils2
import org.json.JSONObject

/**
 * 输入框元素样式类
 * 继承自ElementStyle，用于处理输入框元素的特定样式属性
 *
 * @constructor 创建输入框样式实例
 * @param data JSON配置对象
 * @param businessId 业务标识
 * @param wrapSize 尺寸标志
 */
class InputStyle(data: JSONObject?, businessId: String?, wrapSize: Boolean) :
    ElementStyle(data, businessId, wrapSize) {
    /**
     * 获取光标颜色
     *
     * @return 光标颜色值
     */
    fun getCursorColor(): String? {
        val json = getJson()
        // Yields null only when there is no JSON; a missing key gives org.json's empty string
        // instead.
        return json?.optString("cursor_color")
    }

    /**
     * 获取提示文字透明度
     *
     * @param def 默认值
     * @return 提示文字透明度值
     */
    fun getHintAlpha(def: Float): Float {
        return NativeParseUtils.getFloatFromJson(getJson(), "hap", def)
    }

    /**
     * 获取提示文字颜色
     *
     * @param def 默认值
     * @return 提示文字颜色值
     */
    fun getHintColor(def: Int): Int {
        return NativeParseUtils.getColorFromJson(businessId, getJson(), "hint_color", def)
    }

    /**
     * 获取提示文字内容
     *
     * @return 提示文字内容
     */
    fun getHintText(): String {
        val json = getJson()
        return if (json != null && json.has("hint_text")) json.optString("hint_text") else ""
    }

    /**
     * 获取文本填充边距
     * 从JSON中获取文本填充值，并应用密度缩放
     *
     * @return 文本填充值数组
     */
    fun getTextPadding(): IntArray {
        val padding: IntArray? = NativeParseUtils.fillArrayFromJson(getJson(), "text_padding", intArrayOf(0, 0, 0, 0))
        if (padding != null && padding.isNotEmpty()) {
            // Each entry is replaced in place by its density-scaled value, using the same wrapSize
            // as the other scaled getters.
            for (space in padding.indices) {
                padding[space] = DensityUtils2.scaleIntValue(wrapSize, padding[space])
            }
        }
        return padding!!
    }

    /**
     * 获取输入类型
     * 从JSON中获取输入类型配置
     *
     * @return 输入类型值
     */
    val inputType: Int
        get() {
            val json = getJson()
            // hty wins over input_type when both exist; with neither key, or with no JSON at all,
            // the type is 1.
            if (json != null && json.has("hty")) {
                return json.optInt("hty")
            }
            if (json != null && json.has("input_type")) {
                return json.optInt("input_type")
            } else {
                return 1
            }
        }

}
