/*
 * A context element type with one shared Key instance for lookup and an initialId of 0.
 */
package unnamed

public interface KeyHolder : CoroutineContextBase.ContextElement {
    public class Key : CoroutineContextBase.ContextKey<KeyHolder> {
        public companion object {
            val Key: KeyHolder.Key = KeyHolder.Key()
        }
    }

    public companion object {
     const val initialId = 0
    }
}
