/*
 * Abstract JobNode that adds no members of its own.
 */
package unnamed

public abstract class BaseTreeNode : JobNode()
