package app.config

import com.baidu.chengpian.render.model.BaseViewInfo
import com.baidu.chengpian.render.utils.NativeParseUtils
import app.image2.DensityUtils2
import org.json.JSONObject

/**
 * 基础视图元素样式类
 * 继承自BaseViewInfo，用于处理元素的基础样式属性
 *
 * @property json JSON配置对象
 *
 * @constructor 创建元素样式实例
 * @param data JSON配置对象
 * @param businessId 业务标识
 * @param wrapSize 尺寸标志
 */
open class ElementStyle(data: JSONObject?, businessId: String?, wrapSize: Boolean) :
    BaseViewInfo(businessId, wrapSize) {
    
    /** JSON配置对象  */
    @JvmField
    var json: JSONObject? = data

    /**
     * 获取系统类型
     * 从JSON对象中获取系统类型配置，并应用密度缩放
     *
     * @return 系统类型，-1表示未配置
     */
    fun getSystemType(): Int {
        // A missing key returns -1 unscaled. Only values that are present pass through density
        // scaling.
        if (this.json == null || !this.json!!.has("sys")) {
            return -1
        }

        val sysType = this.json!!.optInt("sys")
        return DensityUtils2.scaleIntValue(wrapSize, sysType)
    }

    /**
     * 获取TF属性
     *
     * @param def 默认值
     * @return TF值，如果未配置则返回默认值
     */
    fun getTf(def: Int): Int {
        // optInt returns def when the key is missing or cannot be read as a number.
        return if (this.json != null) this.json!!.optInt("tf", def) else def
    }

    /**
     * 获取启用标志
     *
     * @return 启用标志，true表示启用
     */
    fun isEnabledFlag(): Boolean {
        // Only an exact value of 1 enables. A missing key, or any other number such as 0 or 2,
        // gives false.
        if (this.json == null || !this.json!!.has("ef")) {
            return false
        }

        val effectiveFlag = this.json!!.optInt("ef")
        return effectiveFlag == 1
    }

    /**
     * 获取AP属性
     *
     * @param def 默认值
     * @return AP值，如果未配置则返回默认值
     */
    fun getAp(def: Float): Float {
        return NativeParseUtils.getFloatFromJson(json, "ap", def)
    }

    /**
     * 获取SIA属性
     *
     * @param def 默认值
     * @return SIA值，如果未配置则返回默认值
     */
    fun getSia(def: Int): Int {
        return if (this.json != null) this.json!!.optInt("sia", def) else def
    }

    /**
     * 获取BM属性
     *
     * @param def 默认值
     * @return BM值，如果未配置则返回默认值
     */
    fun getBm(def: Int): Int {
        return if (this.json != null) this.json!!.optInt("bm", def) else def
    }

    /**
     * 获取CL属性
     *
     * @return CL值，如果未配置则返回null
     */
    fun getCl(): String? {
        // optString gives "" for a missing key, so null comes back only when json itself is null.
        return if (this.json != null) this.json!!.optString("cl") else null
    }

    /**
     * 获取CO属性（颜色）
     *
     * @param def 默认颜色值
     * @return 颜色值，如果未配置则返回默认值
     */
    fun getCo(def: Int): Int {
        // Colour keys go through NativeParseUtils with businessId, not optInt.
        return NativeParseUtils.getColorFromJson(businessId, json, "co", def)
    }

    /**
     * 获取JSON对象
     *
     * @return JSON配置对象
     */
    fun getJson(): JSONObject? {
        return json
    }

    /**
     * 获取NA属性
     *
     * @param def 默认值
     * @return NA值，如果未配置则返回默认值
     */
    fun getNa(def: Float): Float {
        return NativeParseUtils.getFloatFromJson(json, "na", def)
    }

    /**
     * 获取NC属性（颜色）
     *
     * @param def 默认值
     * @return NC值，如果未配置则返回默认值
     */
    fun getNc(def: Int): Int {
        return NativeParseUtils.getColorFromJson(businessId, json, "nc", def)
    }

    /**
     * 获取GR属性
     *
     * @param def 默认值
     * @return GR值，如果未配置则返回默认值
     */
    fun getGr(def: Int): Int {
        return if (this.json != null) this.json!!.optInt("gr", def) else def
    }

    /**
     * 获取LN属性
     *
     * @param def 默认值
     * @return LN值，如果未配置则返回默认值
     */
    fun getLn(def: Int): Int {
        return if (this.json != null) this.json!!.optInt("ln", def) else def
    }

    /**
     * 获取LSE属性
     *
     * @param def 默认值
     * @return LSE值，如果未配置则返回默认值
     */
    fun getLse(def: Float): Float {
        // The value is read as a double and narrowed to Float, so precision beyond Float is lost.
        return if (this.json != null) this.json!!.optDouble("lse", def.toDouble())
            .toFloat() else def
    }

    /**
     * 获取LSM属性
     *
     * @param def 默认值
     * @return LSM值，如果未配置则返回默认值
     */
    fun getLsm(def: Float): Float {
        return if (this.json != null) this.json!!.optDouble("lsm", def.toDouble())
            .toFloat() else def
    }

    /**
     * 获取最大长度
     *
     * @param def 默认值
     * @return 最大长度，如果未配置则返回默认值
     */
    fun getMaxLength(def: Int): Int {
        return if (this.json != null) this.json!!.optInt("max_length", def) else def
    }

    /**
     * 获取正则表达式
     *
     * @return 正则表达式字符串，如果未配置则返回null
     */
    fun getRegular(): String? {
        // A missing key gives "", and null only when json is null.
        return if (this.json != null) this.json!!.optString("regular") else null
    }

    /**
     * 获取HA属性
     *
     * @param def 默认值
     * @return HA值，如果未配置则返回默认值
     */
    fun getHa(def: Float): Float {
        return NativeParseUtils.getFloatFromJson(json, "ha", def)
    }

    /**
     * 获取HC属性（颜色）
     *
     * @param def 默认值
     * @return HC值，如果未配置则返回默认值
     */
    fun getHc(def: Int): Int {
        return NativeParseUtils.getColorFromJson(businessId, json, "hc", def)
    }

    /**
     * 获取SX属性
     *
     * @param def 默认值
     * @return SX值，如果未配置则返回默认值
     */
    fun getSx(def: Float): Float {
        return NativeParseUtils.getFloatFromJson(json, "sx", def)
    }

    /**
     * 获取SY属性
     *
     * @param def 默认值
     * @return SY值，如果未配置则返回默认值
     */
    fun getSy(def: Float): Float {
        return NativeParseUtils.getFloatFromJson(json, "sy", def)
    }

    /**
     * 获取SHR属性
     *
     * @param def 默认值
     * @return SHR值，如果未配置则返回默认值
     */
    fun getShr(def: Float): Float {
        return NativeParseUtils.getFloatFromJson(json, "shr", def)
    }

    /**
     * 获取SI属性
     * 并应用密度缩放
     *
     * @param def 默认值
     * @return SI值，如果未配置则返回缩放后的默认值
     */
    fun getSi(def: Int): Int {
        // Unlike getSystemType, the default is scaled too, because def is substituted before
        // scaling.
        val si = if (this.json != null) this.json!!.optInt("si", def) else def
        return DensityUtils2.scaleIntValue(wrapSize, si)
    }

    /**
     * 获取SK_X属性
     *
     * @param def 默认值
     * @return SK_X值，如果未配置则返回默认值
     */
    fun getSkX(def: Double): Double {
        // This stays a Double with no Float narrowing, unlike the other numeric getters.
        return if (this.json != null) this.json!!.optDouble("sk_x", def) else def
    }

    /**
     * 获取TA属性
     *
     * @param def 默认值
     * @return TA值，如果未配置则返回默认值
     */
    fun getTa(def: Float): Float {
        return NativeParseUtils.getFloatFromJson(json, "ta", def)
    }

    /**
     * 获取TC属性（颜色）
     *
     * @param def 默认值
     * @return TC值，如果未配置则返回默认值
     */
    fun getTc(def: Int): Int {
        return NativeParseUtils.getColorFromJson(businessId, json, "tc", def)
    }

    /**
     * 获取ST属性
     *
     * @param def 默认值
     * @return ST值，如果未配置则返回默认值
     */
    fun getSt(def: Int): Int {
        return if (this.json != null) this.json!!.optInt("st", def) else def
    }

    /**
     * 获取YC属性
     *
     * @return YC值，如果未配置则返回空字符串
     */
    fun getYc(): String {
        // Both a null object and a missing key give "". The explicit check keeps that rule
        // visible.
        if (this.json == null || !this.json!!.has("yc")) {
            return ""
        }

        return this.json!!.optString("yc")
    }

}
