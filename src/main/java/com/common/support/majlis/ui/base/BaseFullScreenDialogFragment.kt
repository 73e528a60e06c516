/*
 * Makes a dialog fragment whose content binding comes from the subclass through createContentView
 * and whose window is stretched to MATCH_PARENT in both directions.
 */
package com.common.support.majlis.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * A dialog that covers the whole window; its content comes from [createContentView].
 */
abstract class BaseFullScreenDialogFragment<T : ViewBinding> : BaseDialogFragment() {

    /**
     * Set in createView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: T

    abstract fun createContentView(inflater: LayoutInflater, container: ViewGroup?): T

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = createContentView(inflater, container)
        return binding.root
    }

    override fun onDialogConfig() {
        val dialog = getDialog() ?: return
        dialog.window?.apply {
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes.height = ViewGroup.LayoutParams.MATCH_PARENT
            // Assigning the attributes back makes the window apply the changed width and height.
            setAttributes(attributes)
        }
    }
}
