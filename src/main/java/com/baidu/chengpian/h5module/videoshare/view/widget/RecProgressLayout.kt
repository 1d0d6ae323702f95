/*
 * Draws a progress border shaped like a rounded rectangle around a RelativeLayout's children. A
 * full background track is drawn first, then a foreground stroke whose length is the progress
 * percentage of the perimeter. The init block reads styled attributes into fields and sets up two
 * paints, and onDraw then calls drawBackground and drawProgress. Both are built from drawCorner
 * and the four side-segment methods. The perimeter is split into straight sides
 * (progressFullWidth, progressFullHeight) and quarter-arc corners (progressCorner). drawProgress
 * walks clockwise from the top side, drawing whole pieces until the remaining length runs short,
 * and then draws one partial piece.
 */
package com.baidu.chengpian.h5module.videoshare.view.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.RelativeLayout
import android.widget.TextView
import com.baidu.chengpian.h5module.R
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2

class RecProgressLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : RelativeLayout(context, attrs, defStyle) {

    /**
     * Percentage: drawProgress divides by 100, so 0 to 100 maps to an empty to full perimeter, and
     * anything at or above 100 draws every piece.
     */
    private var progress = 0.0f
    var progressColor = Color.BLUE
    var progressBgColor = Color.GREEN
    var textColor = Color.BLACK
    var progressWidth = 0.0f
    /**
     * Corner radius: each arc is drawn in a square box whose side is twice this value.
     */
    var conerWidth = 0.0f
    var startPoint = 0
    /**
     * The right, bottom and left segments are drawn only while this is 0, while the top segment
     * and the corners ignore it.
     */
    var orientation = 0
    var textSize = 0.0f
    private val progressBgPaint = Paint(Paint.ANTI_ALIAS_FLAG);
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Created only when the text-size attribute is non-zero.
     */
    var textView: TextView? = null

    private//单个圆角的弧长
    /**
     * Quarter of a circle's circumference; for a radius of 18px this is 2π·18/4 ≈ 28.27.
     */
    val progressCorner: Float
        get() = ((2 * Math.PI * conerWidth) / 4).toFloat()

    private//顶部边长
    /**
     * Straight top or bottom length between the two corner arcs, inset by half the stroke on each
     * side; for example, a width of 200, a stroke of 4 and a radius of 18 give 200−4−36 = 160.
     */
    val progressFullWidth: Float
        get() = width - progressWidth - conerWidth * 2

    private//左右边长
    /**
     * Straight left or right length between arcs; for example, a height of 100 with the same
     * stroke and radius gives 60.
     */
    val progressFullHeight: Float
        get() = height - progressWidth - conerWidth * 2


    init {
        // Every attribute has a default, so a bare tag still gets a 4dp stroke and an 18dp corner
        // radius.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RecProgressLayout)
        progressWidth = typedArray.getDimension(R.styleable.RecProgressLayout_rpl_progress_width, DeviceUtils2.dpToPx(context, 4.0F).toFloat())
        conerWidth = typedArray.getDimension(R.styleable.RecProgressLayout_rpl_progress_corner, DeviceUtils2.dpToPx(context, 18.0F).toFloat())
        // The paints copy these colours and the width only here, so later assignments to the
        // public fields do not change the paints; setProgressBg updates the background paint
        // directly.
        progressColor = typedArray.getColor(R.styleable.RecProgressLayout_rpl_progress_color, Color.GREEN)
        progressBgColor = typedArray.getColor(R.styleable.RecProgressLayout_rpl_progress_bg_color, Color.RED)
        startPoint = typedArray.getInteger(R.styleable.RecProgressLayout_rpl_start_point, 0)
        orientation = typedArray.getInteger(R.styleable.RecProgressLayout_rpl_orientation, 0)
        textColor = typedArray.getColor(R.styleable.RecProgressLayout_rpl_text_color, Color.BLACK)
        textSize = typedArray.getDimension(R.styleable.RecProgressLayout_rpl_text_size, 0.0f)
        progress = typedArray.getFloat(R.styleable.RecProgressLayout_rpl_current_progress, 0.0f)
        typedArray.recycle()
        progressBgPaint.color = progressBgColor
        progressBgPaint.strokeCap = Paint.Cap.BUTT
        progressBgPaint.strokeWidth = progressWidth
        progressBgPaint.style = Paint.Style.STROKE
        // This overrides the BUTT cap set above, so the background stroke ends up with round caps.
        progressBgPaint.strokeCap = Paint.Cap.ROUND

        // The foreground keeps butt caps, so a partial stroke ends flat at its exact length.
        progressPaint.strokeCap = Paint.Cap.BUTT
        progressPaint.color = progressColor
        progressPaint.strokeWidth = progressWidth
        progressPaint.style = Paint.Style.STROKE
        progressPaint.strokeJoin = Paint.Join.ROUND

        if (textSize != 0.0f) {
            textView = TextView(context)
            textView?.setTextColor(textColor)
            textView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        }
        // A ViewGroup skips onDraw by default; without this call, neither the track nor the
        // progress would be drawn.
        setWillNotDraw(false)
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Background first, so the progress stroke paints over the track.
        drawBackground(canvas);
        drawProgress(canvas);
    }

