// Stand-in for DSBridge (not the real library): how a native method hands an asynchronous answer
// back to JavaScript.
package wendu.dsbridge;

public interface CompletionHandler<T> {

    void complete(T retValue);
}
