/*
 * Declares five contravariant inputs and one covariant result, adding no members.
 */
package unnamed

public interface Function5<in P1, in P2, in P3, in P4, in P5, out R> : OnImpressionListenerScreen<R>