    fun setProgress(progress: Float) {
        this.progress = progress
        // invalidate schedules onDraw, which recomputes the drawn length from the new value.
        invalidate()
    }

    fun setProgressBg(color: Int) {
        progressBgColor = color
        // There is no invalidate here, so the new colour appears on the next redraw.
        progressBgPaint.color = color
    }

    /**
     * 绘制圆角
     */
    fun drawCorner(canvas: Canvas?, paint: Paint?, length: Float, corner: Int) {
        // Maps an arc length to a sweep angle: a full progressCorner gives 90°, and half of it
        // gives 45°.
        val degree = length / progressCorner * 90
        val rectF: RectF
        when (corner) {
            // Each box is a square of side 2·conerWidth, inset by half the stroke so the stroke's
            // outer edge touches the view bounds.
            TOP_RIGHT_CORNER ->
                //右上角
                rectF = RectF((width - conerWidth * 2 - progressWidth / 2),
                        progressWidth / 2, +width - progressWidth / 2, conerWidth * 2 + progressWidth / 2)

            // RIGHT_BOTTOM has the same value, 2, as BOTTOM_RIGHT_CORNER, so both ids select this
            // box.
            RIGHT_BOTTOM ->
                //右下角
                rectF = RectF((width - conerWidth * 2 - progressWidth / 2),
                        height - conerWidth * 2 - progressWidth / 2, +width - progressWidth / 2, height - progressWidth / 2)
            BOTTOM_LEFT_CORNER ->
                //左下角
                rectF = RectF(progressWidth / 2, height - conerWidth * 2
                        - progressWidth / 2, conerWidth * 2 + progressWidth / 2, height - progressWidth / 2)
            TOP_LEFT_CORNER ->
                //左上角
                rectF = RectF(progressWidth / 2, progressWidth / 2, conerWidth * 2 + progressWidth / 2, conerWidth * 2 + progressWidth / 2)
            else ->
                rectF = RectF(progressWidth / 2, progressWidth / 2, conerWidth * 2 + progressWidth / 2, conerWidth * 2 + progressWidth / 2)
        }


        // The start angles 180, 270, 0 and 90 each begin where the previous side ends, and the
        // positive sweep runs clockwise on Android canvases, so every arc continues the clockwise
        // path; any other corner id draws nothing.
        if (corner == TOP_LEFT_CORNER) {
            canvas?.drawArc(rectF, 180f, degree, false, paint!!)
        } else if (corner == TOP_RIGHT_CORNER) {
            canvas?.drawArc(rectF, 270f, degree, false, paint!!)
        } else if (corner == RIGHT_BOTTOM) {
            canvas?.drawArc(rectF, 0f, degree, false, paint!!)
        } else if (corner == BOTTOM_LEFT_CORNER) {
            canvas?.drawArc(rectF, 90f, degree, false, paint!!)
        }
    }

