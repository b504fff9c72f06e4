/*
 * Shows a bundled HTML page full-screen in a WebView, picking the page by the device's default
 * language. The error handler set after the load reloads the English page when a load fails, and
 * Back steps through the WebView's history before leaving the activity.
 */
package com.ixrilor.kureikereru

import android.os.Bundle
import android.view.WindowManager
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import java.util.Locale

class LuckyActivity : AppCompatActivity() {
    private val URL = "file:///android_asset/indexen.html"
    private lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the bare language code is compared, so an English locale with any region gets
        // indexen.html.
        val language = Locale.getDefault().language
        supportActionBar?.hide()
        setContentView(R.layout.activity_lucky)
        webView = findViewById(R.id.webView)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = WebViewClient()
        webView.settings.domStorageEnabled = true
        webView.settings.databaseEnabled = true
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        if(language == "en") {
            webView.loadUrl(URL)
        } else  {
            webView.loadUrl("file:///android_asset/index.html")
        }
        // On a load error, fall back to the English page
        webView.webViewClient = object : WebViewClient() {
            override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                webView.loadUrl(URL)
            }
        }
    }

    public override fun onBackPressed() {
        // Back goes through the page history only while the WebView has focus and history to
        // return to; otherwise the activity handles it as usual.
        if ( webView.isFocused && webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }
}
