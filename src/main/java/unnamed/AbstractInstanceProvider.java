/*
 * Resolves a class to an instance through a per-class provider and yields null when none is found,
 * while set lookups cast the set provider's result.
 */
package unnamed;

import java.util.Set;

public abstract class AbstractInstanceProvider implements InstanceProvider {
  @Override
  public Object resolve(Class cls) {
    ObjectProvider provider = findProvider(cls);
    return provider == null ? null : provider.get();
  }

  @Override
  public Set resolveSet(Class cls) {
    return (Set) findSetProvider(cls).get();
  }
}
