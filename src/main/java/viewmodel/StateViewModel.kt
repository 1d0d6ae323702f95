package viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.reflect.KClass

import composablefunctions.NullaryFunction
import parameters.ItemContext

/**
 * Initial values are copied into a new mutable list; a null factory gives an empty context.
 */
class StateViewModel(initialValues: NullaryFunction<out ItemContext>?, private val creationExtras: CreationExtras) :
    ItemContext(initialValues?.invoke()?.values()?.toMutableList() ?: mutableListOf()) {
    override fun <T> get(clazz: KClass<*>): T? {
        if (clazz == SavedStateHandle::class) {
            // Built from creationExtras, never looked up among the stored values.
            return creationExtras.createSavedStateHandle() as T?
        } else {
            return super.get(clazz)
        }
    }
}
