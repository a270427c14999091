/*
 * Defines a Binder IPC callback that carries one MessageSnapshot, split into a Stub for the
 * receiving side and a Proxy for the sending side. asInterface returns the local object when the
 * binder lives in this process and otherwise wraps it in a Proxy. Proxy.onMessage writes the
 * interface token, a presence flag and the snapshot into a Parcel and sends transaction code 1.
 * Stub.onTransact checks the token, reads the flag and snapshot back in the same order and calls
 * onMessage on the implementing subclass, so both sides must agree on the descriptor string and
 * field order.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.liulishuo.filedownloader.message.MessageSnapshot;

public interface FileDownloadCallback extends IInterface
{
    void onMessage(MessageSnapshot p0) throws RemoteException;
    
    public abstract static class Stub extends Binder implements FileDownloadCallback
    {
        public static FileDownloadCallback asInterface(final IBinder binder) {
            if (binder == null) {
                return null;
            }
            // queryLocalInterface finds the object attached in the Stub constructor only for a
            // same-process binder, letting local calls skip parceling.
            final IInterface queryLocalInterface = binder.queryLocalInterface("com.liulishuo.filedownloader.i.IFileDownloadIPCCallback");
            if (queryLocalInterface != null && queryLocalInterface instanceof FileDownloadCallback) {
                return (FileDownloadCallback)queryLocalInterface;
            }
            return new Proxy(binder);
        }
        
        public Stub() {
            // Registering under the descriptor is what lets asInterface find this object locally.
            this.attachInterface((IInterface)this, "com.liulishuo.filedownloader.i.IFileDownloadIPCCallback");
        }
        
        @Override
        public boolean onTransact(final int n, final Parcel parcel, final Parcel parcel2, final int n2) throws RemoteException {
            // Code 1 carries onMessage; the other recognized code is answered by writing the
            // descriptor into the reply, and any other code goes to Binder.
            if (n != 1) {
                if (n != 1598968902) {
                    return super.onTransact(n, parcel, parcel2, n2);
                }
                parcel2.writeString("com.liulishuo.filedownloader.i.IFileDownloadIPCCallback");
                return true;
            }
            else {
                // enforceInterface rejects a parcel whose leading token is not this descriptor,
                // before any payload is read.
                parcel.enforceInterface("com.liulishuo.filedownloader.i.IFileDownloadIPCCallback");
                MessageSnapshot onMessage;
                // A 0 flag means the sender passed null, so the implementation's onMessage may
                // receive null.
                if (parcel.readInt() != 0) {
                    onMessage = (MessageSnapshot)MessageSnapshot.CREATOR.createFromParcel(parcel);
                }
                else {
                    onMessage = null;
                }
                this.onMessage(onMessage);
                return true;
            }
        }
        
        @Override
        public IBinder asBinder() {
            return (IBinder)this;
        }
        
        public static class Proxy implements FileDownloadCallback
        {
            public IBinder remote;
            
            public Proxy(final IBinder remote) {
                this.remote = remote;
            }
            
            @Override
            public IBinder asBinder() {
                return this.remote;
            }
            
            @Override
            public void onMessage(final MessageSnapshot messageSnapshot) throws RemoteException {
                final Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.liulishuo.filedownloader.i.IFileDownloadIPCCallback");
                    if (messageSnapshot != null) {
                        obtain.writeInt(1);
                        messageSnapshot.writeToParcel(obtain, 0);
                    }
                    else {
                        obtain.writeInt(0);
                    }
                    // The final 1 is IBinder.FLAG_ONEWAY, so the call returns without waiting and
                    // no reply parcel is passed.
                    this.remote.transact(1, obtain, (Parcel)null, 1);
                }
                finally {
                    // The parcel goes back to the pool even when transact throws.
                    obtain.recycle();
                }
            }
        }
    }
}
