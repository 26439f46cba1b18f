/*
 * Provides one shared dialog dismiss listener through INSTANCE, whose callback reads
 * AlbumFragment's static factory.
 */
package unnamed;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public static final DismissListener INSTANCE = new DismissListener();

    @Override
    public final void onDismiss(DialogInterface dialogFace) {
        AlbumFragment.AlbumFragmentFactory fab = AlbumFragment.factory;
    }
}
