package com.garlevan.statussaver

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Runs the main looper until [done] holds or ten seconds pass; background threads keep going. */
fun waitUntil(done: () -> Boolean): Boolean {
    val deadline = System.currentTimeMillis() + 10_000
    while (System.currentTimeMillis() < deadline) {
        if (done()) return true
        later(20)
        Thread.sleep(20)
    }
    return false
}

/** Lets [millis] of the app's clock pass on the main looper. */
fun later(millis: Long) = ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS)

/** The next activity that the app started, or null. */
fun started(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

/** Android creates the manifest's providers before the application; Robolectric leaves Firebase's to the caller. */
fun startFirebase() {
    if (com.google.firebase.FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty())
        org.robolectric.Robolectric.setupContentProvider(com.google.firebase.provider.FirebaseInitProvider::class.java,
            "com.garlevan.whatsapp.statussaver.firebaseinitprovider")
}

fun grantStorage() = shadowOf(RuntimeEnvironment.getApplication())
    .grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

fun <T : View> find(view: View, type: Class<T>): T? {
    if (type.isInstance(view)) return type.cast(view)
    if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), type)?.let { return it }
    return null
}

/**
 * FileProvider keeps each authority's roots for the process; every test here has its own external
 * storage folder, so the roots are dropped before a test shares a file.
 */
fun forgetFileProviderRoots() {
    val cache = androidx.core.content.FileProvider::class.java.getDeclaredField("sCache")
    cache.isAccessible = true
    (cache.get(null) as MutableMap<*, *>).clear()
}

/** The device's media index, as far as the app uses it: a delete by "_data = path" removes that file. */
class MediaStoreReplacement : android.content.ContentProvider() {
    override fun delete(uri: android.net.Uri, selection: String?, args: Array<out String>?): Int =
        if (selection == "_data = ?" && java.io.File(args!![0]).delete()) 1 else 0
    override fun onCreate() = true
    override fun query(u: android.net.Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) = null
    override fun getType(uri: android.net.Uri): String? = null
    override fun insert(uri: android.net.Uri, values: android.content.ContentValues?) = null
    override fun update(u: android.net.Uri, v: android.content.ContentValues?, s: String?, a: Array<out String>?) = 0
}

/** The saved folder holding a photo and a video, with the media index that deletes them. */
fun savedFolder(): java.io.File {
    org.robolectric.Robolectric.setupContentProvider(MediaStoreReplacement::class.java, "media")
    org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED)
    val folder = unnamed.FileUtils.getSaveFolder()
    for (name in listOf("s.jpg", "t.mp4")) java.io.File(folder, name).writeText(name)
    return folder
}
