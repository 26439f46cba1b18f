/*
 * Node description that LinkedNode.toString prints ahead of the hex address.
 */
package unnamed

class NodeDescriptor(node: Any?) : Description(node)
