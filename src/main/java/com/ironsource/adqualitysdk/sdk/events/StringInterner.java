/*
 * Gives back one shared instance for equal strings through a static HashMap, so equal strings map
 * to the first instance seen.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.util.HashMap;
import java.util.Map;

public final class StringInterner {

    private static Map<String, String> internCache;
    static {
        internCache = new HashMap();
    }

    public static String intern(String computedStr) {
        String stringObj;
        // On a miss, the argument is stored as both key and value and then returned.
        String intern = internCache.get(computedStr);
        if (intern == null) {
            Map map = internCache;
            stringObj = computedStr;
            map.put(computedStr, computedStr);
        } else {
            stringObj = intern;
        }
        return stringObj;
    }

}
