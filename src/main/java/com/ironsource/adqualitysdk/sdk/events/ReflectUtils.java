/*
 * Finds public methods, constructors and classes by reflection, matching methods and constructors
 * against runtime argument values rather than exact signatures. resolveMethod is the main path: it
 * builds a MethodKey from the target's class, the method name and the argument classes, checks a
 * concurrent cache, and otherwise scans public methods using paramsMatch and isArgAssignable,
 * which also let boxed arguments fill primitive parameters under Java widening. Log messages are
 * built from strings decoded at runtime by decryptString and MethodKey.decodeString, each of which
 * locks its own shared static state. The static initializer sets the cipher key before the cache
 * exists, so decoding works from the first call.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Utility class for reflection operations to find methods, fields, and classes.
 */
public class ReflectUtils {
    
    // Key used by decryptString
    private static long cipherKey;
    
    /**
     * Sets the key that decryptString XORs into every output char; the static initializer calls
     * it, and it must run before any decryptString call.
     */
    public static void initCipherKey() {
        cipherKey = 725039630033411596L;
    }
    
    /**
     * Decrypts an encrypted string using XOR cipher.
     */
    private static String decryptString(String arg, int key) {
        // Each output char is input[i] ^ (key * i) ^ cipherKey, since * binds tighter than ^; the
        // char cast keeps only the low 16 bits of the long result, so at index 0 the char is XORed
        // with cipherKey alone.
        char[] c = arg != null ? arg.toCharArray() : null;
        // The index and multiplier are shared static fields, so without this lock two concurrent
        // calls would overwrite each other's position and mix their output.
        synchronized (DecryptState.lock) {
            DecryptState.multiplier = key;
            char[] decrypted = new char[c.length];
            DecryptState.counter = 0;
            while (DecryptState.counter < c.length) {
                decrypted[DecryptState.counter] = (char) (
                    c[DecryptState.counter] ^ 
                    DecryptState.multiplier * DecryptState.counter ^ 
                    cipherKey
                );
                DecryptState.counter++;
            }
            return new String(decrypted);
        }
    }
    
    /**
     * Concurrent so resolveMethod can be called from several threads without extra locking;
     * entries are only added or replaced, never removed.
     */
    private static Map<MethodKey, Method> methodCache;
    
    static {
        initCipherKey();
        methodCache = new ConcurrentHashMap<>();
    }

