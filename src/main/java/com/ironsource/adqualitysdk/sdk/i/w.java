/*
 * Passes view events through a chain of steps before handing them to a delegate. Each callback
 * first calls ｋ(event, target), which adds the subclass's description of the target under hx.Ὑ and
 * the value of jl.ﾒ() under hx.ᗀ when those keys are missing. It then logs the event through
 * ﾒ(name, event) under a runtime-built name. Finally it forwards the event to ﾇ(), which is the
 * delegate stored by ﻛ(s) or, while that is null, the shared w$3 instance. Every call also updates
 * the static counters ﱡ and ﻏ, which all instances share.
 */
package com.ironsource.adqualitysdk.sdk.i;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adds a target description and a timestamp to view events, logs them
 * and forwards them to a delegate.
 */
public abstract class w<K, T> implements s<K, T>
{
	/**
	 * When true, ﻛ(String,int,int[],String) builds its output from the charset argument's bytes,
	 * and ﺙ is never checked.
	 */
	private static boolean ﱟ = true;

	/**
	 * Counter shared with ﻏ; the callbacks add a constant to one and store the result modulo 128
	 * in the other.
	 */
	private static int ﱡ;

	private static boolean ﺙ = true;

	private static int ﻏ = 1;

	/**
	 * Offset that ﻛ(String,int,int[],String) subtracts from every table entry it reads.
	 */
	private static int ﻛ = 238;

	/**
	 * Amount that ﾒ(int,String,int,boolean,int) subtracts from every shifted character.
	 */
	private static int ｋ = 95;

	/**
	 * Character table that ﻛ(String,int,int[],String) indexes with source value plus or minus
	 * cursor.
	 */
	private static char[] ﾒ = {};

	/**
	 * Delegate installed by ﻛ(s); it stays null until that setter is called.
	 */
	private s<K, T> ﾇ;

	// Used while no delegate has been set
	private s<K, T> ﻐ = new w$3();

	/**
	 * Chooses where events are forwarded: the installed delegate if one exists, otherwise the
	 * fallback.
	 */
	private s<K, T> ﾇ()
	{
		int counter = ﱡ;
		int next = counter + 83;
		ﻏ = next % 128;
		int parity = next % 2;
		s<K, T> current = ﾇ;
		// The comparison with 87 is true only when current is non-null.
		if ((current != null ? 99 : 87) != 87) {
			return current;
		}
		s<K, T> fallback = ﻐ;
		counter += 119;
		ﻏ = counter % 128;
		if ((counter % 2 == 0 ? 0 : 1) != 1) {
			int unused = 44 / 0;
		}
		return fallback;
	}

	@Override
	public final void ﻐ(JSONObject event, K section, Object item, T target)
	{
		int counter = ﻏ + 125;
		ﱡ = counter % 128;
		JSONObject properties;
		int cursor;
		// Both branches build the same properties. They differ only in the cursor value: with the
		// stock getPackedPositionType both 0L and 1L give 0, so the odd branch passes 0 and the
		// even branch passes 127.
		if ((counter % 2 != 0 ? 1 : 0) != 0) {
			properties = ｋ(event, target);
			cursor = ExpandableListView.getPackedPositionType(1L) * 23;
		} else {
			properties = ｋ(event, target);
			cursor = 127 - ExpandableListView.getPackedPositionType(0L);
		}
		// Logging happens before forwarding, so the log records the event as enriched, before the
		// delegate sees it.
		ﾒ(ﻛ(null, cursor, null, "").intern(), properties);
		ﾇ().ﻐ(properties, section, item, target);
	}

	/**
	 * Passing null puts the fallback back in place, because ﾇ() checks for null on every call.
	 */
	public final void ﻛ(s<K, T> delegate)
	{
		int counter = ﱡ + 95;
		ﻏ = counter % 128;
		boolean z = false;
		if (counter % 2 == 0) {
			z = true;
		}

		this.ﾇ = delegate;
		if (z) {
			Object obj = null;
			obj.hashCode();
		}
	}

