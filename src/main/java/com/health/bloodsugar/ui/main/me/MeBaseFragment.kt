/*
 * Builds the Me tab: the VIP card, the account and sync rows and two setting lists shown by
 * MineAdapter. Each refresh method reads current state from UserControl, CacheControl and
 * MeViewModel, redraws one part and returns early once the binding is gone; they run on resume, on
 * flow-bus events and after sync, sign-in and sign-out. A sync is tracked by MeViewModel.syncing:
 * startSync sets it and starts the work on IO, and the collector of the merged sync-state flows
 * clears it and shows the result. Sign-in results arrive through handleActivityResult, which logs
 * in on IO and then syncs everything.
 */
package com.health.bloodsugar.ui.main.me

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.common.android.flowbus.observeEvent
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.databinding.FragmentMeBinding
import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.event.AccountChange
import com.health.bloodsugar.event.DataSyncSuccess
import com.health.bloodsugar.event.DateFormatChangeEvent
import com.health.bloodsugar.event.RedDotEvent
import com.health.bloodsugar.event.VipChangeEvent
import com.health.bloodsugar.network.UserControl
import com.health.bloodsugar.network.entity.UserInfoManager
import com.health.bloodsugar.network.entity.model.ThirdAccountInfo
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.base.BaseFragment
import com.health.bloodsugar.ui.dialog.ContactInfoDialog
import com.health.bloodsugar.ui.dialog.ExitSyncHintDialog
import com.health.bloodsugar.ui.dialog.SignOutDialog
import com.health.bloodsugar.ui.dialog.StaringDialog
import com.health.bloodsugar.ui.dialog.SyncDataChooseDialog
import com.health.bloodsugar.ui.dialog.TimeUnitSelectDialog
import com.health.bloodsugar.ui.main.me.GenderActivity.Companion.FromType
import com.health.bloodsugar.ui.main.me.adapter.MineAdapter
import com.health.bloodsugar.ui.main.me.model.MineItem
import com.health.bloodsugar.ui.partnerprogram.PartnerProgramActivity
import com.health.bloodsugar.ui.permission.PermissionManagerActivity
import com.health.bloodsugar.ui.remind.ReminderSettingActivity
import com.health.bloodsugar.ui.dialog.ExportDialog
import com.health.bloodsugar.ui.sleep.OpenFrom
import com.health.bloodsugar.ui.splash.LangSelectActivity
import com.health.bloodsugar.ui.walk.BodyActivity
import com.health.bloodsugar.update.VersionManager
import com.health.bloodsugar.utils.AppUtil
import com.health.bloodsugar.utils.DateUtils
import com.health.bloodsugar.utils.LanguageUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.onClick
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The Me tab: account and cloud sync, the VIP card, profile and app settings, and the rate,
 * contact, partner and update entries.
 */
abstract class MeBaseFragment : BaseFragment<MeViewModel>() {

    /**
     * Set in createView and nulled in onDestroyView; every refresh checks it, because events and
     * coroutines can call them while no view exists.
     */
    var binding: FragmentMeBinding? = null

    /**
     * refreshItems clears and refills these lists in place and then notifies the adapters built on
     * them.
     */
    private val settingItems = arrayListOf<MineItem>()
    private val otherItems = arrayListOf<MineItem>()
    private val settingAdapter = MineAdapter(settingItems)
    private val otherAdapter = MineAdapter(otherItems)

    /**
     * Text for tvGet, supplied by each subclass.
     */
    abstract fun getTitle(): String

    open fun onLazyLoad() {}