    /**
     * 顶部
     */
    fun drawTopSegment(canvas: Canvas?, paint: Paint?, length: Float) {
        // Starts just past the top-left arc; the ±1 pixel overhang overlaps the neighbouring arcs
        // so no gap shows at the joints.
        canvas?.drawLine(progressWidth / 2 + conerWidth - 1, progressWidth / 2,
                progressWidth / 2 + conerWidth + length + 1, progressWidth / 2, paint!!)
    }


    /**
     * 右侧
     */
    fun drawRightSegment(canvas: Canvas?, paint: Paint?, length: Float) {
        if (orientation == 0) {
            // Runs downward from the bottom of the top-right arc.
            canvas?.drawLine(width.toFloat() - progressWidth / 2, conerWidth + progressWidth / 2 - 1, width.toFloat() - progressWidth / 2,
                    conerWidth + progressWidth / 2 + length + 1, paint!!)
        }

    }


    /**
     * 底部
     */
    fun drawBottomSegment(canvas: Canvas?, paint: Paint?, length: Float) {
        if (orientation == 0) {
            // Runs right to left from the end of the bottom-right arc, matching the clockwise
            // direction.
            canvas?.drawLine((width - conerWidth - progressWidth / 2) + 1, height - progressWidth / 2,
                    (width - conerWidth - progressWidth / 2) - length - 1, height - progressWidth / 2, paint!!);
        }
    }


    /**
     * 左侧
     */
    fun drawLeftSegment(canvas: Canvas?, paint: Paint?, length: Float) {
        if (orientation == 0) {
            // Runs upward from the bottom-left arc toward the top-left arc.
            canvas?.drawLine(progressWidth / 2, height - conerWidth - progressWidth / 2 + 1,
                    progressWidth / 2, height - conerWidth - progressWidth / 2 - length - 1, paint!!)
        }
    }


