/*
 * Bridges a view's attach and detach events to two script functions. Both callbacks go through
 * dispatchAttach, which builds the argument list from the stored extras. It then either calls the
 * chosen function directly or posts an AttachDispatchTask that calls it later with the same list.
 * Errors are logged with the function's name and are not rethrown.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.view.KeyEvent;
import android.view.View;

import java.util.List;

final class ViewAttachListener implements View.OnAttachStateChangeListener {

    private static int opIndex = 1;
    /**
     * Seed passed to CipherState.partition and mixed into each output char by decryptString.
     */
    private static long seedValue = 3832744745047959185L;
    private static int opCounter;

    private WebBridgeHandlers val$handlers;
    /**
     * Separate functions for attach and detach. The extras, the flag, the context and the host are
     * shared by both events.
     */
    private Function val$attachFn;
    private Function val$detachFn;
    private List val$callArgs;
    private boolean val$async;
    /**
     * Public so that AttachDispatchTask can read the context and host when it runs.
     */
    public final ExecutionContext val$ctx;
    public final BridgeHost val$host;

    public ViewAttachListener(WebBridgeHandlers handlers, Function function, Function function2, List list, boolean z, ExecutionContext executionContext, BridgeHost bridgeHost) {
        this.val$handlers = handlers;
        this.val$attachFn = function;
        this.val$detachFn = function2;
        this.val$callArgs = list;
        this.val$async = z;
        this.val$ctx = executionContext;
        this.val$host = bridgeHost;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
        int i = opCounter + 91;
        opIndex = i % 128;
        if (i % 2 != 0) {
            // Attach events always use val$attachFn.
            dispatchAttach(this.val$attachFn, view);
            int i1 = opCounter + 69;
            opIndex = i1 % 128;
            return;
        }
        dispatchAttach(this.val$attachFn, view);
        throw null;
    }


    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
        int i = opIndex + 63;
        opCounter = i % 128;
        if (i % 2 == 0) {
            // Detach events always use val$detachFn, through the same dispatch path as attach.
            dispatchAttach(this.val$detachFn, view);
            int i1 = opIndex + 119;
            opCounter = i1 % 128;
            return;
        }
        dispatchAttach(this.val$detachFn, view);
        throw null;
    }

    /**
     * Shared by both callbacks so that attach and detach follow the same rule: when val$async is
     * true, the function is called here; when it is false, an AttachDispatchTask carrying the
     * function and the built list is posted to the host.
     */
    private void dispatchAttach(Function function, View view) {
        int i = opIndex + 37;
        opCounter = i % 128;
        boolean odd = i % 2 != 0;
        try {
            List arrayList;
            if (!odd) {
                // Example: extras [a] on attaching view v give [this, v, a].
                arrayList = WebBridgeHandlers.buildArgs(this.val$callArgs, new Object[]{this, view});
                if (this.val$async) {
                    function.invoke(this.val$ctx, this.val$host, arrayList);
                    return;
                }
            } else {
                List obj = this.val$callArgs;
                Object[] values = new Object[2];
                values[1] = this;
                values[1] = view;
                arrayList = WebBridgeHandlers.buildArgs(obj, values);
                if (this.val$async) {
                    function.invoke(this.val$ctx, this.val$host, arrayList);
                    return;
                }
            }
            this.val$host.post(new AttachDispatchTask(this, function, arrayList));
        } catch (Throwable th) {
            // The message is a fixed prefix followed by the failing function's name, so attach and
            // detach failures can be told apart in the log.
            StringBuilder decrypted = new StringBuilder();
            String prefix = decryptString("", (KeyEvent.getMaxKeyCode() >> 16) + 1).intern();
            decrypted.append(prefix);
            decrypted.append(function.getName());
            Logger2.logError(this.val$host.getTag(), decrypted.toString(), th);
            return;
        }
        int i2 = opCounter + 103;
        opIndex = i2 % 128;
        if (i2 % 2 != 0) {
            return;
        }
        throw null;
    }

    /**
     * partition fills the working array from the seed, the chars and num. Its first four chars act
     * as a key: every later char i is XORed with key[i % 4] and with (i - 4) * seedValue. The
     * returned string leaves out those four key chars.
     */
    private static String decryptString(String str, int num) {
        char[] e = (char[]) (str != null ? str.toCharArray() : str);
        synchronized (CipherState.lock) {
            char[] ind = CipherState.partition(seedValue, e, num);
            CipherState.secondIndex = 4;
            while (CipherState.secondIndex < ind.length) {
                CipherState.firstIndex = CipherState.secondIndex - 4;
                int fIdx = CipherState.secondIndex;
                ind[fIdx] = (char) (int) (ind[fIdx] ^ ind[fIdx % 4] ^ CipherState.firstIndex * seedValue);
                CipherState.secondIndex++;
            }
            return new String(ind, 4, ind.length - 4);
        }
    }
}
