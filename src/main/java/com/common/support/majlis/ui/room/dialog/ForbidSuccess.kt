/*
 * On a successful ban, switches the card's forbid icon to its forbidden image; the response data
 * is ignored.
 */
package com.common.support.majlis.ui.room.dialog

import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.databinding.DialogRoomBusinessCardBinding

internal class ForbidSuccess(
    private val binding: DialogRoomBusinessCardBinding,
) : (Unit?) -> Unit {

    override fun invoke(data: Unit?) {
        binding.ivForbid.setImageResource(R.drawable.majlis_ic_room_business_card_forbidden)
    }
}
