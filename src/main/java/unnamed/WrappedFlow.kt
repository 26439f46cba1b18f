/*
 * Implements gq0 by holding another gq0 in delegate, with no members of its own.
 */
package unnamed

class WrappedFlow<T>(val delegate: gq0<T>) : gq0<T>
