/*
 * Builds an editable text field whose look, limits and content all come from a NativeViewInfo.
 * Construction runs initView, which styles the field from the info's border and input styles,
 * restricts typed characters with CharacterFilter and attaches TextChangeWatcher. bindData later
 * fills in the text, plain or with rich-text and colored spans, and then styles it again through
 * updateTextStyle. While the user types, the watcher writes the text into the info's JSON root at
 * a dotted path, trims it to a weighted length and notifies the listener. Attach, detach and
 * visibility events go to an AnimationDispatcher built from the same info.
 */
package com.baidu.chengpian.render.childview

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Build
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View

import androidx.appcompat.widget.AppCompatEditText

import app.component.Component2
import app.config.InputStyle
import app.image2.AnimationDispatcher
import app.image2.BitmapLoader
import app.image2.CvJsonMerger
import app.image2.DensityUtils2
import app.image2.DrawableUtils
import app.image2.PriceSpans
import app.image2.RichTextStyles
import image.ViewBackgroundUtils
import app.render3.HostEnvironment

import com.baidu.chengpian.render.interfaces.IEditTextUpdateListener
import com.baidu.chengpian.render.model.NativeViewInfo
import com.baidu.chengpian.render.utils.NativeParseUtils

import java.util.ArrayList
import java.util.regex.Pattern

import org.json.JSONObject

/**
 * 原生EditText封装，内部渲染StyleInfo自定义输入框
 */
class JsonInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    private var viewInfo: NativeViewInfo?,
    val listener: IEditTextUpdateListener? = null
) : AppCompatEditText(context, attrs), Component2 {

    /**
     * Created in initView from the view info. The three view callbacks at the end of the class
     * forward to it with safe calls, since it may be null.
     */
    private var lifeCycle: AnimationDispatcher? = null
    override fun getLifeCycle(): AnimationDispatcher? = lifeCycle
    override fun setLifeCycle(lifeCycle: AnimationDispatcher?) { this.lifeCycle = lifeCycle }

    /**
     * This is a budget in weighted units, not chars: TextChangeWatcher compares it with
     * getTitleRealLength. It is declared before the init block, so the value applyInfoStyle
     * assigns during construction is not reset by this initializer.
     */
    var maxLength = 6

    init {
        initView(context, viewInfo)
    }

    private fun initView(context: Context, styleInfo: NativeViewInfo?) {
        this.viewInfo = styleInfo
        lifeCycle = AnimationDispatcher(styleInfo)
        setupViewStyle(styleInfo)
        isFocusable = true  // 确保可获取焦点
        isFocusableInTouchMode = true  // 允许触摸模式获取焦点
        // Assigning filters replaces the whole array, so this takes the place of the LengthFilter
        // that setupViewStyle installed through applyInfoStyle. A later applyInfoStyle call
        // adds a LengthFilter alongside it.
        var filter = getOnlyEmojiInput()
        filter?.let {
            filters = arrayOf(it)
        }
        addTextChangedListener(TextChangeWatcher(this))
    }

    /**
     * Wraps creation of CharacterFilter. On failure it returns null, and initView then keeps
     * whatever filters the styling installed.
     */
    private fun getOnlyEmojiInput(): InputFilter? {
        return try {
            CharacterFilter()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }


    /**
     * Returns early without a border style. A non-empty image url is not loaded as an image; it is
     * used as a key into the view info, whose string value must be a decimal color int. For
     * example, a stored "-16777216" is applied as it is, while "0", "#FF0000" or a missing value
     * leaves the background unchanged. Without a url, a drawable is built from the border style.
     */
    private fun setBgInfoStyle(mStyleInfo: NativeViewInfo?) {
        if (mStyleInfo == null) {
            return
        }
        if (mStyleInfo.getBorderStyle() == null) {
            return
        }
        if (context == null) {
            return
        }
        val url = mStyleInfo.getBorderStyle()?.getImageUrl("")
        if (!url.isNullOrEmpty()) { // url视为色值处理
            val color = viewInfo?.getString(url, "")
            if (color.isNullOrEmpty()) {
                return
            }
            try {
                val colorInt = viewInfo?.getString(url, "")?.toInt()
                // Only non-zero ints are applied. A value that does not parse as a decimal int is
                // ignored by the catch below.
                if (colorInt != null && colorInt != 0) {
                    ViewBackgroundUtils.setBackgroundColor(getComponentView(), colorInt)
                }
            } catch (_: Exception) {
            }
        } else {
            val drawable = DrawableUtils.createBackground(
                context, mStyleInfo.getBorderStyle()
            ) ?: return
            ViewBackgroundUtils.setBackgroundDrawable(this, drawable)
        }
    }


    /**
     * Codes 1 to 4 choose where overflowing text is elided; any other value leaves ellipsize as it
     * was.
     */
    private fun setBreakMode(mode: Int) {
        when (mode) {
            1 -> ellipsize = TextUtils.TruncateAt.START // 截头
            2 -> ellipsize = TextUtils.TruncateAt.END   // 截尾
            3 -> ellipsize = TextUtils.TruncateAt.MIDDLE
            4 -> ellipsize = TextUtils.TruncateAt.MARQUEE
        }
    }

    /**
     * Both helpers assign the whole flag set instead of adding to it. Strike-through keeps
     * anti-aliasing, while underline leaves only the underline flag set.
     */
    private fun setTextMidline(paint: Paint?) {
        paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
    }

    private fun setTextUnderline(paint: Paint?) {
        paint?.flags = Paint.UNDERLINE_TEXT_FLAG
    }

    // 初 始化视图样式
    private fun setupViewStyle(mStyleInfo: NativeViewInfo?) {
        // The order is background, then text style, then cursor. applyInfoStyle returns early when
        // there is no input style, which leaves the field's defaults in place.
        setBgInfoStyle(mStyleInfo)
        applyInfoStyle(mStyleInfo)
        setCursorColor(mStyleInfo?.getInputStyle())
    }


    //设置输入框光标的颜色
    private fun setCursorColor(inputStyle: InputStyle?) {
        // Runs only from Android Q (API 29) onward. The cursor is a solid bitmap 2dp wide and as
        // tall, in dp, as the input text size (default 12). An unparsable color makes
        // Color.parseColor throw, and the catch then leaves the platform cursor.
        val cursorColor = inputStyle?.getCursorColor()
        if (cursorColor.isNullOrEmpty()) return
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return
        try {
            val mCursorWidth = DensityUtils2.dpToPx(getContext(), 2f)
            val mCursorHeight =
                DensityUtils2.dpToPx(getContext(), inputStyle!!.getSi(12).toFloat())
            val bmp = BitmapLoader.createSolidBitmap(
                mCursorWidth.toInt(),
                mCursorHeight.toInt(),
                Color.parseColor(cursorColor)
            )
            app.chat.bottom.EditTextCursor.setCursorDrawable(
                this,
                BitmapLoader.toDrawable(bmp)
            )
        } catch (e: java.lang.Exception) {
        }
    }


    /**
     * Values of zero or less keep the current line limit.
     */
    private fun setLineNum(num: Int) {
        if (num > 0) {
            maxLines = num
        }
    }


    /**
     * A text size of 0 or a missing text color counts as not set, and those flags tell
     * applyInfoStyle to take size and color from the input style instead. A color that is present
     * but unparsable still counts as set, so the input-style color is skipped then too. Input
     * styling is reapplied only when the info is enabled and the view visible. An element style
     * then paints a gradient from its two colors, each defaulting to the current text color, with
     * its alpha and skew applied.
     */
    fun updateTextStyle() {
        val textSize = viewInfo?.getTextSize(0f) ?: 0f
        val isDefaultFont = if (textSize == 0f) {
            true
        } else {
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize)
            false
        }
        var isDefaultTextColor = true
        viewInfo?.getTextColor()?.takeIf { it.isNotEmpty() }?.let { color ->
            try {
                setTextColor(Color.parseColor(color))
            } catch (e: Exception) {
                if (HostEnvironment.isDebugMode()) {
                    e.printStackTrace()
                }
            }
            isDefaultTextColor = false
        }
        if (viewInfo?.isEnabled() == true && visibility == View.VISIBLE) {
            applyInfoStyle(viewInfo, isDefaultFont, isDefaultTextColor)
        }
        val elStyle = viewInfo?.getElementStyle()
        if (elStyle != null) { // 局部样式
            var a = DrawableUtils.applyAlpha(
                elStyle.getTc(currentTextColor),
                elStyle.getTa(1f)
            )
            var b = DrawableUtils.applyAlpha(
                elStyle.getNc(currentTextColor),
                elStyle.getNa(1f)
            )
            var sk = elStyle.getSkX(0.0).toFloat()
            RichTextStyles.applyGradient(this, a, b, sk)
        }
    }


    /**
     * A font name that resolves to an integer resource id shows that drawable on the right. A
     * non-numeric value clears all compound drawables, while ids of 0 or less leave them as they
     * were. When tryBind does not return true and the info has neither text nor an input style,
     * the view is hidden but still gets its text and style. Otherwise attachTo is called.
     */
    override fun bindData() {
        val container = viewInfo ?: return
        setBgInfoStyle(container)
        val styleInfo = container.getStyle()
        val fontName = styleInfo?.let { container.getFontName() }
        val fontRes = container.getString(fontName, "0")
        val fontId = fontRes?.toIntOrNull()
        if (fontId != null) {
            setRightDrawable(fontId)
        } else {
            setCompoundDrawables(null, null, null, null)
        }
        if (container.tryBind(this) != true) { // 不能绑定
            if (TextUtils.isEmpty(viewInfo?.getText("")) &&
                viewInfo?.getInputStyle() == null
            ) {
                visibility = View.GONE
                setText(buildDisplayText())
                updateTextStyle()
                return
            }
            viewInfo?.attachTo(this)
        }
        setText(buildDisplayText())
        updateTextStyle()
    }

    /**
     * Rich-text spans, when present and non-empty, take priority and are built over the info's
     * text in the current text color. Otherwise the method falls back to buildStyledText.
     */
    fun buildDisplayText(): SpannableString? {
        val spans = RichTextStyles.parseSpans(viewInfo?.getRichTextArray())
        return if (spans != null && spans.size > 0) {
            RichTextStyles.buildStyledText(
                context,
                viewInfo?.getText(""),
                currentTextColor,
                spans
            )
        } else {
            buildStyledText()
        }
    }

    /**
     *  处理文本分别着色，文本分别大小
     */
    fun buildStyledText(): SpannableString? {
        // Returns null unless the info has an element style. With the style enabled, a positive
        // getSystemType() and a non-empty getYc() give text that is resized and recolored; only
        // one of them gives just that change; neither gives plain text. A disabled style gives
        // plain text. After that, every string in the span array marks a substring to color, and
        // the span is applied to whatever was built above, null included.
        var text: String
        var spannableString: SpannableString? = null
        val elementStyle = viewInfo?.getElementStyle()
        if (elementStyle != null) {
            val enabledFlag = elementStyle.isEnabledFlag()
            if (enabledFlag) {
                val scl = elementStyle.getSystemType()
                val `is` = elementStyle.getYc() ?: ""
                if (scl > 0 && !TextUtils.isEmpty(`is`)) {
                    spannableString = PriceSpans.buildSpannable(
                        context, viewInfo?.getText(""), scl.toFloat(),
                        NativeParseUtils.parseColorValue(viewInfo?.getColor(), `is`)
                    )
                } else if (scl > 0) {
                    spannableString = PriceSpans.buildSpannable(
                        context,
                        viewInfo?.getText(""), scl.toFloat()
                    )
                } else if (!TextUtils.isEmpty(`is`)) {
                    spannableString = PriceSpans.buildSpannable(
                        context, viewInfo?.getText(""),
                        color = NativeParseUtils.parseColorValue(viewInfo?.getColor(), `is`)
                    )
                } else {
                    text = viewInfo?.getText("") ?: ""
                    spannableString = SpannableString(text)
                }
            }
            if (!enabledFlag) {
                text = viewInfo?.getText("") ?: ""
                spannableString = SpannableString(text)
            }
        }
        val jsonArray = viewInfo?.getSpanArray()
        if (jsonArray != null) {
            var `is` = ""
            val currentStyle = viewInfo?.getElementStyle()
            if (currentStyle != null) {
                `is` = currentStyle.getYc() ?: `is`
            }
            // 本地解析json数组;
            val selectText: MutableList<String> = ArrayList()
            for (i in 0 until jsonArray.length()) {
                selectText.add(jsonArray.getString(i))
            }
            for (sp in selectText) {
                PriceSpans.applySpan(
                    spannableString, sp, ForegroundColorSpan(
                        NativeParseUtils.parseColorValue(viewInfo?.getColor(), `is`)
                    )
                )
            }
        }
        return spannableString
    }


    /**
     * Maps codes 1 to 3 to start, center and end alignment, with the first and last also centred
     * vertically. Anything else gives 0, which equals Gravity.NO_GRAVITY.
     */
    fun toGravity(i: Int): Int {
        return when (i) {
            1 -> Gravity.START or Gravity.CENTER_VERTICAL  // 左对齐
            2 -> Gravity.CENTER                            // 居中
            3 -> Gravity.END or Gravity.CENTER_VERTICAL    // 右对齐
            else -> 0
        }
    }


    /**
     * Returns at once without an input style. The second setPadding, from the text padding,
     * replaces the first, so only the text padding remains. Text size uses getSia when it is above
     * 0 and getSi otherwise, both defaulting to 12 dp. Size and text color are skipped when the
     * caller has already set them.
     */
    fun applyInfoStyle(info: NativeViewInfo?, isDefaultSize: Boolean = true, isDefaultColor: Boolean = true) {
        info ?: return
        val inputInfo = info.getInputStyle() ?: return
        val padding = info.getPadding()
        setPadding(
            DensityUtils2.dpToPx(context, padding[0].toFloat()).toInt(),
            DensityUtils2.dpToPx(context, padding[1].toFloat()).toInt(),
            DensityUtils2.dpToPx(context, padding[2].toFloat()).toInt(),
            DensityUtils2.dpToPx(context, padding[3].toFloat()).toInt()
        )
        if (isDefaultSize) {
            setTextSize(
                TypedValue.COMPLEX_UNIT_DIP,
                (if (inputInfo.getSia(0) > 0) inputInfo.getSia(12) else inputInfo.getSi(12)).toFloat()
            )
        }
        run {
            setHighlightColor(
                DrawableUtils.applyAlpha(
                    inputInfo.getHintColor(Color.parseColor("#999999")),
                    inputInfo.getHintAlpha(1f)
                )
            ) // 默认 #999999
        }
        run {
            if (isDefaultColor) {
                setTextColor(
                    DrawableUtils.applyAlpha(
                        inputInfo.getCo(Color.BLACK),
                        inputInfo.getAp(1f)
                    )
                )
            }
        }
        val textPaddingArray = inputInfo.getTextPadding()
        setPadding(
            DensityUtils2.dpToPx(context, textPaddingArray[0].toFloat()).toInt(),
            DensityUtils2.dpToPx(context, textPaddingArray[1].toFloat()).toInt(),
            DensityUtils2.dpToPx(context, textPaddingArray[2].toFloat()).toInt(),
            DensityUtils2.dpToPx(context, textPaddingArray[3].toFloat()).toInt()
        )
        // The LengthFilter is swapped rather than appended, so repeated calls keep exactly one
        // while CharacterFilter stays. It counts chars, so with the default 6 the field holds at
        // most 6 chars even though the watcher's weighting would allow 12 half-weight ones.
        maxLength = inputInfo.getMaxLength(6)
        filters = filters.filterNot { it is InputFilter.LengthFilter }.toTypedArray() +
            InputFilter.LengthFilter(maxLength)
        hint = inputInfo.getHintText()
        inputType = inputInfo.inputType
        typeface = NativeParseUtils.getTypefaceForStyle(viewInfo?.getColor(), inputInfo, Typeface.NORMAL)
        val paint: TextPaint = getPaint()
        when (inputInfo.getSt(0)) {
            1 -> setTextUnderline(paint)  // 下划线
            2 -> setTextMidline(paint)    // 中划线
        }
        // The default 1 gives start alignment, centred vertically.
        setGravity(toGravity(inputInfo.getGr(1)))
        setLineNum(inputInfo.getLn(1))
        setLineSpacing(inputInfo.getLse(0f), inputInfo.getLsm(1f))
        setBreakMode(inputInfo.getBm(0))
        val shadowColor = DrawableUtils.applyAlpha(
            inputInfo.getHc(Color.BLACK),
            inputInfo.getHa(1f)
        )
        setShadow(
            paint,
            inputInfo.getShr(0f),
            inputInfo.getSx(0f),
            inputInfo.getSy(0f),
            shadowColor
        )
    }

    /**
     * Returns "" rather than null when there is no view info.
     */
    fun getComponentName(): String? {
        return viewInfo?.getComponentName() ?: ""
    }

    override fun getComponentView(): View? {
        return this;
    }

    fun getMultipleType(): String? {
        return viewInfo?.getMultipleInfo()?.type
    }

    /**
     * Chars with code 32 or less at both ends are skipped only to detect blank input, which
     * returns 0.0. Otherwise every char of the untrimmed input is weighed: 0.5 for code points 0
     * to 255 other than space, and 1.0 for everything else, spaces included. For example, "ab c"
     * gives 0.5 + 0.5 + 1.0 + 0.5 = 2.5, and "中文" gives 2.0. A character outside the BMP is
     * weighed at both of its chars, so it counts 2.0.
     */
    fun getTitleRealLength(input: String): Double {
        var start = 0
        var end = input.length - 1
        var stop = false
        while (start <= end) {
            val s = if (!stop) start else end
            val c = input[s]
            val is_space = c.code <= 32
            if (!stop) {
                if (!is_space) stop = true else start++
            } else {
                if (!is_space) break
                end--
            }
        }
        if (input.subSequence(start, end + 1).toString().isEmpty()) return 0.0
        var doubleValue = 0.0
        for (i in input.indices) {
            val c = input.codePointAt(i)
            if (c in 0..255 && c != 32) doubleValue += 0.5 else doubleValue += 1.0
        }
        return doubleValue
    }


    /**
     * The shadow is applied only when the radius is positive; a zero radius leaves any earlier
     * shadow layer in place.
     */
    fun setShadow(paint: Paint?, shadowRadius: Float, dx: Float, dy: Float, shadowColor: Int) {
        if (paint != null && (shadowRadius > 0)) {
            paint.setShadowLayer(shadowRadius, dx, dy, shadowColor)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        lifeCycle?.dispatchViewAttached(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lifeCycle?.dispatchViewDetached(this)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        lifeCycle?.dispatchVisibilityChanged(changedView, visibility)
    }

    class TextChangeWatcher(private val view: JsonInputView) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            try {
                // The target path is read from extra "rc" and then its "di" string. If any step is
                // missing or of another type, the exception is caught and nothing is written.
                val rc = (view.viewInfo?.getExtra()?.get("rc") as JSONObject).get("di") as String
                CvJsonMerger.putByDottedPath(
                    rc, view.viewInfo?.getJsonReader()?.root,
                    s?.toString()
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun afterTextChanged(s: Editable) {
            try {
                val content: String = s.toString()
                // The weight is rounded half up before the comparison. With maxLength 6, a weight
                // of 6.5 (13 Latin chars) becomes 7 and is cut, while 6.0 is kept.
                if ((view.getTitleRealLength(content) + 0.5).toInt() > view.maxLength) {
                    val text: String? = view.subTitleRealStr(content, view.maxLength)
                    // This setText re-enters the watcher. The shortened text weighs at most
                    // maxLength, so the nested pass does not cut again, but it does write the JSON
                    // and notify the listener a second time.
                    view.setText(text)
                    // Posted so that the cursor moves only after the current edit has finished,
                    // landing at the end of the shortened text.
                    view.post { moveCursorToEnd(view) }
                }
                view.listener?.onUpdate()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


        companion object {
            fun moveCursorToEnd(view: JsonInputView) {
                setCursorAtEnd(view)
            }

            fun setCursorAtEnd(view: JsonInputView) {
                view.setSelection(view.length())
            }
        }
    }

    /**
     * Uses the same weights as getTitleRealLength and cuts at the first char where the sum reaches
     * maxLength exactly (that char is kept) or passes it (that char is dropped). With maxLength 6,
     * "abcdefghijklm" gives "abcdefghijkl", since the sum hits 6.0 at the twelfth char. Eleven
     * Latin chars followed by 中 give the eleven alone, because 中 takes the sum from 5.5 to 6.5.
     * Empty input or a maxLength of 0 or less gives "".
     */
    fun subTitleRealStr(input: String, maxLength: Int): String? {
        if ((maxLength <= 0) || TextUtils.isEmpty(input)) return ""
        var ds = 0.0
        val len = input.length
        for (i in 0..<len) {
            val c = input.codePointAt(i)
            if (c in 0..255 && c != 32) ds += 0.5 else ds += 1.0
            if (ds == maxLength.toDouble()) return input.substring(0, i + 1)
            else if (ds > maxLength) return input.substring(0, i)
        }
        return input
    }

    /**
     * setCompoundDrawables uses the drawable's own bounds, so they are set to its minimum size
     * first. A missing resource throws, and the exception is swallowed, leaving the drawables
     * unchanged.
     */
    fun setRightDrawable(fontId: Int?) {
        if (fontId != null && fontId > 0) {
            try {
                val typeface = context?.resources?.getDrawable(fontId)
                if (typeface != null) {
                    typeface.setBounds(0, 0, typeface.minimumWidth, typeface.minimumHeight);
                }
                setCompoundDrawables(null, null, typeface, null);
            } catch (_: Exception) {
            }
        }
    }

    internal class CharacterFilter : InputFilter {
        // 仅允许以下字符：
        // 1. \u0020-\u007E - ASCII可打印字符（字母、数字、符号）
        // 2. \u00A0-\u00BE - 扩展拉丁字符
        // 3. \u2E80-\uA4CF - CJK统一表意文字和其他东亚文字
        // 4. \uF900-\uFAFF - CJK兼容文字
        // 5. \uFE30-\uFE4F - CJK兼容符号
        // 6. \uFF00-\uFFEF - 全角字符（包括全角标点、字母等）
        // 7. \u0080-\u009F 和 \u2000-\u201F - 控制字符和特殊符号
        private var allowedPattern = Pattern.compile(
            "[^\\u0020-\\u007E\\u00A0-\\u00BE\\u2E80-\\uA4CF\\uF900-\\uFAFF\\uFE30-\\uFE4F\\uFF00-\\uFFEF\\u0080-\\u009F\\u2000-\\u201f]",
            Pattern.UNICODE_CASE or Pattern.CASE_INSENSITIVE
        )

        /**
         * The pattern finds any char outside the listed ranges. When one is present and the
         * inserted text has no newline, the whole insertion is dropped, not just the offending
         * char. For example, typing an emoji, whose two surrogate chars lie outside every range,
         * inserts nothing, while pasted text that contains "\n" passes through unfiltered.
         */
        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            // 含有限制字符且不含换行时拦截输入
            return if (allowedPattern.matcher(source).find() &&
                source != "\n" &&
                !source.toString().contains("\n")
            ) {
                ""
            } else {
                source
            }
        }
    }

}
