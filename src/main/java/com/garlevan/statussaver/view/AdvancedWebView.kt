package com.garlevan.statussaver.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.AttributeSet
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import java.lang.ref.WeakReference

/**
 * A WebView with JavaScript on that reports its page events to a [Listener] and opens the
 * system file chooser for file inputs; the chosen files come back through the host activity's
 * onActivityResult, to [uploadMessage] or [uploadMessageLollipop].
 */
@SuppressLint("SetJavaScriptEnabled")
class AdvancedWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WebView(context, attrs) {

    /** Each screen overrides the events it uses, in the form it takes them. */
    interface Listener {
        fun onReceivedError(description: String?, failingUrl: String?) {}
        fun onLoadFailed() {}
        fun onPageStarted() {}
        fun onPageFinished() {}
        fun onHideWebView() {}
        fun onPageStarted(url: String?) {}
        fun onPageFinished(url: String?) {}
        fun onReceivedError(errorCode: Int, description: String?, failingUrl: String?) {}
        fun onFaviconReceived(url: String?, favicon: Bitmap?) {}
        fun onDownloadStart(url: String?, suggestedFilename: String?, mimeType: String?, contentLength: Long,
                            contentDisposition: String?, userAgent: String?) {}
    }

    var listener: Listener? = null
    var activityRef: WeakReference<Activity>? = null
    var fileChooserRequestCode = 51426
    var uploadMessage: ValueCallback<Uri>? = null
    var uploadMessageLollipop: ValueCallback<Array<Uri?>?>? = null

    init {
        settings.javaScriptEnabled = true
        webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                listener?.onPageStarted()
                listener?.onPageStarted(url)
            }

            override fun onPageFinished(view: WebView, url: String?) {
                listener?.onPageFinished()
                listener?.onPageFinished(url)
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                if (request.isForMainFrame) {
                    listener?.onReceivedError(error.description?.toString(), request.url.toString())
                    listener?.onReceivedError(error.errorCode, error.description?.toString(), request.url.toString())
                }
            }
        }
        webChromeClient = object : WebChromeClient() {
            @Suppress("UNCHECKED_CAST")
            override fun onShowFileChooser(
                webView: WebView, filePathCallback: ValueCallback<Array<Uri>>, params: FileChooserParams
            ): Boolean {
                val activity = activityRef?.get() ?: return false
                uploadMessageLollipop?.onReceiveValue(null)
                uploadMessageLollipop = filePathCallback as ValueCallback<Array<Uri?>?>
                val chooser = Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*")
                activity.startActivityForResult(Intent.createChooser(chooser, null), fileChooserRequestCode)
                return true
            }
        }
    }

    /** Reports page events to [listener]; file choosers start from [activity]. */
    fun setListener(activity: Activity, listener: Listener) {
        activityRef = WeakReference(activity)
        this.listener = listener
    }

    /** Hands the files chosen for a file input to the page (none when the choice was cancelled). */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (requestCode != fileChooserRequestCode) return
        val uri = if (resultCode == Activity.RESULT_OK) intent?.data else null
        uploadMessageLollipop?.onReceiveValue(uri?.let { arrayOf(it) })
        uploadMessageLollipop = null
    }

    /** Steps back in the page history; true when there is none, so the screen may close. */
    fun onBackPressed(): Boolean {
        if (!canGoBack()) return true
        goBack()
        return false
    }

    fun onDestroy() {
        destroy()
    }
}
