/*
 * Shows a full-screen placeholder page with a back button, a reward row and a text body.
 * CacheControl.isFromAdUser decides whether the reward row is visible. When it is false, the body
 * text is replaced with a string resource. createContentView builds the binding before initView
 * reads it.
 */
package com.health.bloodsugar.ui.sleep.monitor

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.databinding.ActivityDevelopingBinding
import com.health.bloodsugar.ui.base.BaseActivity
import com.health.bloodsugar.ui.base.BaseViewModel
import com.health.bloodsugar.ui.main.drinkwater.WaterClickListener
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.onClick

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DevelopingActivity : BaseActivity<BaseViewModel>() {

    private lateinit var binding: ActivityDevelopingBinding
    /**
     * Runs before initView, which relies on binding being set here.
     */
    override fun createContentView(): View {
        binding = ActivityDevelopingBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun isFullScreen(): Boolean = true

    override fun initView(savedInstanceState: Bundle?) {
        intent.getStringExtra("From")
        binding.ivBack.onClick{
            onBackPressed()
        }
        val isFromAdUser = CacheControl.isFromAdUser
        // Users not marked as ad users see no reward row, only the replacement text.
        binding.llReward.visibility = if (isFromAdUser) View.VISIBLE else View.GONE
        if (!isFromAdUser) {
            val string = getString(R.string.App_staytunedcontent1)
            binding.tvContent.text = string
        }
        binding.llReward.setOnClickListener(
            WaterClickListener(
            1
            )
        )
        lifecycleScope.launch(Dispatchers.IO) {
        }
    }
    override fun onBackPressed() {
        super.onBackPressed()
    }
    companion object {
        @JvmStatic
        fun start(context: AppCompatActivity, from: String) {
            val intent = Intent(context, DevelopingActivity::class.java)
            intent.putExtra("From", from)
            context.startActivity(intent)
        }
    }
}
