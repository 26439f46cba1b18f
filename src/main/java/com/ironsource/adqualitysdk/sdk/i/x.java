package com.ironsource.adqualitysdk.sdk.i;

import android.app.Activity;
import android.view.View;

import org.json.JSONObject;

/**
 * Adapter that turns the untyped s callbacks into typed ones by casting the second argument to
 * View and the last to Activity. A mismatched argument throws ClassCastException. Each typed
 * overload is empty, so subclasses override only the callbacks they need. The dispatch does not
 * always keep the name: ｋ calls ﾇ, ﾇ calls ｋ, and the four-argument forms rename as well.
 */
public class x implements s {
	@Override
	public void ﻐ(JSONObject section, Object context, Object target) {
		// Casting null succeeds, so a null view or activity reaches the typed overload unchanged.
		ﻐ(section, (View) context,(Activity) target);
	}

	@Override
	public void ｋ(JSONObject section, Object context, Object target) {
		// The three-argument ｋ and ﾇ callbacks are crossed over, so overriding typed ﾇ handles
		// untyped ｋ events.
		ﾇ(section, (View) context,(Activity) target);
	}

	@Override
	public void ﾒ(JSONObject section, Object context, Object target) {
		ﾒ(section, (View) context,(Activity) target);
	}

	@Override
	public void ﻐ(JSONObject section, Object context, Object subtarget, Object target) {
		// For the four-argument forms, ﻐ goes to typed ﾒ, ｋ to typed ﻛ and ﾒ to typed ﾇ. The third
		// argument is passed on uncast.
		ﾒ(section, (View) context,subtarget,(Activity) target);
	}

	@Override
	public void ｋ(JSONObject section, Object context, Object subtarget, Object target) {
		ﻛ(section, (View) context,subtarget,(Activity) target);
	}

	@Override
	public void ﾒ(JSONObject section, Object context, Object subtarget, Object target) {
		ﾇ(section, (View) context,subtarget,(Activity) target);
	}

	public void ﻐ(JSONObject section, View context, Activity target) {
	}

	public void ﻛ(JSONObject section, View context, Activity target) {
	}

	public void ﻛ(JSONObject section, View context, Object target,Activity target2) {
	}

	@Override
	public void ﻛ(JSONObject section, Object context, Object target) {
		ﻛ(section, (View) context,(Activity) target);
	}

	public void ｋ(JSONObject section, View context, Activity target) {
	}

	public void ﾇ(JSONObject section, View context, Activity target) {
	}

	public void ﾇ(JSONObject section, View context, Object target,Activity target2) {
	}

	@Override
	public void ﾇ(JSONObject section, Object context, Object target) {
		ｋ(section, (View) context,(Activity) target);
	}

	public void ﾒ(JSONObject section, View context, Activity target) {
	}

	public void ﾒ(JSONObject section, View context, Object target,Activity target2) {
	}
}
