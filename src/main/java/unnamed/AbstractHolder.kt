/*
 * Abstract base that joins MainDispatcher with the DispatcherContract interface and adds nothing.
 */
package unnamed

public abstract class AbstractHolder : MainDispatcher(), DispatcherContract
