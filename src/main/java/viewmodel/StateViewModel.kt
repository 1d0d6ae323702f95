/*
 * Koin parameter holder seeded from an optional initial holder's values; SavedStateHandle lookups
 * are built from CreationExtras, and other types use the base lookup.
 */
package viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.reflect.KClass

import composablefunctions.NullaryFunction
import org.koin.core.parameter.ParametersHolder

class StateViewModel(initialValues: NullaryFunction<out ParametersHolder>?, private val creationExtras: CreationExtras) :
    ParametersHolder(initialValues?.invoke()?.values?.toMutableList() ?: mutableListOf()) {
    override fun <T> getOrNull(clazz: KClass<*>): T? {
        // Each such request creates a handle from creationExtras instead of reading a stored
        // parameter.
        if (clazz == SavedStateHandle::class) {
            return creationExtras.createSavedStateHandle() as T?
        } else {
            return super.getOrNull(clazz)
        }
    }
}
