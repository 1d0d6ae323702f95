/*
 * An ImageSpan that centers its drawable vertically on the text line and reserves extra horizontal
 * space around it. getSize reports the span width as the drawable's right edge plus both margins.
 * When the layout passes font metrics, getSize also rewrites them so the line is tall enough for
 * the drawable centered on the text. draw then paints the drawable shifted right by leftMargin and
 * centered between the paint's ascent and descent.
 */
package app.image2;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class MarginImageSpan extends ImageSpan {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Pixel gaps around the drawable: both margins widen the span, but only leftMargin moves where
     * it is drawn.
     */
    public int leftMargin = 0;
    public int rightMargin = 0;

    public MarginImageSpan(@NonNull Drawable d, int verticalAlignment, int leftMargin, int rightMargin) {
        super(d, verticalAlignment);
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{d, verticalAlignment, leftMargin, rightMargin};
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        // These margins are not assigned when the hook takes over the constructor body.
        this.leftMargin = leftMargin;
        this.rightMargin = rightMargin;
    }

    /**
     * See {@link DynamicDrawableSpan#draw}
     */
    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(1048576, this, new Object[]{canvas, text, start, end, x, top, y, bottom, paint}) != null) {
            return;
        }

        // Any exception while drawing, for example from a null drawable, is printed and the span
        // is left blank.
        try {
            Drawable drawable = getDrawable();
            canvas.save(); //保存save之前的状态
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            // Example: baseline y 100, ascent -40 and descent 10 give a text center of 100 + 10 -
            // 25 = 85; a drawable 30 high then starts at 70 and spans 70 to 100.
            int transY = y + fm.descent - (fm.descent - fm.ascent) / 2 - (drawable.getBounds().bottom - drawable.getBounds().top) / 2;
            //y---该行的绘制的基线。（也就是Baseline。）
            //fm.ascent 为负值。
            //y + fm.descent - (fm.descent - fm.ascent)/2 ：文本行的垂直中线位置。
            //最后减去drawable高度的一半，使图片垂直居中。

            canvas.translate(x + (float) leftMargin, transY); //绘制位置调整
            drawable.draw(canvas); //绘制drawableimage
            canvas.restore(); //适应后要恢复回来
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * See {@link DynamicDrawableSpan#getSize}
     */
    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fmDestParamFromBuilder) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeCommon(1048577, this, new Object[]{paint, text, start, end, fmDestParamFromBuilder});
            if (interceptResult != null) {
                return interceptResult.intValue;
            }
        }

        Drawable d = getDrawable();
        Rect rect = d.getBounds();
        // Metrics are passed only when the layout needs the span's vertical extent; setting top,
        // ascent, descent and bottom around the text center lets a drawable taller than the text
        // enlarge the line.
        if (fmDestParamFromBuilder != null) {
            Paint.FontMetricsInt fmDest = paint.getFontMetricsInt();
            int fmDestAscent = fmDest.descent - fmDest.ascent; //取Text文本的最大行高值
            int fmDestTop = fmDest.ascent;

            int drawHeight = rect.bottom - rect.top;  //图片高度
            int centerY = fmDestTop + fmDestAscent / 2; //这就是想使图片居中的算法了
            // Example: ascent -40 and descent 10 give centerY -15, so a drawable 30 high yields
            // top -30 and bottom 0.
            int fmTop = centerY - drawHeight / 2;       //计算目的地的最佳top值。
            int fmBottom = centerY + drawHeight / 2;    //计算目的地的最佳bottom值。

            fmDestParamFromBuilder.top = fmDestParamFromBuilder.ascent = fmTop;
            fmDestParamFromBuilder.descent = fmDestParamFromBuilder.bottom = fmBottom;
        }

        // Uses bounds.right, which equals the drawable width when its bounds start at 0; a right
        // edge of 48 with margins 4 and 6 gives 58.
        return rect.right + leftMargin + rightMargin;
    }

}