    override fun createViewModel(): MeViewModel = ViewModelProvider(this)[MeViewModel::class.java]

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View =
        FragmentMeBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun createObserver() {
        observeEvent<VipChangeEvent> { refreshVip() }
        observeEvent<AccountChange> { refreshAccount() }
        observeEvent<DataSyncSuccess> { refreshSync() }
        observeEvent<DateFormatChangeEvent> { refreshItems() }
        observeEvent<RedDotEvent> { refreshItems() }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and restarts on the next
            // start; each value from either flow marks a sync as finished.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                merge(viewModel.syncState, SyncRepository.syncStateFlow).collect { success ->
                    viewModel.syncing = false
                    refreshSync()
                    ToastUtils.showLong(if (success) R.string.App_Me_Sync_Success else R.string.App_Me_Sync_Fail)
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        val b = binding ?: return
        EventReport.logEvent("Me_Show")
        b.viewRoot.setOnScrollChangeListener(MeScrollListener(Ref.IntRef(), this))
        b.rvCon.layoutManager = LinearLayoutManager(requireContext())
        b.rvCon.adapter = settingAdapter
        b.rvPol.layoutManager = LinearLayoutManager(requireContext())
        b.rvPol.adapter = otherAdapter
        val onItem = object : MineAdapter.OnItemClick {
            override fun onItemClick(position: Int) = onItemClicked(position)
        }
        settingAdapter.onItemClickListener = onItem
        otherAdapter.onItemClickListener = onItem
        b.tvGet.text = getTitle()
        // The card does nothing for lifetime VIPs.
        b.clVip.onClick {
            if (!UserControl.isLifetimeVip()) CustomApp.flavorCommon.openSleepPage(requireActivity(), OpenFrom.Home)
        }
        // The button signs out when logged in; otherwise the sign-in result goes straight to
        // handleActivityResult.
        b.tvLogin.onClick { if (UserControl.isLogin()) signOut() else handleActivityResult(this, AccountSignIn.signIn(requireContext())) }
        b.llSync.onClick { onSyncClick() }
    }

