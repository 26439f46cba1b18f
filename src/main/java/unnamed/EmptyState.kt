package unnamed

internal class EmptyState(val active: Boolean) : Outcome {

    override val isFailure: Boolean
            get() = active

    override val value: OutcomeValue? // always null
            get() = null


    override fun toString(): String {
        return buildString {
            append("Empty{")
            append( if (active) "Active" else "New" )
            append('}')
            }
    }

}
