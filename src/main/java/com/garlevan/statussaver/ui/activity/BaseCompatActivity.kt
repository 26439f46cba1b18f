/*
 * Base activity that wraps each screen's context with a locale and gates startup on a check.
 * attachBaseContext and onConfigurationChanged are final, so every subclass gets the locale
 * wrapper. onCreate builds a CipherSession from BaseStore.keyBytes, decrypts a stored string and
 * ends the process unless the result equals the package name. Subclasses call super.onCreate
 * first, so this check runs before their own setup.
 */
package com.garlevan.statussaver.ui.activity

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity

import java.security.NoSuchAlgorithmException
import java.security.SecureRandom

import javax.crypto.spec.IvParameterSpec

import kotlin.system.exitProcess

import unnamed.ActivityResultHelper
import unnamed.BaseStore
import unnamed.CipherSession
import unnamed.LocaleContextWrapper

open class BaseCompatActivity: AppCompatActivity() {

    val activityResultLauncher: ActivityResultHelper<Intent, ActivityResult> =
        ActivityResultHelper(
            this,
            ActivityResultContracts.StartActivityForResult()
        )

    final override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LocaleContextWrapper(this).wrapWithLocale()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val packageName = packageName
        val keyBytes = BaseStore.keyBytes
        var sign: String? = null
        val session: CipherSession? = try {
            val builder = CipherSession.Builder.fromKey(keyBytes)
            // The random source and the IV are set on the builder before the session is built from
            // it.
            builder.secureRandom = SecureRandom.getInstance(builder.secureRandomAlgorithm)
            builder.ivParameterSpec = IvParameterSpec(builder.iv)
            CipherSession(builder)
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            null
        }
        val cipher = session!!
        // If decrypt throws, sign stays null, which never equals the non-null package name, so the
        // process exits.
        try {
            sign = cipher.decrypt("0hUm4KC2ebUYjWL92qYAuDxqEr706GKzo6PNZ1IOh1k3x0OxWwjZ8Dsy1A0bqESS")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Quit when the decrypted package name does not match this app's package
        if (packageName != sign) {
            finish()
            // exitProcess ends the whole process, not only this activity.
            exitProcess(0)
        }
    }

    final override fun attachBaseContext(context: Context) {
        super.attachBaseContext(LocaleContextWrapper(context).wrapWithLocale())
    }
}
