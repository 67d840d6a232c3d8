/*
 * Walks a fresh app from launch to the main screen with StubServer running, answering each
 * onboarding screen with its confirm button. It then saves a screenshot and prints the texts
 * shown.
 */
package com.health.bloodsugar

import com.health.bloodsugar.ui.main.MainActivity
import com.health.bloodsugar.ui.main.me.AgeActivity
import com.health.bloodsugar.ui.main.me.GenderActivity
import com.health.bloodsugar.ui.splash.LangSelectActivity
import com.healthapplines.healthsense.bloodsugarhub.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command (not one of the tests): the stand-in backend, then the app from its launcher through the
 * new-user steps to the main screen; saves target/start/screen.png and prints the texts shown.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
class StartApp {
    /**
     * NATIVE graphics mode makes draw produce real pixels for the screenshot. The qualifiers give
     * a 360 by 780 dp screen at 3x density, about 1080 by 2340 pixels.
     */
    @Test
    fun start() {
        AppDriver.startServer()
        var activity = AppDriver.follow(AppDriver.launch())
        while (activity !is MainActivity) {
            println("Screen: ${activity.javaClass.simpleName}: ${AppDriver.texts(activity)}")
            // Any screen other than the three known ones stops the run with its class name.
            activity = when (activity) {
                is LangSelectActivity -> AppDriver.tap(activity, R.id.iv_confirm)
                is GenderActivity -> AppDriver.tap(activity, R.id.tv_ok)
                is AgeActivity -> AppDriver.tap(activity, R.id.tv_sure)
                else -> error("Stopped at ${activity.javaClass.name}")
            }
        }
        // Three seconds of app time let the main screen finish loading before the capture.
        AppDriver.idle(3000)
        // The path is relative to the working directory of the test run.
        val file = File("target/start/screen.png")
        AppDriver.screenshot(activity, file)
        println("Screen: ${activity.javaClass.simpleName}, saved to ${file.path}")
        AppDriver.texts(activity).forEach { println("  $it") }
    }
}
