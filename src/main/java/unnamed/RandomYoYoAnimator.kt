package unnamed

/** ViewScaleAnimator's random banner animation, under the name About and Feedback use. */
typealias RandomYoYoAnimator = ViewScaleAnimator