	@Override
	public void ｋ(JSONObject event, K section, T target)
	{
		int counter = ﱡ + 29;
		ﻏ = counter % 128;
		JSONObject properties;
		String str = "";
		// Both branches pass the same properties; getCapsMode with no requested modes returns 0,
		// so the cursor is 127 or 107.
		if ((counter % 2 == 0 ? 21 : 99) != 21) {
			properties = ｋ(event, target);
			sendKey(TextUtils.getCapsMode(str, 0, 0) + 127, properties);
		} else {
			properties = ｋ(event, target);
			sendKey(107 >>> TextUtils.getCapsMode(str, 1, 0), properties);
		}
		ﾇ().ｋ(properties, section, target);
	}

	/**
	 * Shared helper that turns a cursor into a log name and logs the properties under it.
	 */
	private void sendKey(int cursor, JSONObject properties)
	{
		ﾒ(ﻛ(null, cursor, null, "").intern(), properties);
	}

	@Override
	public void ﾒ(JSONObject event, K section, T target)
	{
		int counter = ﱡ + 41;
		ﻏ = counter % 128;
		int parity = counter % 2;
		String str = "";
		JSONObject properties = ｋ(event, target);
		// View.resolveSize(0, 0) is 0, so seed is 13 and step is 188. The rotate count is 11 plus
		// the sign of the zoom controls timeout.
		int seed = View.resolveSize(0, 0) + 13;
		int step = 188 - TextUtils.getCapsMode(str, 0, 0);
		long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();

		ﾒ(ﾒ(seed, str, step, false,
				(zoomControlsTimeout < 0L ? -1 : (zoomControlsTimeout == 0L ? 0 : 1)) + 11).intern(), properties);
		ﾇ().ﾒ(properties, section, target);
		int next = ﻏ + 101;
		ﱡ = next % 128;
		if ((next % 2 == 0 ? 1 : 0) != 0) {
			return;
		}
		Object obj = null;
		obj.hashCode();
	}

	@Override
	public final void ﻛ(JSONObject event, K section, T target)
	{
		int counter = ﱡ + 23;
		ﻏ = counter % 128;
		int parity = counter % 2;
		String str = "";
		JSONObject properties = ｋ(event, target);

		// Unlike the other decoded names, this one is reversed after rotation, because the mutate
		// flag is true.
		ﾒ(ﾒ(14 - View.combineMeasuredStates(0, 0), str, ImageFormat.getBitsPerPixel(0) + 193, true,
				(ViewConfiguration.getScrollDefaultDelay() >> 16) + 12).intern(), properties);
		ﾇ().ﻛ(properties, section, target);
		int next = ﻏ + 29;
		ﱡ = next % 128;
		int nextParity = next % 2;
	}

	@Override
	public final void ﾇ(JSONObject event, K section, T target)
	{
		int counter = ﱡ + 47;
		ﻏ = counter % 128;
		int parity = counter % 2;
		String str = "";
		JSONObject properties = ｋ(event, target);

		// axisFromString of an empty string gives the cursor passed to the table decoder, which
		// reads the string backwards.
		ﾒ((ﻛ(null, 126 - MotionEvent.axisFromString(str), null, str).intern()), properties);
		ﾇ().ﾇ(properties, section, target);
		int next = ﱡ + 37;
		ﻏ = next % 128;
		if ((next % 2 == 0 ? 0 : 1) != 0) {
			return;
		}
		Object obj = null;
		obj.hashCode();
	}

	@Override
	public final void ﾒ(JSONObject event, K section, Object clickEvent, T target)
	{
		JSONObject properties;
		int counter = ﻏ + 83;
		ﱡ = counter % 128;
		if ((counter % 2 != 0 ? 0 : 1) != 1) {
			properties = ｋ(event, target);

			// The cursor depends on the pressed-state duration only through % 42 or >> 16, so
			// typical durations give small shifts.
			ﾒ((ﻛ(null, 58 >>> ViewConfiguration.getPressedStateDuration() % 42, null, "").intern()), properties);

		} else {
			properties = ｋ(event, target);

			ﾒ((ﻛ(null, 127 + (ViewConfiguration.getPressedStateDuration() >> 16), null, "").intern()), properties);
		}
		ﾇ().ﾒ(properties, section, clickEvent, target);
	}

