/*
 * Inflates a message view and sets its text, font, text color and background, with the colors
 * chosen from the style. It then gives the view, the duration, the parent and the slide-in and
 * slide-out animations to a new hx0. That hx0 is added to the ix0 kept for the owning activity,
 * and the ix0's c() is called. The public message, duration and parentView fields are read only
 * inside show(), so callers must set them first.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.garlevan.whatsapp.statussaver.R;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public final class AppMessage {
	/**
	 * Set only by the constructor, to 4; show() passes it through n7.f to get the case number that
	 * picks the colors.
	 */
	public final int style;
	public final Activity activity;

	public String message;
	public int duration;
	public ViewGroup parentView;


	/**
	 * Constructor
	 *
	 * @param activity  activity reference
	 */
	public AppMessage(Activity activity) {
		this.activity = activity;
		style = 4;
	}

	/**
	 * This method will show AppMessage on the screen
	 */
	public final void show() {
		// Inflated without a root, so the root layout parameters declared in the layout file are
		// not applied here.
		View view = ((LayoutInflater) activity.getSystemService("layout_inflater")).inflate(R.layout.app_msg, null);
		hx0 appMsg = new hx0(activity);
		// The message view is also stored in the static field hx0.a, and the styling below goes
		// through that static field.
		TextView messageView = hx0.a = (TextView) view.findViewById(android.R.id.message);
		try {
			messageView.setText(message);
			hx0.a.setTextSize(14.0F);
			Typeface font = ResourcesCompat.getFont(activity, R.font.robotoslab_regular);
			hx0.a.setTypeface(font);
		} catch (Exception e) {
			e.printStackTrace();
		}
		int background;
		int color;
		switch (n7.f(style)) {
			case 1:
				background = R.drawable.alert_warning_bg;
				color = ContextCompat.getColor(activity, R.color.alert_warning_color);
				break;
			case 2:
				background = R.drawable.alert_dark_bg;
				color = ContextCompat.getColor(activity, R.color.alert_dark_color);
				break;
			case 3:
				background = R.drawable.alert_info_bg;
				color = ContextCompat.getColor(activity, R.color.alert_info_color);
				break;
			case 4:
				background = R.drawable.alert_danger_bg;
				color = ContextCompat.getColor(activity, R.color.alert_danger_color);
				break;
			case 5:
				background = R.drawable.alert_success_bg;
				color = ContextCompat.getColor(activity, R.color.alert_success_color);
				break;
			// Any case number outside 1 to 5 falls back to the primary background and color pair.
			default:
				background = R.drawable.alert_primary_bg;
				color = ContextCompat.getColor(activity, R.color.alert_primary_color);
				break;
		}
		hx0.a.setTextColor(color);
		view.setBackground(ContextCompat.getDrawable(activity, background));
		appMsg.a_5 = view;
		appMsg.a_10 = duration;
		appMsg.a_9 = true;
		appMsg.b_3 = Integer.MIN_VALUE;
		appMsg.a_7 = parentView;
		Animation inAnimation = AnimationUtils.loadAnimation(appMsg.a_11, android.R.anim.slide_in_left);
		Animation outAnimation = AnimationUtils.loadAnimation(appMsg.a_11, android.R.anim.slide_out_right);
		appMsg.a_8 = inAnimation;
		appMsg.b = outAnimation;
		Activity owner = appMsg.a_11;
		WeakHashMap<Activity, ix0> managers = ix0.a_5;
		ix0 manager;
		// one manager per activity; lifecycle callbacks are registered once per application
		synchronized (ix0.class) {
			if (ix0.a_5 == null) {
				ix0.a_5 = new WeakHashMap<>(1);
			}
			manager = ix0.a_5.get(owner);
			if (manager == null) {
				manager = new ix0();
				if (ix0.a == null) {
					ix0.a = new ix0.b();
				}
				ix0.b callbacks = ix0.a;
				Application application = owner.getApplication();
				// Registration is skipped while the weak reference still points at this same
				// application, so repeated show() calls do not add the callbacks again.
				Reference current = callbacks.a;
				if (current == null || current.get() != application) {
					callbacks.a = new WeakReference<>(application);
					application.registerActivityLifecycleCallbacks(callbacks);
				}
				ix0.a_5.put(owner, manager);
			}
		}
		manager.a_6.add(appMsg);
		// The fade animations are used only if the slide animations assigned above are null.
		if (appMsg.a_8 == null) {
			appMsg.a_8 = AnimationUtils.loadAnimation(appMsg.a_11, android.R.anim.fade_in);
		}
		if (appMsg.b == null) {
			appMsg.b = AnimationUtils.loadAnimation(appMsg.a_11, android.R.anim.fade_out);
		}
		// c() runs only after the add, so the new message is already in the manager's a_6
		// collection when c() is called.
		manager.c();
	}
}
