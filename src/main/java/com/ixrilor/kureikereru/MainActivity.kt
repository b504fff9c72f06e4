/*
 * Acts as a timed splash screen. It shows its layout full-screen for 3000 ms, then opens
 * LuckyActivity with the string form of builder as the "userdata" extra, and finishes itself.
 */
package com.ixrilor.kureikereru

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity

class MainActivity : AppCompatActivity() {
    private var builder: Uri.Builder = Uri.Builder()
    private val handler = Handler()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.activity_main)
        handler.postDelayed({
            val intent = Intent(this, LuckyActivity::class.java)
            intent.putExtra("userdata", builder.toString())
            startActivity(intent)
            // Finishing takes this screen off the back stack, so Back in LuckyActivity does not
            // return here.
            finish()
        }, 3000)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the pending runnable keeps LuckyActivity from opening if this activity is
        // destroyed before the delay ends.
        handler.removeCallbacksAndMessages(null)
    }
}
