package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Rect;
import android.view.View;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Provides utilities for discovering fields on objects via reflection.
 *
 * <p>The finder supports filtering by modifiers, exact type or assignability,
 * and can include fields of superclasses.</p>
 */
@SuppressWarnings("unused")
public final class FieldFinder {

    /**
     * Cached result set of matching fields.
     */
    private List<Field> matchedFields;

    /**
     * Active field configuration.
     */
    private ClassConfig criteria;

    /**
     * Matcher used during class inspection.
     */
    private FieldMatcher matcher;

    /**
     * Reused rectangle for visibility checks.
     */
    private Rect visibleRect = new Rect();

    /**
     * Field-level predicate logic.
     */
    public class FieldMatcher {

        private ClassConfig criteria;
        private int remaining;

        private FieldMatcher() {
        }

        /**
         * Initializes the matcher with the current configuration.
         *
         * @param value field search criteria
         */
        public final void setCriteria(ClassConfig value) {
            criteria = value;
            remaining = value.getClassIndex();
        }

        /**
         * Returns the currently active search criteria.
         */
        public final ClassConfig getCriteria() {
            return criteria;
        }

        /**
         * Tests a field against all filters.
         *
         * @param field candidate field
         * @return true if field matches
         */
        public boolean matches2(Field field) {
            if (criteria != null) {

                // modifiers check
                if ((field.getModifiers() & criteria.getRequiredModifiers()) != criteria.getRequiredModifiers()) {
                    return false;
                }

                // exclusions
                if ((field.getModifiers() & criteria.getExcludedModifiers()) != 0) {
                    return false;
                }

                // skip fields of unwanted classes
                if (criteria.getClassList().contains(field.getType())) {
                    return false;
                }

                // type match
                boolean typeMatch = criteria.isEnabled()
                        ? field.getType().equals(criteria.getTargetClass())
                        : criteria.getTargetClass().isAssignableFrom(field.getType());

                if (typeMatch) {

                    // index-based filtering
                    if (remaining == 0) {
                        return true;
                    }

                    remaining--;
                }

            }
            return false;
        }
    }

    /**
     * Searches the declared String fields of the class for a value that matches the regex.
     */
    private static String findStringFieldIn(Object target, Class<?> clazz, String regex) {

        Field[] fields = clazz.getDeclaredFields();

        for (int f = 0; f < fields.length; f++) {

            if (fields[f].getType().equals(String.class)) {

                fields[f].setAccessible(true);

                try {

                    String stringValue = (String) fields[f].get(target);

                    if (stringValue != null) {
                        Pattern pattern = Pattern.compile(regex);
                        Matcher matcher = pattern.matcher(stringValue);

                        if (matcher.matches()) {
                            return stringValue;
                        }
                    }

                } catch (Exception ignored) {

                }
            }
        }

        return null;
    }

    /**
     * Searches for full list of fields.
     *
     * @param clazz start class
     * @return array of all {@link Field} fields in clazz and his supeclasses
     */
    public static Field[] getAllFields(Class<?> clazz, boolean deep, int deeplevel, List<String> packagePrefixList) {

        // Walk up to the first class accepted by the package list
        while (clazz != null && !ReflectUtils.isInAllowedPackage(clazz, packagePrefixList)) {
            clazz = clazz.getSuperclass();
        }
        
        Field[] fields = new Field[0];
        
        if (clazz != null) {
            
            fields = ReflectUtils.concatFields(clazz.getDeclaredFields(), clazz.getFields());
            
            if (!deep) {
                return fields;
            }

            int level = 0;
            clazz = clazz.getSuperclass();
            
            while (clazz != null && level != deeplevel) {
                fields = ReflectUtils.concatFields(
                        ReflectUtils.concatFields(fields, clazz.getDeclaredFields()),
                        clazz.getFields());
                clazz = clazz.getSuperclass();
                level++;
            }
        }
        return fields;
    }

    /**
     * Searches for first String field value in {#object} by regex pattern.
     *
     * @param object instance to inspect
     * @param pattern pattern to use for checking value
     * @return first {@link String} value in {#object} or null
     */
    public static String findStringField(Object object, String pattern) {
        return findStringFieldIn(object, object.getClass(), pattern);
    }

