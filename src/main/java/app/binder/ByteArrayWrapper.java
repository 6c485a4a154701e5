/*
 * Holds a byte array in a Binder-based wrapper; any other argument fails the cast.
 */
package app.binder;

public final class ByteArrayWrapper extends ObjectWrapperStub {
    public final byte[] bytes;

    public ByteArrayWrapper(Object bytes) {
        this.bytes = (byte[]) bytes;
    }
}
