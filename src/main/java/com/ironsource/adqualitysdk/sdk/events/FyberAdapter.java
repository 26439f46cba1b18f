/*
 * Exposes parts of the Fyber SDK to a generic bridge: getCallbackMap registers handlers under
 * decoded string keys, and each handler casts its first argument and calls one public static parse
 * or read method. String-to-enum lookups and getTypeClass switch first on the input's hashCode,
 * confirm with equals against a string from decodeString, and then turn the matched index into a
 * Fyber constant or class. Most methods also rewrite the two static counters cursor and
 * cursorBase, modulo 128, and several branch on their parity, so results depend on the order of
 * earlier calls. decodeString serializes its work on DecodeState.lock because its loop index is a
 * shared static.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.fyber.Fyber;
import com.fyber.ads.Ad;
import com.fyber.ads.AdFormat;
import com.fyber.ads.internal.Offer;
import com.fyber.ads.interstitials.InterstitialActivity;
import com.fyber.ads.interstitials.InterstitialAd;
import com.fyber.ads.ofw.OfferWallActivity;
import com.fyber.ads.videos.RewardedVideoActivity;
import com.fyber.ads.videos.mediation.TPNVideoEvent;
import com.fyber.ads.videos.mediation.TPNVideoValidationResult;
import com.fyber.cache.OnVideoCachedListener;
import com.fyber.currency.VirtualCurrencyResponse;
import com.fyber.mediation.MediationUserActivityListener;
import com.fyber.reporters.AdvertiserReporter;
import com.fyber.reporters.InstallReporter;
import com.fyber.reporters.Reporter;
import com.fyber.reporters.RewardedActionReporter;
import com.fyber.requesters.RequestError;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.TextJoiner;

/**
 * Adapter for the Fyber SDK; besides its constructor, the only instance methods are the three
 * overrides, and all other logic is static.
 */
public final class FyberAdapter extends BaseAdapter {

	/**
	 * Holds 1353 chars filled once in the static block; decodeString reads slots offset through
	 * offset+length-1, so every call must keep offset+length at or below 1353.
	 */
	private final static char[] decodeTable;

	// Counters whose parity selects between the normal and the throwing paths.
	private static int cursor;
	/**
	 * cursor starts at 0 and cursorBase at 1, so the first update, such as cursor = (41 +
	 * cursorBase) % 128 in parseRequestError, gives 42, which is even.
	 */
	private static int cursorBase = 1;

	/**
	 * Multiplied by each character's position in decodeString, so the key mixed into each
	 * character changes along the string.
	 */
	private final static long decodeKey;


	static {
		// The table is built once per class load, before any static or instance method can call
		// decodeString.
		char[] table = new char[1353];
		// Fills all 1353 slots starting at index 0, using the ISO-8859-1 charset name.
		TextJoiner.fill("", "ISO-8859-1", table, 0, 1353);
		decodeTable = table;
		// Assigned after the table so that both finals are set together in this block.
		decodeKey = 5317791454666379237L;
	}