    override fun onResume() {
        super.onResume()
        // All three parts are redrawn on every resume, so changes made on the language, gender,
        // age or VIP screens show on return.
        refreshVip()
        refreshAccount()
        refreshItems()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * The value is matched against the items' title string ids, and values not listed do nothing.
     */
    private fun onItemClicked(name: Int) {
        val context = requireContext()
        when (name) {
            R.string.App_Me_Language -> startActivity(
                Intent(context, LangSelectActivity::class.java)
                    .putExtra(LangSelectActivity.EXTRA_FROM, LangSelectActivity.FROM_ME)
            )
            R.string.App_Me_Gender -> GenderActivity.start(context, FromType.ME, null)
            // Age opens with the same key_from_type extra that GenderActivity uses, set to ME.
            R.string.App_Me_Age -> startActivity(Intent(context, AgeActivity::class.java).putExtra("key_from_type", FromType.ME.ordinal))
            R.string.App_Me_Body -> startActivity(Intent(context, BodyActivity::class.java))
            R.string.App_Me_Permission -> startActivity(Intent(context, PermissionManagerActivity::class.java))
            R.string.App_Me_Reminder -> startActivity(Intent(context, ReminderSettingActivity::class.java))
            R.string.App_Me_Export -> ExportDialog().showIfNotAdded(childFragmentManager)
            R.string.App_Me_Time_Format -> TimeUnitSelectDialog().apply {
                // The list is refreshed on dismiss so the 12/24-hour hint follows the new setting.
                dismissListener = object : TimeUnitSelectDialog.OnDismissListener {
                    override fun onDismiss() = refreshItems()
                }
            }.show(childFragmentManager, "TimeUnitSelectDialog")
            R.string.App_Me_Rate -> StaringDialog().show(childFragmentManager, "StaringDialog")
            R.string.App_Me_Contact -> ContactInfoDialog().show(childFragmentManager, "ContactInfoDialog")
            R.string.App_Me_Partner -> startActivity(Intent(context, PartnerProgramActivity::class.java))
            R.string.App_Me_Version -> VersionManager.checkVersionInfo(requireActivity(), "Me")
        }
    }

    fun refreshItems() {
        if (binding == null) return
        // If no language entry matches the current code, the hint stays empty.
        val lang = LanguageUtils.languageBeans.firstOrNull { it.lan == LanguageUtils.getLanguageCode() }
        // Male and any value not listed fall to the male string.
        val gender = when (UserInfoManager.gender) {
            UserInfoManager.Gender.FeMale -> R.string.App_Female
            UserInfoManager.Gender.Other -> R.string.App_Other
            else -> R.string.App_Male
        }
        // 0 means the 12-hour format; any other value shows 24.
        val hour = if (CacheControl.timeFormat24h == 0) "12" else "24"
        settingItems.clear()
        settingItems.add(MineItem(R.string.App_Me_Language, R.drawable.svg_sleep_info, hint = lang?.let { getString(it.name) } ?: ""))
        settingItems.add(MineItem(R.string.App_Me_Gender, R.drawable.svg_heart_t3, hint = getString(gender)))
        settingItems.add(MineItem(R.string.App_Me_Age, R.drawable.svg_sleep3, hint = UserInfoManager.userAge.toString()))
        settingItems.add(MineItem(R.string.App_Me_Body, R.drawable.svg_health_item_running_shoe))
        settingItems.add(MineItem(R.string.App_Me_Time_Format, R.drawable.svg_permissions_clock, hint = getString(R.string.App_Hour_Format, hour)))
        settingItems.add(MineItem(R.string.App_Me_Permission, R.drawable.svg_permissions_bell))
        settingItems.add(MineItem(R.string.App_Me_Reminder, R.drawable.svg_permissions_clock))
        settingItems.add(MineItem(R.string.App_Me_Export, R.drawable.svg_sleep_info))
        otherItems.clear()
        otherItems.add(MineItem(R.string.App_Me_Rate, R.drawable.svg_heart_ff89b4))
        otherItems.add(MineItem(R.string.App_Me_Contact, R.drawable.svg_question))
        otherItems.add(MineItem(R.string.App_Me_Partner, R.drawable.svg_vip_moon_2))
        // The version row carries the new-version flag from VersionManager and the app's version
        // name, or an empty string when none is returned.
        otherItems.add(
            MineItem(
                R.string.App_Me_Version, R.drawable.svg_refresh, VersionManager.hasNewVersionToShow(),
                AppUtil.getVersionName(requireActivity() as androidx.appcompat.app.AppCompatActivity) ?: ""
            )
        )
        settingAdapter.notifyDataSetChanged()
        otherAdapter.notifyDataSetChanged()
    }

    fun refreshVip() {
        val b = binding ?: return
        val power = UserControl.getUserPower()
        val isVip = UserControl.isVip()
        b.tvGet.isVisible = !isVip
        b.tvVipHint.text = getString(R.string.App_Me_Vip_Hint)
        b.tvVipHint.isVisible = !isVip
        b.tvVipDate.isVisible = isVip
        // Lifetime VIPs see a fixed text; others see the expiry day, and with no power record the
        // date is formatted from 0.
        b.tvVipDate.text = if (UserControl.isLifetimeVip()) getString(R.string.App_Me_Vip_Lifetime)
        else getString(R.string.App_Me_Vip_Date, DateUtils.formatMillis(power?.expireTime ?: 0L, DateUtils.DATE_FORMAT_YMD))
    }

    fun refreshAccount() {
        val b = binding ?: return
        val login = UserControl.isLogin()
        b.tvName.text = UserControl.thirdAccountInfo?.name ?: getString(R.string.App_Me_Guest)
        // The id row is hidden when getUserId returns -1.
        b.tvUserId.isVisible = UserControl.getUserId() != -1L
        b.tvUserId.text = getString(R.string.App_Me_User_Id, UserControl.getUserId().toString())
        b.tvLogin.text = getString(if (login) R.string.App_Me_Sign_Out else R.string.App_Me_Sign_In)
        b.llSync.isVisible = login
        // The sync row depends on login, so the sync texts are redrawn with the account.
        refreshSync()
    }

    fun refreshSync() {
        val b = binding ?: return
        b.tvSync.text = getString(if (viewModel.syncing) R.string.App_Me_Syncing else R.string.App_Me_Sync)
        b.ivSync.isEnabled = !viewModel.syncing
        val time = CacheControl.lastSyncTime
        // A lastSyncTime of 0 or less shows the never-synced text.
        b.tvSyncTime.text = if (time > 0) {
            getString(R.string.App_Me_Sync_Time, DateUtils.formatMillis(time, DateUtils.DATE_FORMAT_YMD))
        } else getString(R.string.App_Me_Sync_Never)
    }

    private fun onSyncClick() {
        // No new dialog opens while a sync is running.
        if (viewModel.syncing) return
        EventReport.logEvent("Me_Sync_Click")
        SyncDataChooseDialog().apply {
            // Sleep reports, sound records and moods share one flag: with only mood ticked, this
            // calls startSync(false, true).
            onConfirm = { sleepReport, healthData, soundRecord, mood ->
                dismiss()
                startSync(healthData, sleepReport || soundRecord || mood)
            }
        }.show(childFragmentManager, "SyncDataChooseDialog")
    }

    /** Health data go up, then down (MeViewModel); sleep, recordings and moods through SyncRepository. */
    fun startSync(healthData: Boolean, sleepData: Boolean) {
        // syncing is set before the work starts so clicks during it are refused; the flow
        // collector clears it.
        viewModel.syncing = true
        CacheControl.dataSyncEnabled = true
        refreshSync()
        // Both parts run one after the other on IO, with the health upload first.
        lifecycleScope.launch(Dispatchers.IO) {
            if (healthData) viewModel.uploadData()
            if (sleepData) syncDataAndNotify()
        }
    }

    private fun signOut() {
        lifecycleScope.launch {
            val pending = withContext(Dispatchers.IO) {
                val db = SQLDatabase.getDatabase()
                // Any row matched in pressure, blood glucose or heart rate routes through the hint
                // dialog; a null heart rate list counts as empty.
                db.pressureDao.queryPressureBySyncStatus(1, 1).isNotEmpty() ||
                        db.bloodGlucoseDao.queryBySyncStatus(1, 1).isNotEmpty() ||
                        !db.heartRateDao.queryRateBySyncStatus(1, 1).isNullOrEmpty()
            }
            if (pending) {
                // The hint offers signing out anyway or opening the sync dialog.
                ExitSyncHintDialog(onExit = { confirmSignOut() }, onSync = { onSyncClick() })
                    .show(childFragmentManager, "ExitSyncHintDialog")
            } else confirmSignOut()
        }
    }

    private fun confirmSignOut() {
        SignOutDialog(onContinue = {
            lifecycleScope.launch {
                // Sign-out runs on IO, then the account row is redrawn on the main thread.
                withContext(Dispatchers.IO) { UserControl.signOut() }
                refreshAccount()
            }
        }).show(childFragmentManager, "SignOutDialog")
    }

    companion object {
        /** Result of the sign-in: the account signs in to the backend, then its data sync. */
        fun handleActivityResult(fragment: MeBaseFragment, result: ActivityResult) {
            val data = result.data
            val account = data?.getStringExtra(AccountSignIn.KEY_ACCOUNT)
            // A non-OK result or an empty account shows the failure toast and stops.
            if (result.resultCode != Activity.RESULT_OK || account.isNullOrEmpty()) {
                ToastUtils.showLong(R.string.App_Me_Sign_In_Fail)
                return
            }
            // The account and name extras become a Google account record, and a missing token is
            // sent as an empty string.
            val info = ThirdAccountInfo(ThirdAccountInfo.GOOGLE, account, data?.getStringExtra(AccountSignIn.KEY_NAME), null)
            // Runs on the fragment's lifecycleScope, so the work is cancelled if the fragment is
            // destroyed; the account row is redrawn whether login worked or not, and only success
            // starts a full sync.
            fragment.lifecycleScope.launch {
                val ok = withContext(Dispatchers.IO) {
                    UserControl.thirdLogin(info, data?.getStringExtra(AccountSignIn.KEY_TOKEN) ?: "")
                }
                fragment.refreshAccount()
                if (ok) fragment.startSync(healthData = true, sleepData = true)
                else ToastUtils.showLong(R.string.App_Me_Sign_In_Fail)
            }
        }
    }
}
