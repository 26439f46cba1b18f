/*
 * Singleton object whose only behaviour is printing itself as "kotlin.Unit".
 */
package unnamed

public object UnitValue {
   public override fun toString(): String {
      return "kotlin.Unit"
   }
}
