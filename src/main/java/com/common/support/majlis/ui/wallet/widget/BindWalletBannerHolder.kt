/*
 * Wraps a RecyclerView row around the inflated wallet banner binding so that callers can reach its
 * views.
 */
package com.common.support.majlis.ui.wallet.widget

import androidx.recyclerview.widget.RecyclerView

import com.common.support.majlis.ui.databinding.MajlisItemWalletBannerBinding

class BindWalletBannerHolder(val binding: MajlisItemWalletBannerBinding) :
    RecyclerView.ViewHolder(binding.root)
