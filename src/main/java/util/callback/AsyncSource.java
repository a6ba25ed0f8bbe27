package util.callback;

/**
 * Source that delivers its data to a receiver.
 */
public interface AsyncSource<T> {

    /**
     * Requests the data and passes the result to the given receiver.
     */
    void request(Receiver<T> receiver);


    /**
     * Callback side of a request; the single method lets a lambda serve as the receiver.
     */
    interface Receiver<T> {
        /**
         * Receives the result of a request.
         */
        void onResult(AsyncResult<T> result);
    }

}
