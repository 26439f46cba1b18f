/*
 * Checks a list of components for duplicate providers and for dependency cycles. Each component
 * becomes one Node, filed in a map under a Key for every interface it provides. Edges then run
 * from a node to each provider of every dependency whose injection is 0. Nodes with no incoming
 * edges are removed repeatedly. If fewer nodes are removed than there are components, the nodes
 * still holding both incoming and outgoing edges are reported in a CyclicDependencyException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class DependencyGraphValidator {
  public static void validateDependencies(List<MethodFilter<?>> components) {
    HashMap providers = new HashMap(components.size());
    for (MethodFilter<?> component : components) {
      Node newNode = new Node(component);
      for (Class providedInterface : component.providedInterfaces) {
        // The flag is true for components that are not single-value. Only keys with the flag set
        // may gather several providers, and any other second provider throws.
        Key key = new Key(providedInterface, !component.isSingleValue());
        if (!providers.containsKey(key)) {
          providers.put(key, new HashSet());
        }
        Set set = (Set) providers.get(key);
        if (set.isEmpty() || key.required) {
          set.add(newNode);
        } else {
          throw new IllegalArgumentException(String.format("Multiple components provide %s.", providedInterface));
        }
      }
    }
    Iterator groups = providers.values().iterator();
    while (groups.hasNext()) {
      for (Node node : (Set<Node>) groups.next()) {
        Iterator<ComponentDependency> dependencies = node.component.dependencies.iterator();
        while (dependencies.hasNext()) {
          ComponentDependency dependency = dependencies.next();
          // This is true exactly when injection is 0; other dependencies add no edge.
          if ((dependency.injection == 0 ? true : null) != null) {
            // A dependency with no matching provider is skipped rather than reported.
            Set providerNodes = (Set) providers.get(new Key(dependency.target, dependency.isSet()));
            if (providerNodes != null) {
              for (Node provider : (Set<Node>) providerNodes) {
                // A node filed under several keys is visited once per key, and the hash sets keep
                // its edges unique.
                node.outgoing.add(provider);
                provider.incoming.add(node);
              }
            }
          }
        }
      }
    }
    HashSet nodes = new HashSet();
    for (Set group : (Collection<Set>) providers.values()) {
      nodes.addAll(group);
    }
    HashSet roots = new HashSet();
    Iterator nodesIter = nodes.iterator();
    while (nodesIter.hasNext()) {
      Node node = (Node) nodesIter.next();
      if (node.isRoot()) {
        roots.add(node);
      }
    }
    // Repeatedly strip nodes without incoming edges; leftovers form a cycle
    int i = 0;
    while (!roots.isEmpty()) {
      Node nodeRemove = (Node) roots.iterator().next();
      roots.remove(nodeRemove);
      i++;
      Iterator dependents = nodeRemove.outgoing.iterator();
      while (dependents.hasNext()) {
        Node dependent = (Node) dependents.next();
        dependent.incoming.remove(nodeRemove);
        if (dependent.isRoot()) {
          roots.add(dependent);
        }
      }
    }
    // Every component was removed, so the graph has no cycle.
    if (i == components.size()) {
      return;
    }
    ArrayList cycle = new ArrayList();
    Iterator nodesIter2 = nodes.iterator();
    while (nodesIter2.hasNext()) {
      Node candidate = (Node) nodesIter2.next();
      // A node left over with incoming edges is still depended on by an unremoved node. Requiring
      // outgoing edges as well drops nodes that depend on nothing.
      if (!candidate.isRoot() && !candidate.outgoing.isEmpty()) {
        cycle.add(candidate.component);
      }
    }
    throw new CyclicDependencyException(cycle);
  }

  /**
   * Map key pairing a provided type with the multi-provider flag. equals and hashCode use both
   * fields, so the same type under each flag is filed separately.
   */
  public static final class Key {
    public final Class<?> type;
    public final boolean required;

    public Key(Class type, boolean z) {
      this.type = type;
      this.required = z;
    }

    @Override
    public final boolean equals(Object obj) {
      if (!(obj instanceof Key)) {
        return false;
      }
      Key key = (Key) obj;
      if (key.type.equals(this.type) && key.required == this.required) {
        return true;
      }
      return false;
    }

    @Override
    public final int hashCode() {
      return ((this.type.hashCode() ^ 1000003) * 1000003) ^ Boolean.valueOf(this.required).hashCode();
    }
  }

  /**
   * Graph vertex for one component: outgoing holds the providers it depends on, and incoming holds
   * the nodes that depend on it. It keeps identity equality, so a component filed under several
   * keys stays a single node.
   */
  public static final class Node {
    public final HashSet outgoing = new HashSet();
    public final HashSet incoming = new HashSet();
    public final MethodFilter<?> component;

    public Node(MethodFilter<?> component) {
      this.component = component;
    }

    /**
     * An empty incoming set means nothing left depends on this node, so the removal loop may take
     * it.
     */
    public final boolean isRoot() {
      return this.incoming.isEmpty();
    }
  }
}
