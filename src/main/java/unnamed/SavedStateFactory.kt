/*
 * Factory that produces a new empty SparseArray of Parcelable, used as a lazy initializer.
 */
package unnamed

import android.os.Parcelable
import android.util.SparseArray

object SavedStateFactory : Function0<SparseArray<Parcelable>> {
    override fun invoke(): SparseArray<Parcelable> = SparseArray()
}