	@Override
	public final void ﻐ(JSONObject event, K section, T target)
	{
		int counter = ﻏ + 43;
		ﱡ = counter % 128;
		int parity = counter % 2;
		String str = "";
		JSONObject properties = ｋ(event, target);

		// Builds the name from 8 minus an axis lookup as length, 188 plus an indexOf result as
		// step, and 5 minus resolveOpacity(0, 0) as rotation.
		ﾒ(ﾒ(8 - MotionEvent.axisFromString(str), str, TextUtils.indexOf(str, '0', 0, 0) + 188, false,
				5 - Drawable.resolveOpacity(0, 0)).intern(), properties);

		ﾇ().ﻐ(properties, section, target);
		int next = ﱡ + 15;
		ﻏ = next % 128;
		if ((next % 2 == 0 ? 75 : 96) == 96) {
			return;
		}
		Object obj = null;
		obj.hashCode();
	}

	@Override
	public final void ｋ(JSONObject event, K section, Object clickEvent, T target)
	{
		int counter = ﻏ + 15;
		ﱡ = counter % 128;
		int parity = counter % 2;
		String str = "";
		JSONObject properties = ｋ(event, target);

		// KeyEvent.getDeadChar(0, 0) shifts the cursor away from 127 only if the platform maps
		// that pair to a character.
		ﾒ((ﻛ(null, 127 - KeyEvent.getDeadChar(0, 0), null, str).intern()), properties);

		ﾇ().ｋ(properties, section, clickEvent, target);
		int next = ﻏ + 99;
		ﱡ = next % 128;
		if ((next % 2 != 0 ? 0 : 1) != 0) {
			return;
		}
		int unused = 60 / 0;
	}

	/**
	 * Adds the target description and the timestamp to the event if they are missing.
	 */
	private JSONObject ｋ(JSONObject event, T target)
	{
		try {
			// Keys are added only when missing, so a description already in the event is kept. The
			// same object is changed and returned.
			if (!event.has(hx.Ὑ)) {
				int counter = ﻏ + 65;
				ﱡ = counter % 128;
				if (counter % 2 == 0) {
					event.put(hx.Ὑ, ﻐ(target));
				} else {
					event.put(hx.Ὑ, ﻐ(target));
					Object obj = null;
					obj.hashCode();
				}
			}
			// An event that already carries hx.ᗀ is returned unchanged, so a value set by the
			// caller is never replaced.
			if (event.has(hx.ᗀ)) {
				return event;
			}
			int next = ﱡ + 43;
			ﻏ = next % 128;
			if (next % 2 != 0) {
				event.put(hx.ᗀ, jl.ﾒ());
				return event;
			}
			event.put(hx.ᗀ, jl.ﾒ());
			Object obj = null;
			obj.hashCode();
		} catch (JSONException th) {
			JSONException e = th;
			o.ﻐ((ﻛ(null, 126 - TextUtils.lastIndexOf("", '0', 0), null, "").intern()),
					(ﻛ(null, 127 - View.MeasureSpec.getSize(0), null, "").intern()), e);
		}
		return event;
	}

	/**
	 * Subclasses supply the target's description stored under hx.Ὑ; ｋ(event, target) calls it only
	 * when that key is absent.
	 */
	public abstract String ﻐ(T target);

	/**
	 * Logs the event under a name built from this class and the given event name.
	 */
	private void ﾒ(String eventName, JSONObject event)
	{
		// getClass() gives the runtime subclass, so each subclass logs under its own class name,
		// followed by a decoded separator and the event name.
		float minVolume = AudioTrack.getMinVolume();
		o.ﾇ((ﻛ(null, (minVolume > 0.0F ? 1 : (minVolume == 0.0F ? 0 : -1)) + 127, null, "").intern()),
				new StringBuilder().append(getClass().getName()).append(ﾒ(
						View.MeasureSpec.getMode(0) + 3, "",
						Color.alpha(0) + 131, true,
						View.MeasureSpec.makeMeasureSpec(0, 0) + 1
						).intern()).append(eventName).toString(),
				event);
		int counter = ﻏ + 1;
		ﱡ = counter % 128;
		if ((counter % 2 != 0 ? 71 : 31) != 71) {
			return;
		}
		int unused = 65 / 0;
	}

