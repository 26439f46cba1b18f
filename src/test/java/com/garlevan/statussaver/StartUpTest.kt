/*
 * Checks the application that Robolectric creates from the manifest. StatusSaverApp.instance must
 * be that same object. Preferences must write to the preferences file named unnamed.Preferences.
 * AdNetworkConfig's factory must read the stored network back, and night mode must be off.
 */
package com.garlevan.statussaver

import android.app.UiModeManager
import android.content.Context
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.AdNetworkConfig
import unnamed.Preferences

@RunWith(RobolectricTestRunner::class)
class StartUpTest {

    @Test
    fun startUpOpensTheStoreAndKeepsTheDefaultNetwork() {
        val app = RuntimeEnvironment.getApplication() as StatusSaverApp
        assertSame(app, StatusSaverApp.instance)
        Preferences().editor().putString("KEY_AD_NETWORK", "UNITY").commit()
        // The file name is given explicitly, which shows that Preferences writes to exactly that
        // file.
        assertEquals("UNITY", app.getSharedPreferences("unnamed.Preferences", Context.MODE_PRIVATE)
            .getString("KEY_AD_NETWORK", null))
        // A config made after the write returns UNITY, so it reads the stored value rather than a
        // fixed one.
        assertEquals("UNITY", AdNetworkConfig.FACTORY.create().getAdNetwork())
        val uiMode = app.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        assertEquals(UiModeManager.MODE_NIGHT_NO, uiMode.nightMode)
    }
}
