/*
 * Exposes reflection field lookups to a bridge caller that passes untyped argument lists. Each
 * static method unpacks its arguments with getArg and forwards them to the helper object returned
 * by bridgeHost.getUtils(). A Class first argument selects class-level lookups, and any other
 * first argument is treated as an object instance. Results come straight from the helpers, except
 * in getFields, which turns an array or a missing result into a list.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class FieldFunctions extends BridgeFunction {
    public static List<Field> getFields(BridgeHost bridgeHost, List<Object> args) {
        if (args.get(0) instanceof Class) {

            // With a Class first argument but no second argument, nothing is looked up and control
            // falls through to the empty list at the end.
            if (args.size() > 1) {
                Class targetClass = getArg(args, 0, Class.class);
                ClassConfig config = getArg(args, 1, ClassConfig.class);
                return bridgeHost.getUtils().listFields(targetClass, config);
            }
        } else {
            Object targetInstance = getArg(args, 0, Object.class);
            // For an instance, the optional second argument is a Boolean that defaults to false
            // when the list holds only the target.
            boolean onlyStatic = false;
            if (args.size() > 1) {
                onlyStatic = getArg(args, 1, Boolean.class);
            }
            Field[] fields = bridgeHost.getUtils().listInstanceFields(targetInstance, onlyStatic);
            if (fields != null) {
                // Arrays.asList gives a fixed-size view of the array, so callers can replace
                // elements but cannot add or remove them.
                return Arrays.asList(fields);
            }
        }
        // Reached when the class branch lacks a config or when the instance lookup returns null,
        // so callers get an empty list rather than null.
        return new ArrayList<>();
    }

    public static Field getFieldConfigured(BridgeHost bridgeHost, List<Object> args) {
        Class targetClass = getArg(args, 0, Class.class);
        ClassConfig config = getArg(args, 1, ClassConfig.class);
        return bridgeHost.getUtils().lookupField(targetClass, config);
    }

    public static Field getFieldNamed(BridgeHost bridgeHost, List<Object> args) {
        Class targetClass = getArg(args, 0, Class.class);
        String fieldName = getArg(args, 1, String.class);
        return bridgeHost.getUtils().lookupFieldByName(targetClass, fieldName);
    }

    /**
     * Both branches read args.get(1), so the list needs at least two elements. The runtime type of
     * the second argument picks the lookup: a Class searches by field value type, and anything
     * else must be a ClassConfig.
     */
    public static Field findField(BridgeHost bridgeHost, List<Object> args) {
        if (args.get(0) instanceof Class) {
            Class targetClass = getArg(args, 0, Class.class);
            if (args.get(1) instanceof Class) {
                Class classOfValue = getArg(args, 1, Class.class);
                return bridgeHost.getUtils().lookupFieldByType(targetClass, classOfValue);
            }
            ClassConfig config = getArg(args, 1, ClassConfig.class);
            return bridgeHost.getUtils().lookupField(targetClass, config);
        } else {
            // For an instance target, the second argument is always read as the Class of the
            // wanted value.
            Object targetInstance = getArg(args, 0, Object.class);
            Class classOfValue = getArg(args, 1, Class.class);
            return bridgeHost.getUtils().lookupInstanceFieldByType(targetInstance, classOfValue);
        }
    }

    public static ClassConfig.Builder newBuilder(BridgeHost bridgeHost) {
        return bridgeHost.getUtils().newConfigBuilder();
    }
}
