package com.ironsource.adqualitysdk.sdk.events;

/**
 * Simple holder container that bundles together
 * the core reflection utilities used during field discovery.
 */
public final class FinderHolder {

    /**
     * Value filters used during field discovery.
     */
    private FieldFilters filter = new FieldFilters();

    /**
     * Core engine responsible for locating fields by type and context.
     */
    private FieldFinder fieldFinder = new FieldFinder();

    /**
     * Returns the field filters.
     */
    public final FieldFilters getFilter() {
        return filter;
    }

    /**
     * Returns active engine responsible for locating fields by type and context.
     */
    public final FieldFinder getFieldFinder() {
        return fieldFinder;
    }

}
