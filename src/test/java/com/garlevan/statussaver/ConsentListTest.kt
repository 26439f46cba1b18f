/*
 * Checks that AdProviderAdapter turns an AdProviders entry into a row: the name is tinted with the
 * colour given to the adapter, and the link text reads "View" and carries a URLSpan to the
 * provider's URL. The second getView call passes the first row back as convertView. That proves
 * rows are recycled and rebound with the new entry rather than inflated again.
 */
package com.garlevan.statussaver

import android.graphics.Color
import android.text.Spanned
import android.text.style.URLSpan
import android.widget.FrameLayout
import android.widget.TextView
import com.garlevan.whatsapp.statussaver.R
import com.google.android.ads.consent.adapters.AdProviderAdapter
import com.google.android.ads.consent.models.AdProviders
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J36: the ad-consent list shows each provider's name and a "View" link to its page, and reuses its rows. */
@RunWith(RobolectricTestRunner::class)
class ConsentListTest {

    @Test
    fun rowsShowTheProvidersNameAndLink() {
        val adapter = AdProviderAdapter(arrayListOf(AdProviders("Ads Inc", "https://ads.example/privacy"),
            AdProviders("Other", "https://other.example/")), Color.RED)
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        val row = adapter.getView(0, null, parent)
        assertEquals("Ads Inc", row.findViewById<TextView>(R.id.provider_name).text.toString())
        assertEquals(Color.RED, row.findViewById<TextView>(R.id.provider_name).currentTextColor)
        val link = row.findViewById<TextView>(R.id.provider_link).text as Spanned
        assertEquals("View", link.toString())
        // single() fails if the link carries zero or several URL spans, so exactly one span must
        // point at the first provider's URL.
        assertEquals("https://ads.example/privacy", link.getSpans(0, link.length, URLSpan::class.java).single().url)

        val reused = adapter.getView(1, row, parent)
        // assertSame requires the very same view object back; a freshly inflated row would fail
        // here even with the right text.
        assertSame(row, reused)
        assertEquals("Other", reused.findViewById<TextView>(R.id.provider_name).text.toString())
    }
}
