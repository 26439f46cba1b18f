/*
 * Job node that, once at construction, attaches to its parent and then searches the parent chain
 * for any ancestor whose isFlagSet is true, caching the answer.
 */
package unnamed

internal class AncestorFlag(parent: Job) : ChildJob2() {
   @JvmField
   public final val hasAncestor: Boolean

   init {
      this.attachParent(parent)
      // The walk starts at the parent's job; a handle that is not a ChildJobNode ends the chain.
      var ancestor: ChildJob2? = (this.parentHandle() as? ChildJobNode)?.job
      var found = false

      // walks up the parent chain until an ancestor reports the flag
      while (ancestor != null) {
         if (ancestor.isFlagSet()) {
            found = true
            break
         }

         ancestor = (ancestor.parentHandle() as? ChildJobNode)?.job
      }

      // Computed once, so changes in ancestors after construction are not seen.
      this.hasAncestor = found
   }

   public override fun isFlagSet(): Boolean {
      return this.hasAncestor
   }
}
