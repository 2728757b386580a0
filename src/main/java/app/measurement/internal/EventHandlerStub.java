/*
 * Decodes incoming binder transactions for an event-handler interface and routes them to
 * EventHandlerImpl. Code 1 delivers an event with no return value. Code 2 returns an identity
 * hash. Any other code is reported as unhandled by returning false.
 */
package app.measurement.internal;

import android.os.Bundle;
import android.os.Parcel;

public abstract class EventHandlerStub extends BinderStub implements EventListener {
    public EventHandlerStub() {
        // The interface descriptor string passed here identifies which remote interface this stub
        // answers.
        super("com.google.android.gms.measurement.api.internal.IEventHandlerProxy");
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        // Reads must follow the sender's write order: two strings, a Bundle, then a long.
        if (code == 1) {
            String string = data.readString();
            String string2 = data.readString();
            Bundle bundle = (Bundle) ParcelHelper.readParcelable(data, Bundle.CREATOR);
            long timestamp = data.readLong();
            ((EventHandlerImpl) this).onEvent(timestamp, bundle, string, string2);
            reply.writeNoException();
        } else if (code != 2) {
            return false;
        } else {
            int iIdentityHash = ((EventHandlerImpl) this).identityHash();
            reply.writeNoException();
            // The exception marker is written before the int, matching the layout a caller reads
            // back.
            reply.writeInt(iIdentityHash);
        }
        return true;
    }
}
