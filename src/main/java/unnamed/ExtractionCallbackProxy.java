/*
 * Client-side binder proxy that sends a Bundle to the remote asset pack extraction service
 * callback interface.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ExtractionCallbackProxy extends RemoteInterfaceProxy {
  public final void sendBundle(Bundle bundle) throws RemoteException {
    Parcel data = obtainParcel();
    int marker = ParcelHelper.marker;
    // Writing 1 ahead of the bundle follows the AIDL convention for a non-null Parcelable, which
    // the receiver checks before reading it.
    data.writeInt(1);
    bundle.writeToParcel(data, 0);
    // Transaction code 3 selects the callback method on the remote side.
    transact(3, data);
  }

  public ExtractionCallbackProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.play.core.assetpacks.protocol.IAssetPackExtractionServiceCallback");
  }
}