    /**
     * 绘制进度
     */
    fun drawProgress(canvas: Canvas?) {
        // Total path length; with the example sizes this is (160+60)·2 + 4·28.27 ≈ 553.1.
        val length = (progressFullWidth + progressFullHeight) * 2 + progressCorner * 4
        // For example, progress 60 gives 553.1·0.6 ≈ 331.9.
        val drawLength = length * (progress / 100)

        // Each nested test subtracts the pieces already drawn from drawLength. Tracing 331.9: the
        // top takes 160 and leaves 171.9, the top-right arc leaves 143.6, the right side leaves
        // 83.6 and the bottom-right arc leaves 55.3, which is less than 160, so a 55.3 bottom
        // segment ends the path.
        if (drawLength >= progressFullWidth) {
            //可以绘制上边框
            drawTopSegment(canvas, progressPaint, progressFullWidth)

            if (drawLength - progressFullWidth >= progressCorner) {
                //可以绘制右上角(index = 1)
                drawCorner(canvas, progressPaint, progressCorner, 1)

                if (drawLength - progressFullWidth - progressCorner >= progressFullHeight) {
                    //绘制右边框
                    drawRightSegment(canvas, progressPaint, progressFullHeight)

                    if (drawLength - progressFullWidth - progressCorner - progressFullHeight >= progressCorner) {
                        //绘制右下角(index = 2)
                        drawCorner(canvas, progressPaint, progressCorner, 2)

                        if (drawLength - progressFullWidth - progressCorner * 2 - progressFullHeight >= progressFullWidth) {
                            //绘制底部边框
                            drawBottomSegment(canvas, progressPaint, progressFullWidth)

                            if (drawLength - progressFullWidth * 2 - progressCorner * 2 - progressFullHeight >= progressCorner) {

                                //绘制左下角(index = 3)
                                drawCorner(canvas, progressPaint, progressCorner, 3)

                                if (drawLength - progressFullWidth * 2 - progressCorner * 3 - progressFullHeight >= progressFullHeight) {
                                    //绘制左侧边框
                                    drawLeftSegment(canvas, progressPaint, progressFullHeight)

                                    // The last piece closes the loop at the top-left arc; a full
                                    // arc is drawn only when the remainder covers a whole quarter.
                                    if (drawLength - progressFullWidth * 2 - progressCorner * 3 - progressFullHeight * 2 >= progressCorner) {
                                        //绘制左上角(index = 4)
                                        drawCorner(canvas, progressPaint, progressCorner, 4)
                                    } else {
                                        //绘制左上角
                                        val tmpLength = drawLength - progressFullWidth * 2 - progressCorner * 3 - progressFullHeight * 2
                                        // The remainder is below one quarter arc, so drawCorner
                                        // turns it into a sweep of less than 90°.
                                        drawCorner(canvas, progressPaint, tmpLength, 4)
                                    }

                                } else {
                                    //绘制左侧边框
                                    val tmpLength = drawLength - progressFullWidth * 2 - progressCorner * 3 - progressFullHeight
                                    drawLeftSegment(canvas, progressPaint, tmpLength)
                                }

                            } else {
                                //绘制左下角
                                val tmpLength = drawLength - progressFullWidth * 2 - progressCorner * 2 - progressFullHeight
                                drawCorner(canvas, progressPaint, tmpLength, 3)
                            }
                        } else {
                            //绘制底部边框
                            val tmpLength = drawLength - progressFullWidth - progressCorner * 2 - progressFullHeight
                            drawBottomSegment(canvas, progressPaint, tmpLength)
                        }
                    } else {
                        //绘制右下角a
                        val tmpLength = drawLength - progressFullWidth - progressCorner - progressFullHeight
                        drawCorner(canvas, progressPaint, tmpLength, RIGHT_BOTTOM)
                    }

                } else {
                    //绘制右侧边框
                    val tmpLength = drawLength - progressFullWidth - progressCorner
                    drawRightSegment(canvas, progressPaint, tmpLength)
                }
            } else {
                //绘制右上角a
                val tmpLength = drawLength - progressFullWidth
                drawCorner(canvas, progressPaint, tmpLength, 1)
            }

        } else {
            //绘制上边框a
            val tmpLength = drawLength
            // The progress has not yet covered the top side, so only a partial top line is drawn.
            drawTopSegment(canvas, progressPaint, tmpLength)
        }

    }

    /**
     * 绘制颜色条
     */
    fun drawBackground(canvas: Canvas?) {
        //左上角
        drawCorner(canvas, progressBgPaint, progressCorner, 4)
        //右上角
        drawCorner(canvas, progressBgPaint, progressCorner, 1)
        //右下角
        drawCorner(canvas, progressBgPaint, progressCorner, 2)
        //左下角
        drawCorner(canvas, progressBgPaint, progressCorner, 3)

        //绘制上边框
        drawTopSegment(canvas, progressBgPaint, progressFullWidth)

        //绘制右侧
        drawRightSegment(canvas, progressBgPaint, progressFullHeight)

        //绘制底部
        drawBottomSegment(canvas, progressBgPaint, progressFullWidth)

        //绘制左侧
        drawLeftSegment(canvas, progressBgPaint, progressFullHeight)
    }

    companion object {
        const val LEFT_TOP = 0
        const val RIGHT_TOP = 1
        const val RIGHT_BOTTOM = 2
        const val LEFT_BOTTOM = 3
        //顺时针
        const val CLOCKWISE = 0
        //逆时针
        const val ANTI_CLOCKWISE = 1

        /**
         * Corner ids in clockwise order starting from the top right, as drawCorner and
         * drawProgress use them.
         */
        const val TOP_RIGHT_CORNER = 1

        const val BOTTOM_RIGHT_CORNER = 2

        const val BOTTOM_LEFT_CORNER = 3

        const val TOP_LEFT_CORNER = 4

        const val DELTA = 1.0f
    }


}
