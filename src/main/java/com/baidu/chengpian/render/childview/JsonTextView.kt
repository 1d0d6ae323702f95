/*
 * A TextView whose look and text come from a NativeViewInfo description. Construction stores the
 * info, creates an AnimationDispatcher for it, then applies the background and the text style:
 * padding, size, colour, typeface, decoration, gravity, lines, spacing, ellipsizing, shadow and
 * max width. For views that are not children, bindData reapplies the background and lets the info
 * bind itself. Failing that, it hides the view on empty text or binds the text. It then either
 * colours and makes clickable the first regex match, or builds spanned text and reapplies size,
 * colour, bold styling and a gradient. A click on a regex match sends a "click" ViewEvent with the
 * matched text to clickListener, and attach, detach and visibility changes go to the
 * AnimationDispatcher.
 */
package com.baidu.chengpian.render.childview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.component.Component2
import app.image2.AnimationDispatcher
import app.image2.DebugLogger
import app.image2.DensityUtils2
import app.image2.DrawableUtils
import app.image2.FontScale
import app.image2.PriceSpans
import app.image2.RichTextStyles
import helper.setBackgroundColorCompat
import helper.setBackgroundDrawableCompat
import app.render3.HostEnvironment
import com.baidu.chengpian.render.NativeViewBuilder.NativeEventListener
import com.baidu.chengpian.render.model.NativeViewInfo
import com.baidu.chengpian.render.model.ViewEvent
import com.baidu.chengpian.render.utils.NativeParseUtils
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import java.util.regex.Matcher
import java.util.regex.Pattern

open class JsonTextView : AppCompatTextView, Component2 {

    private var viewInfo: NativeViewInfo? = null
    /**
     * Starts as white in the constructor and is overwritten by setTextInfoStyle whenever the info
     * has a style, even when applyColor is false.
     */
    private var textColor: Int = 0
    /**
     * When true, bindData returns at once and leaves binding to the parent's child logic.
     */
    private var isChildView: Boolean = false

