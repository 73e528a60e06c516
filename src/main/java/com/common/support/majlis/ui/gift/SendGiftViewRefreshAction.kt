/*
 * Callback that updates the backpack entry red point, then hands the binding root to the dialog
 * via changeView, skipped when no dialog exists.
 */
package com.common.support.majlis.ui.gift

internal class SendGiftViewRefreshAction(
    private val manager: SendGiftDialogManager
) : () -> Unit {
    override fun invoke() {
        refreshView()
    }

    private fun refreshView() {
        // view更新
        manager.updateBackpackEntryRedPointStatus()
        manager.dialog?.changeView(manager.binding.root)
    }
}
