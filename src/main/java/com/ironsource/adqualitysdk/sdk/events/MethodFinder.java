package com.ironsource.adqualitysdk.sdk.events;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Provides reflection utilities for locating methods
 * by return type, parameter signature and modifiers.
 *
 * <p>This class can include methods of superclasses.</p>
 */
public final class MethodFinder {

    /**
     * Method-level predicate logic.
     */
    public final class MethodMatcher {

        private MethodDescriptor criteria;
        private int remaining;

        private MethodMatcher() {
        }

        /**
         * Tests a method against all filters.
         *
         * @param method candidate method
         * @return true if method matches
         */
        public final boolean matches(Method method) {
            if (criteria == null) return false;
            // modifiers check
            if ((method.getModifiers() & criteria.getRequiredModifiers()) != criteria.getRequiredModifiers()) return false;

            // exclusions
            if ((method.getModifiers() & criteria.getExcludedModifiers()) != 0) return false;

            // skip methods with unwanted return types
            if (criteria.getParameterTypes().contains(method.getReturnType())) return false;

            Class<?>[] mParams = method.getParameterTypes();
            int args = criteria.getModifiers();

            if (args != -1 && args != mParams.length) return false;

            List<Class> exceptions = criteria.getExceptionTypes();
            if (exceptions != null) {
                if (exceptions.size() != mParams.length) {
                    return false;
                }
                for (int index = 0; index < exceptions.size(); index++) {
                    if (!exceptions.get(index).equals(mParams[index])) {
                        return false;
                    }
                }
            }

            // type match (no target class = any return type)

            boolean typeMatch = criteria.getTargetClass() != null
                    ? (criteria.isEnabled()
                    ? method.getReturnType().equals(criteria.getTargetClass())
                    : criteria.getTargetClass().isAssignableFrom(method.getReturnType()))
                    : true;

            if (typeMatch) {

                // index-based filtering
                if (remaining == 0) {
                    return true;
                }

                remaining--;
            }

            return false;
        }

        /**
         * Initializes the matcher with the current configuration.
         *
         * @param criteria method search criteria
         */
        public final void setCriteria(MethodDescriptor criteria) {
            this.criteria = criteria;
            this.remaining = criteria.getArgCount();
        }

        /**
         * Returns the currently active search criteria.
         */
        public final MethodDescriptor getCriteria() {
            return criteria;
        }
    }

    /**
     * Collects all methods that match the given criteria.
     */
    private void collectMethods(Class<?> clazz, MethodDescriptor criteria, List<Method> result) {
        MethodMatcher matcher = new MethodMatcher();
        matcher.setCriteria(criteria);
        collectMatchingMethods(clazz, matcher, result);
    }

    /**
     * Searches for methods by return type, parameter types and modifiers.
     *
     * @param clazz class to look in
     * @param criteria method description
     * @return all matched methods
     */
    public final List<Method> findMethods(Class<?> clazz, MethodDescriptor criteria) {
        List<Method> result = new ArrayList<>();
        collectMethods(clazz, criteria, result);
        return result;
    }

    /**
     * Finds first method that matches {#filter}.
     *
     * @param clazz class to look in
     * @param criteria filter to apply to methods
     * @return first matched method or null if there is no matched method
     */
    public final Method findMethod(Class<?> clazz, MethodDescriptor criteria) {
        List<Method> result = new ArrayList<>();
        collectMethods(clazz, criteria, result);
        if (!result.isEmpty()) {
            return result.get(0);
        }
        return null;
    }

    private void collectMatchingMethods(Class<?> clazz, MethodMatcher matcher, List<Method> result) {
        MethodDescriptor criteria = matcher.getCriteria();
        List<Method> methods;
        if (criteria != null && criteria.isActive()){
            methods = getAllMethods(clazz,criteria.isActive(),criteria.getPosition());
        }
        else {
            methods = Arrays.asList(clazz.getDeclaredMethods());
        }
        for (Method method: methods) {
            if (matcher.matches(method)) {
                result.add(method);
            }
        }
    }

    /**
     * Searches for full list of methods.
     *
     * @param clazz start class
     * @return array of all {@link Method} methods in clazz and his supeclasses
     */
    private static List<Method> getAllMethods(Class<?> clazz, boolean deep, int deeplevel) {
        Method[] methods = new Method[0];
        if (clazz != null) {
            methods = ReflectUtils.concatMethods(clazz.getDeclaredMethods(), clazz.getMethods());
            if (!deep) {
                return Arrays.asList(methods);
            }
            int level = 0;
            clazz = clazz.getSuperclass();
            while (clazz != null && level != deeplevel) {
                methods = ReflectUtils.concatMethods(ReflectUtils.concatMethods(methods, clazz.getDeclaredMethods()), clazz.getMethods());
                clazz = clazz.getSuperclass();
                level++;
            }
        }
        return Arrays.asList(methods);
    }
    
}
