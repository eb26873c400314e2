/*
 * Carries an asynchronous result, either a value or an error code with its exception.
 */
package tv.brirodex.bibleasv.utility;

public interface Callback<T> {
    void onResponse(T obj);

    void onException(int errCode, Exception e);
}
