/*
 * getGoogleAdId binds to the service and waits on a one-slot queue for the connection callback to
 * hand over the binder. readId then sends a single raw binder transaction and reads the id string
 * from the reply. Once the bind has been attempted, the connection is unbound on every path: after
 * a failed bind, a timeout, a missing binder, a thrown remote error or success.
 */
package com.seldelio;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Reads the device's Google advertising id from Google Play services' advertising id service.
 * Throws when the service is not on the device or does not answer.
 */
public class AdvertisingIdClient {
    private static final String SERVICE_ACTION = "com.google.android.gms.ads.identifier.service.START";
    private static final String SERVICE_PACKAGE = "com.google.android.gms";
    private static final String SERVICE_INTERFACE = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";
    private static final int TRANSACTION_GET_ID = 1;
    /**
     * A sentinel for a binding without a binder, needed because LinkedBlockingQueue rejects null.
     */
    private static final IBinder NO_BINDER = new Binder();

    /** Must not run on the main thread: it waits for the service. */
    public static String getGoogleAdId(Context context) throws Exception {
        // onServiceConnected is delivered on the main thread, so blocking it here would hold back
        // the binder until the wait timed out.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot be called from the main thread");
        }
        // Capacity 1 keeps the first binder only. A later reconnection's offer simply fails.
        final LinkedBlockingQueue<IBinder> binders = new LinkedBlockingQueue<>(1);
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // a binding without a binder (nothing serves the action) has no id to give
                binders.offer(service != null ? service : NO_BINDER);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        Intent intent = new Intent(SERVICE_ACTION).setPackage(SERVICE_PACKAGE);
        // A failed bind still leaves the connection registered with the context, so it is released
        // before throwing.
        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            context.unbindService(connection);
            throw new IOException("Google Play services' advertising id service is not available");
        }
        try {
            // Waits at most ten seconds. null means the callback never came.
            IBinder binder = binders.poll(10, TimeUnit.SECONDS);
            if (binder == null) throw new IOException("Google Play services did not answer");
            if (binder == NO_BINDER) throw new IOException("Google Play services' advertising id service gave no binder");
            return readId(binder);
        } finally {
            context.unbindService(connection);
        }
    }

    private static String readId(IBinder binder) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // The token must match the service's interface descriptor or the service rejects the
            // call.
            data.writeInterfaceToken(SERVICE_INTERFACE);
            binder.transact(TRANSACTION_GET_ID, data, reply, 0);
            // Rethrows an exception the service wrote into the reply, so the string is read only
            // after a clean answer.
            reply.readException();
            return reply.readString();
        } finally {
            // Parcels come from a pool and are returned in finally even when transact throws.
            reply.recycle();
            data.recycle();
        }
    }
}
