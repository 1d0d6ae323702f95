/*
 * Resolves a theme from a nullable context and supplies nullable primary and secondary styles.
 */
package app.settings.ui

import android.content.Context
import javax.annotation.concurrent.NotThreadSafe
import style.Style
import theme.Theme

@NotThreadSafe
interface ThemeResolver {
    fun resolveTheme(context: Context?): Theme?
    fun getPrimaryStyle(): Style?
    fun getSecondaryStyle(): Style?
}
