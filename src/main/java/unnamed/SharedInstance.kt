/*
 * A single process-wide AbstractInstanceProvider object, adding nothing to it.
 */
package unnamed

object SharedInstance : AbstractInstanceProvider()
