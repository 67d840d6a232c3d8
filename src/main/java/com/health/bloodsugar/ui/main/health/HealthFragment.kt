/*
 * Shows a single text label whose content comes from HealthViewModel. onCreateView inflates the
 * binding, gets the fragment-scoped view model and observes its textData into textNotifications.
 * onDestroyView clears the binding, so the binding is only usable between these two calls.
 */
package com.health.bloodsugar.ui.main.health

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.health.bloodsugar.databinding.FragmentHealthBinding

class HealthFragment : Fragment() {

    private var _binding: FragmentHealthBinding? = null
    companion object{
        const val DEFAULT_VALUE = 0
    }
    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // ViewModelProvider(this) scopes the view model to the fragment, so the same instance
        // survives the view being recreated.
        val homeViewModel =
                ViewModelProvider(this).get(HealthViewModel::class.java)

        _binding = FragmentHealthBinding.inflate(inflater, container, false)
        val root: View = binding.root

        val textView: TextView = binding.textNotifications
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, which
        // matches the binding being cleared.
        homeViewModel.textData.observe(viewLifecycleOwner) {
            textView.text = it
        }
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This releases the view hierarchy. Any binding access after this point throws through the
        // !! in the getter.
        _binding = null
    }

}
