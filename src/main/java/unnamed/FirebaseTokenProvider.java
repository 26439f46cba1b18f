/*
 * Serves two roles through one untyped field. As a Supplier, it builds a TokenFetcher from a
 * context holder's context; as a success listener, it completes a pending token.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessaging;

public final class FirebaseTokenProvider implements Supplier, OnSuccessListener {
    public final Object provider;

    public FirebaseTokenProvider(Object provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        Context context = ((AppContextHolder) ((Supplier) this.provider)).getContext();
        return new TokenFetcher(context);
    }

    @Override
    public final void onSuccess(Object obj) {
        // Here the field must be a FirebaseMessaging, so a context holder passed in would make
        // this cast fail.
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.provider;
        PendingToken pendingToken = (PendingToken) obj;
        if (firebaseMessaging.a_12.b()) {
            pendingToken.complete();
        }
    }
}
