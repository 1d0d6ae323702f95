/*
 * Hosts a whole Compose screen inside a FrameLayout, chosen by rawRoute and passed to AppEntry. At
 * construction it requires the context to be a lifecycle, ViewModel-store and saved-state owner,
 * and attaches all three to the ComposeView's view tree. The composition is disposed when that
 * lifecycle is destroyed.
 */
package com.baidu.chengpian.shared.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import com.baidu.chengpiankmp.shared.AppEntry

/**
 * KMP Container View  (对外入口类)
 *
 * Kotlin + Compose API
 *
 * ```
 *      <com.baidu.chengpian.shared.widget.KmpContainerView
 *          android:id="@+id/main_kmp_container"
 *          android:layout_width="match_parent"
 *          android:layout_height="match_parent" />
 * ```
 */
class KmpContainerView @JvmOverloads constructor(
    context: Context,
    val rawRoute: String = "",
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, "", attrs)

    init {
        // This fails fast with IllegalStateException, for example when the view is built with an
        // application context.
        check(context is LifecycleOwner &&
                context is ViewModelStoreOwner &&
                context is SavedStateRegistryOwner
        ) {
            "KmpContainerView requires context to implement LifecycleOwner, " +
                    "ViewModelStoreOwner and SavedStateRegistryOwner (e.g. ComponentActivity)."
        }

        // The three owners set below let Compose code inside resolve lifecycle, ViewModels and
        // saved state from the view tree.
        val composeView = ComposeView(context).apply {
            setViewTreeLifecycleOwner(context)
            setViewTreeViewModelStoreOwner(context)
            setViewTreeSavedStateRegistryOwner(context)

            // View 树中的 LifecycleOwner 进入 DESTROYED 时 dispose composition。
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )

            // Gives the Compose content the platform's light background instead of a transparent
            // one.
            setBackgroundColor(ContextCompat.getColor(context, android.R.color.background_light))
            setContent {
                // rawRoute is a val fixed at construction, so the route cannot change for this
                // view.
                AppEntry(rawRoute)
            }
        }
        addView(composeView)
    }
}
