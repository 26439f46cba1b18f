/*
 * Opens the about options sheet for the clicked view's context.
 */
package unnamed

import android.view.View

class ViewActionRunner(private val click: View) : () -> Unit {

    override fun invoke() {
        AboutAdapter().showOptionsSheet(click.context, AboutClickHandler(click))
    }

}
