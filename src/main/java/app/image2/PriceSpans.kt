package app.image2

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan

/**
 * Builds price SpannableStrings whose unit marks are resized and shifted.
 */
class PriceSpans {

  /**
   * Builder used to construct a colored (price) SpannableString with
   * large/small text and baseline shifts. Returned SpannableString renders
   * the input `price` string with `¥` and `万` marks adjusted.
   */
  companion object SpanBuilder {

    /**
     * Build a colored spannable for a price string.
     *
     * @param context    used for size conversion.
     * @param price      the raw price string (e.g. "¥12.34万").
     * @param bigSize    text size for "飞豆", "¥" and "万".
     * @param color      color of price text (e.g. 0xFFFF3355).
     * @param smallSize  baseline shift; "¥" uses it as is, the other units use it minus 2.
     * @param headerSize text size for the other unit tokens.
     * @param buySuffix  whether to style the decimal part of the price.
     * @param unitSize   text size for the decimal part.
     * @param units      which tokens to style (default list of unit chars/symbols).
     */
    fun buildSpannable(
      context: Context,
      price: String?,
      bigSize: Float = 12f,
      color: Int = android.graphics.Color.parseColor("#FFFF3355"),
      smallSize: Int = 0,
      headerSize: Float = bigSize,
      buySuffix: Boolean = false,
      unitSize: Float = bigSize,
      units: Array<String>? = arrayOf("¥", "万", "到手 ", "到手", "起", " ", "福利价", "券后")
    ): SpannableString? {
      if (price == null) return null
      val idx = price.indexOf("飞豆", 0, false)
      // For "飞豆" prices the first "¥" is removed before styling.
      if (idx >= 0) {
        val sb = StringBuilder()
        val p = price.indexOf("¥", 0, false)
        if (p >= 0) {
          sb.append(price.substring(0, p))
          sb.append(price.substring(p + 1))
        } else {
          sb.append(price)
        }
        val header = SpannableString(sb)
        highlight(header, sb.toString(), "飞豆", createStyle(context, bigSize, color, smallSize))
        highlight(header, sb.toString(), " ", createStyle(context, 1.87f, color, smallSize))
        return header
      }

      val spannable = SpannableString(price)
      if (units != null) {
        for (u in units) {
          // Spaces get size 5f. "¥" and "万" get bigSize. Other tokens get headerSize.
          val size = if (u == " ") 5f else if (u == "¥" || u == "万") bigSize else headerSize
          // With smallSize 0, "¥" gets shift 0 and other units get -2.
          val small = if (u == "¥") smallSize else smallSize - 2
          // Tokens overlap, and the shift adds up per span. With smallSize 0, "到手" in "到手 " gets
          // -2 twice, which is -4.
          highlight(spannable, price, u, createStyle(context, size, color, small))
        }
      }
      if (buySuffix) {
        val suffix = priceSuffix(price)
        if (suffix != null) {
          highlight(spannable, price, suffix, createStyle(context, unitSize, color, smallSize))
        }
      }
      return spannable
    }

    /**
     * Covers everything from the first "." to the end, e.g. "¥12.34万" gives ".34万", so the
     * trailing unit is restyled too.
     */
    fun priceSuffix(price: String): String? {
      val p = price.indexOf(".")
      return if (p >= 0) price.substring(p) else null
    }

    /**
     * Applies the span to the first occurrence of `text`.
     */
    fun applySpan(spannable: SpannableString?, text: String, span: ForegroundColorSpan): SpannableString? {
      if (spannable == null) return null
      val start = spannable.indexOf(text, 0, false)
      if (start >= 0) {
        spannable.setSpan(span, start, start + text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
      }
      return spannable
    }

    fun createStyle(context: Context, size: Float, color: Int, shift: Int): CharacterStyle {
      return PriceColorStyle(color, context, size, shift)
    }

    /**
     * Highlights all occurrences of `key` inside `source` text with given style.
     */
    fun highlight(spannable: SpannableString?, source: String, key: String, style: CharacterStyle?) {
      if (spannable == null || TextUtils.isEmpty(source) || TextUtils.isEmpty(key) || style == null) return
      var start = source.indexOf(key, 0, false)
      val n = key.length
      while (start >= 0) {
        // Each match gets its own wrapped span. Setting one span object again would move it, not
        // add it.
        spannable.setSpan(CharacterStyle.wrap(style), start, start + n, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The search resumes after the match, so matches never overlap.
        start = source.indexOf(key, start + n, false)
      }
    }

    private class PriceColorStyle(
      private val finalColor: Int,
      private val context: Context,
      private val dimension: Float,
      private val shift: Int
    ) : CharacterStyle() {
      override fun updateDrawState(ds: TextPaint) {
        ds.color = finalColor
        // Clears any background set by an earlier span.
        ds.bgColor = 0
        ds.textSize = DensityUtils2.dpToPx(context, dimension).toFloat()
        ds.isUnderlineText = false
        // Added to the current shift, not assigned, so overlapping spans combine.
        ds.baselineShift = ds.baselineShift + shift
      }
    }
  }
}
