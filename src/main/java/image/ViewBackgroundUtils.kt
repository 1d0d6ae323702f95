package image

import android.graphics.drawable.Drawable
import android.view.View

/** Sets a view's background colour or drawable; a null view is left alone. */
object ViewBackgroundUtils {
    @JvmStatic
    fun setBackgroundColor(view: View?, color: Int) {
        view?.setBackgroundColor(color)
    }

    @JvmStatic
    fun setBackgroundDrawable(view: View?, drawable: Drawable?) {
        view?.background = drawable
    }
}