	/**
	 * Decodes a string by shifting its characters, rotating them and optionally reversing them.
	 */
	private static String ﾒ(int seed, String key, int step, boolean mutate, int rotate)
	{
		// The loop reads key[i] for every i below seed, so key must have at least seed characters.
		char[] temp = key != null ? key.toCharArray() : null;

		synchronized (b.ﻛ) {
			// The loop indices live in static fields of b, which is why the whole decode holds the
			// lock on b.ﻛ.
			char[] result = new char[seed];
			b.ｋ = 0;
			while (b.ｋ < result.length) {
				b.ﾒ = temp[b.ｋ];
				result[b.ｋ] = (char) (b.ﾒ + step);
				int i = b.ｋ;
				result[i] = (char) (result[i] - w.ｋ);
				b.ｋ = i + 1;
			}
			// Rotates left by rotate places: with seed 5 and rotate 2, "abcde" becomes "cdeab".
			if (rotate > 0) {
				b.ﻐ = rotate;
				temp = new char[seed];
				System.arraycopy(result, 0, temp, 0, seed);
				System.arraycopy(temp, 0, result, seed - b.ﻐ, b.ﻐ);
				System.arraycopy(temp, b.ﻐ, result, 0, seed - b.ﻐ);
			}
			// Reverses the rotated result, so "cdeab" becomes "baedc".
			if (mutate) {
				temp = new char[seed];
				b.ｋ = 0;
				while (b.ｋ < seed) {
					int i = b.ｋ;
					temp[i] = result[(seed - i) - 1];
					b.ｋ = i + 1;
				}
				result = temp;
			}
			return new String(result);
		}
	}

	/**
	 * Decodes a string through the character table, reading the source backwards.
	 */
	private static String ﻛ(String seed, int cursor, int[] key, String charset)
	{
		byte[] source;
		try {
			// The bytes of charset are the source for the first branch; the
			// UnsupportedEncodingException is rethrown unchecked.
			source = charset != null ? charset.getBytes("") : null;
		} catch (UnsupportedEncodingException e) {
			throw w.<RuntimeException>rethrow(e);
		}
		char[] chars = seed != null ? seed.toCharArray() : null;
		synchronized (n.ﻛ) {
			char[] table = ﾒ;
			int offset = ﻛ;
			// Picks the input by flag: charset bytes if ﱟ is set, else the seed's chars if ﺙ is
			// set, else the key array. Each branch fills the output from the last input element to
			// the first.
			if (ﱟ) {
				char[] b = new char[n.ﾇ = source.length];
				n.ﻐ = 0;
				while (n.ﻐ < n.ﾇ) {
					int c = n.ﻐ;
					// The first branch adds cursor to the source value, while the other two
					// subtract it.
					b[c] = (char) (table[source[(n.ﾇ - 1) - c] + cursor] - offset);
					n.ﻐ = c + 1;
				}
				return new String(b);
			}
			if (ﺙ) {
				char[] b = new char[n.ﾇ = chars.length];
				n.ﻐ = 0;
				while (n.ﻐ < n.ﾇ) {
					int c = n.ﻐ;
					b[c] = (char) (table[chars[(n.ﾇ - 1) - c] - cursor] - offset);
					n.ﻐ = c + 1;
				}
				return new String(b);
			}
			char[] b = new char[n.ﾇ = key.length];
			n.ﻐ = 0;
			while (n.ﻐ < n.ﾇ) {
				int c = n.ﻐ;
				b[c] = (char) (table[key[(n.ﾇ - 1) - c] - cursor] - offset);
				n.ﻐ = c + 1;
			}
			return new String(b);
		}
	}

	// Throws a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E
	{
		// The unchecked cast lets a checked exception escape without a throws clause. The
		// RuntimeException return type lets callers write throw in front of the call.
		throw (E) thrown;
	}
}
