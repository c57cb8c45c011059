package com.dortevo.miracast.chromecast.casttotv

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.App

/**
 * Starts the app as its host does (see README): the launcher activity inside the manifest's
 * application class, the main looper run on until the splash routes on, then prints the screen
 * reached and its visible texts. Not a test: run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val splash = App.launch()
        println("Started ${splash.javaClass.simpleName}: ${App.visibleTexts(splash)}")
        val next = App.nextScreen(splash) ?: error("the splash did not route on")
        val screen = App.open<android.app.Activity>(next)
        App.idle(1500)
        println("Screen reached: ${screen.javaClass.simpleName}")
        App.visibleTexts(screen).forEach { println("  $it") }
    }
}