	/**
	 * Returns the RequestError constant whose decoded name equals paramString, or null when none
	 * matches; a null paramString throws NullPointerException at hashCode.
	 */
	private static java.lang.Enum mapRequestError(String paramString) {
		int i;
		// A matching hashCode only narrows the choice, because different strings can share a hash;
		// the equals check inside each case confirms the match, and otherwise the index becomes
		// -1.
		switch (paramString.hashCode()) {
			case -2128444862:
				i = paramString.equals(decodeString((ViewConfiguration.getJumpTapTimeout() >> 16) + 34, (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16), 1284 - KeyEvent.keyCodeFromString("")).intern()) ? 7 : -1;
				break;
			case -1867337074:
				i = paramString.equals(decodeString(KeyEvent.getDeadChar(0, 0) + 30, (char) View.getDefaultSize(0, 0), 1085 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern()) ? 1 : -1;
				break;
			case -1678999990:
				if (paramString.equals(decodeString(Long.signum(android.os.Process.getElapsedCpuTime()) + 35, (char) (Long.signum(SystemClock.elapsedRealtime()) - 1), (byte) KeyEvent.getModifierMetaStateMask() + 1172).intern())) {
					// The counter updates in these cases change only shared state here; case 4
					// still returns MISMATCH_CALLBACK_TYPE whatever the parity.
					cursor = (25 + cursorBase) % 128;
					i = 4;
				} else {
					i = -1;
				}
				break;
			case -1295214583:
				// For this name the result depends on parity: with cursorBase 1, cursor = (61 + 1)
				// % 128 = 62 is even, so index 3 gives SDK_NOT_STARTED; an odd cursor gives index
				// 2, UNKNOWN_ERROR.
				if (paramString.equals(decodeString(Drawable.resolveOpacity(0, 0) + 29, (char) (KeyEvent.keyCodeFromString("") + 62698), 1141 - MotionEvent.axisFromString("")).intern())) {
					cursor = (61 + cursorBase) % 128;
					i = cursor % 2 == 0 ? 3 : 2;
				} else {
					i = -1;
				}
				break;
			case -831771059:
				i = paramString.equals(decodeString(Color.green(0) + 41, (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 22664), (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1243).intern()) ? 6 : -1;
				break;
			case -497103456:
				i = paramString.equals(decodeString(82 - AndroidCharacter.getMirror('0'), (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 24012), TextUtils.indexOf("", "") + 1051).intern()) ? 0 : -1;
				break;
			case -355081812:
				if (paramString.equals(decodeString(27 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), (char) (ViewConfiguration.getTouchSlop() >> 8), 1114 - ImageFormat.getBitsPerPixel(0)).intern())) {
					cursor = (17 + cursorBase) % 128;
					i = 2;
				} else {
					i = -1;
				}
				break;
			case 199389130:
				if (paramString.equals(decodeString(37 - Long.signum(ViewConfiguration.getGlobalActionKeyTimeout()), (char) (8864 - (ViewConfiguration.getTapTimeout() >> 16)), 1206 - TextUtils.indexOf("", '0')).intern())) {
					cursorBase = (49 + cursor) % 128;
					i = 5;
				} else {
					i = -1;
				}
				break;
			case 653067361:
				i = paramString.equals(decodeString(35 - View.getDefaultSize(0, 0), (char) Color.red(0), 1318 - Long.signum(ExpandableListView.getPackedPositionForGroup(0))).intern()) ? 8 : -1;
				break;
			default:
				i = -1;
				break;
		}
		// Turns the index from the first switch into a constant; -1, from a hash or equals miss,
		// reaches default and returns null.
		switch (i) {
			case 0:
				// DEVICE_NOT_SUPPORTED comes back only when cursorBase is odd after this update;
				// for example, cursor 0 gives 57, which is odd.
				cursorBase = (57 + cursor) % 128;
				if (cursorBase % 2 != 0) {
					return RequestError.DEVICE_NOT_SUPPORTED;
				}
				throw null;
			case 1:
				return RequestError.CONNECTION_ERROR;
			case 2:
				return RequestError.UNKNOWN_ERROR;
			case 3:
				return RequestError.SDK_NOT_STARTED;
			case 4:
				return RequestError.MISMATCH_CALLBACK_TYPE;
			case 5:
				return RequestError.NULL_CONTEXT_REFERENCE;
			case 6:
				return RequestError.SECURITY_TOKEN_NOT_PROVIDED;
			case 7:
				return RequestError.ERROR_REQUESTING_ADS;
			case 8:
				return RequestError.UNABLE_TO_REQUEST_ADS;
			default:
				return null;
		}
	}

	/**
	 * Returns the AdFormat constant whose decoded name equals paramString, or null when nothing
	 * matches; a null input throws NullPointerException at hashCode.
	 */
	private static java.lang.Enum toAdFormat(String paramString) {
		int i1 = -1;
		// i1 stays -1 unless both the hash case and its equals check match, so any unmatched
		// string falls to the default arm.
		switch (paramString.hashCode()) {
			case -1985425064:
				if (paramString.equals(decodeString((ViewConfiguration.getTapTimeout() >> 16) + 16, (char) (ViewConfiguration.getTouchSlop() >> 8), Long.signum(ViewConfiguration.getZoomControlsTimeout()) + 628).intern())) {
					i1 = 3;
				}
				break;
			case -1366515842:
				if (paramString.equals(decodeString(Color.rgb(0, 0, 0) + 16777233, (char) (15476 - View.MeasureSpec.getSize(0)), Color.rgb(0, 0, 0) + 16777861).intern())) {
					cursor = (33 + cursorBase) % 128;
					i1 = 4;
				}
				break;
			case -987206890:
				if (paramString.equals(decodeString((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 24, (char) Long.signum(ExpandableListView.getPackedPositionForGroup(0)), 583 - Color.red(0)).intern())) {
					cursorBase = (31 + cursor) % 128;
					i1 = 1;
				}
				break;
			case 684612696:
				if (paramString.equals(decodeString((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 22, (char) (1 - Long.signum(ViewConfiguration.getZoomControlsTimeout())), TextUtils.indexOf("", "", 0) + 607).intern())) {
					i1 = 2;
				}
				break;
			case 1152290329:
				if (paramString.equals(decodeString(ImageFormat.getBitsPerPixel(0) + 21, (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 11433), View.MeasureSpec.getSize(0) + 563).intern())) {
					i1 = 0;
				}
				break;
			default:
				break;
		}
		switch (i1) {
			case 0:
				return AdFormat.OFFER_WALL;
			case 1:
				return AdFormat.REWARDED_VIDEO;
			case 2:
				// Only the INTERSTITIAL arm updates a counter on the way out.
				cursorBase = (123 + cursor) % 128;
				return AdFormat.INTERSTITIAL;
			case 3:
				return AdFormat.BANNER;
			case 4:
				return AdFormat.UNKNOWN;
			default:
				return null;
		}
	}

	/**
	 * Maps paramString to a TPNVideoValidationResult through the same hash-then-equals scheme;
	 * some names map to different constants depending on counter parity.
	 */
	private static java.lang.Enum toValidationResult(String paramString) {
		int i3 = -1;
		switch (paramString.hashCode()) {
			case -1220005528:
				if (paramString.equals(decodeString(29 - (KeyEvent.getMaxKeyCode() >> 16), (char) (39488 - Long.signum(android.os.Process.getElapsedCpuTime())), 991 - (android.os.Process.myTid() >> 22)).intern())) {
					i3 = 5;
				}
				break;
			case -1110132745:
				// An odd cursor gives index 2 (Timeout) and an even one index 3 (NetworkError);
				// with cursorBase 1, cursor = 38 is even, so NetworkError.
				if (paramString.equals(decodeString(37 - Color.blue(0), (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 62832), 920 - ExpandableListView.getPackedPositionGroup(0L)).intern())) {
					cursor = (37 + cursorBase) % 128;
					i3 = cursor % 2 != 0 ? 2 : 3;
				}
				break;
			case -655102755:
				// An odd cursor gives AdapterNotIntegrated and an even one NoVideoAvailable; with
				// cursorBase 1, cursor = 82 is even, so NoVideoAvailable.
				if (paramString.equals(decodeString(TextUtils.getOffsetBefore("", 0) + 32, (char) (3920 - Color.alpha(0)), 857 - View.getDefaultSize(0, 0)).intern())) {
					cursor = (81 + cursorBase) % 128;
					i3 = cursor % 2 != 0 ? 0 : 1;
				}
				break;
			case -377623057:
				if (paramString.equals(decodeString(Color.alpha(0) + 46, (char) (Long.signum(ExpandableListView.getPackedPositionForGroup(0)) + 29892), TextUtils.indexOf("", '0') + 812).intern())) {
					i3 = 0;
				}
				break;
			case -287423645:
				// An even cursor gives index 6 (Success); an odd cursor gives index 9, which has
				// no arm in the second switch, so the method returns null.
				if (paramString.equals(decodeString((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 31, (char) View.MeasureSpec.getSize(0), android.os.Process.getGidForName("") + 1021).intern())) {
					cursor = (23 + cursorBase) % 128;
					i3 = cursor % 2 != 0 ? 9 : 6;
				}
				break;
			case 265834689: {
				// The sign of AudioTrack.getMaxVolume() is taken inline as 1, 0 or -1 and
				// subtracted from the length passed to decodeString.
				float maxVolume = AudioTrack.getMaxVolume();
				if (paramString.equals(decodeString(32 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), (char) View.getDefaultSize(0, 0), Long.signum(ViewConfiguration.getZoomControlsTimeout()) + 888).intern())) {
					i3 = 2;
				}
				break;
			}
			case 1751068998: {
				int length = 34 - View.resolveSize(0, 0);
				char key = (char) (ExpandableListView.getPackedPositionChild(0L) + 49692);
				float pointLength = PointF.length(0.0F, 0.0F);
				if (paramString.equals(decodeString(length, key, 957 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)).intern())) {
					i3 = 4;
				}
				break;
			}
			default:
				break;
		}
		// Index 9 and -1 both land in default and return null.
		switch (i3) {
			case 0:
				return TPNVideoValidationResult.AdapterNotIntegrated;
			case 1:
				return TPNVideoValidationResult.NoVideoAvailable;
			case 2:
				return TPNVideoValidationResult.Timeout;
			case 3:
				return TPNVideoValidationResult.NetworkError;
			case 4:
				cursor = (37 + cursorBase) % 128;
				return TPNVideoValidationResult.DiskError;
			case 5:
				return TPNVideoValidationResult.Error;
			case 6:
				return TPNVideoValidationResult.Success;
			default:
				return null;
		}
	}

	/**
	 * Maps paramString to a TPNVideoEvent constant, or to null on a miss; a null input throws
	 * NullPointerException at hashCode.
	 */
	private static java.lang.Enum toVideoEvent(String paramString) {
		int i;
		switch (paramString.hashCode()) {
			case -1637284634:
				i = paramString.equals(decodeString(TextUtils.indexOf("", '0', 0, 0) + 21, (char) (ViewConfiguration.getScrollBarSize() >> 8), Long.compare(SystemClock.currentThreadTimeMillis(), -1L) + 737).intern()) ? 4 : -1;
				break;
			case -1396968395:
				if (paramString.equals(decodeString(ExpandableListView.getPackedPositionType(0L) + 18, (char) (ViewConfiguration.getEdgeSlop() >> 16), MotionEvent.axisFromString("") + 721).intern())) {
					cursorBase = (63 + cursor) % 128;
					i = 3;
				} else {
					i = -1;
				}
				break;
			case 71647483:
				// An even cursorBase gives Closed and an odd one Finished; with cursor 0,
				// cursorBase = 79 is odd, so Finished.
				if (paramString.equals(decodeString((byte) KeyEvent.getModifierMetaStateMask() + 21, (char) (TextUtils.lastIndexOf("", '0') + 5020), (ViewConfiguration.getTouchSlop() >> 8) + 700).intern())) {
					cursorBase = (79 + cursor) % 128;
					i = cursorBase % 2 == 0 ? 3 : 2;
				} else {
					i = -1;
				}
				break;
			case 954188344:
				i = paramString.equals(decodeString(34 - (ViewConfiguration.getTapTimeout() >> 16), (char) (Long.signum(SystemClock.uptimeMillis()) - 1), (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 777).intern()) ? 6 : -1;
				break;
			case 1174898360:
				i = paramString.equals(decodeString(67 - AndroidCharacter.getMirror('0'), (char) (10713 - Gravity.getAbsoluteGravity(0, 0)), Long.signum(SystemClock.elapsedRealtime()) + 661).intern()) ? 0 : -1;
				break;
			case 1758172056:
				// An even cursorBase gives NoVideo and an odd one Timeout; with cursor 0,
				// cursorBase = 91 is odd, so Timeout.
				if (paramString.equals(decodeString(19 - (ViewConfiguration.getTapTimeout() >> 16), (char) (TextUtils.indexOf("", "", 0, 0) + 17556), 758 - TextUtils.indexOf("", "")).intern())) {
					cursorBase = (91 + cursor) % 128;
					i = cursorBase % 2 == 0 ? 4 : 5;
				} else {
					i = -1;
				}
				break;
			case 1877305862:
				i = paramString.equals(decodeString(18 - Long.signum(ExpandableListView.getPackedPositionForChild(0, 0)), (char) (-1 - Long.signum(ExpandableListView.getPackedPositionForChild(0, 0))), 681 - (android.os.Process.myPid() >> 22)).intern()) ? 1 : -1;
				break;
			default:
				i = -1;
				break;
		}
		// Index 4 can come from two different hash cases, so two decoded names can both produce
		// NoVideo.
		switch (i) {
			case 0:
				return TPNVideoEvent.Started;
			case 1:
				return TPNVideoEvent.Aborted;
			case 2:
				return TPNVideoEvent.Finished;
			case 3:
				return TPNVideoEvent.Closed;
			case 4:
				return TPNVideoEvent.NoVideo;
			case 5:
				return TPNVideoEvent.Timeout;
			case 6:
				return TPNVideoEvent.AdapterNotIntegrated;
			default:
				return null;
		}
	}

	/**
	 * Wraps Ad.canStart(), rewriting cursorBase before and after the call; the returned value is
	 * the SDK's, unchanged.
	 */
	private static boolean readCanStart(Ad paramAd) {
		cursorBase = (115 + cursor) % 128;
		boolean bool = paramAd.canStart();
		cursorBase = (121 + cursor) % 128;
		return bool;
	}

	/**
	 * Wraps Ad.getAdFormat() and passes its result through; only cursorBase changes as a side
	 * effect.
	 */
	private static AdFormat readAdFormat(Ad paramAd) {
		cursorBase = (51 + cursor) % 128;
		AdFormat localAdFormat = paramAd.getAdFormat();
		cursorBase = (105 + cursor) % 128;
		return localAdFormat;
	}

	/**
	 * Reads the placement id first, so the SDK call has already run even when the parity check
	 * below takes the other branch.
	 */
	private static String readPlacementId(Ad paramAd) {
		cursor = (123 + cursorBase) % 128;
		String str = paramAd.getPlacementId();
		cursor = (107 + cursorBase) % 128;
		if (cursor % 2 != 0) {
			// always throws ArithmeticException
			int unused = 77 / 0;
		}
		return str;
	}

	/**
	 * Reads the currency name only when cursor is even after the update; for example, cursorBase 1
	 * gives 114, which is even, and cursor then becomes (1 + cursorBase) % 128.
	 */
	private static String readCurrencyName(VirtualCurrencyResponse paramVirtualCurrencyResponse) {
		cursor = (113 + cursorBase) % 128;
		if (cursor % 2 == 0) {
			String str = paramVirtualCurrencyResponse.getCurrencyName();
			cursor = (1 + cursorBase) % 128;
			return str;
		}
		paramVirtualCurrencyResponse.getCurrencyName();
		throw null;
	}

	/**
	 * The parity is taken before the SDK call, and the getter runs on both paths.
	 */
	private static String readCurrencyId(VirtualCurrencyResponse paramVirtualCurrencyResponse) {
		cursor = (105 + cursorBase) % 128;
		boolean odd = cursor % 2 != 0;
		String str = paramVirtualCurrencyResponse.getCurrencyId();
		if (odd) {
			// always throws ArithmeticException
			int unused = 75 / 0;
		}
		return str;
	}

	/**
	 * Reads the coin delta only when cursorBase is odd after the update; for example, cursor 0
	 * gives 101, which is odd.
	 */
	private static double readDeltaOfCoins(VirtualCurrencyResponse paramVirtualCurrencyResponse) {
		cursorBase = (101 + cursor) % 128;
		if (cursorBase % 2 != 0) {
			double d = paramVirtualCurrencyResponse.getDeltaOfCoins();
			cursorBase = (21 + cursor) % 128;
			return d;
		}
		paramVirtualCurrencyResponse.getDeltaOfCoins();
		throw null;
	}

	/**
	 * Public entry used by the request-error handler; the mapped value is returned only when
	 * cursor is even after both updates, for example 42 and then 22 when cursorBase is 1.
	 */
	public static Enum parseRequestError(String paramString) {
		cursor = (41 + cursorBase) % 128;
		if (cursor % 2 == 0) {
			Enum localObject = mapRequestError(paramString);
			cursor = (21 + cursorBase) % 128;
			if (cursor % 2 == 0) {
				return localObject;
			}
			throw null;
		}
		mapRequestError(paramString);
		throw null;
	}

	/**
	 * Returns the AdFormat lookup directly when cursorBase is odd; for example, cursor 0 gives
	 * 119.
	 */
	public static Enum parseAdFormatName(String paramString) {
		cursorBase = (119 + cursor) % 128;
		if (cursorBase % 2 != 0) {
			return toAdFormat(paramString);
		}
		toAdFormat(paramString);
		throw null;
	}

	/**
	 * Parity is taken before the lookup, so toValidationResult runs, and may change the counters,
	 * on both paths.
	 */
	public static Enum parseValidationResult(String paramString) {
		cursorBase = (45 + cursor) % 128;
		boolean even = cursorBase % 2 == 0;
		Enum localObject = toValidationResult(paramString);
		if (even) {
			// always throws ArithmeticException
			int unused = 73 / 0;
		}
		return localObject;
	}

	/**
	 * Needs an even cursor and then an odd cursorBase: with cursorBase 1, cursor = 86, and 53 + 86
	 * = 139, which is 11 modulo 128, so the event is returned.
	 */
	public static Enum parseVideoEvent(String paramString) {
		cursor = (85 + cursorBase) % 128;
		if (cursor % 2 == 0) {
			Enum localObject = toVideoEvent(paramString);
			cursorBase = (53 + cursor) % 128;
			if (cursorBase % 2 != 0) {
				return localObject;
			}
			throw null;
		}
		toVideoEvent(paramString);
		throw null;
	}

	/**
	 * Boolean result of Ad.canStart(), passed through when cursorBase is odd; the handler boxes it
	 * into a Boolean.
	 */
	public static boolean canStartAd(Ad paramAd) {
		cursorBase = (123 + cursor) % 128;
		if (cursorBase % 2 != 0) {
			return readCanStart(paramAd);
		}
		readCanStart(paramAd);
		throw null;
	}

	/**
	 * Returns the Ad's format when cursor is even; for example, cursorBase 1 gives 44, and cursor
	 * is then set to 68.
	 */
	public static AdFormat parseAdFormat(Ad paramAd) {
		cursor = (43 + cursorBase) % 128;
		if (cursor % 2 == 0) {
			AdFormat localAdFormat = readAdFormat(paramAd);
			cursor = (67 + cursorBase) % 128;
			return localAdFormat;
		}
		readAdFormat(paramAd);
		throw null;
	}

	/**
	 * Two even-parity checks must pass in turn: here at 117 + cursorBase, then inside
	 * readCurrencyName at 113 + cursorBase.
	 */
	public static String parseCurrencyName(VirtualCurrencyResponse paramVirtualCurrencyResponse) {
		cursor = (117 + cursorBase) % 128;
		if (cursor % 2 == 0) {
			String str = readCurrencyName(paramVirtualCurrencyResponse);
			cursorBase = (15 + cursor) % 128;
			return str;
		}
		readCurrencyName(paramVirtualCurrencyResponse);
		throw null;
	}

	/**
	 * Needs cursorBase odd here; the currency id itself comes from readCurrencyId.
	 */
	public static String parseCurrencyId(VirtualCurrencyResponse paramVirtualCurrencyResponse) {
		cursorBase = (105 + cursor) % 128;
		if (cursorBase % 2 != 0) {
			return readCurrencyId(paramVirtualCurrencyResponse);
		}
		readCurrencyId(paramVirtualCurrencyResponse);
		throw null;
	}

	/**
	 * Needs cursorBase odd here, odd again inside readDeltaOfCoins, and then cursor even before
	 * returning the delta.
	 */
	public static double parseDeltaOfCoins(VirtualCurrencyResponse paramVirtualCurrencyResponse) {
		cursorBase = (33 + cursor) % 128;
		if (cursorBase % 2 != 0) {
			double d = readDeltaOfCoins(paramVirtualCurrencyResponse);
			cursor = (27 + cursorBase) % 128;
			if (cursor % 2 == 0) {
				return d;
			}
			throw null;
		}
		readDeltaOfCoins(paramVirtualCurrencyResponse);
		throw null;
	}

	/**
	 * Reads through readPlacementId, which rewrites cursor, and then rewrites cursorBase from the
	 * new cursor.
	 */
	public static String parsePlacementId(Ad paramAd) {
		cursorBase = (63 + cursor) % 128;
		String str = readPlacementId(paramAd);
		cursorBase = (97 + cursor) % 128;
		if (cursorBase % 2 == 0) {
			// always throws ArithmeticException
			int unused = 21 / 0;
		}
		return str;
	}

	/**
	 * Passes both arguments straight to BaseAdapter and sets no state of its own.
	 */
	public FyberAdapter(String paramString, BridgeApi paramBridgeApi) {
		super(paramString, paramBridgeApi);
	}

	/**
	 * Builds a new map on each call with ten handlers, each keyed by an interned decoded string
	 * and each delegating to one static method of this class.
	 */
	@Override
	public final Map<String, Handler> getCallbackMap() {
		// A plain HashMap, so registering a duplicate key would silently replace the earlier
		// handler.
		HashMap<String, Handler> localHashMap = new HashMap<>();
		float minVolume = AudioTrack.getMinVolume();
		localHashMap.put(decodeString(11 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), 402 - (ViewConfiguration.getScrollBarSize() >> 8)).intern(), new Handler() {
			@Override
			public final Object handle(List<Object> paramAnonymousList, ActionContext paramAnonymousActionContext) {
				// Each handler uses only element 0 of the list and ignores the ActionContext; an
				// empty list throws IndexOutOfBoundsException, and a wrong type throws
				// ClassCastException.
				return FyberAdapter.parseAdFormat((Ad) paramAnonymousList.get(0));
			}
		});
		localHashMap.put(decodeString(View.MeasureSpec.getMode(0) + 14, (char) (-1 - android.os.Process.getGidForName("")), Color.alpha(0) + 413).intern(), new Handler() {
			@Override
			public final Object handle(List<Object> paramAnonymousList, ActionContext paramAnonymousActionContext) {
				return FyberAdapter.parsePlacementId((Ad) paramAnonymousList.get(0));
			}
		});
		localHashMap.put(decodeString(TextUtils.indexOf("", "") + 8, (char) (45234 - (ViewConfiguration.getTouchSlop() >> 8)), 428 - Long.signum(ViewConfiguration.getZoomControlsTimeout())).intern(), new Handler() {
			@Override
			public final Object handle(List<Object> paramAnonymousList, ActionContext paramAnonymousActionContext) {
				// The primitive boolean is boxed because handle returns Object.
				return FyberAdapter.canStartAd((Ad) paramAnonymousList.get(0));
			}
		});
		localHashMap.put(decodeString((android.os.Process.myPid() >> 22) + 15, (char) (TextUtils.getTrimmedLength("") + 63883), 436 - Long.signum(android.os.Process.getElapsedCpuTime())).intern(), new Handler() {
			@Override
			public final Object handle(List<Object> paramAnonymousList, ActionContext paramAnonymousActionContext) {
				return FyberAdapter.parseAdFormatName((String) paramAnonymousList.get(0));
			}
		});
		localHashMap.put(decodeString(Color.rgb(0, 0, 0) + 16777236, (char) (TextUtils.lastIndexOf("", '0', 0) + 14754), 450 - (android.os.Process.myPid() >> 22)).intern(), new Handler() {
			@Override
			public final Object handle(List<Object> paramAnonymousList, ActionContext paramAnonymousActionContext) {
				return FyberAdapter.parseVideoEvent((String) paramAnonymousList.get(0));
			}
		});
		int validationLength = 30 - MotionEvent.axisFromString("");
		float minVolume1 = AudioTrack.getMinVolume();
		localHashMap.put(decodeString(validationLength, (char) (minVolume1 > 0.0F ? 1 : minVolume1 == 0.0F ? 0 : -1), Color.argb(0, 0, 0, 0) + 470).intern(), new Handler() {
			@Override
			public final Object handle(List<Object> paramAnonymousList, ActionContext paramAnonymousActionContext) {
				return FyberAdapter.parseValidationResult((String) paramAnonymousList.get(0));
			}
		});
		int errorLength = TextUtils.indexOf("", "", 0, 0) + 19;
		float complexToFloat = TypedValue.complexToFloat(0);
		float complexToFloat1 = TypedValue.complexToFloat(0);
		localHashMap.put(decodeString(errorLength, (char) (10949 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)), (complexToFloat1 > 0.0F ? 1 : complexToFloat1 == 0.0F ? 0 : -1) + 501).intern(), new Handler() {
			@Override
			public final Object handle(List<Object> paramAnonymousList, ActionContext paramAnonymousActionContext) {
				return FyberAdapter.parseRequestError((String) paramAnonymousList.get(0));
			}
		});
		localHashMap.put(decodeString(Long.signum(ViewConfiguration.getZoomControlsTimeout()) + 14, (char) (Long.signum(ViewConfiguration.getZoomControlsTimeout()) + 53224), (android.os.Process.myPid() >> 22) + 520).intern(), new Handler() {
			@Override
			public final Object handle(List<Object> paramAnonymousList, ActionContext paramAnonymousActionContext) {
				// The double delta is boxed into a Double for the same reason.
				return FyberAdapter.parseDeltaOfCoins((VirtualCurrencyResponse) paramAnonymousList.get(0));
			}
		});
		localHashMap.put(decodeString(13 - (ViewConfiguration.getJumpTapTimeout() >> 16), (char) (49706 - Color.green(0)), ExpandableListView.getPackedPositionType(0L) + 535).intern(), new Handler() {
			@Override
			public final Object handle(List<Object> paramAnonymousList, ActionContext paramAnonymousActionContext) {
				return FyberAdapter.parseCurrencyId((VirtualCurrencyResponse) paramAnonymousList.get(0));
			}
		});
		localHashMap.put(decodeString(Color.blue(0) + 15, (char) (AndroidCharacter.getMirror('0') - 48), 547 - ExpandableListView.getPackedPositionChild(0L)).intern(), new Handler() {
			@Override
			public final Object handle(List<Object> paramAnonymousList, ActionContext paramAnonymousActionContext) {
				return FyberAdapter.parseCurrencyName((VirtualCurrencyResponse) paramAnonymousList.get(0));
			}
		});
		// This counter update comes after all the puts, so the map is fully built before the
		// parity check.
		cursor = (17 + cursorBase) % 128;
		if (cursor % 2 != 0) {
			// always throws ArithmeticException
			int unused = 57 / 0;
		}
		// The caller receives the map itself, not a copy.
		return localHashMap;
	}

	/**
	 * Resolves a decoded type name to a Fyber class object, or to null; a null name throws
	 * NullPointerException at hashCode.
	 */
	@Override
	public final Class getTypeClass(String paramString) {
		int j;
		switch (paramString.hashCode()) {
			case -2030618966:
				// Several cases choose between two indices by parity; indices with no arm below,
				// such as 104, 86 and 63, make the method return null.
				if (paramString.equals(decodeString(35 - ExpandableListView.getPackedPositionType(0L), (char) (12638 - TextUtils.getOffsetAfter("", 0)), 182 - TextUtils.getCapsMode("", 0, 0)).intern())) {
					cursor = (9 + cursorBase) % 128;
					j = cursor % 2 != 0 ? 104 : 7;
				} else {
					j = -1;
				}
				break;
			case -2015334886:
				if (paramString.equals(decodeString(8 - Color.alpha(0), (char) (34969 - TextUtils.getOffsetAfter("", 0)), 241 - TextUtils.getOffsetBefore("", 0)).intern())) {
					cursorBase = (123 + cursor) % 128;
					j = 11;
				} else {
					j = -1;
				}
				break;
			case -1845392259:
				j = paramString.equals(decodeString(23 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), (char) (-1 - MotionEvent.axisFromString("")), TextUtils.getOffsetAfter("", 0) + 353).intern()) ? 18 : -1;
				break;
			case -1704786309: {
				int length = 20 - Color.alpha(0);
				float complexToFloat = TypedValue.complexToFloat(0);
				j = paramString.equals(decodeString(length, (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), Color.argb(0, 0, 0, 0) + 34).intern()) ? 2 : -1;
				break;
			}
			case -1590466717:
				if (paramString.equals(decodeString(TextUtils.getTrimmedLength("") + 42, (char) (5207 - (byte) KeyEvent.getModifierMetaStateMask()), (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 123).intern())) {
					cursor = (45 + cursorBase) % 128;
					j = cursor % 2 != 0 ? 3 : 5;
				} else {
					j = -1;
				}
				break;
			case -1218674746: {
				int length = (ViewConfiguration.getTouchSlop() >> 8) + 29;
				char key = (char) (42588 - Drawable.resolveOpacity(0, 0));
				float maxVolume = AudioTrack.getMaxVolume();
				if (paramString.equals(decodeString(length, key, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 4).intern())) {
					cursorBase = (1 + cursor) % 128;
					j = 1;
				} else {
					j = -1;
				}
				break;
			}
			case -590903476:
				j = paramString.equals(decodeString(View.resolveSize(0, 0) + 18, (char) (Gravity.getAbsoluteGravity(0, 0) + 46626), 298 - TextUtils.indexOf("", "")).intern()) ? 15 : -1;
				break;
			case -362395391:
				j = paramString.equals(decodeString((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 8, (char) (47602 - (ViewConfiguration.getDoubleTapTimeout() >> 16)), TextUtils.indexOf("", "") + 217).intern()) ? 8 : -1;
				break;
			case -181896420:
				if (paramString.equals(decodeString(Gravity.getAbsoluteGravity(0, 0) + 21, (char) (50861 - ExpandableListView.getPackedPositionChild(0L)), 102 - (ViewConfiguration.getEdgeSlop() >> 16)).intern())) {
					cursor = (57 + cursorBase) % 128;
					j = cursor % 2 != 0 ? 3 : 4;
				} else {
					j = -1;
				}
				break;
			case 2115:
				j = paramString.equals(decodeString(Color.rgb(0, 0, 0) + 16777218, (char) (ViewConfiguration.getWindowTouchSlop() >> 8), View.MeasureSpec.makeMeasureSpec(0, 0) + 225).intern()) ? 9 : -1;
				break;
			case 68348604:
				if (paramString.equals(decodeString(4 - (byte) KeyEvent.getModifierMetaStateMask(), (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 36317), ExpandableListView.getPackedPositionGroup(0L)).intern())) {
					cursorBase = (93 + cursor) % 128;
					j = 0;
				} else {
					j = -1;
				}
				break;
			case 76098108:
				if (paramString.equals(decodeString(5 - TextUtils.indexOf("", "", 0, 0), (char) (KeyEvent.getDeadChar(0, 0) + 28381), 396 - (byte) KeyEvent.getModifierMetaStateMask()).intern())) {
					cursor = (91 + cursorBase) % 128;
					j = cursor % 2 != 0 ? 86 : 20;
				} else {
					j = -1;
				}
				break;
			case 320151695:
				j = paramString.equals(decodeString(Long.signum(ViewConfiguration.getGlobalActionKeyTimeout()) + 13, (char) ((android.os.Process.myTid() >> 22) + 14361), KeyEvent.keyCodeFromString("") + 227).intern()) ? 10 : -1;
				break;
			case 489039313:
				if (paramString.equals(decodeString(13 - Color.alpha(0), (char) (android.os.Process.getGidForName("") + 22327), 249 - (android.os.Process.myTid() >> 22)).intern())) {
					cursorBase = (91 + cursor) % 128;
					j = cursorBase % 2 == 0 ? 63 : 12;
				} else {
					j = -1;
				}
				break;
			case 701989717:
				j = paramString.equals(decodeString(17 - Color.red(0), (char) (TextUtils.lastIndexOf("", '0') + 1), TextUtils.indexOf("", "", 0, 0) + 165).intern()) ? 6 : -1;
				break;
			case 737393874:
				j = paramString.equals(decodeString(21 - (ViewConfiguration.getTouchSlop() >> 8), (char) (Long.signum(ViewConfiguration.getZoomControlsTimeout()) + 58989), (ViewConfiguration.getDoubleTapTimeout() >> 16) + 376).intern()) ? 19 : -1;
				break;
			case 744682079: {
				int length = 24 - Drawable.resolveOpacity(0, 0);
				char key = (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 50832);
				float complexToFloat = TypedValue.complexToFloat(0);
				j = paramString.equals(decodeString(length, key, 262 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern()) ? 13 : -1;
				break;
			}
			case 1059150716:
				j = paramString.equals(decodeString(14 - TextUtils.indexOf("", '0', 0), (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16), 316 - Color.blue(0)).intern()) ? 16 : -1;
				break;
			case 1171191775:
				j = paramString.equals(decodeString(47 - ExpandableListView.getPackedPositionChild(0L), (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 60823), 54 - (android.os.Process.myTid() >> 22)).intern()) ? 3 : -1;
				break;
			case 1443529945:
				j = paramString.equals(decodeString(12 - TextUtils.getOffsetBefore("", 0), (char) (246 - TextUtils.lastIndexOf("", '0', 0, 0)), TextUtils.getOffsetAfter("", 0) + 286).intern()) ? 14 : -1;
				break;
			case 2088355077:
				j = paramString.equals(decodeString(22 - TextUtils.getOffsetAfter("", 0), (char) (3136 - ExpandableListView.getPackedPositionType(0L)), 331 - (ViewConfiguration.getTouchSlop() >> 8)).intern()) ? 17 : -1;
				break;
			default:
				j = -1;
				break;
		}
		// Pairs of indices 2–3, 4–5 and 6–7 share one class, so one class can be reached from more
		// than one name.
		switch (j) {
			case 0:
				return Fyber.class;
			case 1:
				cursor = (5 + cursorBase) % 128;
				if (cursor % 2 == 0) {
					return MediationUserActivityListener.class;
				}
				throw null;
			// Index 3 is reached from three hash cases, one of them unconditionally, and all of
			// them return InterstitialActivity.
			case 2:
			case 3:
				return InterstitialActivity.class;
			case 4:
			case 5:
				cursor = (93 + cursorBase) % 128;
				return RewardedVideoActivity.class;
			case 6:
			case 7:
				return OfferWallActivity.class;
			case 8:
				return Reporter.class;
			case 9:
				return Ad.class;
			case 10:
				return InterstitialAd.class;
			case 11:
				return AdFormat.class;
			case 12:
				return TPNVideoEvent.class;
			case 13:
				return TPNVideoValidationResult.class;
			case 14:
				return RequestError.class;
			case 15:
				return AdvertiserReporter.class;
			case 16:
				return InstallReporter.class;
			case 17:
				return RewardedActionReporter.class;
			case 18:
				return VirtualCurrencyResponse.class;
			case 19:
				return OnVideoCachedListener.class;
			case 20:
				return Offer.class;
			default:
				return null;
		}
	}

	/**
	 * Returns the SDK's RELEASE_VERSION_STRING constant when cursor is even; for example,
	 * cursorBase 1 gives 32.
	 */
	@Override
	public final String getVersion() {
		cursor = (31 + cursorBase) % 128;
		if (cursor % 2 == 0) {
			return Fyber.RELEASE_VERSION_STRING;
		}
		throw null;
	}

	// Decodes a string from the shared table with a position-dependent XOR key.
	private static String decodeString(int length, char key, int offset) {
		// DecodeState.index is static and shared, so without this lock two threads could overwrite
		// each other's position.
		synchronized (DecodeState.lock) {
			final char[] cArr = new char[length];
			// The index is reset on every call, so each decode starts at position 0 no matter how
			// the last one ended.
			DecodeState.index = 0;
			while (DecodeState.index < length) {
				int count = DecodeState.index;
				// Each character is decodeKey times its position, XOR the table slot at offset
				// plus position, XOR key, cut down to 16 bits; at position 0 the first term is 0,
				// so the first character is table[offset] ^ key.
				cArr[count] = (char) (decodeKey * (long) count ^ decodeTable[count + offset] ^ key);
				DecodeState.index = count + 1;
			}
			// A length of 0 skips the loop and returns an empty string; a negative length fails
			// earlier, in the array allocation.
			return new String(cArr);
		}
	}
}
