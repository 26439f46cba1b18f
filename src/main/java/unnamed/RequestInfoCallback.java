/*
 * Binder callback for one service request. Each of the two replies releases the listener from the
 * owner's connection and then logs which reply arrived. The bundle payload is never read.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

public class RequestInfoCallback extends ServiceCallbackStub {
  public final ServiceClient owner;
  public final ServiceLogger logger;
  public final TaskListener listener;

  public RequestInfoCallback(ServiceClient owner, ServiceLogger logger, TaskListener listener) {
    this.owner = owner;
    this.logger = logger;
    this.listener = listener;
  }

  @Override
  public void onRequestInfo(Bundle bundle) throws RemoteException {
    owner.connection.release(listener);
    logger.d("onRequestInfo");
  }

  @Override
  public void onCompleteUpdate(Bundle bundle) throws RemoteException {
    owner.connection.release(listener);
    logger.d("onCompleteUpdate");
  }
}
