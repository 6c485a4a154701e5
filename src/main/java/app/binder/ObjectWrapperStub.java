/*
 * A Binder base class that registers a fixed interface descriptor and returns itself as its own
 * IBinder.
 */
package app.binder;

import android.os.Binder;
import android.os.IBinder;

import android.os.IInterface;

public abstract class ObjectWrapperStub extends Binder implements IInterface {
    public ObjectWrapperStub() {
        super("com.google.android.gms.dynamic.IObjectWrapper");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
