/*
 * Maps a scale level to an index picked once from the runtime scaling engine, then passes drawable
 * and text-size scaling to that engine, or returns unscaled values when there is no engine. The
 * object's init runs on first access, so the engine must be registered before then, or both
 * precomputed indices stay -1. Every method turns level 1 and level 4 into those indices, passes
 * any other level through unchanged, and always sends 2 as the engine's last argument.
 */
package app.image2

import android.graphics.drawable.Drawable
import android.widget.TextView
import fontscale.FontScaleRuntime
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

object FontScale {


    /**
     * The engine is asked for this table's index to fill scaleIndexHigh when it does not choose
     * alternate scales.
     */
    private val scalesExpanded : Array<Float> =  arrayOf(
        1.0f,
        1.0f,
        1.21f,
        1.30f,
        1.30f,
    )

    /**
     * The engine is asked for this table's index to fill scaleIndexLow in that same default case.
     */
    private val scalesCompact: Array<Float> = arrayOf(
        1.0f,
        1.0f,
        1.06f,
        1.21f,
        1.21f,
    )

    // 引擎选用备用倍率时使用的两套倍率
    private val scalesComfortable: Array<Float> = arrayOf(1.0f, 1.0f, 1.03f, 1.21f, 1.21f)
    private val scalesMinimal: Array<Float> = arrayOf(1.0f, 1.0f, 1.10f, 1.30f, 1.30f)

        // 初始化时预先计算的档位索引
    private var scaleIndexLow: Int = -1   // 对应 1
    private var scaleIndexHigh: Int = -1  // 对应 4

    /**
     * Each branch reads the engine again, and a null engine gives -1 through the elvis fallback.
     */
    init {
        if (FontScaleRuntime.getEngine()?.useAlternateScales() == true) {
            scaleIndexLow   = FontScaleRuntime.getEngine()?.indexOfScale(scalesComfortable) ?: -1
            scaleIndexHigh  = FontScaleRuntime.getEngine()?.indexOfScale(scalesMinimal) ?: -1
        } else {
            scaleIndexLow   = FontScaleRuntime.getEngine()?.indexOfScale(scalesCompact) ?: -1
            scaleIndexHigh  = FontScaleRuntime.getEngine()?.indexOfScale(scalesExpanded)    ?: -1
        }
    }

    /**
     * 按缩放档位缩放 Drawable；无缩放引擎或结果为空时原样返回
     */
    @JvmStatic
    @JvmOverloads
    fun scaleDrawable(
        drawable: Drawable,
        level: Int = 4                 // 1、4 映射为预计算的档位索引，其它值直接作为索引
    ): Drawable {
        // For example, level 1 becomes scaleIndexLow, while level 3 goes to the engine as index 3
        // unchanged.
        val scale = when (level) {
            1 -> scaleIndexLow
            4 -> scaleIndexHigh
            else -> level
        }
        return FontScaleRuntime.getEngine()?.scaleDrawable(drawable, scale, 2) ?: drawable
    }

    /**
     * 返回缩放后的字号；无缩放引擎时返回截断后的原值
     */
    @JvmStatic
    @JvmOverloads
    fun scaledTextSizeValue(
        basePx: Float,
        level: Int = 4
    ): Int {
        val scale = when (level) {
            1 -> scaleIndexLow
            4 -> scaleIndexHigh
            else -> level
        }
        return FontScaleRuntime.getEngine()?.scaleTextSize(basePx, scale, 2)
            ?: basePx.toInt()
    }

    /**
     * 带缩放的 setTextSize；无缩放引擎或 level 为空时直接调用 setTextSize
     */
    @JvmStatic
    @JvmOverloads
    fun TextView.setScaledTextSize(
        unit: Int,
        size: Float,
        level: Int? = 4
    ) {

        // A null level skips both the level mapping and the engine, so the size is set exactly as
        // given.
        if( FontScaleRuntime.getEngine() == null || level == null){
            setTextSize(unit, size)
            return
        }
        val scale = when (level) {
            1 ->  scaleIndexLow
            4 ->  scaleIndexHigh
            else -> level
        }

        FontScaleRuntime.getEngine()?.setTextSize(this, unit, size, scale, 2)
    }
}
