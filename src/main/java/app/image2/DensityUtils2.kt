package app.image2

import android.content.Context

/**
 * 像素工具（同时支持缩放）
 */
object DensityUtils2 {

    /**
     * 将 px 转换为 dp（四舍五入），context 为空时返回 0。
     */
    fun pxToDp(context: Context?, px: Float): Int {
        if (context == null) return 0
        val density = context.resources.displayMetrics.density
        val raw = px / density
        // Adding 0.5 before truncating rounds to the nearest value for non-negative input, e.g.
        // 30px at density 2.75 gives 10.91, then 11. Negative results truncate toward zero.
        return (raw + 0.5f).toInt()
    }

    /**
     * 将 dp 转换为 px（四舍五入），context 为空时返回 0。
     */
    fun dpToPx(context: Context?, dp: Float): Int {
        if (context == null) return 0
        val density = context.resources.displayMetrics.density
        val raw = dp * density
        return (raw + 0.5f).toInt()
    }

    /** dpToPx for a whole number of dp. */
    fun dpToPx(context: Context?, dp: Int): Int = dpToPx(context, dp.toFloat())

    /**
     * 对 Double 值进行缩放（返回缩放后的浮点值，不做四舍五入）。
     */
    fun scaleDoubleValue(scale: Boolean,  value: Double): Float {
        return scaleFloatValue(scale,  value.toFloat())
    }

    /**
     * 对 Float 值进行缩放（scale=true 时乘以 0.87，不做像素转换）。
     */
    fun scaleFloatValue(scale: Boolean, value: Float): Float {
        if(scale){
            return value * 0.87f
        }else{
            return value
        }

    }

    /**
     * 对 Int 值进行缩放（scale=true 时乘以 0.87 后截断取整）。
     */
    fun scaleIntValue(scale: Boolean, value: Int): Int {
        if(scale){
            // Truncates toward zero, e.g. 10 * 0.87 = 8.7 becomes 8.
            return (value * 0.87f).toInt()
        }else{
            return  value;
        }
    }

}
