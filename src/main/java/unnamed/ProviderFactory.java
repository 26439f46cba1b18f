/*
 * Supplier that assembles a ServiceGraph from four suppliers.
 */
package unnamed;

public final class ProviderFactory implements Supplier {
    public final Supplier firstProvider;
    public final Supplier secondProvider;
    public final Supplier thirdProvider;
    public final Supplier fourthProvider;

    public ProviderFactory(Supplier firstProvider, Supplier secondProvider, Supplier thirdProvider, Supplier fourthProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    @Override
    public final Object get() {
        // The first and third suppliers are called now and cast to their types, while the second
        // and fourth are passed through Providers.lazy instead of being called.
        return new ServiceGraph((ServiceClient) this.firstProvider.get(), Providers.lazy(this.secondProvider), (ServiceOptions) this.thirdProvider.get(), Providers.lazy(this.fourthProvider));
    }
}
