package unnamed

/** How BottomSheetBuilder shows its list. */
enum class SheetType {
    SHEET_BOTTOM
}
