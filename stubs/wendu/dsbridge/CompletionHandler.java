// Stand-in for DSBridge's CompletionHandler (DSBridge is not served): how a bridge method answers a JS call.
package wendu.dsbridge;

public interface CompletionHandler<T> {
    void complete(T retValue);

    void complete();

    void setProgressData(T value);
}
