/*
 * Function interface returning R that carries eleven more type parameters, P1 through P11.
 */
package unnamed

interface et<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, P11, R> : Function<R>
