/*
 * Searches Android view trees for views of a given class, filtered by an optional list of allowed
 * ids, a list of excluded class names and an optional class-name prefix, and adds matches to a
 * list the caller supplies. The entry points choose where to start (a given view, a view found by
 * id, or the window root above the content view) and pass it to the recursive depth-first
 * collector, which applies matches to each child. One flag stops after the first match, another
 * decides whether matched views are searched further. A separate helper climbs from a view to its
 * hosting Activity.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public final class ViewFinder {

    /**
     * Only the descendants of view are tested, never view itself, and the prefix is null so class
     * names are not prefix-filtered.
     */
    public static <E extends View> void findAllViews(View view, Class<E> cls, boolean z10, boolean z11, List<Integer> list, List<String> list2, List<E> list3) {
        collectViews(view, cls, null, z10, z11, list, list2, list3);
    }

    /**
     * An id other than -1 is tried first, then its descendants; the window-wide fallback runs only
     * if the result list is still empty, and it may already hold earlier entries. A failed lookup
     * adds nothing, since isInstance(null) is false and collectViews ignores anything that is not
     * a ViewGroup.
     */
    @SuppressWarnings("unchecked")
    public static <E extends View> void findViewsInActivity(Activity activity, Class<E> cls, int i10, String str, boolean z10, boolean z11, List<Integer> list, List<String> list2, List<E> list3) {
        if (i10 != -1) {
            View findViewById = activity.findViewById(i10);
            // The view found by id is checked against cls only, not against the id, exclusion or
            // prefix filters.
            if (cls.isInstance(findViewById)) {
                list3.add((E) findViewById);
                if (z10) {
                    return;
                }
            }
            collectViews(findViewById, cls, str, z10, z11, list, list2, list3);
            if (list3.size() > 0) {
                return;
            }
        }
        // Fallback: start from the content view, then search from the topmost ViewGroup above it.
        View findViewById2 = activity.findViewById(android.R.id.content);
        if (findViewById2 != null) {
            collectFromRoot(findViewById2, cls, str, z10, z11, list, list2, list3);
        }
    }

    /**
     * Children are visited in index order. With z10 set, a match three levels down makes the
     * innermost frame return right after adding it, and each enclosing frame then returns through
     * the size check below, so the whole search stops.
     */
    @SuppressWarnings("unchecked")
    public static <E extends View> void collectViews(View view, Class<E> cls, String str, boolean z10, boolean z11, List<Integer> list, List<String> list2, List<E> list3) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i10 = 0; i10 < viewGroup.getChildCount(); i10++) {
                View childAt = viewGroup.getChildAt(i10);
                if (matches(childAt, cls, str, list, list2)) {
                    list3.add((E) childAt);
                    if (z10) {
                        return;
                    }
                    // With z11 off, views nested inside a match are never collected.
                    if (z11) {
                        collectViews(childAt, cls, str, z10, z11, list, list2, list3);
                    }
                } else {
                    collectViews(childAt, cls, str, z10, z11, list, list2, list3);
                    if (list3 != null && list3.size() > 0 && z10) {
                        return;
                    }
                }
            }
        }
    }

    private static <E extends View> void collectFromRoot(View view, Class<E> cls, String str, boolean z10, boolean z11, List<Integer> list, List<String> list2, List<E> list3) {
        View view2 = view;
        // Climbs while the parent is a ViewGroup; the topmost view reached is itself not tested,
        // only its descendants.
        while (view2.getParent() != null && (view2.getParent() instanceof ViewGroup)) {
            view2 = (View) view2.getParent();
        }
        collectViews(view2, cls, str, z10, z11, list, list2, list3);
    }

    private static boolean isNullOrEmpty(List<Integer> list) {
        return list == null || list.isEmpty();
    }

    /**
     * A null or empty id list accepts any id; exclusion compares the exact fully qualified class
     * name, and the prefix is matched against that same name.
     */
    public static <E extends View> boolean matches(View view, Class<E> cls, String str, List<Integer> list, List<String> list2) {
        return cls.isInstance(view) && (isNullOrEmpty(list) || list.contains(view.getId())) && !isExcluded(list2, view) && (str == null || view.getClass().getName().startsWith(str));
    }

    private static boolean isExcluded(List<String> list, View view) {
        return list != null && list.contains(view.getClass().getName());
    }

    public static Activity findActivity(View view) {
        if (view != null) {
            View view2 = view;
            // Stops at the content view or at the first parent that is not a View.
            while (view2.getId() != android.R.id.content && (view2.getParent() instanceof View)) {
                view2 = (View) view2.getParent();
            }
            Context context = view2.getContext();
            // Unwraps ContextWrapper layers until an Activity appears; a base context that is not
            // a wrapper ends the loop without a result.
            while (context instanceof ContextWrapper) {
                if (context instanceof Activity) {
                    return (Activity) context;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }
            // Last attempt searches the given view's own subtree for the content view and uses its
            // context.
            View findViewById2 = view.findViewById(android.R.id.content);
            if (findViewById2 != null && (findViewById2.getContext() instanceof Activity)) {
                return (Activity) findViewById2.getContext();
            }
        }
        return null;
    }
}
