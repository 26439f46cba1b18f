package unnamed

import androidx.activity.result.ActivityResultCallback

/** Hands an activity result to the helper's callback, when one is set. */
class ResultForwarder<O>(private val helper: ActivityResultHelper<*, O>, private val case: Int) :
    ActivityResultCallback<O> {
    override fun onActivityResult(result: O) {
        helper.callback?.onActivityResult(result)
    }
}