    /**
     * Receives the click events raised by a regex highlight; it can only be set through the
     * constructor.
     */
    var clickListener: NativeEventListener? = null
        private set
    private var lifeCycle: AnimationDispatcher? = null
    override fun getLifeCycle(): AnimationDispatcher? = lifeCycle
    override fun setLifeCycle(lifeCycle: AnimationDispatcher?) { this.lifeCycle = lifeCycle }

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        viewInfo: NativeViewInfo?,
        clickListener: NativeEventListener? = null,
        isChildView: Boolean = false
    ) : super(context, attrs) {
        this.clickListener = clickListener
        this.isChildView = isChildView
        textColor = Color.WHITE
        initView(context, viewInfo)
    }

    private fun initView(context: Context, viewInfo: NativeViewInfo?) {
        this.viewInfo = viewInfo
        // Created for every view, even when viewInfo is null, so the attach, detach and visibility
        // callbacks always have a target.
        this.lifeCycle = AnimationDispatcher(viewInfo)
        this.includeFontPadding = false
        setupViewStyle(viewInfo)
    }

    override fun getComponentView(): View? = this

    // 安全获取组件类型
    open val componentName: String?
        get() {
            // Gives an empty string rather than null when there is no info or no component type.
            return viewInfo?.getComponentType() ?: ""
        }

    // 获取 Multiple 的类型
    open val multipleType: String?
        get() {
            return viewInfo?.getMultiple()?.getType()
        }

    /**
     * 背景样式
     */
    private fun setBgInfoStyle(mStyleInfo: NativeViewInfo?) {//1.类型   背景色 渐变图片
        if (mStyleInfo == null || mStyleInfo.getBorder() == null || context == null) {
            return
        }
        // A non-empty border value is used as a key for a numeric colour; an empty one makes a
        // drawable from the whole border object instead.
        val style: String? = mStyleInfo.getBorder()?.getValue("")
        if (!style.isNullOrEmpty()) {
            //color
            val colorTemp = viewInfo?.getStyleValue(style, "")
            if (colorTemp.isNullOrEmpty()) {
                return
            }
            var color = 0
            try {
                val colorStr = viewInfo?.getStyleValue(style, "")
                if (colorStr != null) {
                    // toInt only reads decimal text, so a value such as "#FF0000" throws, is
                    // swallowed, and leaves the background unchanged.
                    color = colorStr.toInt()
                }
                // Any non-zero int is applied, including a colour with the top alpha bit set, such
                // as 0xFFFF0000, which is -65536 as an Int. Non-numeric text throws and is
                // ignored.
                if (color != 0) {
                    componentView?.setBackgroundColorCompat(color)
                }
            } catch (e: Exception) {
            }
        } else {
            // style 无值时生成背景图
            val milDrawable = DrawableUtils.createBackground(
                context,
                mStyleInfo.getBorder()
            )
                ?: return
            // Reached only when createBackground returned a drawable; a null result returns early
            // and keeps the current background.
            this.setBackgroundDrawableCompat(milDrawable)
        }
    }

    // 文本对齐方式：1居左，2居中，3居右，其他为0
    private fun toGravity(flag: Int): Int {
        // setTextInfoStyle passes a default of 1, so a style without gr gives start alignment
        // centred vertically; 0 is Gravity.NO_GRAVITY.
        when (flag) {
            1 -> return Gravity.START or Gravity.CENTER_VERTICAL
            2 -> return Gravity.CENTER
            3 -> return Gravity.END or Gravity.CENTER_VERTICAL
            else -> return 0
        }
    }



    // 文字阴影
    private fun applyShadow(textPaint: Paint?, radius: Float, dx: Float, dy: Float, color: Int) {
        if (textPaint == null) {
            return
        }
        // A radius of zero or less leaves any shadow already on the paint in place rather than
        // clearing it.
        if (radius > 0) {
            textPaint.setShadowLayer(radius, dx, dy, color)
        }
    }

    /**
     * The two flags let applyTextStyle rerun this method without overwriting a font size or text
     * colour it has already set.
     */
    fun setTextInfoStyle(info: NativeViewInfo?,
                         applyFontSize: Boolean = true,
                         applyColor: Boolean = true) {
        if (info == null) {
            return
        }
        val styleInfo = info.getStyle() ?: return
        // The four entries go to left, top, right and bottom in that order, each converted from dp
        // to pixels; the array needs at least four entries.
        val padding = info.getPadding()
        setPadding(
            DensityUtils2.dpToPx(getContext(), padding[0]),
            DensityUtils2.dpToPx(getContext(), padding[1]),
            DensityUtils2.dpToPx(getContext(), padding[2]),
            DensityUtils2.dpToPx(getContext(), padding[3])
        )
        // 字号：sia 大于 0 时优先使用
        if (applyFontSize) {
            // sia wins only when it is positive: sia 16 gives 16dp, while sia 0 falls back to si,
            // and to 12 when si is missing too.
            val fontSize = if (styleInfo.getSia(0) > 0) {
                styleInfo.getSia(12)
            } else {
                styleInfo.getSi(12)
            }
            // The unit type comes from the view's own viewInfo, not from the info argument; the
            // typeface below likewise uses viewInfo's base colour.
            with(FontScale) { setScaledTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize.toFloat(),
                viewInfo?.getUnitInfo()?.getType()) }
        }
        // 文字颜色
        textColor = DrawableUtils.applyAlpha(
            styleInfo.getCo(Color.BLACK),
            styleInfo.getAp(1.0f)
        )
        if (applyColor) {
            setTextColor(
                DrawableUtils.applyAlpha(
                    styleInfo.getCo(Color.BLACK), styleInfo.getAp(
                        1.0f
                    )
                )
            )
        }
        setTypeface(NativeParseUtils.getTypefaceForStyle(viewInfo?.getBaseColor(), styleInfo, 0))
        val componentPaint = getPaint()
        // 0无,1下划线,2中划线。默认无
        when (styleInfo.getSt(0)) {
            // setFlags replaces the paint's whole flag set, so option 1 leaves only the underline
            // flag, while option 2 keeps anti-aliasing next to the strike-through.
            1 -> setTextUnderline(getPaint())
            2 -> setTextMidline(getPaint())
        }
        setGravity(toGravity(styleInfo.getGr(1)))
        // With the default of 1 the text is limited to one line; ln values of zero or less leave
        // maxLines as it was.
        setLineNum(styleInfo.getLn(1))
        // 文字行间距和行间距倍数
        setLineSpacing(styleInfo.getLse(0f).toFloat(), styleInfo.getLsm(1f).toFloat())
        // The default of 0 leaves the current ellipsize setting untouched.
        setBreakMode(styleInfo.getBm(0))
        // 文字阴影
        val HaColor = DrawableUtils.applyAlpha(
            styleInfo.getHc(Color.BLACK),
            styleInfo.getHa(1.0f)
        )
        applyShadow(
            componentPaint,
            styleInfo.getShr(0.0f),
            styleInfo.getSx(0.0f),
            styleInfo.getSy(0.0f),
            HaColor
        )
        // A max width is applied only when positive, after conversion from dp to pixels.
        if (info.getMaxWidth(0) > 0) {
            setMaxWidth(
                DensityUtils2.dpToPx(
                    getContext(),
                    info.getMaxWidth(0)
                )
            )
        }
    }

    // 设置换行模式
    private fun setBreakMode(mode: Int) {
        when (mode) {
            1 -> setEllipsize(TextUtils.TruncateAt.START)
            2 -> setEllipsize(TextUtils.TruncateAt.END)
            3 -> setEllipsize(TextUtils.TruncateAt.MIDDLE)
            // Mode 4 explicitly removes ellipsizing; any other unlisted mode keeps the previous
            // setting.
            4 -> setEllipsize(null)
            else -> {}
        }
    }

    private fun setupViewStyle(mStyleInfo: NativeViewInfo?) {
        this.setBgInfoStyle(mStyleInfo)
        this.setTextInfoStyle(mStyleInfo)
    }

    //最大行数
    private fun setLineNum(lineNum: Int) {
        if (lineNum > 0) {
            setMaxLines(lineNum)
        }
    }

    private fun setTextMidline(textPaint: Paint?) {
        if (textPaint != null) {
            textPaint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG)
        }
    }

    private fun setTextUnderline(textPaint: Paint?) {
        if (textPaint != null) {
            textPaint.setFlags(Paint.UNDERLINE_TEXT_FLAG)
        }
    }

    override fun bindData() {
        if (viewInfo == null) {
            return
        }

        if (isChildView) {
            // 这块在 child 的逻辑中绑定。
            return
        }

        // The background is applied again on every bind, so changes made to viewInfo after
        // construction show up.
        setBgInfoStyle(viewInfo)

        // 先交给 viewInfo 处理绑定逻辑
        var triggerLogicEnd = (this.viewInfo != null
                && true == this.viewInfo!!.handleBind(this))
        if (!triggerLogicEnd) {
            // 如果 value 为空，则不显示自己。
            if (TextUtils.isEmpty(viewInfo?.getTextContent(""))) {
                setVisibility(View.GONE)
            } else {
                viewInfo?.bindTo(this)
            }
        }

        // 正则高亮处理
        val applied = applyRegexHighlight()
        // When the regex highlight applies, styled text and applyTextStyle are both skipped, so
        // that view gets none of the font size, hex colour, bold restyle or gradient steps.
        if (!applied) {
            text = buildStyledText()
            applyTextStyle()
        }
    }

    private fun applyTextStyle() {
        // 1. 字号
        var noValue = false
        val fontSize = viewInfo?.getFontSize(0.0f) ?: 0.0f
        // A zero font size marks noValue, which is then passed as applyFontSize. The style's
        // si/sia size is used only when no explicit size exists: fontSize 14 sets 14dp and the
        // bold restyle keeps it.
        if (fontSize == 0.0f) {
            noValue = true
        } else {
            with(FontScale) { setScaledTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize.toFloat(),
                viewInfo?.getUnitInfo()?.getType()) }
        }
        var applyColor = true
        if (viewInfo != null) {
            val textColorHex = viewInfo?.getTextColorHex()
            if (textColorHex != null && textColorHex.length > 0) {
                try {
                    // Color.parseColor accepts "#RRGGBB", "#AARRGGBB" and a few colour names; an
                    // unparseable value is only printed in debug mode.
                    setTextColor(Color.parseColor(textColorHex))
                } catch (e: Exception) {
                    if (HostEnvironment.isDebugMode()) {
                        e.printStackTrace()
                    }
                }
                // Cleared whenever a hex string is present, even if parsing failed, so the bold
                // restyle cannot replace the colour with the style colour.
                applyColor = false
            }
        }

        // 2. 粗体时重新应用文字样式
        if (viewInfo?.isBold() == true) {
            // Only bold text reruns the whole style pass, including padding, typeface and shadow.
            setTextInfoStyle(viewInfo, noValue, applyColor)
        }
       //3.渐变字色
         val styleInfo = viewInfo?.getStyle()
         if (styleInfo != null) {
             // Both ends default to currentTextColor, so a style without tc or nc gives a
             // one-colour gradient; the angle comes from skX.
             val topColor = DrawableUtils.applyAlpha(
                 styleInfo.getTc(currentTextColor),
                 styleInfo.getTa(1.0f)
             )

             val bottomColor = DrawableUtils.applyAlpha(
                 styleInfo.getNc(currentTextColor),
                 styleInfo.getNa(1.0f)
             )

             val angle = styleInfo.getSkX(0.0).toFloat()
             RichTextStyles.applyGradient(this, topColor, bottomColor, angle)
         }
    }

    fun applyRegexHighlight(): Boolean {
        val style = viewInfo?.getStyle()
        val pattern = style?.getRegular()
        val textSource = viewInfo?.getTextContent("") ?: ""

        // Returns false without a pattern or text, so bindData falls back to building styled text.
        if (pattern.isNullOrEmpty() || textSource.isNullOrEmpty()) return false

        // The matcher is held in a Ref shared with the click listener, so a click reads group(0)
        // from the match found here.
        val matcherWrap = Ref.ObjectRef<Matcher>()
        val p = Pattern.compile(pattern)
        matcherWrap.element = p.matcher(viewInfo?.getTextContent(""))

        if (!matcherWrap.element.find()) return false

        // Example: pattern "\d+" on "Buy 3 now" matches "3", giving start 4 and end 5, so only the
        // "3" is coloured with yc.
        val start = textSource.indexOf(matcherWrap.element.group(), 0)
        val end = start + matcherWrap.element.group().length

        return try {
            val colorVal = NativeParseUtils.parseColorValue(viewInfo?.getBaseColor(), viewInfo?.getStyle()?.getYc())
            val colorSpan = ForegroundColorSpan(colorVal)

            val builder = SpannableStringBuilder(textSource)
            builder.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            // The listener covers the whole view, not just the highlighted span.
            setOnClickListener(JsonTextViewClickListener(this, matcherWrap))
            text = builder
            true
        } catch (ignored: Exception) {
            false
        }
    }

    private class JsonTextViewClickListener(val mView: JsonTextView, val matcherWrap: Ref.ObjectRef<Matcher>) :
        View.OnClickListener {

        override fun onClick(v: View) {
            JsonTextView.dispatchClick(mView, matcherWrap, v)
        }
    }

    private fun buildStyledText(): SpannableString? {
        // Rich-text spans take priority; the price and highlight-word path runs only when there
        // are none.
        val spans = RichTextStyles.parseSpans(viewInfo?.getRichTextSpans())
        if (spans == null || spans.size <= 0) {
            val spannableString = buildRichText()
            return spannableString
        }
        return RichTextStyles.buildStyledText(
            this.context,
            viewInfo?.getTextContent(""),
            currentTextColor,
            spans
        )
    }

    private fun buildRichText(): SpannableString? {
        var spannableString: SpannableString? = null
        val style = viewInfo?.getStyle()
        if (viewInfo != null && style != null) {
            val enablePriceRule = style.isEnabledFlag()
            // With the price rule on, systemType and yc choose between four builds: both, only
            // systemType, only the colour, or plain text.
            if (enablePriceRule) {
                val yc = viewInfo?.getStyle()?.getYc() ?: ""
                val systemType = viewInfo?.getStyle()?.getSystemType() ?: 0

                if (systemType > 0 && !TextUtils.isEmpty(yc)) {
                    val v = NativeParseUtils.parseColorValue(viewInfo?.getBaseColor(), yc)
                    spannableString = PriceSpans.buildSpannable(
                        this.context,
                        viewInfo?.getTextContent(""),
                        systemType.toFloat(),
                        v
                    )
                } else if (systemType > 0) {
                    spannableString = PriceSpans.buildSpannable(
                        this.context,
                        viewInfo?.getTextContent(""),
                        systemType.toFloat()
                    )
                } else if (!TextUtils.isEmpty(yc)) {
                    val v = NativeParseUtils.parseColorValue(viewInfo?.getBaseColor(), yc)
                    spannableString = PriceSpans.buildSpannable(
                        this.context,
                        viewInfo?.getTextContent(""),
                        color = v
                    )
                } else {
                    spannableString = SpannableString(viewInfo?.getTextContent("") ?: "")
                }
            }

            // With the rule off, the text is used unchanged before the highlight words are
            // coloured.
            if (!enablePriceRule) {
                spannableString = SpannableString(viewInfo?.getTextContent("") ?: "")
            }
        }

        if (viewInfo != null) {
            val highlightWords = viewInfo?.getHighlightWords()
            // Every listed word is coloured with the style's yc colour; an empty string is passed
            // to parseColorValue when yc is missing.
            if (highlightWords != null) {
                var yc = ""
                if (viewInfo != null) {
                    val styleInfo = viewInfo?.getStyle()

                    if (styleInfo != null) {
                        val styleYc = styleInfo.getYc()
                        if (styleYc != null) {
                            yc = styleYc
                        }
                    }
                }

                val highlightContents: MutableList<String?> =  java.util.ArrayList<String?>()
                // Each JSONArray entry is read with getString before any span is applied.
                for (i in 0..<highlightWords.length()) {
                    highlightContents.add(highlightWords.getString(i))
                }

                for (text in highlightContents) {
                    val color =
                        NativeParseUtils.parseColorValue(viewInfo?.getBaseColor(), yc)
                    // Null words are skipped with continue instead of ending the loop.
                    PriceSpans.applySpan(spannableString, text ?: continue, ForegroundColorSpan(color))
                }
            }
        }
        return spannableString
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        lifeCycle?.dispatchViewAttached(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lifeCycle?.dispatchViewDetached(this)
    }

    override fun onDraw(canvas: Canvas) {
        // Drawing exceptions are logged through DebugLogger and not rethrown, so that frame's text
        // may be missing.
        try {
            super.onDraw(canvas)
        } catch (e: Exception) {
            DebugLogger.logEvent("JsonTextView onDraw exception: " + e.toString())
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        lifeCycle?.dispatchVisibilityChanged(changedView, visibility)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun setRightDrawable(resId: Int?) {
        // Null or non-positive ids are ignored; exceptions such as a missing resource are
        // swallowed.
        if (resId != null && resId > 0) {
            try {
                val right: Drawable? = context?.getResources()?.getDrawable(resId)
                if (right != null) {
                    // setCompoundDrawables draws nothing without bounds, so they are set to the
                    // drawable's minimum size.
                    right.setBounds(0, 0, right.minimumWidth, right.minimumHeight)
                }
                // A null drawable here also clears the left, top and bottom compound drawables,
                // since all four are replaced.
                this.setCompoundDrawables(null, null, right, null)
            } catch (ignored: Exception) {
            }
        }
    }

    companion object {
        /**
         * Public entry point through which the private click listener reaches notifyRegexClick.
         */
        fun dispatchClick(mView: JsonTextView, matcherWrap: Ref.ObjectRef<Matcher>, v: View) {
            notifyRegexClick(mView, matcherWrap, v)
        }

        private fun notifyRegexClick(jsonTextView: JsonTextView, matcherWrap: Ref.ObjectRef<Matcher>, v: View) {
            val event = ViewEvent(jsonTextView, "click", jsonTextView.viewInfo)
            val params = JSONObject()
            // group(0) is the whole first match found in applyRegexHighlight, for example "3" in
            // the trace above.
            params.put("regular_text", matcherWrap.element.group(0))
            event.params = params
            val cl = jsonTextView.viewInfo?.getStyle()?.getCl()
            // The event name is replaced by the style's cl value, which may be null.
            event.name = cl
            jsonTextView.clickListener?.onEventDispatch(event)
        }
    }
}
