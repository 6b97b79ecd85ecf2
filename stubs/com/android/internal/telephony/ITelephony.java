/*
 * Stand-in: a compile-time declaration of the hidden framework interface
 * com.android.internal.telephony.ITelephony, with only the endCall() that Content and PlayReceiver
 * call below Android 9. The build drops its class after compiling, so at run time the framework's
 * own interface is the one loaded.
 */
package com.android.internal.telephony;

import android.os.RemoteException;

public interface ITelephony {

	boolean endCall() throws RemoteException;
}
