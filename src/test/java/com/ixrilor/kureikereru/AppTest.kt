package com.ixrilor.kureikereru

import android.os.Looper
import android.os.SystemClock
import android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppTest {
    // Showing a window moves the clock too, so waits are counted from the start.
    private fun idleUntil(uptime: Long) =
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(uptime - SystemClock.uptimeMillis()))

    @Test
    fun launcherShowsTheSplashThenLuckyActivityAfter3000ms() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(MainActivity::class.java.name, launch.component!!.className)
        val start = SystemClock.uptimeMillis()
        val splash = buildActivity(MainActivity::class.java, launch).setup().get()
        assertTrue(splash.window.attributes.flags and FLAG_FULLSCREEN != 0)
        assertNull(splash.supportActionBar)
        idleUntil(start + 2999)
        assertNull(shadowOf(splash).nextStartedActivity)
        idleUntil(start + 3000)
        val started = shadowOf(splash).nextStartedActivity
        assertEquals(LuckyActivity::class.java.name, started.component!!.className)
        assertTrue(started.hasExtra("userdata") && splash.isFinishing)
    }
}
