package app.binder;

import V2.d_2;

import android.os.IInterface;

/**
 * Abstract base that supplies the IObjectWrapper descriptor string to its superclass.
 */
public abstract class ObjectWrapperStub extends d_2 implements IInterface {
    public ObjectWrapperStub() {
        // The descriptor string is fixed here, so subclasses never pass their own.
        super("com.google.android.gms.dynamic.IObjectWrapper");
    }
}
