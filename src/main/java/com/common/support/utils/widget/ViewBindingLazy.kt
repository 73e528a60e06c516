/*
 * Creates a view binding on first read by calling, through reflection, the binding class's first
 * public static method taking only a LayoutInflater, with the activity's inflater. The result is
 * then cached.
 */
package com.common.support.utils.widget

import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Modifier
import kotlin.reflect.KClass

class ViewBindingLazy<VB : ViewBinding>(
    private val bindingClass: KClass<VB>,
    private val context: ComponentActivity
) : Lazy<VB> {

    private var cached: VB? = null

    @Suppress("UNCHECKED_CAST")
    override val value: VB
        get() = cached ?: bindingClass.java.methods.first {
            // first throws NoSuchElementException when no such method exists.
            Modifier.isStatic(it.modifiers) && it.parameterTypes.contentEquals(arrayOf(LayoutInflater::class.java))
        }.invoke(null, context.layoutInflater).let {
            it as VB
        }.also {
            cached = it
        }

    /**
     * Stays false until value has been read once.
     */
    override fun isInitialized(): Boolean {
        return cached != null
    }

}
