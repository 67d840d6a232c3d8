/*
 * Tests the subscription and ad-unlock paths, with no store and no ad. One test opens the goods
 * from the Me VIP card, taps Pay and checks that the user stays unpaid while the pay screen
 * remains. The other follows the day's subscribe guide and the gift to the sale screen, then tries
 * an ad unlock with no ad and checks that the content stays locked.
 */
package com.health.bloodsugar.me

import android.view.View
import com.health.bloodsugar.AppDriver
import com.health.bloodsugar.business.pay.ui.GuideSubscribeDialog
import com.health.bloodsugar.business.pay.ui.SaleSubscribeActivity
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.network.UserControl
import com.health.bloodsugar.pay.ui.SubscribeActivity
import com.health.bloodsugar.ui.dialog.AdUnlockDialog
import com.health.bloodsugar.ui.dialog.RewardNoAdDialog
import com.mitavio.sdk.AdManager
import com.health.bloodsugar.ui.sleep.OpenFrom
import com.healthapplines.healthsense.bloodsugarhub.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
class SubscribeTest {
    @Before
    fun server() = AppDriver.startServer()

    /** Job 28: the Me VIP card opens the goods the backend sells; buying with no store leaves the user unpaid. */
    @Test
    fun vipCardPurchaseLeavesUserUnpaid() {
        val main = MeKit.main().get()
        MeKit.meTab(main)
        // The VIP card is searched in the whole window, because it sits in the Me tab inside
        // MainActivity.
        MeKit.click(main.window.decorView, R.id.cl_vip)
        val pay = AppDriver.start(shadowOf(MeKit.app).nextStartedActivity) as SubscribeActivity
        AppDriver.idle(1500)
        // The goods and their order come from the backend's answer.
        assertEquals(listOf("Weekly", "Monthly", "Yearly", "Lifetime"), pay.goodsAdapter.goodsList.map { it.name })
        assertTrue(AppDriver.texts(pay).containsAll(listOf("USD2.99", "USD79.99")))
        // Pay and Restore carry a word and lie on the screen, where a user can tap them.
        for (button in listOf(pay.binding.tvPay, pay.binding.tvRestore)) assertTrue(button.text.isNotBlank() && button.getGlobalVisibleRect(android.graphics.Rect()))

        // A baseline count, so the check below needs at least one new toast after Pay.
        val toasts = ShadowToast.shownToastCount()
        pay.binding.tvPay.performClick()
        AppDriver.idle(1500)
        assertTrue(ShadowToast.shownToastCount() > toasts)
        // A failed purchase leaves the user without VIP, and the list and Restore stay visible.
        assertFalse(UserControl.isVip())
        assertEquals(View.VISIBLE, pay.binding.nsvPay.visibility)
        assertEquals(View.VISIBLE, pay.binding.tvRestore.visibility)
    }

    /** The day's subscribe guide leads to the goods, the gift to the sale; an ad unlock with no ad offers a purchase and stays locked. */
    @Test
    fun guideAndAdUnlockStayLocked() {
        // A time of 0 makes the subscribe guide due at this start.
        CacheControl.subscribeGuideTime = 0
        val main = MeKit.main().get()
        // The guide is shown some time after start-up, so the wait is longer here.
        AppDriver.idle(2000)
        val guide = MeKit.dialog<GuideSubscribeDialog>(main.supportFragmentManager)!!
        // The guide's open button starts SubscribeActivity. Reading the intent removes it from the
        // queue before the gift is tapped.
        guide.binding!!.tvOpen.performClick()
        assertEquals(SubscribeActivity::class.java.name, shadowOf(MeKit.app).nextStartedActivity.component!!.className)
        // The gift opens the day's sale, with the backend's first goods; buying it needs an account.
        main.binding.giftDragView.performClick()
        // The gift starts the sale screen, which is then built from its intent.
        val sale = AppDriver.start(shadowOf(MeKit.app).nextStartedActivity) as SaleSubscribeActivity
        AppDriver.idle(1500)
        // The sale picks the first goods, Weekly.
        assertEquals("Weekly", sale.selectedGoods?.name)
        sale.mViewBind.llSubscribe.performClick()
        AppDriver.idle(500)
        assertFalse(UserControl.isVip())

        // Set only by the unlock callback, so it stays false unless the content is unlocked.
        var unlocked = false
        // show(...) builds the dialog with the unlock callback. It is added to the activity's
        // manager with the tag "unlock".
        AdUnlockDialog.show("Dream", { unlocked = true }, OpenFrom.Home).show(main.supportFragmentManager, "unlock")
        AppDriver.idle(300)
        val unlock = MeKit.dialog<AdUnlockDialog>(main.supportFragmentManager)!!
        // The rewarded ad that the dialog loaded is gone (the SDK drops what it holds): there is none to show.
        AdManager.clearAll()
        // With no ad available, tapping the reward ad opens RewardNoAdDialog.
        unlock.binding!!.rewardAdLayout.performClick()
        AppDriver.idle(1500)
        val noAd = MeKit.dialog<RewardNoAdDialog>(main.supportFragmentManager)!!
        // The offer ends with USD2.99, the same price the goods list shows.
        assertTrue(noAd.mViewBind.tvOk.text.endsWith("USD2.99"))
        // A second try at the ad, still without an ad, must leave this dialog open.
        noAd.mViewBind.llyRewardAd.performClick()
        AppDriver.idle(1500)
        assertTrue(noAd.isAdded)
        noAd.mViewBind.ivAdClose.performClick()
        AppDriver.idle(300)
        // Closing the dialog neither runs the unlock callback nor grants VIP.
        assertFalse(unlocked)
        assertFalse(UserControl.isVip())
    }
}
