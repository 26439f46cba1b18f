/*
 * A factory that builds a new TextView from the loading dialog's context each time it is invoked.
 */
package unnamed

import android.widget.TextView

class TextViewFactory(private val host: LoadingDialog) : Function0<TextView> {
    override fun invoke(): TextView {
        return TextView(host.context)
    }
}