    /**
     * Searches for first String field value in {#clazz} by regex pattern.
     *
     * @param clazz class to inspect
     * @param pattern pattern to use for checking value
     * @return first {@link String} value in {#clazz} or null
     */
    public static String findStaticStringField(Class<?> clazz, String pattern) {
        return findStringFieldIn(null, clazz, pattern);
    }

    /**
     * Searches for fields by type name prefix.
     *
     * @param clazz class to look in
     * @param typePrefix prefix of the name of field type
     * @return {@link Field} found by typePrefix
     */
    public final Field findFieldByTypePrefix(final Class<?> clazz, final String typePrefix) {
        FieldMatcher prefixMatcher = new FieldMatcher(){
            @Override
            public final boolean matches2(Field field) {
                return field.getType().getName().toLowerCase().startsWith(typePrefix.toLowerCase());
            }
        };

        synchronized (ReflectionLock.class) {
            if (matchedFields == null) {
                matchedFields = new ArrayList<>();
            }
            matchedFields.clear();
            collectMatchingFields(clazz, prefixMatcher, matchedFields);
            if (matchedFields.isEmpty()) {
                return null;
            }
            return matchedFields.get(0);
        }
    }

    private void collectMatchingFields(Class<?> clazz, FieldMatcher fieldMatcher, List<Field> result) {
        ClassConfig criteria = fieldMatcher.getCriteria();
        Field[] fields;
        if (criteria != null && criteria.isActive()){
            fields = getAllFields(clazz,criteria.isActive(),criteria.getPosition(), null);
        }
        else {
            fields = clazz.getDeclaredFields();
        }
        for (Field field: fields) {
            if (fieldMatcher.matches2(field)) {
                field.setAccessible(true);
                result.add(field);
            }
        }
    }

    /**
     * Returns all fields in {#clazz} that matches {#filter}.
     *
     * @param clazz class to look in
     * @param filter filter to apply to fields
     * @return all matched fields
     */
    public final List<Field> findFields(Class<?> clazz, ClassConfig filter) {
        List<Field> result = new ArrayList<>();
        collectFields(clazz, filter, result);
        return result;
    }

    /**
     * Finds first field that matches {#filter}.
     *
     * @param clazz class to look in
     * @param filter filter to apply to fields
     * @return first matched field or null if there is no matched fields
     */
    public final Field findFirstField(Class<?> clazz, ClassConfig filter) {
        synchronized (ReflectionLock.class) {
            if (matchedFields == null) {
                matchedFields = new ArrayList<>();
            }
            matchedFields.clear();
            collectFields(clazz, filter, matchedFields);
            if (matchedFields.isEmpty()) {
                return null;
            }
            return matchedFields.get(0);
        }
    }

    private void collectFields(Class<?> clazz, ClassConfig filter, List<Field> result) {
        synchronized (ReflectionLock.class) {
            if (matcher == null) {
                matcher = new FieldMatcher();
            }
            matcher.setCriteria(filter);
            collectMatchingFields(clazz, matcher, result);
        }
    }

    /**
     * Searches for fields by type.
     *
     * @param clazz class to look in
     * @param type type to look for
     * @param exact not used
     * @param modifiers modifier flags passed to the search criteria
     * @param exceptions not used
     * @param <T> type to look for
     * @return {@link Field} found by type
     */
    public final <T> Field findFieldOfType(Class<?> clazz, Class<T> type, boolean exact, int modifiers, int exceptions){
        synchronized (ReflectionLock.class) {
            if (criteria == null) {
                criteria = new ClassConfig();
            }
            criteria.configure(type, 0, true, modifiers, 0, false, 0);
            return findFirstField(clazz, criteria);
        }
    }

    /**
     * Checks whether any part of a {@code View} is visible on screen.
     *
     * @param view the {@code view} to check
     * @return {@code true} if the {@code view} has a visible area and {@code false} otherwise
     */
    public final boolean isViewVisible(View view) {
        view.getHitRect(visibleRect);
        return view.getGlobalVisibleRect(visibleRect);
    }

}
