/*
 * Links configuration owners into nested scopes: each Scope wraps one AdConfig2 and an optional
 * parent. Lookups walk outward from this scope, so inner entries shadow outer ones. The list
 * accessors put this scope's items before those of every ancestor.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.util.ArrayList;
import java.util.List;

public final class Scope {
    private AdConfig2 owner;
    private Scope parent;
    
    public Scope(AdConfig2 ad2, Scope parent) {
        this.owner = ad2;
        this.parent = parent;
    }
    
    public final String getName() {
        return this.owner.getName();
    }

    public final Scope getParent() {
        return this.parent;
    }

    public final List<String> getAllNames() {
        // Copies this scope's tags first, then appends the ancestors' names recursively.
        // Duplicates are kept.
        final ArrayList list = new ArrayList(this.owner.getTags());
        if (this.parent != null) {
            list.addAll(this.parent.getAllNames());
        }
        return (List<String>)list;
    }

    public final List<ConfigItem2> getAllDeclarations() {
        final ArrayList list = new ArrayList(this.owner.getItems());
        if (this.parent != null) {
            list.addAll(this.parent.getAllDeclarations());
        }
        return (List<ConfigItem2>)list;
    }

    // Looks the name up in this scope first, then in each enclosing scope.
    public final AdConfig findVariable(final String s) {
        Scope scope = this;
        AdConfig adConfig;
        do {
            adConfig = (AdConfig) scope.owner.getEntries().get(s);
            if (adConfig != null) {
                return adConfig;
            }
            scope = scope.parent;
        } while (scope != null);
        // Reached only after every scope misses, so the result is null.
        return adConfig;
    }

    /**
     * Searches the pages maps from this scope outward and returns the first match, or null if no
     * scope has one.
     */
    public final Function findFunction(String s) {
        Scope scope = this;
        Function function;
        do {
            function = (Function) scope.owner.getPages().get(s);
            if (function != null) {
                return function;
            }
            scope = scope.parent;
        } while (scope != null);
        return function;
    }

    /**
     * Leaves owner and parent null.
     */
    public Scope() {}
}
