/*
 * Robolectric tests run the app's two activities through their lifecycles and check what the user
 * gets: the launcher splash, the page LuckyActivity loads, and how back presses behave. The splash
 * timer is checked on the main looper's simulated clock, and idleUntil moves that clock to
 * absolute uptimes measured from a recorded start. The LuckyActivity tests read the WebView's
 * shadow for the last loaded URL and for a history the test fills itself.
 */
package com.ixrilor.kureikereru

import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN
import android.webkit.WebView
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class AppTest {
    private val page = "file:///android_asset/index.html"
    private val englishPage = "file:///android_asset/indexen.html"

    /**
     * Builds a LuckyActivity and runs it through setup(), so its WebView has already loaded a page
     * when a test reads it.
     */
    private fun lucky() = buildActivity(LuckyActivity::class.java).setup().get()

    // Showing a window moves the clock too, so waits are counted from the start.
    private fun idleUntil(uptime: Long) =
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(uptime - SystemClock.uptimeMillis()))

    @Test
    fun launcherShowsTheSplashThenLuckyActivityAfter3000ms() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(MainActivity::class.java.name, launch.component!!.className)
        buildActivity(MainActivity::class.java, launch).setup().destroy()
        // The start is taken only after the first splash is destroyed, so the waits below are
        // measured from the second splash's setup.
        val start = SystemClock.uptimeMillis()
        val splash = buildActivity(MainActivity::class.java, launch).setup().get()
        assertTrue(splash.window.attributes.flags and FLAG_FULLSCREEN != 0)
        assertNull(splash.supportActionBar)
        // One millisecond before the delay nothing may have started. At exactly 3000 ms the
        // LuckyActivity intent must be there with a userdata extra, and the splash must be
        // finishing.
        idleUntil(start + 2999)
        assertNull(shadowOf(splash).nextStartedActivity)
        idleUntil(start + 3000)
        val started = shadowOf(splash).nextStartedActivity
        assertEquals(LuckyActivity::class.java.name, started.component!!.className)
        assertTrue(started.hasExtra("userdata") && splash.isFinishing)
    }

    @Test
    fun pageFollowsTheDevicesLanguage() {
        // A UK locale must give the English page, and a Japanese locale the default page.
        for ((locale, url) in mapOf(Locale.UK to englishPage, Locale.JAPAN to page)) {
            Locale.setDefault(locale)
            val lucky = lucky()
            val webView = lucky.findViewById<WebView>(R.id.webView)
            assertEquals(url, shadowOf(webView).lastLoadedUrl)
            assertTrue(webView.settings.javaScriptEnabled && webView.settings.domStorageEnabled)
            assertFalse(lucky.supportActionBar!!.isShowing)
            assertTrue(lucky.window.attributes.flags and FLAG_FULLSCREEN != 0)
        }
    }

    @Test
    fun loadErrorLoadsTheEnglishPage() {
        Locale.setDefault(Locale.JAPAN)
        val webView = lucky().findViewById<WebView>(R.id.webView)
        // An error with code -1 for the default page must make the client load the English page
        // instead.
        webView.webViewClient.onReceivedError(webView, -1, "error", page)
        assertEquals(englishPage, shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun backGoesBackOnlyInTheFocusedWebView() {
        val (focused, unfocused) = List(2) { lucky() }
        val webViews = listOf(focused, unfocused).map { it.findViewById<WebView>(R.id.webView) }
        // Each history becomes page then englishPage, so one back step returns to page.
        webViews.forEach { shadowOf(it).pushEntryToHistory(page); shadowOf(it).pushEntryToHistory(englishPage) }
        // WebView routes requestFocus through its engine, which Robolectric lacks.
        View::class.java.getDeclaredMethod("handleFocusGainInternal", Int::class.java, Rect::class.java)
            .apply { isAccessible = true }.invoke(webViews[0], View.FOCUS_DOWN, null)
        focused.onBackPressed()
        assertEquals(page, webViews[0].url)
        assertFalse(focused.isFinishing)
        // The second press finds no history left and finishes the activity. The unfocused activity
        // finishes on its first press even though its WebView has history.
        focused.onBackPressed()
        unfocused.onBackPressed()
        assertTrue(focused.isFinishing && unfocused.isFinishing)
    }
}
