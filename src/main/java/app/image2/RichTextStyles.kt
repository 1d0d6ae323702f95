/*
 * Reads price styling spans from JSON and applies them to a string, and separately paints a
 * TextView's text with a vertical gradient and a skew. parseSpans turns a JSONArray into
 * StyledSpan objects and keeps only object entries whose range passes isValid. buildStyledText
 * wraps the text in a SpannableString and attaches one PriceSpans style for each span that fits
 * inside the text. Each style gets the span's font size, a parsed or default color, and a base
 * shift converted from dp to px.
 */
package app.image2

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.text.Spannable
import android.text.SpannableString
import android.widget.TextView
import org.json.JSONArray
import org.json.JSONObject

class RichTextStyles {

    /**
     * Because the companion is named, its functions are called directly through RichTextStyles.
     */
    companion object RichTextStyler {

        fun applyGradient(
            textView: TextView?,
            startColor: Int,
            endColor: Int,
            skewX: Float
        ) {
            if (textView == null) return
            // The gradient runs from y 0 down to y equal to the text size. With CLAMP, anything
            // below that point keeps endColor, so at a text size of 40 px the blend covers exactly
            // the first 40 px.
            val shader = LinearGradient(
                0f, 0f, 0f,
                textView.getTextSize(),
                startColor, endColor,
                Shader.TileMode.CLAMP
            )
            textView.getPaint().setShader(shader)
            // The shader and the skew are both set on the view's own Paint, so they stay in effect
            // for later draws until something changes them.
            textView.getPaint().setTextSkewX(skewX)
        }

        /**
         * Returns an empty list, never null, when the array is null or empty.
         */
        fun parseSpans(array: JSONArray?): ArrayList<StyledSpan>? {
            val spans = ArrayList<StyledSpan>()
            if (array != null && array.length() > 0) {
                var i = 0
                val l = array.length()
                while (i < l) {
                    val entry = array[i]
                    if (entry !is JSONObject) {
                        i++
                        continue
                    }
                    val spanJson = entry
                    // Any missing numeric key reads as 0 through optInt.
                    val styledSpan = StyledSpan(
                        spanJson.optInt("size"),
                        spanJson.optString("color"),
                        spanJson.optInt("start"),
                        spanJson.optInt("end"),
                        spanJson.optInt("base_shift")
                    )
                    if (styledSpan.isValid()) {
                        spans.add(styledSpan)
                    }
                    i++
                }
            }
            return spans
        }

        fun buildStyledText(
            ctx: Context,
            basePrice: String?,
            defaultColor: Int,
            spans: ArrayList<StyledSpan>?
        ): SpannableString? {
            if (basePrice == null) return null
            val ss = SpannableString(basePrice)
            if (spans == null) return ss
            for (s in spans) {
                // A span that ends past the text is dropped. For the five-character text 12.50, an
                // end of 6 is skipped and an end of 5 is kept.
                if (s.getEndIndex() <= ss.length) {
                    if (s.getColor() != null && s.getColor()!!.isNotEmpty()) {
                        try {
                            // Color.parseColor throws IllegalArgumentException for an unknown
                            // color string. The catch below turns that case into the same span
                            // drawn in defaultColor.
                            val color = s.getColor()?.let { Color.parseColor(it) }
                            color?.let {
                                // The base shift goes through dpToPx, so 2 dp at density 3 becomes
                                // 6 px. SPAN_EXCLUSIVE_EXCLUSIVE leaves text typed at either edge
                                // outside the span.
                                ss.setSpan(
                                    PriceSpans.createStyle(
                                        ctx,
                                        s.getFontSize().toFloat(),
                                        it,
                                        DensityUtils2.dpToPx(ctx, s.getBaseShift().toFloat())
                                    ),
                                    s.getStartIndex(),
                                    s.getEndIndex(),
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                        } catch (_: IllegalArgumentException) {
                            // 颜色无法解析时使用默认颜色
                            ss.setSpan(
                                PriceSpans.createStyle(
                                    ctx,
                                    s.getFontSize().toFloat(),
                                    defaultColor,
                                    DensityUtils2.dpToPx(ctx, s.getBaseShift().toFloat())
                                ),
                                s.getStartIndex(),
                                s.getEndIndex(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    } else {
                        ss.setSpan(
                            PriceSpans.createStyle(
                                ctx,
                                s.getFontSize().toFloat(),
                                defaultColor,
                                DensityUtils2.dpToPx(ctx, s.getBaseShift().toFloat())
                            ),
                            s.getStartIndex(),
                            s.getEndIndex(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }
            return ss
        }
    }

    class StyledSpan(private val fontSize: Int, color: String, private val startIndex: Int, private val endIndex: Int, private val baseShift: Int) {
        private val color: String? = color

        fun getFontSize() = fontSize

        fun getColor() = color

        fun getStartIndex() = startIndex

        fun getEndIndex() = endIndex

        fun getBaseShift(): Int {
            return baseShift
        }

        /**
         * Accepts a range only when 0 ≤ start ≤ end. Start 2 with end 5 passes, start 5 with end 2
         * is rejected, and start equal to end is kept as an empty range. The end is not checked
         * against any text here.
         */
        fun isValid(): Boolean {
            return startIndex in 0..endIndex
        }
    }
}
