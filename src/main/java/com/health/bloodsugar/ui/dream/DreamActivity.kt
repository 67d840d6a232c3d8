/*
 * Hosts a DreamFragment in a full-screen screen. The header is pushed below the system bars by a
 * margin, and the back button closes the activity. The content fragment goes into the fl_content
 * container.
 */
package com.health.bloodsugar.ui.dream

import android.os.Bundle
import android.view.View
import com.health.bloodsugar.databinding.ActivityDreamBinding
import com.health.bloodsugar.ui.base.BaseActivity
import com.health.bloodsugar.ui.base.BaseViewModel
import com.health.bloodsugar.utils.NewBarUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.onClick

class DreamActivity : BaseActivity<BaseViewModel>() {

    private lateinit var mViewBind: ActivityDreamBinding

    override fun createContentView(): View {
        mViewBind = ActivityDreamBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun isAnswerActivity(): Boolean {
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {
        NewBarUtils.fitSystemBarWithMarginDefault(mViewBind.rlHeader)
        mViewBind.ivBack.onClick {
            finish()
        }

        val transaction = supportFragmentManager.beginTransaction()
        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores the existing DreamFragment, so adding it again would stack a second copy in
        // fl_content. The commit still runs either way, even when the transaction is empty.
        if (savedInstanceState == null) transaction.add(R.id.fl_content, DreamFragment())
        transaction.commit()
    }
}
