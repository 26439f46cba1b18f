/*
 * A callable action that dismisses the bottom sheet dialog it holds whenever it is invoked.
 */
package unnamed

class DismissSheetAction(private val dialog: com.google.android.material.bottomsheet.BottomSheetDialog) : Function0<Unit> {
    override fun invoke() {
        dialog.dismiss()
    }
}
