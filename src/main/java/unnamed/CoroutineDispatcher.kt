/*
 * Base dispatcher that is itself a context element stored under the continuation interceptor key.
 * Its get and minusKey answer both for that key and for polymorphic keys whose base key matches.
 * Subclasses supply dispatch, and isDispatchNeeded is true for every dispatcher except
 * UnconfinedDispatcher.
 */
package unnamed

public abstract class CoroutineDispatcher : ElementBase(ContinuationInterceptor.Key),
   ContinuationInterceptor {
   final override fun <E : CoroutineContextBase.ContextElement> get(key: CoroutineContextBase.ContextKey<E>): E? {
      var element: CoroutineContextBase.ContextElement? = null
      // a polymorphic key matches when it is this key or has it as its base key
      if (key is AbstractKey<*, *>) {
         val ownKey = this.key
         if (ownKey === key || key.baseKey === ownKey) {
            // safeCast decides whether this instance fits the more specific key; a failed cast
            // leaves the result null.
            val cast = key.safeCast.invoke(this)
            if (cast is CoroutineContextBase.ContextElement) {
               element = cast
            }
         }
      } else if (ContinuationInterceptor.Key === key) {
         element = this
      }
      @Suppress("UNCHECKED_CAST")
      return element as E?
   }

   final override fun minusKey(key: CoroutineContextBase.ContextKey<*>): CoroutineContextBase {
      if (key is AbstractKey<*, *>) {
         val ownKey = this.key
         // Removing by a matching key leaves an empty context, since this element is the whole
         // context.
         if ((ownKey === key || key.baseKey === ownKey) && key.safeCast.invoke(this) != null) {
            return EmptyContext
         }
      } else if (ContinuationInterceptor.Key === key) {
         return EmptyContext
      }
      return this
   }

   public abstract fun dispatch(context: CoroutineContextBase, block: Runnable)

   public open val isDispatchNeeded: Boolean
      get() = this !is UnconfinedDispatcher

   public override fun toString(): String {
      // E.g. a subclass named Foo prints as "Foo@" followed by its identity hash in hex.
      return this::class.java.simpleName + "@" + CommonUtils.identityHashHex(this)
   }

   /**
    * Polymorphic key: a lookup with CoroutineDispatcher.Key returns a found interceptor only when
    * it is a CoroutineDispatcher, and null for any other type.
    */
   public companion object Key : AbstractKey<ContinuationInterceptor, CoroutineDispatcher>(
      ContinuationInterceptor.Key,
      { element -> element as? CoroutineDispatcher }
   )
}
