/*
 * Contract for items that expose a nullable name and URL plus an integer size.
 */
package unnamed;

import androidx.annotation.Nullable;

public abstract class AbstractDescriptor {
    @Nullable
    public abstract String getName();

    public abstract int getSize();

    @Nullable
    public abstract String getUrl();
}
