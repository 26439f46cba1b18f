/*
 * Empty implementation of the s callback interface. w creates one as its fallback delegate, so its
 * forwarding calls always have a target, even before a real delegate is given.
 */
package com.ironsource.adqualitysdk.sdk.i;

import org.json.JSONObject;

/**
 * Delegate that ignores all events; used while no other delegate is set.
 */
final class w$3 implements s
{

	public w$3() {}

	/**
	 * Each of the eight overrides has an empty body, so events forwarded here are dropped and
	 * nothing is returned or thrown.
	 */
	@Override
	public final void ﻐ(JSONObject event, Object section, Object target) {}
	@Override
	public final void ﻐ(JSONObject event, Object obj, Object attributes, Object target) {}
	@Override
	public final void ﻛ(JSONObject event, Object section, Object target) {}
	@Override
	public final void ｋ(JSONObject event, Object section, Object target) {}
	@Override
	public final void ｋ(JSONObject event, Object obj, Object keyEvent, Object target) {}
	@Override
	public final void ﾇ(JSONObject event, Object section, Object target) {}
	@Override
	public final void ﾒ(JSONObject event, Object section, Object target) {}
	@Override
	public final void ﾒ(JSONObject event, Object obj, Object clickEvent, Object target) {}
}
