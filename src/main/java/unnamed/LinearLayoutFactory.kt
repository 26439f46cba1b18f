/*
 * Each invocation builds a new, empty LinearLayout using the host loading dialog's context.
 */
package unnamed

import android.widget.LinearLayout

class LinearLayoutFactory constructor(val host: LoadingDialog) : LambdaBase(0)
        , ResultProducer<LinearLayout> {

    override fun invoke(): LinearLayout {
        val parentLayout = LinearLayout(host.context)
        return parentLayout
    }
}
