/*
 * Exposes script-callable bridge functions that turn script functions into Android listeners and
 * install them through the host registry. The create methods read a function at index 0 and extras
 * at index 1, and some read a flag after those; they return listeners that call the function with
 * buildArgs lists. An argument failure is logged under the host tag and yields null. The set
 * methods register a delegate on a view or MediaPlayer, wrapped in a forwarder that posts to the
 * host unless the flag at index 2 is true. The other helpers reach WebView clients, proxies,
 * registry handlers and provider values.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class WebBridgeHandlers extends BridgeFunction {

    /**
     * Looks up the touch listener that the host registry already holds for the view. No listener
     * is built here.
     */
    public static View.OnTouchListener createOnTouchListener(BridgeHost host, List<Object> list) {
        int i = opCounter + 73;
        opIndex = i % 128;
        View view = getArg(list, (i % 2 == 0 ? 18 : 8) != 18 ? 0 : 1, View.class);
        return host.getRegistry().getTouchListener(view);
    }

    /**
     * The argument builder used by every listener in this package. It delegates to concatArgs, so
     * stored extras [a, b] with values {listener, view} become [listener, view, a, b]. A null
     * extras list yields only the values.
     */
    public static List buildArgs(List list, Object[] values) {
        int i = opCounter + 71;
        opIndex = i % 128;
        if ((i % 2 == 0 ? 44 : 16) != 44) {
            List<Object> result = concatArgs(list, values);
            int i1 = opCounter + 21;
            opIndex = i1 % 128;
            return result;
        }
        concatArgs(list, values);
        throw null;
    }

    /**
     * Removes from the host registry a handler added earlier by setInfoListenerStatic. The script
     * gets null back.
     */
    public static Object clearCallbacks(BridgeHost host, List<Object> list) {
        int i = opCounter + 115;
        opIndex = i % 128;
        JsHandler handler = getArg(list, 0, JsHandler.class);
        host.getRegistry().removeHandler(handler);
        int i2 = opCounter + 89;
        opIndex = i2 % 128;
        if (i2 % 2 != 0) {
            return null;
        }
        int i3 = 13 / 0;
        return null;
    }

    /**
     * Builds a GestureTapListener from the function at index 0, the extras at index 1 and the
     * direct-call flag at index 2. A missing flag reads as false through hasBooleanArg, so taps
     * are then posted to the host.
     */
    public final Object createGestureListener(BridgeHost host, List<Object> list, ExecutionContext context) {
        GestureTapListener gestureTapListener;
        try {
            Function fn = getHandlerAt(host, list, 0);
            List<Object> listArg = getListArg(list, 1);
            boolean booleanArg = hasBooleanArg(list, 2);
            gestureTapListener = new GestureTapListener(this, listArg, booleanArg, fn, context, host);
        } catch (Exception e) {
            String tag = host.getTag();
            int rotation = (ViewConfiguration.getScrollBarSize() >> 8) + 1;
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            Logger2.logError(tag,
                    decryptStringAlt(rotation, true,
                    35 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                    View.combineMeasuredStates(0, 0) + 196,
                    "").intern(), e);
            return null;
        }
        int i = opIndex + 33;
        opCounter = i % 128;
        if (i % 2 == 0) {
            return gestureTapListener;
        }
        int i1 = 59 / 0;
        return gestureTapListener;
    }

    /**
     * Creates a dynamic proxy of the class at index 0 around the target at index 1, and turns each
     * call on the proxy into an event on the host event bus. An optional string at index 3 sets
     * the event prefix; without it, the class's simple name is used.
     */
    public final Object createProxyHandler(BridgeHost host, List<Object> args) {
        boolean booleanArg = false;
        Class classArg = getArg(args, 0, Class.class);
        Object target = getArg(args, 1, Object.class);
        // With two arguments or fewer, the wrap flag stays false.
        if ((args.size() > 2 ? 0 : 1) != 0) {
            int i = opIndex + 7;
            opCounter = i % 128;
        } else {
            int i = opIndex + 57;
            opCounter = i % 128;
            booleanArg = i % 2 != 0 ? getArg(args, 3, Boolean.class).booleanValue()
                    : getArg(args, 2, Boolean.class).booleanValue();
        }
        String simpleName = args.size() > 3 ? getArg(args, 3, String.class) : classArg.getSimpleName();
        // Copied into effectively final locals so that the anonymous handler can capture them.
        String eventPrefix = simpleName;
        boolean wrapArgs = booleanArg;
        return ProxyFactory.create(classArg, target, new ProxyFactory.Handler() {
            private static char keyA = '\uff11';
            private static int opCounter;
            private static char keyD = '\u90e0';
            private static char keyB = '\uec06';
            private static int opIndex = 1;
            private static char keyC = '\ua958';

            @Override
            public final void onInvoke(Object proxy, Method method, Object[] arguments) {
                int i2 = opIndex + 37;
                opCounter = i2 % 128;
                // Calls with a null method are ignored and emit nothing.
                if (method != null) {
                    try {
                        // The event name is the prefix, a fixed separator and the invoked method's
                        // name, so calls to different methods produce distinct events.
                        String eventName = new StringBuilder().append(eventPrefix)
                                .append(decrypt("", -TextUtils.indexOf("", '0', 0)).intern())
                                .append(method.getName()).toString();
                        // The proxy is cast to ValueProvider. If the proxied type does not
                        // implement it, the ClassCastException lands in the catch below and no
                        // event is emitted.
                        ValueProvider provider = (ValueProvider) proxy;
                        // A null argument array, as for a method with no parameters, becomes an
                        // empty list, so the event then carries only the provider.
                        List callArgs = WebBridgeHandlers.buildArgs(
                                arguments != null ? Arrays.asList(arguments) : new ArrayList(),
                                new Object[]{provider});
                        ArrayList wrapped = new ArrayList<>();
                        // With the wrap flag, the whole list becomes the single element of an
                        // outer list: for example [[provider, x]] instead of [provider, x].
                        if (wrapArgs) {
                            int i5 = opCounter + 53;
                            opIndex = i5 % 128;
                            wrapped.add(callArgs);
                            if (i5 % 2 == 0) {
                                throw null;
                            }
                            callArgs = wrapped;
                        } else {
                            int i5 = opCounter + 19;
                            opIndex = i5 % 128;
                        }
                        host.getEventBus().emit(eventName, callArgs);
                    } catch (Exception e) {
                        Logger2.logError(host.getTag(),
                                new StringBuilder()
                                .append(decrypt("",
                                (android.os.Process.getThreadPriority(0) + 20 >> 6) + 15).intern()).append(method.getName())
                                .append(decrypt("",
                                11 - Drawable.resolveOpacity(0, 0)).intern()).append(eventPrefix)
                                .append(decrypt("",
                                9 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern()).toString(), e);
                    }
                }
            }

            // Reads the input two chars at a time and runs 16 rounds that mix each pair with the
            // four key chars and a running sum. It returns the first length chars of the output.
            // The input length must be even, because each step also reads idx + 1.
            private static String decrypt(String encoded, int length) {
                char[] input = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
                synchronized (TeaCipherState.lock) {
                    char[] output = new char[input.length];
                    TeaCipherState.index = 0;
                    char[] block = new char[2];
                    while (TeaCipherState.index < input.length) {
                        int idx = TeaCipherState.index;
                        block[0] = input[idx];
                        block[1] = input[idx + 1];
                        int sum = 58224;
                        for (int round = 0; round < 16; round++) {
                            block[1] -= block[0] + sum ^ (block[0] << 4) + keyA ^ (block[0] >>> 5) + keyB;
                            block[0] -= block[1] + sum ^ (block[1] << 4) + keyC ^ (block[1] >>> 5) + keyD;
                            sum -= 40503;
                        }
                        int pos = TeaCipherState.index;
                        output[pos] = block[0];
                        output[pos + 1] = block[1];
                        TeaCipherState.index = pos + 2;
                    }
                    return new String(output, 0, length);
                }
            }
        });
    }

    /**
     * Registers a PlayerErrorListener for a MediaPlayer. When the direct flag is false, the
     * listener is wrapped in CompletionForwarder so that its work is posted to the host.
     */
    public final Object setPlayerListener(BridgeHost host, List<Object> list) {
        int i = opIndex + 89;
        opCounter = i % 128;
        MediaPlayer player;
        MediaPlayerHolder.PlayerErrorListener listener;
        boolean direct;
        if (i % 2 == 0) {
            player = getArg(list, 0, MediaPlayer.class);
            listener = getArg(list, 1, MediaPlayerHolder.PlayerErrorListener.class);
            direct = hasBooleanArg(list, 2);
        } else {
            player = getArg(list, 1, MediaPlayer.class);
            listener = getArg(list, 0, MediaPlayerHolder.PlayerErrorListener.class);
            direct = hasBooleanArg(list, 5);
        }
        if (direct) {
            int i3 = opIndex + 73;
            opCounter = i3 % 128;
            if (i3 % 2 == 0) {
                host.getRegistry().setPlayerErrorListener(player, listener);
                return null;
            }
            host.getRegistry().setPlayerErrorListener(player, listener);
            throw null;
        }
        // Default path: when no flag argument is given, the delegate runs later through the host
        // rather than inside the player's callback.
        host.getRegistry().setPlayerErrorListener(player, new CompletionForwarder(host, listener));
        return null;
    }

    /**
     * Same argument layout as createGestureListener: function, extras and direct-call flag. It
     * returns a LayoutChangeListener, or null after logging.
     */
    public final Object createLayoutChangeListener(BridgeHost host, List<Object> list, ExecutionContext context) {
        LayoutChangeListener layoutChangeListener;
        try {
            Function fn = getHandlerAt(host, list, 0);
            List<Object> listArg = getListArg(list, 1);
            boolean booleanArg = hasBooleanArg(list, 2);
            layoutChangeListener = new LayoutChangeListener(this, listArg, booleanArg, fn, context, host);
        } catch (Exception e) {
            String tag = host.getTag();
            int rotation = 21 - Color.green(0);
            int length = (ViewConfiguration.getTouchSlop() >> 8) + 37;
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            Logger2.logError(tag,
                    decryptStringAlt(rotation, false, length,
                    196 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                    "").intern(), e);
            return null;
        }
        int i = opIndex + 101;
        opCounter = i % 128;
        return layoutChangeListener;
    }

    /**
     * Returns a PlayerCompletionListener that calls the function synchronously with [listener,
     * wrapper, player] plus the extras. It reads no flag, so it has no posting option of its own.
     */
    public final Object createPrepareListener(BridgeHost host, List<Object> list, ExecutionContext context) {
        PreparedListenerWrapper.PlayerCompletionListener proxy;
        try {
            Function fn = getHandlerAt(host, list, 0);
            List listArg = getListArg(list, 1);
            proxy = new PreparedListenerWrapper.PlayerCompletionListener() {
                @Override
                public final void invoke(PreparedListenerWrapper wrapper, MediaPlayer player) {
                    fn.invoke(context, host, WebBridgeHandlers.buildArgs(listArg, new Object[]{this, wrapper, player}));
                }
            };
        } catch (Exception e) {
            Logger2.logError(host.getTag(),
                    decryptString((byte) View.resolveSizeAndState(0, 0, 0), TextUtils.indexOf("", "", 0) - 865505693,
                    (short) TextUtils.getTrimmedLength(""), (ViewConfiguration.getTouchSlop() >> 8) - 27,
                    (ViewConfiguration.getEdgeSlop() >> 16) - 1279036117).intern(), e);
            return null;
        }
        int i = opIndex + 3;
        opCounter = i % 128;
        return proxy;
    }

    /**
     * Builds a ViewAttachListener. The attach function is at index 0, the detach function at index
     * 1, the extras at index 2 and the direct-call flag at index 3, one place later than in the
     * single-function builders.
     */
    public final Object createInfoListener(BridgeHost host, List<Object> list, ExecutionContext context) {
        ViewAttachListener viewAttachListener;
        try {
            Function fn = getHandlerAt(host, list, 0);
            Function fn2 = getHandlerAt(host, list, 1);
            List<Object> listArg = getListArg(list, 2);
            boolean booleanArg = hasBooleanArg(list, 3);
            viewAttachListener = new ViewAttachListener(this, fn, fn2, listArg, booleanArg, context, host);
        } catch (Exception e) {
            String tag = host.getTag();
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            Logger2.logError(tag,
                    decryptStringAlt(6 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1), true,
                    41 - android.os.Process.getGidForName(""), 195 - (ViewConfiguration.getTouchSlop() >> 8),
                    "").intern(), e);
            return null;
        }
        int i1 = opIndex + 105;
        opCounter = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 49 / 0;
            return viewAttachListener;
        }
        return viewAttachListener;
    }

    /**
     * Installs a click handler for the view at index 0 through the registry. The handler is
     * wrapped in ClickForwarder unless index 2 holds true.
     */
    public final Object setViewListener(BridgeHost host, List<Object> args) {
        View arg = getArg(args, 0, View.class);
        ClickListenerWrapper.ClickHandler arg2 = getArg(args, 1, ClickListenerWrapper.ClickHandler.class);
        if (hasBooleanArg(args, 2)) {
            host.getRegistry().setClickListener(arg, arg2);
        } else {
            host.getRegistry().setClickListener(arg, new ClickForwarder(host, arg2));
            int i = opCounter + 1;
            opIndex = i % 128;
        }
        int i = opIndex + 73;
        opCounter = i % 128;
        if (i % 2 == 0) {
            return null;
        }
        int i1 = 42 / 0;
        return null;
    }

    /**
     * Resolves a script function by the name at index 0 and packages it as a CallbackTask. The
     * optional list at index 1 is copied element by element, so later changes to the caller's list
     * do not reach the task.
     */
    public final JsHandler createTaskRunnable(BridgeHost host, List<Object> args, ExecutionContext context) {
        Function findFunction = host.findFunction(getArg(args, 0, String.class));
        ArrayList arrayList = new ArrayList<>();
        if (args.size() > 1) {
            int i = opCounter + 5;
            opIndex = i % 128;
            arrayList.addAll(getArg(args, 1, List.class));
        }
        if (findFunction != null) {
            return new CallbackTask(arrayList, findFunction, context, host);
        }
        int i = opCounter + 5;
        opIndex = i % 128;
        // No function of that name was found, so there is no task to return.
        return null;
    }

    /**
     * Returns a ClickHandler that calls the function synchronously with [handler, wrapper, view]
     * plus the extras and discards the result.
     */
    public final Object createViewClickListener(BridgeHost host, List<Object> list, ExecutionContext context) {
        ClickListenerWrapper.ClickHandler proxy;
        try {
            Function fn = getHandlerAt(host, list, 0);
            List listArg = getListArg(list, 1);
            proxy = new ClickListenerWrapper.ClickHandler() {
                @Override
                public final void handleClick(ClickListenerWrapper wrapper, View view) {
                    fn.invoke(context, host, WebBridgeHandlers.buildArgs(listArg, new Object[]{this, wrapper, view}));
                }
            };
        } catch (Exception e) {
            Logger2.logError(host.getTag(),
                    decryptStringAlt(24 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), false,
                    34 - (ViewConfiguration.getWindowTouchSlop() >> 8), KeyEvent.keyCodeFromString("") + 195,
                    "").intern(), e);
            return null;
        }
        int i1 = opCounter + 97;
        opIndex = i1 % 128;
        if (i1 % 2 != 0) {
            return proxy;
        }
        throw null;
    }

    /**
     * A registry lookup of the click listener held for the view at index 0.
     */
    public static View.OnClickListener createOnClickListener(BridgeHost host, List<Object> args) {
        int i = opCounter + 89;
        opIndex = i % 128;
        View view = getArg(args, 0, View.class);
        return host.getRegistry().getClickListener(view);
    }

    /**
     * Returns a PlayerErrorListener that calls the function synchronously with [listener, holder,
     * player] plus the extras. Wrapping by CompletionForwarder happens only later, in
     * setPlayerListener.
     */
    public final Object createErrorListener(BridgeHost host, List<Object> list, ExecutionContext context) {
        MediaPlayerHolder.PlayerErrorListener proxy;
        try {
            Function fn = getHandlerAt(host, list, 0);
            List listArg = getListArg(list, 1);
            proxy = new MediaPlayerHolder.PlayerErrorListener() {
                @Override
                public final void invoke(MediaPlayerHolder holder, MediaPlayer player) {
                    fn.invoke(context, host, WebBridgeHandlers.buildArgs(listArg, new Object[]{this, holder, player}));
                }
            };
        } catch (Exception e) {
            Logger2.logError(host.getTag(),
                    decryptString((byte) View.combineMeasuredStates(0, 0), (ViewConfiguration.getTapTimeout() >> 16) - 865505693,
                    (short) (MotionEvent.axisFromString("") + 1), View.MeasureSpec.getSize(0) - 27,
                    Color.blue(0) - 1279036163).intern(), e);
            return null;
        }
        int i = opCounter + 29;
        opIndex = i % 128;
        return proxy;
    }

    /**
     * Returns a touch handler whose boolean is the function's result through toBoolean. Installed
     * directly, the script decides whether the touch is consumed; through TouchForwarder that
     * result is discarded and false is returned.
     */
    public final Object createViewTouchListener(BridgeHost host, List<Object> list, ExecutionContext context) {
        TouchListenerWrapper.ClickHandler proxy;
        try {
            Function fn = getHandlerAt(host, list, 0);
            List listArg = getListArg(list, 1);
            proxy = new TouchListenerWrapper.ClickHandler() {
                @Override
                public final boolean handleTouch(TouchListenerWrapper wrapper, View view, MotionEvent event) {
                    return fn.invoke(context, host, WebBridgeHandlers.buildArgs(listArg, new Object[]{this, wrapper, view, event})).toBoolean();
                }
            };
        } catch (Exception e) {
            Logger2.logError(host.getTag(),
                    decryptStringAlt(1 - View.MeasureSpec.makeMeasureSpec(0, 0), true, 34 - (ViewConfiguration.getEdgeSlop() >> 16),
                    196 - (android.os.Process.myTid() >> 22),
                    "").intern(), e);
            return null;
        }
        int i = opIndex + 49;
        opCounter = i % 128;
        return proxy;
    }

    /**
     * Returns a seek-complete listener that calls the function synchronously with [listener,
     * wrapper, player] plus the extras.
     */
    public final Object createSeekListener(BridgeHost host, List<Object> list, ExecutionContext context) {
        SeekCompleteListenerWrapper.PlayerStateListener proxy;
        try {
            Function fn = getHandlerAt(host, list, 0);
            List listArg = getListArg(list, 1);
            proxy = new SeekCompleteListenerWrapper.PlayerStateListener() {
                @Override
                public final void handleSeekComplete(SeekCompleteListenerWrapper wrapper, MediaPlayer player) {
                    fn.invoke(context, host, WebBridgeHandlers.buildArgs(listArg, new Object[]{this, wrapper, player}));
                }
            };
        } catch (Exception e) {
            Logger2.logError(host.getTag(),
                    decryptString((byte) (KeyEvent.getMaxKeyCode() >> 16), -865505693 - View.MeasureSpec.makeMeasureSpec(0, 0),
                    (short) TextUtils.getTrimmedLength(""), TextUtils.indexOf("", '0') - 26,
                    (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) - 1279036207).intern(), e);
            return null;
        }
        int i = opIndex + 125;
        opCounter = i % 128;
        return proxy;
    }

    /**
     * Registers a PlayerCompletionListener on a MediaPlayer, wrapped in InfoEventForwarder unless
     * index 2 holds true.
     */
    public final Object setInfoListener(BridgeHost host, List<Object> args) {
        int i = opIndex + 51;
        opCounter = i % 128;
        MediaPlayer arg;
        PreparedListenerWrapper.PlayerCompletionListener arg2;
        if (i % 2 == 0) {
            arg = getArg(args, 0, MediaPlayer.class);
            arg2 = getArg(args, 1, PreparedListenerWrapper.PlayerCompletionListener.class);
            if (hasBooleanArg(args, 2)) {
                host.getRegistry().setPlayerCompletionListener(arg, arg2);
                return null;
            }
        } else {
            arg = getArg(args, 1, MediaPlayer.class);
            arg2 = getArg(args, 1, PreparedListenerWrapper.PlayerCompletionListener.class);
            if (hasBooleanArg(args, 2)) {
                host.getRegistry().setPlayerCompletionListener(arg, arg2);
                return null;
            }
        }
        // Reached only when the flag is absent or false. The forwarder posts each completion to
        // the host.
        host.getRegistry().setPlayerCompletionListener(arg, new InfoEventForwarder(host, arg2));
        int i1 = opCounter + 125;
        opIndex = i1 % 128;
        return null;
    }

    /**
     * Registers a touch handler for the view at index 0. Without a true flag at index 2, it is
     * wrapped in TouchForwarder and every touch is reported as not consumed.
     */
    public final Object setTouchListenerFor(BridgeHost host, List<Object> args) {
        View arg = getArg(args, 0, View.class);
        TouchListenerWrapper.ClickHandler arg2 = getArg(args, 1, TouchListenerWrapper.ClickHandler.class);
        int i;
        if (hasBooleanArg(args, 2)) {
            host.getRegistry().setTouchListener(arg, arg2);
            i = opIndex + 67;
        } else {
            host.getRegistry().setTouchListener(arg, new TouchForwarder(host, arg2));
            i = opIndex + 99;
        }
        opCounter = i % 128;
        return null;
    }

    /**
     * Registers an InfoListener on the MediaPlayer. Wrapping it in ErrorEventForwarder makes
     * handleInfo return false without waiting for the delegate.
     */
    public final Object setErrorListener(BridgeHost host, List<Object> args) {
        int i = opIndex + 97;
        opCounter = i % 128;
        MediaPlayer arg = getArg(args, 0, MediaPlayer.class);
        InfoListenerWrapper.InfoListener arg2 = getArg(args, 1, InfoListenerWrapper.InfoListener.class);
        if (hasBooleanArg(args, 2)) {
            int i2 = opIndex + 125;
            opCounter = i2 % 128;
            host.getRegistry().setMediaInfoListener(arg, arg2);
        } else {
            host.getRegistry().setMediaInfoListener(arg, new ErrorEventForwarder(host, arg2));
        }
        return null;
    }

    /**
     * Builds an InfoListener rather than a WebView object. Its handleInfo calls the function and
     * returns the function's boolean.
     */
    public final Object createWebViewWrapperTask(BridgeHost host, List<Object> list, ExecutionContext context) {
        InfoListenerWrapper.InfoListener proxy;
        try {
            Function fn = getHandlerAt(host, list, 0);
            List listArg = getListArg(list, 1);
            proxy = new InfoListenerWrapper.InfoListener() {
                @Override
                public final boolean handleInfo(InfoListenerWrapper wrapper, MediaPlayer player, int what, int extra) {
                    // Example: what 3 and extra 0 with extras [a] give [listener, wrapper, player,
                    // 3, 0, a].
                    return fn.invoke(context, host,
                            WebBridgeHandlers.buildArgs(listArg, new Object[]{this, wrapper, player, Integer.valueOf(what), Integer.valueOf(extra)}))
                            .toBoolean();
                }
            };
        } catch (Exception e) {
            Logger2.logError(host.getTag(),
                    decryptStringAlt((ViewConfiguration.getScrollDefaultDelay() >> 16) + 12, true,
                    (ViewConfiguration.getKeyRepeatDelay() >> 16) + 40, 195 - Color.red(0),
                    "").intern(), e);
            return null;
        }
        int i = opCounter + 51;
        opIndex = i % 128;
        return proxy;
    }

    /**
     * Adds a JsHandler, such as a CallbackTask from createTaskRunnable, to the host registry.
     * clearCallbacks removes it again.
     */
    public static Object setInfoListenerStatic(BridgeHost host, List<Object> list) {
        int i = opCounter + 15;
        opIndex = i % 128;
        JsHandler arg = getArg(list, 0, JsHandler.class);
        host.getRegistry().addHandler(arg);
        int i2 = opCounter + 17;
        opIndex = i2 % 128;
        return null;
    }

    /**
     * Registers a seek-complete listener on the MediaPlayer. Without a true flag at index 2, it is
     * wrapped in PlayerEventForwarder and each event is posted to the host.
     */
    public final Object setMediaListener(BridgeHost host, List<Object> args) {
        int i = opCounter + 53;
        opIndex = i % 128;
        MediaPlayer arg = getArg(args, 0, MediaPlayer.class);
        SeekCompleteListenerWrapper.PlayerStateListener arg2 = getArg(args, 1, SeekCompleteListenerWrapper.PlayerStateListener.class);
        if (!hasBooleanArg(args, 2)) {
            host.getRegistry().setSeekListener(arg, new PlayerEventForwarder(host, arg2));
            int i2 = opCounter + 59;
            opIndex = i2 % 128;
        } else {
            int i2 = opIndex + 33;
            opCounter = i2 % 128;
            boolean odd = i2 % 2 != 0;
            host.getRegistry().setSeekListener(arg, arg2);
            if (odd) {
                throw null;
            }
        }
        return null;
    }

    /**
     * Asks the WebViewManager at index 0, which createWebViewWrapper supplies, to attach its
     * chrome client.
     */
    public static Object executeWebViewAction(List<Object> args) {
        int i = opCounter + 39;
        opIndex = i % 128;
        getArg(args, 0, WebViewManager.class).attachChromeClient();
        int i2 = opCounter + 63;
        opIndex = i2 % 128;
        return null;
    }

    /**
     * Obtains the WebViewManager for the WebView at index 0 through WebViewManager.getInstance,
     * passing a fixed string and false.
     */
    public static WebViewManager createWebViewWrapper(List<Object> args) {
        int i = opCounter + 83;
        opIndex = i % 128;
        WebViewManager instance = WebViewManager.getInstance(getArg(args, 0, WebView.class),
                decryptStringAlt(5 - TextUtils.getOffsetBefore("", 0), true, 9 - TextUtils.indexOf("", "", 0),
                181 - TextUtils.getOffsetBefore("", 0), "").intern(),
                false);
        int i2 = opCounter + 73;
        opIndex = i2 % 128;
        return instance;
    }

    public static Object executeWebViewReload(List<Object> args) {
        int i = opIndex + 59;
        opCounter = i % 128;
        // Calls attachPageClient on the WebViewManager at index 0.
        getArg(args, 0, WebViewManager.class).attachPageClient();
        int i2 = opCounter + 1;
        opIndex = i2 % 128;
        return null;
    }

    /**
     * Reads the value held by the ValueProvider at index 0, such as the provider placed first in
     * createProxyHandler's events.
     */
    public static Object getResult(List<Object> args) {
        ValueProvider arg = getArg(args, 0, ValueProvider.class);
        if (arg != null) {
            int i = opCounter + 37;
            opIndex = i % 128;
            return arg.getValue();
        }
        int i = opIndex + 19;
        opCounter = i % 128;
        if (i % 2 == 0) {
            return null;
        }
        throw null;
    }

    /**
     * Builds a ReceiverHandler from the function at index 0, the extras at index 1 and the
     * direct-call flag at index 2. Note that the constructor takes the flag before the function
     * and the extras last.
     */
    public final Object createReceiverHandler(BridgeHost host, List<Object> list, ExecutionContext context) {
        ReceiverHandler receiverHandler;
        try {
            Function fn = getHandlerAt(host, list, 0);
            List<Object> listArg = getListArg(list, 1);
            boolean booleanArg = hasBooleanArg(list, 2);
            receiverHandler = new ReceiverHandler(this, booleanArg, fn, context, host, listArg);
        } catch (Exception e) {
            Logger2.logError(host.getTag(),
                    decryptStringAlt(15 - (android.os.Process.getThreadPriority(0) + 20 >> 6), false,
                    32 - (ViewConfiguration.getEdgeSlop() >> 16),
                    195 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                    "").intern(), e);
            return null;
        }
        int i = opIndex + 15;
        opCounter = i % 128;
        if (i % 2 != 0) {
            int i1 = 59 / 0;
            return receiverHandler;
        }
        return receiverHandler;
    }

    /**
     * True only when the index lies inside the list and that element is Boolean true. A shorter
     * list gives false without reading: a list of size 2 with index 2 returns false. This is what
     * makes posting the default in the builders and set methods.
     */
    private static boolean hasBooleanArg(List<Object> args, int index) {
        if (args.size() > index) {
            int i1 = opCounter + 43;
            opIndex = i1 % 128;
            if (getArg(args, index, Boolean.class).booleanValue()) {
                int i3 = opIndex + 35;
                opCounter = i3 % 128;
                return true;
            }
        }
        return false;
    }

    /**
     * Applies ProxyFactory.isNull to a single argument and returns its answer.
     */
    public static boolean isJsNull(List<Object> args) {
        int i = opIndex + 81;
        opCounter = i % 128;
        boolean isNull = ProxyFactory.isNull(i % 2 != 0 ? getArg(args, 1, Object.class) : getArg(args, 0, Object.class));
        int i1 = opCounter + 73;
        opIndex = i1 % 128;
        return isNull;
    }

    /**
     * Returns the WebViewClient that WebViewHelper reports for the WebView at index 0.
     */
    public static WebViewClient createWebViewClient(List<Object> list) {
        int i = opCounter + 41;
        opIndex = i % 128;
        WebViewClient webViewClient = WebViewHelper.getWebViewClient(getArg(list, 0, WebView.class));
        int i2 = opIndex + 83;
        opCounter = i2 % 128;
        if (i2 % 2 == 0) {
            return webViewClient;
        }
        int i3 = 19 / 0;
        return webViewClient;
    }

    /**
     * Builds a string of count chars. The first char is base plus keyB2, and each later one adds
     * ((table entry + delta) XOR key) to the previous char. Entries come from encodedBytes, or
     * from encodedShorts when that is null, read backwards from a start index derived from offset
     * and keyA2.
     */
    private static String decryptString(byte key, int base, short delta, int length, int offset) {
        String result;
        synchronized (ByteCipherState.lock) {
            StringBuilder builder = new StringBuilder();
            int shift = shiftValue;
            int count = length + shift;
            // When length plus shiftValue is exactly -1, the char count is itself read from the
            // table at keyA2 + offset, and the start index moves one place further.
            boolean lookup = count == -1;
            if (lookup) {
                byte[] bytes = encodedBytes;
                if (bytes != null) {
                    count = (byte) (bytes[keyA2 + offset] + shift);
                } else {
                    count = (short) (encodedShorts[keyA2 + offset] + shift);
                }
            }
            // A count of zero or less yields an empty string.
            if (count > 0) {
                ByteCipherState.index = offset + count - 2 + keyA2 + (lookup ? 1 : 0);
                ByteCipherState.key = key;
                builder.append(ByteCipherState.current = (char) (base + keyB2));
                ByteCipherState.previous = ByteCipherState.current;
                ByteCipherState.count = 1;
                while (ByteCipherState.count < count) {
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        byte b = bytes[ByteCipherState.index--];
                        ByteCipherState.current = (char) (ByteCipherState.previous + ((byte) (b + delta) ^ ByteCipherState.key));
                    } else {
                        short s = encodedShorts[ByteCipherState.index--];
                        ByteCipherState.current = (char) (ByteCipherState.previous + ((short) (s + delta) ^ ByteCipherState.key));
                    }
                    builder.append(ByteCipherState.current);
                    ByteCipherState.previous = ByteCipherState.current;
                    ByteCipherState.count++;
                }
            }
            result = builder.toString();
        }
        return result;
    }

    // Returns a new list holding the given values followed by the elements of the list.
    private static List<Object> concatArgs(List<Object> args, Object... objects) {
        ArrayList arrayList = new ArrayList<>(Arrays.asList(objects));
        if (args != null) {
            int i = opCounter + 117;
            opIndex = i % 128;
            arrayList.addAll(args);
            int i2 = opIndex + 45;
            opCounter = i2 % 128;
        }
        return arrayList;
    }

    /**
     * Returns the WebChromeClient that WebViewHelper reports for the WebView at index 0.
     */
    public static WebChromeClient createWebChromeClient(List<Object> list) {
        int i = opIndex + 9;
        opCounter = i % 128;
        return WebViewHelper.getWebChromeClient(getArg(list, 0, WebView.class));
    }

    /**
     * Shifts each of the first length input chars by delta minus offsetValue, rotates the result
     * left by rotation places and, if asked, reverses it. Example with length 4, rotation 1 and
     * shifted chars [p, q, r, s]: rotation gives [q, r, s, p], and reversal gives [p, s, r, q].
     * The input must hold at least length chars, and rotation must not exceed length.
     */
    private static String decryptStringAlt(int rotation, boolean reverse, int length, int delta, String encoded) {
        char[] input = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        synchronized (CharShiftState.lock) {
            char[] output = new char[length];
            CharShiftState.index = 0;
            while (CharShiftState.index < length) {
                CharShiftState.current = input[CharShiftState.index];
                output[CharShiftState.index] = (char) (CharShiftState.current + delta);
                output[CharShiftState.index] -= offsetValue;
                CharShiftState.index++;
            }
            if (rotation > 0) {
                CharShiftState.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(output, 0, copy, 0, length);
                // The first rotation chars move to the end of the array and the rest slide to the
                // front, both copied from a snapshot so that nothing is overwritten before it is
                // read.
                System.arraycopy(copy, 0, output, length - CharShiftState.rotation, CharShiftState.rotation);
                System.arraycopy(copy, CharShiftState.rotation, output, 0, length - CharShiftState.rotation);
            }
            if (reverse) {
                char[] reversed = new char[length];
                CharShiftState.index = 0;
                while (CharShiftState.index < length) {
                    reversed[CharShiftState.index] = output[length - CharShiftState.index - 1];
                    CharShiftState.index++;
                }
                output = reversed;
            }
            return new String(output);
        }
    }

    /**
     * Static counters that most methods here step. Their parity selects the branch in several
     * methods.
     */
    private static int opIndex = 1;
    private static int opCounter;
    /**
     * Tables and offsets read by the five-argument decryptString. encodedShorts is used only when
     * encodedBytes is null.
     */
    private static short[] encodedShorts;
    private static int shiftValue = 26;
    private static int keyA2 = 1279036207;
    private static int keyB2 = 865505762;
    /**
     * Subtracted from every char by decryptStringAlt after delta is added.
     */
    private static int offsetValue = 97;
    private static byte[] encodedBytes = {};

}
