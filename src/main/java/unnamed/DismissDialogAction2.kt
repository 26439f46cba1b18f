package unnamed

/**
 * Calls dismiss() on the held dialog each time it is invoked.
 */
class DismissDialogAction2(private val dialog: com.google.android.material.bottomsheet.BottomSheetDialog) : Function0<Unit> {
    override fun invoke() {
        dialog.dismiss()
    }
}
