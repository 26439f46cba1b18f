/*
 * Base listener with empty start, end and cancel hooks, so subclasses override only the ones they
 * need.
 */
package unnamed

abstract class AnimationCallbacks {
    open fun onAnimationEnd() {}
    open fun onAnimationCancel() {}
    open fun onAnimationStart() {}
}
