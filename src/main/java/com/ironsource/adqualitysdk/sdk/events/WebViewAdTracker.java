package com.ironsource.adqualitysdk.sdk.events;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONObject;

public final class WebViewAdTracker extends AbstractEventReporter {

	private static char[] decodeTable = {};
	private ViewFilter viewFilter;
	private Map<WebView, WebViewBridge> webViewTrackers = new WeakHashMap<>();
	private Map<View, WebViewAdTracker> viewOwners = new WeakHashMap<>();
	private Map<View, View.OnLayoutChangeListener> layoutListeners = new WeakHashMap<>();
	private View.OnLayoutChangeListener layoutListener;
	private ViewLifecycleCallback attachListener;
	private Config config = new Config();
	private Class webViewClass;
	private List<View> pendingViews = new ArrayList<>();

	public WebViewAdTracker(JSONObject configJson, ViewFilter viewFilter) {
		setup(configJson, viewFilter);
		initListeners();
	}

	public void setup(JSONObject configJson, ViewFilter viewFilter) {
		config = new Config(configJson);
		this.viewFilter = viewFilter;
	}

	@Override
	public String getKey(Object obj) {
		return defaultKey();
	}

	private void initListeners() {
		layoutListener = new View.OnLayoutChangeListener() {
			private char gridSize = '\u0005';
			private char[] pairTable = {};

			// Decodes an obfuscated string pairwise using pairTable as a square grid
			private String decodePair(byte key, String original, int size) {
				char[] a = original != null ? original.toCharArray() : null;
				String result;
				synchronized (PairDecoderState.lock) {
					char[] abc = pairTable;
					char abcSize = gridSize;
					char[] out = new char[size];
					if (size % 2 != 0) {
						size--;
						out[size] = (char) (a[size] - key);
					}
					if (size > 1) {
						PairDecoderState.index = 0;
						while (PairDecoderState.index < size) {
							PairDecoderState.first = a[PairDecoderState.index];
							PairDecoderState.second = a[PairDecoderState.index + 1];
							if (PairDecoderState.first == PairDecoderState.second) {
								out[PairDecoderState.index] = (char) (PairDecoderState.first - key);
								out[PairDecoderState.index + 1] = (char) (PairDecoderState.second - key);
							} else {
								PairDecoderState.rowA = PairDecoderState.first / abcSize;
								PairDecoderState.colA = PairDecoderState.first % abcSize;
								PairDecoderState.rowB = PairDecoderState.second / abcSize;
								PairDecoderState.colB = PairDecoderState.second % abcSize;
								if (PairDecoderState.colA == PairDecoderState.colB) {
									PairDecoderState.rowA = (PairDecoderState.rowA + abcSize - 1) % abcSize;
									PairDecoderState.rowB = (PairDecoderState.rowB + abcSize - 1) % abcSize;
									int first = PairDecoderState.rowA * abcSize + PairDecoderState.colA;
									int second = PairDecoderState.rowB * abcSize + PairDecoderState.colB;
									int index = PairDecoderState.index;
									out[index] = abc[first];
									out[index + 1] = abc[second];
								} else if (PairDecoderState.rowA == PairDecoderState.rowB) {
									PairDecoderState.colA = (PairDecoderState.colA + abcSize - 1) % abcSize;
									PairDecoderState.colB = (PairDecoderState.colB + abcSize - 1) % abcSize;
									int first = PairDecoderState.rowA * abcSize + PairDecoderState.colA;
									int second = PairDecoderState.rowB * abcSize + PairDecoderState.colB;
									int index = PairDecoderState.index;
									out[index] = abc[first];
									out[index + 1] = abc[second];
								} else {
									int first = PairDecoderState.rowA * abcSize + PairDecoderState.colB;
									int second = PairDecoderState.rowB * abcSize + PairDecoderState.colA;
									int index = PairDecoderState.index;
									out[index] = abc[first];
									out[index + 1] = abc[second];
								}
							}
							PairDecoderState.index += 2;
						}
					}
					result = new String(out);
				}
				return result;
			}

			@Override
			public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
				try {
					attachView(v);
				} catch (Throwable throwable) {
					Logger2.logThrowable(decodePair((byte) (22 - TextUtils.lastIndexOf("", '0', 0)),
							"",
							(byte) KeyEvent.getModifierMetaStateMask() + 15).intern(),
							decodePair((byte) (TextUtils.lastIndexOf("", '0') + 32),
							"",
							Drawable.resolveOpacity(0, 0) + 23).intern(), throwable, false);
				}
			}
		};
		attachListener = new ViewLifecycleCallback() {
			@Override
			public void onViewRemoved(View view) {
				view.removeOnLayoutChangeListener(layoutListener);
				layoutListeners.remove(view);
			}

			@Override
			public void onViewAdded(View view) {
				view.addOnLayoutChangeListener(layoutListener);
				layoutListeners.put(view, layoutListener);
			}
		};
		ViewTracker.getInstance().addListener(attachListener);
	}

	private void trackViewList(List<View> views) {
		for (int i = 0; i < views.size(); i++) {
			View view = views.get(i);
			trackView(view, config);
		}
	}

	private static void collectViewsFrom(Activity activity,
										 View root,
										 Class targetClass,
										 boolean checkVisibility,
										 List<Integer> indexes,
										 List<String> excludedClassNames,
										 List<View> out) {

		if (root == null) {
			ViewFinder.findViewsInActivity(
					activity,
					targetClass,
					-1,
					null,
					false,
					checkVisibility,
					indexes,
					excludedClassNames,
					out
			);
		}else {
			ViewFinder.collectViews(
					root,
					targetClass,
					null,
					false,
					checkVisibility,
					indexes,
					excludedClassNames,
					out
			);
		}
	}


	public void attachView(final View view) {
		try {
			if (webViewClass == null) {
				webViewClass = Class.forName(Config.getUrlPattern(config));
			}
			final Activity activity = ActivityTracker.getInstance().getCurrentActivity();
			if (activity != null) {
				if (!Config.getClassNames(config).isEmpty()) {
					Activity viewOwnerActivity = ViewFinder.findActivity(view);
					if (viewOwnerActivity != null && Config.getClassNames(config).contains(viewOwnerActivity.getClass().getName())) {
						return;
					}
				}
				MainThreadPoster.post(new BaseTask() {
					@Override
					public void run() {
						pendingViews.clear();
						collectViewsFrom(
								activity,
								view,
								webViewClass,
								Config.isLogOnly(config),
								Config.getIndexes(config),
								Config.getExcludedClassNames(config),
								pendingViews
						);

						if (ViewFinder.matches(view, webViewClass, null, Config.getIndexes(config), Config.getExcludedClassNames(config))) {
							pendingViews.add(view);
						}
						final List<View> copy = new ArrayList<>(pendingViews);
						if (Config.isOneShot(config)) {
							MainThreadPoster.runOnUiThread(new BaseTask() {
								@Override
								public void run() {
									trackViewList(copy);
								}
							});
						}else {
							trackViewList(copy);
						}
					}
				});
			}
		} catch (Throwable throwable) {
			AdQualityLogger.logWarning(decodeString(false, new int[]{}, "").intern(), decodeString(false, new int[]{}, "").intern()+Config.getUrlPattern(config)+decodeString(false, new int[]{}, "").intern()+throwable.getLocalizedMessage());
		}
	}

	private boolean isViewAllowed(View view) {
		if (viewFilter != null && !viewFilter.accepts(view)) {
			return false;
		}
		return true;
	}

	private void trackView(View view, Config config) {
		if (!isViewAllowed(view)) {
			return;
		}
		if (Config.isReportAll(config)) {
			WebViewAdTracker tracker = viewOwners.get(view);
			if (tracker == null) {
                viewOwners.put(view, this);
				trackTouch(new JSONObject(), view, null);
			} else if (Config.isMatchParents(config)) {
				trackTouch(new JSONObject(), view, null);
			}
			return;
		}
		List<WebView> webViews = new ArrayList<>();
		Class clz = WebView.class;

		ViewFinder.findAllViews(view, clz, false, Config.isLogOnly(config), Config.getIndexes(config), Config.getExcludedClassNames(config), webViews);
		if (view instanceof WebView) {
			webViews.add((WebView) view);
		}
		for (WebView webView : webViews) {
			if (viewOwners.get(webView) != null) {
				continue;
			}
			if (webView.getClass().getName().startsWith(Config.getClassName(config))) {
				DefaultWebViewBridge bridge = new DefaultWebViewBridge();
				webViewTrackers.put(webView, bridge);
				bridge.init(Config.getTagName(config), TextUtils.isEmpty(Config.getViewId(config))? null :
						Arrays.asList(Config.getViewId(config).split(decodeString(false, new int[]{}, "").intern()))
						, Config.isVisibleOnly(config), Config.isRecursive(config),Config.isSearchHidden(config));
				bridge.setDelegate(createCallback());
				bridge.register(webView);
				bridge.setName(Integer.toHexString(webView.hashCode()));
				viewOwners.put(webView, this);
			}
		}
	}

	public void getDelegate() {
		setListener(null);
		ViewTracker.getInstance().removeListener(attachListener);
		HashSet<View> set = new HashSet<>(layoutListeners.keySet());
		layoutListeners.clear();
		for (View key : set) {
			key.removeOnLayoutChangeListener(layoutListener);
		}
	}

	private ViewEventHandler<WebView, Activity> createCallback() {
		return new EventHandlers.Adapter() {
			@Override
			public void onMotion(JSONObject json, Object view, Object activity) {
				trackMotion(json, (WebView) view, (Activity) activity);
			}

			@Override
			public void onFocus(JSONObject json, Object view, Object activity) {
				trackFocus(json, (WebView) view, (Activity) activity);
			}

			@Override
			public void onView(JSONObject json, Object view, Object activity) {
				trackViewEvent(json, (WebView) view, (Activity) activity);
			}

			@Override
			public void onLayout(JSONObject json, Object view, Object activity) {
				trackLayout(json, (WebView) view, (Activity) activity);
			}

			@Override
			public void onTouch(JSONObject json, Object view, Object activity) {
				trackTouch(json, (WebView) view, (Activity) activity);
			}

			@Override
			public void onAction(JSONObject json, Object view, Object extra, Object activity) {
				trackAction(json, (WebView) view, extra, (Activity) activity);
			}

			@Override
			public void onKeyEvent(JSONObject json, Object view, Object extra, Object activity) {
				trackKeyEvent(json, (WebView) view, extra, (Activity) activity);
			}

			@Override
			public void onScroll(JSONObject json, Object view, Object extra, Object activity) {
				trackScroll(json, (WebView) view, extra, (Activity) activity);
			}
		};
	}

	public static final class Config {

		private static char decodeBase = '\u0006';
		private static char[] decodeSymbols = {};
		private static boolean useChars = true;
		private static boolean useBytes = true;
		private static int tableOffset = 197;
		private static char[] lookupTable = {};

		private String urlPattern;
		private String className;
		private String tagName;
		private String viewId;
		private boolean recursive;
		private boolean visibleOnly;
		private boolean reportAll;
		private boolean matchParents;
		private boolean searchHidden;
		private boolean logOnly;
		private boolean oneShot;
		private List<Integer> indexes = new ArrayList<>();
		private List<String> classNames = new ArrayList<>();
		private List<String> excludedClassNames = new ArrayList<>();

		public Config() {}

		private Config setUrlPattern(String urlPattern) {
			this.urlPattern = urlPattern;
			return this;
		}

		private Config setClassName(String className) {
			this.className = className;
			return this;
		}

		private Config setTagName(String tagName) {
			this.tagName = tagName;
			return this;
		}

		private Config setViewId(String viewId) {
			this.viewId = viewId;
			return this;
		}

		private Config setRecursive(boolean b) {
			recursive = b;
			return this;
		}

		private Config setVisibleOnly(boolean b) {
			visibleOnly = b;
			return this;
		}

		private Config setReportAll(boolean b) {
			reportAll = b;
			return this;
		}

		private Config setMatchParents(boolean b) {
			matchParents = b;
			return this;
		}

		private Config setSearchHidden(boolean b) {
			searchHidden = b;
			return this;
		}

		private Config setLogOnly(boolean b) {
			logOnly = b;
			return this;
		}

		private Config setOneShot(boolean b) {
			oneShot = b;
			return this;
		}

		private Config setIndexes(List<Integer> indexes) {
			if (indexes != null) {
				this.indexes = indexes;
			}
			return this;
		}

		private Config setClassNames(List<String> classNames) {
			if (classNames != null) {
				this.classNames = classNames;
			}
			return this;
		}

		private Config setExcludedClassNames(List<String> excludedClassNames) {
			if (excludedClassNames != null) {
				this.excludedClassNames = excludedClassNames;
			}
			return this;
		}

		public Config(JSONObject json) {
			long elapsedRealtime = SystemClock.elapsedRealtime();
			setUrlPattern(json.optString(decodeChars((byte) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 62),
					"",
					15 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern()));
			setClassName(json.optString(decodeIndexed(null, (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 127, null,
					"").intern()));
			setTagName(json.optString(decodeChars((byte) (42 - View.resolveSize(0, 0)),
					"", View.resolveSize(0, 0) + 10).intern()));
			setSearchHidden(json.optBoolean(decodeIndexed(null, 127 - Color.red(0), null,
					"").intern()));
			long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
			json.optBoolean(decodeChars((byte) (90 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
					"",
					18 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern());
			setViewId(json.optString(decodeIndexed(null, Color.blue(0) + 127, null,
					"").intern()));
			setReportAll(json.optBoolean(decodeIndexed(null, 126 - TextUtils.indexOf("", '0', 0, 0), null,
					"").intern()));
			setMatchParents(json.optBoolean(decodeChars((byte) (115 - TextUtils.indexOf("", '0')),
					"",
					View.resolveSizeAndState(0, 0, 0) + 18).intern()));
			setLogOnly(json.optBoolean(decodeIndexed(null, 127 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), null,
					"").intern()));
			setVisibleOnly(json.optBoolean(decodeIndexed(null, 127 - (ViewConfiguration.getPressedStateDuration() >> 16), null,
					"").intern(), true));
			byte b = (byte) (22 - (ViewConfiguration.getJumpTapTimeout() >> 16));
			long elapsedRealtime1 = SystemClock.elapsedRealtime();
			setRecursive(json.optBoolean(decodeChars(b,
					"",
					(elapsedRealtime1 < 0L ? -1 : elapsedRealtime1 == 0L ? 0 : 1) + 26).intern()));
			setOneShot(json.optBoolean(decodeIndexed(null, TextUtils.indexOf("", "") + 127, null,
					"").intern(), true));
			setIndexes(JsonUtils.toObjectList(json.optJSONArray(decodeChars((byte) (View.MeasureSpec.makeMeasureSpec(0, 0) + 36),
					"", TextUtils.indexOf("", "") + 7).intern())));
			byte b1 = (byte) (TextUtils.getOffsetBefore("", 0) + 61);
			float minVolume = AudioTrack.getMinVolume();
			setClassNames(JsonUtils.toObjectList(json.optJSONArray(decodeChars(b1,
					"",
					(minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 18).intern())));
			float length = PointF.length(0.0F, 0.0F);
			setExcludedClassNames(JsonUtils.toObjectList(json.optJSONArray(decodeIndexed(null, 127 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), null,
					"").intern())));
		}

		public static String getUrlPattern(Config config) {
			return config.urlPattern;
		}

		public static String getClassName(Config config) {
			return config.className;
		}

		public static String getTagName(Config config) {
			return config.tagName;
		}

		public static String getViewId(Config config) {
			return config.viewId;
		}

		public static boolean isRecursive(Config config) {
			return config.recursive;
		}

		public static boolean isVisibleOnly(Config config) {
			return config.visibleOnly;
		}

		public static boolean isReportAll(Config config) {
			return config.reportAll;
		}

		public static boolean isMatchParents(Config config) {
			return config.matchParents;
		}

		public static boolean isSearchHidden(Config config) {
			return config.searchHidden;
		}

		public static boolean isLogOnly(Config config) {
			return config.logOnly;
		}

		public static boolean isOneShot(Config config) {
			return config.oneShot;
		}

		public static List getIndexes(Config config) {
			return config.indexes;
		}

		public static List getClassNames(Config config) {
			return config.classNames;
		}

		public static List getExcludedClassNames(Config config) {
			return config.excludedClassNames;
		}

		// Decodes an obfuscated string by reverse lookup in lookupTable
		private static String decodeIndexed(int[] codes, int base, String chars, String bytes) {
			try {
				byte[] bs = bytes != null ? bytes.getBytes("") : null;
				char[] cs = chars != null ? chars.toCharArray() : null;
				String result;
				synchronized (TableDecoderState.lock) {
					char[] table = lookupTable;
					int offset = tableOffset;
					if (useBytes) {
						char[] out = new char[TableDecoderState.length = bs.length];
						TableDecoderState.index = 0;
						while (TableDecoderState.index < TableDecoderState.length) {
							int position = TableDecoderState.index;
							int last = TableDecoderState.length - 1;
							int current = TableDecoderState.index;
							out[position] = (char) (table[bs[last - current] + base] - offset);
							TableDecoderState.index = current + 1;
						}
						return new String(out);
					}
					if (useChars) {
						char[] out = new char[TableDecoderState.length = cs.length];
						TableDecoderState.index = 0;
						while (TableDecoderState.index < TableDecoderState.length) {
							int position = TableDecoderState.index;
							int last = TableDecoderState.length - 1;
							int current = TableDecoderState.index;
							out[position] = (char) (table[cs[last - current] - base] - offset);
							TableDecoderState.index = current + 1;
						}
						return new String(out);
					}
					char[] out = new char[TableDecoderState.length = codes.length];
					TableDecoderState.index = 0;
					while (TableDecoderState.index < TableDecoderState.length) {
						int position = TableDecoderState.index;
						int last = TableDecoderState.length - 1;
						int current = TableDecoderState.index;
						out[position] = (char) (table[codes[last - current] - base] - offset);
						TableDecoderState.index = current + 1;
					}
					result = new String(out);
				}
				return result;
			} catch (Throwable throwable) {
				throw rethrow(throwable);
			}
		}

		// Decodes an obfuscated string pairwise using decodeSymbols as a square grid
		private static String decodeChars(byte key, String original, int size) {
			char[] a = original != null ? original.toCharArray() : null;
			String result;
			synchronized (PairDecoderState.lock) {
				char[] abc = decodeSymbols;
				char abcSize = decodeBase;
				char[] out = new char[size];
				if (size % 2 != 0) {
					size--;
					out[size] = (char) (a[size] - key);
				}
				if (size > 1) {
					PairDecoderState.index = 0;
					while (PairDecoderState.index < size) {
						PairDecoderState.first = a[PairDecoderState.index];
						PairDecoderState.second = a[PairDecoderState.index + 1];
						if (PairDecoderState.first == PairDecoderState.second) {
							out[PairDecoderState.index] = (char) (PairDecoderState.first - key);
							out[PairDecoderState.index + 1] = (char) (PairDecoderState.second - key);
						} else {
							PairDecoderState.rowA = PairDecoderState.first / abcSize;
							PairDecoderState.colA = PairDecoderState.first % abcSize;
							PairDecoderState.rowB = PairDecoderState.second / abcSize;
							PairDecoderState.colB = PairDecoderState.second % abcSize;
							if (PairDecoderState.colA == PairDecoderState.colB) {
								PairDecoderState.rowA = (PairDecoderState.rowA + abcSize - 1) % abcSize;
								PairDecoderState.rowB = (PairDecoderState.rowB + abcSize - 1) % abcSize;
								int first = PairDecoderState.rowA * abcSize + PairDecoderState.colA;
								int second = PairDecoderState.rowB * abcSize + PairDecoderState.colB;
								int index = PairDecoderState.index;
								out[index] = abc[first];
								out[index + 1] = abc[second];
							} else if (PairDecoderState.rowA == PairDecoderState.rowB) {
								PairDecoderState.colA = (PairDecoderState.colA + abcSize - 1) % abcSize;
								PairDecoderState.colB = (PairDecoderState.colB + abcSize - 1) % abcSize;
								int first = PairDecoderState.rowA * abcSize + PairDecoderState.colA;
								int second = PairDecoderState.rowB * abcSize + PairDecoderState.colB;
								int index = PairDecoderState.index;
								out[index] = abc[first];
								out[index + 1] = abc[second];
							} else {
								int first = PairDecoderState.rowA * abcSize + PairDecoderState.colB;
								int second = PairDecoderState.rowB * abcSize + PairDecoderState.colA;
								int index = PairDecoderState.index;
								out[index] = abc[first];
								out[index + 1] = abc[second];
							}
						}
						PairDecoderState.index += 2;
					}
				}
				result = new String(out);
			}
			return result;
		}

		private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
			throw (T) thrown;
		}
	}

	private static String defaultKey() {
		return null;
	}

	public static Config getConfig(WebViewAdTracker tracker) {
		return tracker.config;
	}

	public static Class getWebViewClass(WebViewAdTracker tracker) {
		return tracker.webViewClass;
	}

	public static Map getLayoutListeners(WebViewAdTracker tracker) {
		return tracker.layoutListeners;
	}

	public static View.OnLayoutChangeListener getLayoutListener(WebViewAdTracker tracker) {
		return tracker.layoutListener;
	}

	public static void trackViews(WebViewAdTracker tracker, List views) {
		tracker.trackViewList(views);
	}

	public static List getPendingViews(WebViewAdTracker tracker) {
		return tracker.pendingViews;
	}

	public static void collectViews(Activity activity, View root, Class targetClass, boolean checkVisibility, List indexes, List excludedClassNames, List out) {
		collectViewsFrom(activity, root, targetClass, checkVisibility, indexes, excludedClassNames, out);
	}

	// Decodes an obfuscated string from decodeTable
	private static String decodeString(boolean io, int[] arr, String encoded) {
		try {
			byte[] msg = encoded != null ? encoded.getBytes("") : null;
			String result;
			synchronized (ShiftDecoderState.lock) {
				int offset = arr[0];
				int size = arr[1];
				int factor = arr[2];
				int seed = arr[3];
				char[] alphabet = decodeTable;
				char[] data = new char[size];
				System.arraycopy(alphabet, offset, data, 0, size);
				if (msg != null) {
					char[] buff = new char[size];
					ShiftDecoderState.position = 0;
					char prev = 0;
					while (ShiftDecoderState.position < size) {
						int position = ShiftDecoderState.position;
						if (msg[position] == 1) {
							buff[position] = (char) (((int) data[position] << 1) + 1 - prev);
						} else {
							buff[position] = (char) (((int) data[position] << 1) - prev);
						}
						prev = buff[position];
						ShiftDecoderState.position = position + 1;
					}
					data = buff;
				}
				if (seed > 0) {
					char[] temp = new char[size];
					System.arraycopy(data, 0, temp, 0, size);
					System.arraycopy(temp, 0, data, size - seed, seed);
					System.arraycopy(temp, seed, data, 0, size - seed);
				}
				if (io) {
					char[] temp = new char[size];
					ShiftDecoderState.position = 0;
					while (ShiftDecoderState.position < size) {
						int position = ShiftDecoderState.position;
						temp[position] = data[(size - position) - 1];
						ShiftDecoderState.position = position + 1;
					}
					data = temp;
				}
				if (factor > 0) {
					ShiftDecoderState.position = 0;
					while (ShiftDecoderState.position < size) {
						int position = ShiftDecoderState.position;
						data[position] -= arr[2];
						ShiftDecoderState.position = position + 1;
					}
				}
				result = new String(data);
			}
			return result;
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
