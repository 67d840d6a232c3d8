/*
 * A bottom-sheet dialog that lets the user pick one of two cities passed in its arguments.
 * initContent reads both cities and an optional preselected one from the bundle. It then fills the
 * two rows on the main dispatcher and highlights one of them. Tapping a row posts a
 * LocationChooseCallbackEvent with that city, highlights the row, waits 300 ms and dismisses. All
 * highlighting goes through updateSelection, which turns one row on and the other off.
 */
package com.health.bloodsugar.ui.weather.dialog

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.common.android.flowbus.sendEvent
import com.health.bloodsugar.databinding.DialogLocationChooseBinding
import com.health.bloodsugar.event.LocationChooseCallbackEvent
import com.health.bloodsugar.ui.base.BaseBottomDialogFragment
import com.health.bloodsugar.ui.weather.location.CityOrient
import com.health.bloodsugar.ui.weather.model.City
import com.ui.basers.onClick
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LocationChooseDialog : BaseBottomDialogFragment() {

    private var cityOne: City? = null
    private var cityTwo: City? = null
    /**
     * Comes from the arguments; when absent, initContent picks it by comparing the current city
     * display name with cityOne.
     */
    private var selectedCity: City? = null
    /**
     * Created in createContentView; every later access uses a safe call, so view updates do
     * nothing while it is null.
     */
    private var binding: DialogLocationChooseBinding? = null

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        binding = DialogLocationChooseBinding.inflate(inflater)
        return binding!!.root
    }

    override fun initContent(savedInstanceState: Bundle?) {
        arguments?.let {
            // The typed getParcelable(key, Class) overload exists only from API 33, so older
            // releases use the untyped one.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                cityOne = it.getParcelable("key_city_1")
                cityTwo = it.getParcelable("key_city_2")
                selectedCity = it.getParcelable("key_city_selecct")
            } else {
                cityOne = it.getParcelable("key_city_1", City::class.java)
                cityTwo = it.getParcelable("key_city_2", City::class.java)
                selectedCity = it.getParcelable("key_city_selecct", City::class.java)
            }
        }
        // Runs on the main dispatcher because it writes to views.
        lifecycleScope.launch(Dispatchers.Main) {
            // Without a preselected city, pick the one matching the current location
            if (selectedCity == null) {
                val currentCityDisplayName = CityOrient.getCurrentCityDisplayName()
                // Only an exact match with cityOne's name picks cityOne; any other name, or a null
                // cityOne, falls back to cityTwo.
                selectedCity = if (currentCityDisplayName == cityOne?.cityName) cityOne else cityTwo
            }
            cityOne?.let {
                binding?.cityName1?.text = "${it.cityName}, ${it.stateName}"
            }
            cityTwo?.let {
                binding?.cityName2?.text = "${it.cityName}, ${it.stateName}"
            }
            // Uses City equality, so a preselected city equal to neither entry highlights row 2.
            if (selectedCity == cityOne) {
                updateSelection(this@LocationChooseDialog, 1)
            } else {
                updateSelection(this@LocationChooseDialog, 2)
            }
        }
        setCancelable(true)
        binding?.apply {
            // A null cityOne sends no event, but the row is still highlighted and the dialog still
            // dismisses.
            itemCity1.onClick {
                lifecycleScope.launch(Dispatchers.Main) {
                    cityOne?.let { it1 ->
                        LocationChooseCallbackEvent(it1).sendEvent()
                    }
                    updateSelection(this@LocationChooseDialog, 1)
                    // The 300 ms pause keeps the new checkmark on screen before closing;
                    // dismissAllowingStateLoss does not throw if the host state was already saved.
                    delay(300)
                    dismissAllowingStateLoss()
                }
            }
            itemCity2.onClick {
                lifecycleScope.launch(Dispatchers.Main) {
                    cityTwo?.let { it1 ->
                        LocationChooseCallbackEvent(it1).sendEvent()
                    }
                    updateSelection(this@LocationChooseDialog, 2)
                    delay(300)
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    companion object {
        /**
         * Any value other than 1 selects row 2; the dialog is passed explicitly because this lives
         * in the companion.
         */
        private fun updateSelection(
            dialog: LocationChooseDialog,
            city1: Int
        ) {
            if (city1 == 1) {
                dialog.setCity1Selected(true)
                dialog.setCity2Selected(false)
            } else {
                dialog.setCity1Selected(false)
                dialog.setCity2Selected(true)
            }
        }
    }

    /**
     * Sets isSelected on the icon and the name so that state-dependent styling can react.
     * INVISIBLE rather than GONE keeps the checkmark's space, so the row layout does not shift.
     */
    private fun setCity1Selected(isSelected: Boolean) {
        binding?.apply {
            val check = ivLocationSelect1
            val cityName = cityName1
            if (isSelected) {
                icon1.apply {
                    this.isSelected = true
                }
                cityName.apply {
                    this.isSelected = true
                }
                check.apply {
                    visibility = View.VISIBLE
                }
            } else {
                icon1.apply {
                    this.isSelected = false
                }
                cityName.apply {
                    this.isSelected = false
                }
                check.apply {
                    visibility = View.INVISIBLE
                }
            }
        }
    }

    /**
     * Mirrors setCity1Selected for the second row's icon, name and checkmark.
     */
    private fun setCity2Selected(isSelected: Boolean) {
        binding?.apply {
            val check = ivLocationSelect2
            val cityName = cityName2
            if (isSelected) {
                cityName.apply {
                    this.isSelected = true
                }
                icon2.apply {
                    this.isSelected = true
                }
                check.apply {
                    visibility = View.VISIBLE
                }
            } else {
                icon2.apply {
                    this.isSelected = false
                }
                cityName.apply {
                    this.isSelected = false
                }
                check.apply {
                    visibility = View.INVISIBLE
                }
            }
        }
    }
}
