package unnamed

/**
 * Gives the loading dialog's layout a rounded background in the dialog's color, with corner radius
 * 15 and all four padding entries set to 18.
 */
class RoundedBackgroundSetter(val host: LoadingDialog) : Function0<Unit> {
    val cornerRadius = 15f
    override fun invoke() {
        val layout = host.getLayout()
        val builder = RoundedBackgroundBuilder(host.context)
        for (i in 0 until 4) {
            builder.padding[i] = 18f
        }
        builder.cornerRadius = cornerRadius
        builder.backgroundColor = host.backgroundColor
        layout.background = builder.build()
    }

}
