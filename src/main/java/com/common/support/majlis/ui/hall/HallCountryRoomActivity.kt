/*
 * Shows the hall room list for one country. start puts a CountryInfoModel into the Intent under
 * COUNTRY_INFO, and onCreateSafely reads it back lazily through countryInfo. A missing model
 * finishes the screen before any view is inflated. Otherwise initView adds a HallListFragment for
 * the recommend type on the explore page, filtered by the country's ID, and sets the header title
 * from the model.
 */
package com.common.support.majlis.ui.hall

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.common.support.majlis.core.data.request.CountryInfoModel
import com.common.support.majlis.core.type.HallRoomType
import com.common.support.majlis.ui.base.BaseActivity
import com.common.support.majlis.ui.databinding.MajlisActivityHallNewRoomBinding
import com.common.support.majlis.ui.hall.config.HallPageType
import com.common.support.majlis.ui.hall.fragment.HallListFragment

import ijiami_SDK_Auth.s.s.s

class HallCountryRoomActivity : BaseActivity() {
    companion object {

        private val COUNTRY_INFO = s.d(byteArrayOf(), "")

        fun start(context: Context, model:CountryInfoModel) {
            context.startActivity(Intent(context, HallCountryRoomActivity::class.java).apply {
                putExtra(COUNTRY_INFO, model)
            })
        }
    }

    /**
     * Read from the launching Intent on first access; it is null when the Intent lacks the extra.
     */
    private val countryInfo by lazy {
        intent.getParcelableExtra<CountryInfoModel>(COUNTRY_INFO)
    }

    //hall list fragment
    private lateinit var fragment: HallListFragment

    private lateinit var binding: MajlisActivityHallNewRoomBinding

    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        if (countryInfo == null) {
            finish()
            return
        }

        binding = MajlisActivityHallNewRoomBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView(savedInstanceState)
    }

    private fun initView(savedInstanceState: Bundle?) {
        binding.run {
            // On recreation the fragment manager restores the earlier fragment, so it is added
            // only on first creation to avoid a duplicate in flFragment.
            if (savedInstanceState == null) {
                fragment =
                    HallListFragment.newInstance(HallRoomType.RECOMMEND, HallPageType.EXPLORE, countryInfo?.countryId ?: 0)
                supportFragmentManager
                    .beginTransaction()
                    .add(flFragment.id, fragment)
                    .commit()
            }
            majlisPageHeader.setTitle(countryInfo?.getShowName() ?: "")
            majlisPageHeader.showDefault {
                finish()
            }
        }
    }
}
