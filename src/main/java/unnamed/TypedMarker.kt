/*
 * Joins Lock and Marker under one covariant type, adding no members.
 */
package unnamed

interface TypedMarker<out T> : Lock, Marker