    /**
     * Find a method by name and parameter types.
     * @param target Target object or Class
     * @param methodName Method name
     * @param inputTypes List of parameter types
     * @return Method if found, null otherwise
     */
    public static Method findMethod(final Object target, String methodName, final List<Class> inputTypes) {
        // Exact-signature lookup through getMethod, which sees public methods, including inherited
        // ones, whose parameter types equal the given list. No widening or boxing is applied,
        // unlike resolveMethod.
        try {
            final Class[] paramTypes = toClassArray(inputTypes);

            // For an ordinary object the lookup runs on its runtime class.
            if (!(target instanceof Class)) {
                return target.getClass().getMethod(methodName, paramTypes);
            }

            // For a Class target, methods of that class are tried first, then methods of
            // java.lang.Class itself, so a name such as getName resolves on the Class object; if
            // the fallback also fails, the outer catch logs and null is returned.
            try {
                return ((Class) target).getMethod(methodName, paramTypes);
            } catch (NoSuchMethodException e) {
                return Class.class.getMethod(methodName, paramTypes);
            }
        } catch (NoSuchMethodException e) {
            // The message joins decoded text with the method name and target; the exception goes
            // along so its stack trace is kept.
            Logger2.log(decryptString("", 50627 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern(), decryptString("", 52709 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern() + methodName + decryptString("", 27823 - TextUtils.getOffsetBefore("", 0)).intern() + target, e);
        }
        return null;
    }

    /**
     * Checks each declared parameter against the argument in the same position and stops at the
     * first mismatch. Callers make the argument list at least as long as the parameter array,
     * through an explicit size check or a cache key built from the same arguments.
     */
    private static boolean paramsMatch(Class[] paramsTypes, List<Object> inputTypes) {
        int i = 0;
        while (i < paramsTypes.length) {
            boolean isArgNull = inputTypes.get(i) == null;

            // A null argument fits only a reference parameter:
            // Object.class.isAssignableFrom(int.class) is false, so null for an int parameter
            // fails, while null for a String parameter passes.
            if (isArgNull && Object.class.isAssignableFrom(paramsTypes[i]) ||
                    (!isArgNull) && isArgAssignable(paramsTypes[i], inputTypes.get(i))) {
                i++;
                continue;
            }

            return false;
        }

        return true;
    }

    /**
     * isAssignableFrom is false between a primitive type and its wrapper, so boxed arguments would
     * never match primitive parameters without this table. For a primitive klass,
     * klass.isAssignableFrom(p.class) holds only when klass is p, so each row fires only for its
     * own primitive. The rows follow Java widening: a long parameter accepts Long, Integer, Short
     * or Byte, and a double parameter accepts any boxed numeric type listed.
     */
    private static boolean isArgAssignable(Class klass, Object instance) {
        Class argClass = instance.getClass();

        if (klass.isAssignableFrom(byte.class) && argClass.isAssignableFrom(Byte.class) ||
                klass.isAssignableFrom(short.class) && argClass.isAssignableFrom(Short.class) ||
                klass.isAssignableFrom(short.class) && argClass.isAssignableFrom(Byte.class) ||
                klass.isAssignableFrom(int.class) && argClass.isAssignableFrom(Integer.class) ||
                klass.isAssignableFrom(int.class) && argClass.isAssignableFrom(Short.class) ||
                klass.isAssignableFrom(int.class) && argClass.isAssignableFrom(Byte.class) ||
                klass.isAssignableFrom(long.class) && argClass.isAssignableFrom(Long.class) ||
                klass.isAssignableFrom(long.class) && argClass.isAssignableFrom(Integer.class) ||
                klass.isAssignableFrom(long.class) && argClass.isAssignableFrom(Short.class) ||
                klass.isAssignableFrom(long.class) && argClass.isAssignableFrom(Byte.class) ||
                klass.isAssignableFrom(float.class) && argClass.isAssignableFrom(Float.class) ||
                klass.isAssignableFrom(float.class) && argClass.isAssignableFrom(Long.class) ||
                klass.isAssignableFrom(float.class) && argClass.isAssignableFrom(Integer.class) ||
                klass.isAssignableFrom(float.class) && argClass.isAssignableFrom(Short.class) ||
                klass.isAssignableFrom(float.class) && argClass.isAssignableFrom(Byte.class) ||
                klass.isAssignableFrom(double.class) && argClass.isAssignableFrom(Double.class) ||
                klass.isAssignableFrom(double.class) && argClass.isAssignableFrom(Float.class) ||
                klass.isAssignableFrom(double.class) && argClass.isAssignableFrom(Long.class) ||
                klass.isAssignableFrom(double.class) && argClass.isAssignableFrom(Integer.class) ||
                klass.isAssignableFrom(double.class) && argClass.isAssignableFrom(Short.class) ||
                klass.isAssignableFrom(double.class) && argClass.isAssignableFrom(Byte.class) ||
                klass.isAssignableFrom(boolean.class) && argClass.isAssignableFrom(Boolean.class)) {
            return true;
        }

        // For reference parameters the usual subtype rule applies; for example, a Number parameter
        // accepts an Integer argument.
        return klass.isAssignableFrom(argClass);
    }

    /**
     * Checks if a class is in an allowed package.
     * @param targetClass Class to check
     * @param allowedPackages List of allowed package prefixes
     * @return true if allowed, false otherwise
     */
    public static boolean isInAllowedPackage(Class targetClass, List<String> allowedPackages) {
        // A null class is never allowed, and a null or empty list allows every class.
        if (targetClass == null) {
            return false;
        }

        if (allowedPackages == null || allowedPackages.isEmpty()) {
            return true;
        }

        // Non-empty entries are plain prefixes of the fully qualified name, so "com.foo" also
        // matches "com.foobar.X".
        for (String pkg : allowedPackages) {
            // An empty entry matches classes in the default package
            if (pkg.equals("")) {
                if (targetClass.getPackage() == null || targetClass.getPackage().getName().equals("")) {
                    return true;
                }
                continue;
            }
            if (targetClass.getName().startsWith(pkg)) {
                return true;
            }
        }

        // Reached only when no entry matched. If ReflectUtils' own name does not start with the
        // decoded prefix, the target is allowed only when it has the same package as ReflectUtils;
        // otherwise the result is false.
        String className = ReflectUtils.class.getName();
        if (!className.startsWith(decryptString("", View.resolveSizeAndState(0, 0, 0) + 36997).intern())) {
            if (ReflectUtils.class.getPackage() == null && targetClass.getPackage() != null) return false;
            if (ReflectUtils.class.getPackage() != null && !ReflectUtils.class.getPackage().equals(targetClass.getPackage())) return false;
            return true;
        }

        return false;
    }

    /**
     * Resolves a method using caching.
     */
    public static Method resolveMethod(final Object target, final String methodName, List<Object> params) {
        // Arguments become classes for the key, with null counted as Object. Calls that pass
        // different argument classes therefore get separate cache entries for the same method
        // name.
        MethodKey methodKey = new MethodKey(target, methodName, classesOf(params));
        Method method = methodCache.get(methodKey);

        if (method != null) {
            // A cache hit is checked again against the actual values. For example, an entry cached
            // from a null argument for a String parameter has the key class Object, so a later
            // plain Object argument with the same key fails here and a fresh lookup runs.
            if (paramsMatch(method.getParameterTypes(), params)) {
                return method;
            } else {
                Logger2.log(decryptString("", 50627 - Color.argb(0, 0, 0, 0)).intern(), decryptString("", 59077 - (ViewConfiguration.getTouchSlop() >> 8)).intern() + methodKey, null);
            }
        }
        
        // A Class target first gets its static methods, then instance methods of java.lang.Class.
        // Any other target gets only non-static methods of its runtime class.
        if (target instanceof Class) {
            method = findMatchingMethod(((Class) target), methodName, params, true);
            if (method == null) {
                method = findInstanceMethod(Class.class, methodName, params);
            }
        } else {
            method = findInstanceMethod(target, methodName, params);
        }
        // Only hits are cached, so a name that fails to resolve is scanned again on every call,
        // and a fresh result replaces any stale entry under the same key.
        if (method != null) {
            methodCache.put(methodKey, method);
        }
        return method;
    }

    /**
     * Finds an instance method.
     */
    private static Method findInstanceMethod(final Object target, String methodName, final List<Object> inputTypes) {
        Class<?> targetClass = target.getClass();
        return findMatchingMethod(targetClass, methodName, inputTypes, false);
    }

    /**
     * Scans getMethods, public and inherited, and returns the first method whose name, parameter
     * count and static flag match and whose parameters accept the inputs. When overloads such as
     * foo(int) and foo(long) both accept an Integer, the one returned depends on the order
     * getMethods gives.
     */
    private static Method findMatchingMethod(Class mayBeClass, String methodName, final List<Object> inputs, boolean forStaticCall) {
        for (Method method : mayBeClass.getMethods()) {
            if (method.getName().equals(methodName) && method.getParameterTypes().length == inputs.size() &&
                    (Modifier.isStatic(method.getModifiers()) == forStaticCall)
                    && matchesParams(method, inputs)
            ) {
                return method;
            }
        }

        return null;
    }

    private static boolean matchesParams(Method method, List<Object> params) {
        Class<?>[] paramsTypes = method.getParameterTypes();
        return paramsMatch(paramsTypes, params);
    }

    /**
     * Concatenates two method arrays.
     */
    public static Method[] concatMethods(final Method[] first, final Method[] second) {
        // The result holds first's elements, then second's, in order, with no duplicates removed.
        final int firstLen = first.length;
        final int secondLen = second.length;
        final Method[] result = new Method[firstLen + secondLen];
        System.arraycopy(first, 0, result, 0, firstLen);
        System.arraycopy(second, 0, result, firstLen, secondLen);
        return result;
    }

    /**
     * Creates a new instance of a class with specified parameter types.
     */
    public static Object newInstanceWithTypes(Class klass, final List<Object> params, final Class... paramsTypes) throws Exception {
        // Needs a public constructor whose declared types equal paramsTypes exactly; values are
        // passed by position, and reflection exceptions propagate to the caller.
        final Constructor constructor = klass.getConstructor(paramsTypes);
        return constructor.newInstance(params.toArray());
    }

    /**
     * Returns the first public constructor with the same parameter count whose types accept the
     * values under the widening rules of paramsMatch, or null if none does.
     */
    private static Constructor findConstructor(Class klass, List<Object> inputParams) {
        for (Constructor constructor : klass.getConstructors()) {
            if (constructor.getParameterTypes().length != inputParams.size()) {
                continue;
            }

            if (constructorMatches(constructor, inputParams)) {
                return constructor;
            }
        }

        return null;
    }

    private static boolean constructorMatches(Constructor constructor, List<Object> inputParams) {
        return paramsMatch(constructor.getParameterTypes(), inputParams);
    }

    /**
     * Creates a new instance of a class.
     */
    public static Object newInstance2(Class klass, final List<Object> params) throws Exception {
        // Unlike newInstanceWithTypes, the constructor is picked from the runtime values alone.
        Constructor constructor = findConstructor(klass, params);
        return constructor.newInstance(params.toArray());
    }

    /**
     * Replaces null with Object.class so the key list has no nulls and has one entry per argument.
     */
    private static List<Class> classesOf(List<Object> objectsList) {
        List<Class> result = new ArrayList<>();
        for (Object obj : objectsList) {
            if (obj == null) {
                result.add(Object.class);
            } else {
                result.add(obj.getClass());
            }
        }
        return result;
    }

    private static Class[] toClassArray(final List<Class> types) {
        final Class[] typesArray = new Class[types.size()];
        for (int i = 0; i < types.size(); i++) {
            typesArray[i] = types.get(i);
        }
        return typesArray;
    }

    /**
     * Concatenates two field arrays.
     */
    public static Field[] concatFields(final Field[] first, final Field[] second) {
        final int firstLen = first.length;
        final int secondLen = second.length;
        final Field[] result = new Field[firstLen + secondLen];
        System.arraycopy(first, 0, result, 0, firstLen);
        System.arraycopy(second, 0, result, firstLen, secondLen);
        return result;
    }

    /**
     * Loads a class by name.
     */
    public static Class loadClass(String className, boolean logIfNotPossibleToLoadThisClass) {
        // Class.forName also initializes the class. Catching Throwable turns
        // ClassNotFoundException, NoClassDefFoundError and ExceptionInInitializerError alike into
        // a null result, logged only when the flag is set.
        try {
            return Class.forName(className);
        } catch (Throwable exception) {
            if (logIfNotPossibleToLoadThisClass) {
                Logger2.log(decryptString("",
                        TextUtils.lastIndexOf("", '0') + 50628).intern(),
                        decryptString("", 58510 - TextUtils.lastIndexOf("", '0', 0)).intern() + className + decryptString("",
                                31817 - KeyEvent.keyCodeFromString("")).intern(),
                        exception);
            }
        }
        return null;
    }

    /**
     * Cache key for resolveMethod, compared by target class, method name and the argument-class
     * list. The list is held by reference, so it must not be changed after the key is built.
     */
    public static final class MethodKey {
        private Class targetClass;
        private String methodName;
        private List<Class> paramTypes;

        public MethodKey(final Object target, final String methodName, final List<Class> paramTypes) {
            if (target instanceof Class) {
                targetClass = (Class) target;
            } else {
                targetClass = target.getClass();
            }

            this.methodName = methodName;
            this.paramTypes = paramTypes;
        }
        
        /**
         * Four key chars added into each round of decodeString.
         */
        private static char KEY_1 = '\uaf5c';
        private static char KEY_2 = '\uac1d';
        private static char KEY_3 = '\u8156';
        private static char KEY_4 = '\uda35';
        
        // Decodes the string in 16-round blocks of two chars; key is the length of the result
        private static String decodeString(String arg, int key) {
            // Reads the input two chars at a time, so it relies on an even length. Each pair goes
            // through 16 rounds, and each half is reduced by a mix of the other half, two key
            // chars and a running sum.
            char[] chars = arg != null ? arg.toCharArray() : null;
            // Position is shared static state, guarded by this lock for the same reason as in
            // decryptString.
            synchronized (DecodeState.lock) {
                char[] encryptedPair = new char[chars.length];
                DecodeState.position = 0;
                char[] block = new char[2];
                
                while (DecodeState.position < chars.length) {
                    block[0] = chars[DecodeState.position];
                    block[1] = chars[DecodeState.position + 1];
                    
                    int sum = 0xE370;
                    int delta = 0x9E37;
                    for (int round = 0; round < 16; round++) {
                        // Since + binds tighter than ^, each term is ((x << 4) + K) ^ ((x >>> 5) +
                        // K) ^ (sum + x); the compound -= on a char wraps the result to 16 bits.
                        block[1] -= (block[0] << 4) + KEY_2 ^ 
                                   (block[0] >>> 5) + KEY_1 ^ 
                                   sum + block[0];
                        
                        block[0] -= (block[1] << 4) + KEY_4 ^ 
                                   (block[1] >>> 5) + KEY_3 ^ 
                                   sum + block[1];
                        
                        // The sum drops by delta after every round, so each of the 16 rounds uses
                        // a different value.
                        sum -= delta;
                    }
                    
                    encryptedPair[DecodeState.position] = block[0];
                    encryptedPair[DecodeState.position + 1] = block[1];
                    DecodeState.position += 2;
                }
                
                // Decoding works on whole pairs, so the buffer can be one char longer than the
                // text; only the first key chars are returned.
                return new String(encryptedPair, 0, key);
            }
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            // Requires the exact MethodKey class, matching the field-by-field comparison below.
            if (o == null || ReflectUtils.MethodKey.class != o.getClass()) return false;

            final MethodKey methodKey = (MethodKey) o;

            if (!targetClass.equals(methodKey.targetClass)) return false;
            if (!methodName.equals(methodKey.methodName)) return false;
            return paramTypes.equals(methodKey.paramTypes);
        }

        @Override
        public final int hashCode() {
            // Combines the same three fields that equals compares, so equal keys give equal
            // hashes, as the ConcurrentHashMap cache needs.
            int result = targetClass.hashCode();
            result = 31 * result + methodName.hashCode();
            result = 31 * result + paramTypes.hashCode();
            return result;
        }

        @Override
        public final String toString() {
            // Builds a readable description from decoded labels, the target class, the method name
            // in single quotes and the parameter types, closed by a brace; resolveMethod's
            // mismatch log shows keys this way.
            StringBuilder sb = new StringBuilder(decodeString("",
                    17 - ExpandableListView.getPackedPositionType(0L))
                    .intern());
            sb.append(decodeString("", 13 - ExpandableListView.getPackedPositionGroup(0L)).intern()).append(targetClass);
            sb.append(decodeString("",
                    15 - (ViewConfiguration.getEdgeSlop() >> 16))
                    .intern()).append(methodName).append('\'');
            sb.append(decodeString("",
                    KeyEvent.keyCodeFromString("") + 14)
                    .intern()).append(paramTypes);
            sb.append('}');
            return sb.toString();
        }
    }
}
