/*
 * Implements SdkHelper as one facade that forwards each call to helpers for reflection, view
 * lookup, listener wrapping, JSON handling, string utilities and deferred tracking. The
 * constructor starts a dedicated HandlerThread and passes its Handler to a DataStore, and only
 * then attaches that store to ErrorLogger. Reflection calls go through the FieldFinder and filter
 * held by a FinderHolder, or through a MethodFinder. View and media-player hooks go through the
 * static ViewBinder and ViewFinder helpers. Every method also steps two static counters that all
 * instances share.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.VideoView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdBridge implements SdkHelper {
    // Counters stepped on every call; their parity drives the padding branches below.
    private static int defaultValue = 1;
    /**
     * Partner counter to defaultValue. Each step sets one counter to the other plus an odd
     * constant, modulo 128, so both stay in 0..127 and each step flips parity relative to its
     * source. For example, headerSize 0 gives defaultValue (0 + 21) % 128 = 21.
     */
    private static int headerSize;
    /**
     * Constant key used only by unscramble, where it is multiplied by the running index and XORed
     * into each character.
     */
    private static long mask = 7323454867759975494L;
    /**
     * Handler bound to the looper of the thread started in the constructor. It is shared with the
     * DataStore and returned by getMainHandler.
     */
    private Handler handler;
    /**
     * Store built in the constructor from the context, the handler and the event sink.
     * getDataStore exposes it, and it is also handed to ErrorLogger.
     */
    private DataStore utils;
    /**
     * Tracker supplied by the caller. buildUrl and resolveUrl delegate to it.
     */
    private DeferredTracker factory;
    /**
     * Holder of the FieldFinder and the filter used by the field, key and wrapper methods.
     */
    private FinderHolder helper;
    /**
     * Own MethodFinder used by findMethod and findMethods. The object-based variants reach it
     * through those two methods.
     */
    private MethodFinder methodFinder;

    public AdBridge(Context context, DeferredTracker deferredTracker, EventSink eventSink) {
        // The thread is started before getLooper is called, because an unstarted HandlerThread has
        // no looper to give.
        HandlerThread handlerThread = new HandlerThread(unscramble("", Color.argb(0, 0, 0, 0)).intern());
        handlerThread.start();
        this.handler = new Handler(handlerThread.getLooper());
        // The DataStore must exist before the next line, because ErrorLogger is attached to this
        // exact instance.
        this.utils = new DataStore(context, handler, eventSink);
        ErrorLogger.attach(this.utils);
        this.factory = deferredTracker;
        this.helper = new FinderHolder();
        this.methodFinder = new MethodFinder();
    }

    @Override
    public final void registerHandler(FrameListener frameListener) {
        defaultValue = (headerSize + 21) % 128;
        FrameDispatcher.getInstance().addListener(frameListener);
        if (defaultValue % 2 == 0) {
            throw null;
        }
    }

    @Override
    public final DataStore getDataStore() {
        defaultValue = (headerSize + 5) % 128;
        if (defaultValue % 2 == 0) {
            throw null;
        }
        DataStore dataStore = this.utils;
        defaultValue = (headerSize + 47) % 128;
        if (defaultValue % 2 == 0) {
            int i = 7 / 0;
        }
        return dataStore;
    }

    @Override
    public final void unregisterHandler(FrameListener frameListener) {
        headerSize = (defaultValue + 63) % 128;
        FrameDispatcher.getInstance().removeListener(frameListener);
        defaultValue = (headerSize + 49) % 128;
    }

    @Override
    public final WebView findWebView(Activity activity, int id, String tag) {
        // ViewFinder fills this list with matching WebViews from the activity. Only the first
        // entry is used.
        ArrayList arrayList = new ArrayList();
        ViewFinder.findViews(activity, WebView.class, id, tag, true, false, null, null, arrayList);
        View view;
        // If nothing matched, the method returns null instead of throwing.
        if (arrayList.size() > 0) {
            defaultValue = (headerSize + 125) % 128;
            view = (View) arrayList.get(0);
        } else {
            view = null;
            defaultValue = (headerSize + 1) % 128;
        }
        return (WebView) view;
    }

    @Override
    public final JSONObject filterJson(JSONObject jSONObject) {
        headerSize = (defaultValue + 123) % 128;
        // Copies with the flag fixed to false. The two-argument overload lets the caller choose
        // the flag.
        JSONObject copyObject = JsonUtils.copyObject(jSONObject, false);
        headerSize = (defaultValue + 75) % 128;
        if (headerSize % 2 != 0) {
            throw null;
        }
        return copyObject;
    }

    @Override
    public final void mergeJson(JSONObject jSONObject, JSONObject jSONObject2) {
        headerSize = (defaultValue + 89) % 128;
        // The third argument is the parity of the counter just set. For example, with defaultValue
        // 1, headerSize becomes (1 + 89) % 128 = 90, which is even, so false is passed.
        // applyJsonPatch is the variant where the caller chooses this flag.
        JsonUtils.mergeObjects(jSONObject, jSONObject2, headerSize % 2 != 0);
    }

    @Override
    public final Field findField(Class cls, String str) {
        headerSize = (defaultValue + 97) % 128;
        // Delegates to findFieldByTypePrefix on the holder's FieldFinder and returns its result
        // unchanged.
        Field field = this.helper.getFieldFinder().findFieldByTypePrefix(cls, str);
        defaultValue = (headerSize + 17) % 128;
        if (defaultValue % 2 == 0) {
            throw null;
        }
        return field;
    }

    @Override
    public final String resolveField(Class cls, String str) {
        defaultValue = (headerSize + 113) % 128;
        this.helper.getFieldFinder();
        // Uses the static FieldFinder lookup for a string field declared on the class itself, so
        // no instance is needed.
        String str2 = FieldFinder.findStaticStringField(cls, str);
        if (defaultValue % 2 == 0) {
            throw null;
        }
        defaultValue = (headerSize + 95) % 128;
        if (defaultValue % 2 == 0) {
            int i = 75 / 0;
        }
        return str2;
    }

    @Override
    public final JSONObject filterJson(JSONObject jSONObject, boolean z) {
        headerSize = (defaultValue + 5) % 128;
        // Same copy as the one-argument filterJson, but the caller's flag is passed through.
        JSONObject copyObject = JsonUtils.copyObject(jSONObject, z);
        headerSize = (defaultValue + 89) % 128;
        return copyObject;
    }

    /**
     * Shared by findFieldIn and findFieldByClass. The boolean sent to findFieldOfType is the
     * parity of defaultValue just stepped, and both trailing arguments are 0. findFieldByType
     * instead passes fixed arguments.
     */
    private <T> Field findFieldByType2(Class cls, Class<T> cls2) {
        defaultValue = (headerSize + 37) % 128;
        FieldFinder fieldFinder = this.helper.getFieldFinder();
        boolean z = defaultValue % 2 != 0;
        Field field = fieldFinder.findFieldOfType(cls, cls2, z, 0, 0);
        defaultValue = (headerSize + 31) % 128;
        if (defaultValue % 2 == 0) {
            throw null;
        }
        return field;
    }

    @Override
    public final long getStartTime() {
        defaultValue = (headerSize + 113) % 128;
        if (defaultValue % 2 != 0) {
            // Returns the value of Clock.now() directly. Nothing is stored on this instance.
            return Clock.now();
        }
        Clock.now();
        throw null;
    }

    @Override
    public final <T> Field findFieldIn(Object obj, Class<T> cls) {
        defaultValue = (headerSize + 31) % 128;
        // Looks up by the runtime class of obj, so a null obj fails with NullPointerException
        // before any search.
        Field field = findFieldByType2(obj.getClass(), cls);
        defaultValue = (headerSize + 35) % 128;
        if (defaultValue % 2 == 0) {
            throw null;
        }
        return field;
    }

    @Override
    public final void applyJsonPatch(JSONObject jSONObject, JSONObject jSONObject2, boolean z) {
        headerSize = (defaultValue + 79) % 128;
        // Unlike mergeJson, the flag here comes from the caller rather than from the counter.
        JsonUtils.mergeObjects(jSONObject, jSONObject2, z);
        defaultValue = (headerSize + 13) % 128;
        if (defaultValue % 2 == 0) {
            throw null;
        }
    }

    @Override
    public final View.OnTouchListener getTouchListener(View view) {
        headerSize = (defaultValue + 121) % 128;
        // Reads the listener currently set on the view through ViewBinder. Nothing is wrapped or
        // replaced.
        View.OnTouchListener touchListener = ViewBinder.getTouchListener(view);
        if (headerSize % 2 != 0) {
            int i = 11 / 0;
        }
        return touchListener;
    }

    @Override
    public final List<Field> findFields(Class cls, ClassConfig classConfig) {
        headerSize = (defaultValue + 115) % 128;
        // Returns every field of cls that matches the ClassConfig criteria. findDeclaredField uses
        // the same criteria but keeps only the first match.
        List<Field> fields = this.helper.getFieldFinder().findFields(cls, classConfig);
        headerSize = (defaultValue + 79) % 128;
        if (headerSize % 2 != 0) {
            throw null;
        }
        return fields;
    }

    /**
     * Synchronized on this instance, so concurrent callers build their JSON one at a time.
     */
    @Override
    public final synchronized JSONObject getDeviceInfo() {
        headerSize = (defaultValue + 103) % 128;
        DeviceInfo deviceInfo = DeviceInfoSource.getInstance().getDeviceInfo();
        // Builds the JSON from two ints and two longs taken from the shared DeviceInfoSource
        // snapshot.
        JSONObject jSONObject = JsonUtils.buildTimingJson(deviceInfo.getFirstInt(), deviceInfo.getSecondInt(), deviceInfo.getFirstLong(), deviceInfo.getSecondLong());
        defaultValue = (headerSize + 75) % 128;
        return jSONObject;
    }

    @Override
    public final String readProperty(Object obj, String str) {
        defaultValue = (headerSize + 17) % 128;
        this.helper.getFieldFinder();
        // Reads a named string field from the given object instance through the static FieldFinder
        // helper.
        String str2 = FieldFinder.findStringField(obj, str);
        defaultValue = (headerSize + 5) % 128;
        if (defaultValue % 2 == 0) {
            throw null;
        }
        return str2;
    }

    @Override
    public final String formatString(String str, JSONArray jSONArray) {
        defaultValue = (headerSize + 49) % 128;
        if (defaultValue % 2 == 0) {
            Clock.format(str, jSONArray);
            throw null;
        }
        // Formats the string with the JSON array as arguments, through Clock.
        String format = Clock.format(str, jSONArray);
        headerSize = (defaultValue + 93) % 128;
        return format;
    }

    @Override
    public final void logError(String str, String str2, String str3, Throwable th, JSONObject jSONObject, boolean z) {
        headerSize = (defaultValue + 117) % 128;
        // Forwards all six arguments to ErrorLogger, which writes through the DataStore attached
        // in the constructor.
        ErrorLogger.log(str, str2, str3, th, jSONObject, z);
        if (headerSize % 2 != 0) {
            throw null;
        }
    }

    @Override
    public final <T> Field findFieldByClass(Class cls, Class<T> cls2) {
        headerSize = (defaultValue + 9) % 128;
        // Same lookup as findFieldIn, but the caller passes the class directly instead of an
        // object.
        Field field = findFieldByType2(cls, cls2);
        headerSize = (defaultValue + 93) % 128;
        return field;
    }

    @Override
    public final List<Method> findMethods(Class cls, MethodDescriptor methodDescriptor) {
        defaultValue = (headerSize + 21) % 128;
        // Returns the list built by MethodFinder for the descriptor, without copying or filtering
        // it.
        List<Method> findMethods = this.methodFinder.findMethods(cls, methodDescriptor);
        headerSize = (defaultValue + 23) % 128;
        if (headerSize % 2 != 0) {
            int i = 72 / 0;
        }
        return findMethods;
    }

    @Override
    public final String buildUrl(String str, String str2, Callback2 callback2) {
        defaultValue = (headerSize + 123) % 128;
        // Delegates to the tracker's cached tracking call and returns the string it produces.
        String url = this.factory.trackCached(str, str2, callback2);
        if (defaultValue % 2 == 0) {
            int i = 82 / 0;
        }
        return url;
    }

    @Override
    public final <T> Field findDeclaredField(Class cls, ClassConfig classConfig) {
        headerSize = (defaultValue + 19) % 128;
        // Returns the first field matching the config, or whatever findFirstField yields when none
        // match. invokeMethod relies on a null here to fall back to its default.
        Field findFirstField = this.helper.getFieldFinder().findFirstField(cls, classConfig);
        if (headerSize % 2 != 0) {
            throw null;
        }
        defaultValue = (headerSize + 67) % 128;
        if (defaultValue % 2 == 0) {
            throw null;
        }
        return findFirstField;
    }

    @Override
    public final void onPlayerProgress(MediaPlayer mediaPlayer, InfoListenerWrapper.InfoHandler infoHandler) {
        headerSize = (defaultValue + 53) % 128;
        // Binds the info handler onto the player through ViewBinder.
        ViewBinder.bind(mediaPlayer, infoHandler);
        if (headerSize % 2 != 0) {
            int i = 12 / 0;
        }
    }

    @Override
    public final List<String> collectKeys(Object obj, List<String> list, int i) {
        headerSize = (defaultValue + 47) % 128;
        // Delegates key collection to the holder's filter. The list and the int are passed through
        // unchanged.
        List<String> collectKeys = this.helper.getFilter().collectKeys(obj, list, i);
        defaultValue = (headerSize + 95) % 128;
        return collectKeys;
    }

    @Override
    public final int compareVersions(String str, String str2) {
        headerSize = (defaultValue + 53) % 128;
        if (headerSize % 2 != 0) {
            Clock.compare(str, str2);
            throw null;
        }
        // Returns the comparison result from Clock.compare as is.
        return Clock.compare(str, str2);
    }

    @Override
    public final ClassConfig.Builder getFieldCache() {
        this.helper.getFieldFinder();
        // A new, empty builder is made on every call. Nothing is cached, so callers must keep
        // their own instance to build on it.
        ClassConfig.Builder builder = new ClassConfig.Builder();
        defaultValue = (headerSize + 73) % 128;
        return builder;
    }

    @Override
    public final void onPlayerStateChanged(MediaPlayer mediaPlayer, PreparedListenerWrapper.PreparedCallback preparedCallback) {
        headerSize = (defaultValue + 115) % 128;
        // Binds the prepared callback onto the player through ViewBinder.
        ViewBinder.bind(mediaPlayer, preparedCallback);
        if (headerSize % 2 != 0) {
            throw null;
        }
    }

    @Override
    public final List<String> tokenize(String str, String str2) {
        headerSize = (defaultValue + 89) % 128;
        if (headerSize % 2 != 0) {
            Clock.tokenize(str, str2);
            throw null;
        }
        // Splits str using str2 through Clock.tokenize and returns that list.
        return Clock.tokenize(str, str2);
    }

    @Override
    public final boolean isViewVisible(View view) {
        defaultValue = (headerSize + 123) % 128;
        // Visibility is decided by FieldFinder.isViewVisible. This class adds no checks of its
        // own.
        boolean isViewVisible = this.helper.getFieldFinder().isViewVisible(view);
        headerSize = (defaultValue + 19) % 128;
        if (headerSize % 2 != 0) {
            throw null;
        }
        return isViewVisible;
    }

    @Override
    public final String normalizeKey(String str) {
        defaultValue = (headerSize + 73) % 128;
        // Joins the input with the key from the current AppConfig settings, so the result changes
        // whenever those settings change.
        String join = Clock.join(str, AppConfig.getInstance().getSettings().getKey());
        if (defaultValue % 2 == 0) {
            int i = 10 / 0;
        }
        return join;
    }

    @Override
    public final String resolveFieldValue(Object obj, JSONArray jSONArray) {
        defaultValue = (headerSize + 41) % 128;
        if (defaultValue % 2 == 0) {
            this.helper.getFieldFinder();
            throw null;
        }
        this.helper.getFieldFinder();
        // A null array skips the loop and returns null. Names are tried in array order, and the
        // first one whose string field on obj is non-null wins. With ["a", "b"], if "a" gives null
        // and "b" gives "x", the method returns "x".
        if (jSONArray != null) {
            defaultValue = (headerSize + 41) % 128;
            int i2 = 0;
            while (i2 < jSONArray.length()) {
                headerSize = (defaultValue + 89) % 128;
                // optString gives an empty string for a non-string entry, so such an entry is
                // looked up as an empty name rather than being skipped.
                String findStringField = FieldFinder.findStringField(obj, jSONArray.optString(i2));
                if (findStringField == null) {
                    i2++;
                    continue;
                }
                headerSize = (defaultValue + 81) % 128;
                if (headerSize % 2 != 0) {
                    int i = 11 / 0;
                }
                return findStringField;
            }
        }
        return null;
    }

    @Override
    public final String resolveTemplate(String str, JSONArray jSONArray) {
        headerSize = (defaultValue + 33) % 128;
        if (headerSize % 2 != 0) {
            Clock.resolve(str, jSONArray);
            throw null;
        }
        // Resolves the template against the array through Clock.resolve.
        String resolve = Clock.resolve(str, jSONArray);
        headerSize = (defaultValue + 101) % 128;
        return resolve;
    }

    @Override
    public final boolean isValidResponse(JSONObject jSONObject) {
        headerSize = (defaultValue + 43) % 128;
        if (headerSize % 2 != 0) {
            Clock.isValid(jSONObject);
            throw null;
        }
        // Validity is decided entirely by Clock.isValid.
        return Clock.isValid(jSONObject);
    }

    @Override
    public final <T> Field findFieldByType(Class cls, Class<T> cls2) {
        headerSize = (defaultValue + 19) % 128;
        // Passes true, 25 and 0 as fixed arguments, whereas findFieldByType2 passes a parity-based
        // flag and two zeros.
        Field findFieldOfType = this.helper.getFieldFinder().findFieldOfType(cls, cls2, true, 25, 0);
        defaultValue = (headerSize + 69) % 128;
        return findFieldOfType;
    }

    @Override
    public final List<String> splitValues(String str, String str2) {
        defaultValue = (headerSize + 53) % 128;
        if (defaultValue % 2 == 0) {
            Clock.split(str, str2);
            throw null;
        }
        // Returns the list from Clock.split for str and str2.
        return Clock.split(str, str2);
    }

    @Override
    public final void attachOverlay(View view, TouchListenerWrapper.TouchHandler touchHandler) {
        headerSize = (defaultValue + 3) % 128;
        this.helper.getFieldFinder();
        // Installs the overlay for the touch handler on the view through ViewBinder.
        ViewBinder.attachOverlay(view, touchHandler);
        headerSize = (defaultValue + 59) % 128;
        if (headerSize % 2 != 0) {
            int i = 84 / 0;
        }
    }

    @Override
    public final void onPlayerError(MediaPlayer mediaPlayer, CompletionListenerWrapper.CompletionCallback completionCallback) {
        defaultValue = (headerSize + 23) % 128;
        // Binds the completion callback onto the player through ViewBinder.
        ViewBinder.bindCompletion(mediaPlayer, completionCallback);
        defaultValue = (headerSize + 45) % 128;
        if (defaultValue % 2 == 0) {
            throw null;
        }
    }

    @Override
    public final String joinPath(String str, String str2) {
        defaultValue = (headerSize + 29) % 128;
        // Plain join of the two strings. normalizeKey uses the same join with a settings key as
        // the second part.
        String join = Clock.join(str, str2);
        defaultValue = (headerSize + 17) % 128;
        return join;
    }

    @Override
    public final MediaPlayer getMediaPlayer(VideoView videoView) {
        defaultValue = (headerSize + 61) % 128;
        if (defaultValue % 2 == 0) {
            ViewBinder.getMediaPlayer(videoView);
            throw null;
        }
        // Obtains the MediaPlayer behind the VideoView through ViewBinder.
        return ViewBinder.getMediaPlayer(videoView);
    }

    @Override
    public final void attachTouchListener(View view, ClickListenerWrapper.ClickHandler clickHandler) {
        defaultValue = (headerSize + 65) % 128;
        this.helper.getFieldFinder();
        View.OnClickListener clickListener = ViewBinder.getClickListener(view);
        // The existing listener is wrapped only when it is not already a ClickListenerWrapper.
        // Repeated calls therefore do not nest wrappers, and a later handler does not replace the
        // one installed first. A view with no click listener still gets a wrapper around null.
        if (!(clickListener instanceof ClickListenerWrapper)) {
            view.setOnClickListener(new ClickListenerWrapper(clickListener, clickHandler));
            headerSize = (defaultValue + 75) % 128;
        }
        defaultValue = (headerSize + 1) % 128;
        if (defaultValue % 2 == 0) {
            int i = 24 / 0;
        }
    }

    @Override
    public final <T> FieldAccessor<T> createWrapper(Object obj, Executor2 executor2) {
        headerSize = (defaultValue + 91) % 128;
        // Wraps obj with the executor through the holder's filter and returns the typed accessor.
        FieldAccessor<T> wrap = this.helper.getFilter().wrap(obj, executor2);
        defaultValue = (headerSize + 119) % 128;
        return wrap;
    }

    @Override
    public final void logWarning(String str, String str2, String str3, Throwable th) {
        defaultValue = (headerSize + 33) % 128;
        // Equivalent to logError with no extra JSON and the final flag false.
        logError(str, str2, str3, th, null, false);
        defaultValue = (headerSize + 79) % 128;
    }

    @Override
    public final View.OnClickListener getClickListener(View view) {
        headerSize = (defaultValue + 101) % 128;
        // Returns the view's current click listener, which may be a ClickListenerWrapper installed
        // by attachTouchListener.
        View.OnClickListener clickListener = ViewBinder.getClickListener(view);
        if (headerSize % 2 != 0) {
            int i = 81 / 0;
        }
        return clickListener;
    }

    @Override
    public final String extractValue(JSONObject jSONObject, JSONArray jSONArray) {
        headerSize = (defaultValue + 91) % 128;
        // Returns the result of JsonUtils.firstMissingKey for the object and the key array.
        String firstMissingKey = JsonUtils.firstMissingKey(jSONObject, jSONArray);
        defaultValue = (headerSize + 23) % 128;
        if (defaultValue % 2 == 0) {
            int i = 52 / 0;
        }
        return firstMissingKey;
    }

    @Override
    public final View findPlayerView(Activity activity) {
        headerSize = (defaultValue + 69) % 128;
        // Returns the activity's content root (android.R.id.content), not a player view found by
        // type.
        View findViewById = activity.findViewById(android.R.id.content);
        headerSize = (defaultValue + 89) % 128;
        if (headerSize % 2 != 0) {
            int i = 46 / 0;
        }
        return findViewById;
    }

    @Override
    public final JSONObject copyJson(JSONObject jSONObject) {
        defaultValue = (headerSize + 1) % 128;
        if (defaultValue % 2 == 0) {
            Clock.copy(jSONObject);
            throw null;
        }
        // Copies through Clock.copy rather than JsonUtils.copyObject, which the filterJson
        // overloads use.
        JSONObject copy = Clock.copy(jSONObject);
        headerSize = (defaultValue + 41) % 128;
        if (headerSize % 2 != 0) {
            int i = 66 / 0;
        }
        return copy;
    }

    @Override
    public final List<String> expandTemplate(String str, JSONArray jSONArray) {
        defaultValue = (headerSize + 107) % 128;
        if (defaultValue % 2 == 0) {
            Clock.expand(str, jSONArray);
            throw null;
        }
        // Expands the template against the array into a list of strings through Clock.
        List<String> expand = Clock.expand(str, jSONArray);
        defaultValue = (headerSize + 33) % 128;
        if (defaultValue % 2 == 0) {
            throw null;
        }
        return expand;
    }

    @Override
    public final Handler getMainHandler() {
        defaultValue = (headerSize + 105) % 128;
        if (defaultValue % 2 == 0) {
            throw null;
        }
        // This is the handler of the background thread created in the constructor, not one bound
        // to the main looper.
        return this.handler;
    }

    @Override
    public final Method findMethod(Class cls, MethodDescriptor methodDescriptor) {
        headerSize = (defaultValue + 53) % 128;
        if (headerSize % 2 != 0) {
            this.methodFinder.findMethod(cls, methodDescriptor);
            throw null;
        }
        // Returns the single method that MethodFinder matches for the descriptor.
        Method findMethod = this.methodFinder.findMethod(cls, methodDescriptor);
        defaultValue = (headerSize + 69) % 128;
        if (defaultValue % 2 == 0) {
            throw null;
        }
        return findMethod;
    }

    @Override
    public final <T> T invokeMethod(Class cls, Object obj, ClassConfig classConfig, T t) throws Exception {
        defaultValue = (headerSize + 85) % 128;
        if (defaultValue % 2 == 0) {
            findDeclaredField(cls, classConfig);
            throw null;
        }
        // Despite the method's name, no method is invoked. The value of the first field matching
        // the config is read from obj.
        Field findDeclaredField = findDeclaredField(cls, classConfig);
        if (findDeclaredField != null) {
            // Field.get can throw, for example IllegalAccessException, which is why the method
            // declares throws Exception. The value is cast unchecked to T, so a type mismatch
            // surfaces only at the caller.
            Object value = findDeclaredField.get(obj);
            headerSize = (defaultValue + 67) % 128;
            return (T) value;
        }
        // When no field matches, the caller's default t is returned unchanged.
        return t;
    }

    @Override
    public final List<Method> findAllMethods(Object obj, MethodDescriptor methodDescriptor) {
        defaultValue = (headerSize + 67) % 128;
        // Uses the runtime class of obj and delegates to findMethods. A null obj throws
        // NullPointerException.
        List<Method> findMethods = findMethods(obj.getClass(), methodDescriptor);
        defaultValue = (headerSize + 9) % 128;
        return findMethods;
    }

    @Override
    public final <E extends View> E findViewOfType(View view, Class<E> cls, boolean z) {
        ArrayList arrayList = new ArrayList();
        // Searches the tree under the given view. The caller's flag goes in the fourth position,
        // while the third is fixed to true.
        ViewFinder.findAllViews(view, cls, true, z, null, null, arrayList);
        // An empty result yields null. Otherwise only the first match is returned, cast to E.
        if (arrayList.isEmpty()) {
            return null;
        }
        headerSize = (defaultValue + 95) % 128;
        View view2 = (View) arrayList.get(0);
        defaultValue = (headerSize + 17) % 128;
        return (E) view2;
    }

    @Override
    public final void onPlayerPrepared(MediaPlayer mediaPlayer, SeekCompleteListenerWrapper.SeekCompleteHandler seekCompleteHandler) {
        defaultValue = (headerSize + 101) % 128;
        // Binds the seek-complete handler onto the player through ViewBinder.
        ViewBinder.bindSeekComplete(mediaPlayer, seekCompleteHandler);
        if (defaultValue % 2 == 0) {
            throw null;
        }
        defaultValue = (headerSize + 7) % 128;
        if (defaultValue % 2 == 0) {
            throw null;
        }
    }

    @Override
    public final String resolveUrl(KeyRegistry.KeySource keySource, Callback2 callback2) {
        headerSize = (defaultValue + 85) % 128;
        // Delegates to the tracker's resolve with the key source and callback, and returns its
        // string.
        String url = this.factory.resolve(keySource, callback2);
        defaultValue = (headerSize + 75) % 128;
        if (defaultValue % 2 == 0) {
            int i = 72 / 0;
        }
        return url;
    }

    @Override
    public final Field[] getFieldsOf(Object obj, boolean z) {
        defaultValue = (headerSize + 77) % 128;
        this.helper.getFieldFinder();
        // Passes -1 and null as fixed arguments, and the caller's flag in the second position, to
        // the static FieldFinder helper.
        Field[] allFields = FieldFinder.getAllFields(obj.getClass(), z, -1, null);
        defaultValue = (headerSize + 33) % 128;
        return allFields;
    }

    // Decodes an obfuscated string literal.
    private static String unscramble(String str, int i) {
        // A null input stays null, so the behaviour on null depends on CharShuffler.partition.
        char[] charArray = str != null ? str.toCharArray() : null;
        // The loop indices are static fields on CharShuffler, so all callers must hold its lock.
        // Without it, two threads could overwrite each other's indices.
        synchronized (CharShuffler.lock) {
            char[] partition = CharShuffler.partition(mask, charArray, i);
            // Starting at index 4, each character is XORed with one of the first four characters
            // (index % 4) and with (index - 4) * mask, truncated to a char. At index 5, for
            // example, partition[1] is used along with 1 * mask.
            for (CharShuffler.secondIndex = 4; CharShuffler.secondIndex < partition.length; CharShuffler.secondIndex++) {
                CharShuffler.firstIndex = CharShuffler.secondIndex - 4;
                partition[CharShuffler.secondIndex] = (char) (((long) (partition[CharShuffler.secondIndex] ^ partition[CharShuffler.secondIndex % 4])) ^ (((long) CharShuffler.firstIndex) * mask));
            }
            // The first four characters serve only as the XOR prefix and are left out of the
            // returned string.
            return new String(partition, 4, partition.length - 4);
        }
    }

    @Override
    public final boolean matchesAny(String str, JSONArray jSONArray) {
        headerSize = (defaultValue + 51) % 128;
        if (headerSize % 2 != 0) {
            JsonUtils.matchesAnyPattern(str, jSONArray);
            throw null;
        }
        // Returns the result of JsonUtils.matchesAnyPattern for the string against the array's
        // entries.
        return JsonUtils.matchesAnyPattern(str, jSONArray);
    }

    @Override
    public final Method findMethodByName(Object obj, MethodDescriptor methodDescriptor) {
        defaultValue = (headerSize + 125) % 128;
        // Takes the runtime class of obj, so a null obj throws NullPointerException here.
        Class cls = obj.getClass();
        if (defaultValue % 2 == 0) {
            findMethod(cls, methodDescriptor);
            throw null;
        }
        Method findMethod = findMethod(cls, methodDescriptor);
        defaultValue = (headerSize + 99) % 128;
        if (defaultValue % 2 == 0) {
            int i = 45 / 0;
        }
        return findMethod;
    }

    @Override
    @Deprecated
    public final Activity getActivity() {
        headerSize = (defaultValue + 65) % 128;
        // Returns whatever the shared ActivityTracker currently holds as the current activity.
        Activity currentActivity = ActivityTracker.getInstance().getCurrentActivity();
        defaultValue = (headerSize + 123) % 128;
        if (defaultValue % 2 == 0) {
            int i = 6 / 0;
        }
        return currentActivity;
    }

    @Override
    public final MethodDescriptor.Builder getTrackingSettings() {
        // Like getFieldCache, this returns a new, empty builder on every call and keeps no
        // reference to it.
        MethodDescriptor.Builder builder = new MethodDescriptor.Builder();
        headerSize = (defaultValue + 67) % 128;
        if (headerSize % 2 != 0) {
            throw null;
        }
        return builder;
    }
}
