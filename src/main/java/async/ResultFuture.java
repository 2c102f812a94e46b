/*
 * Adapts an upstream FutureCallback into this future. An upstream exception and any exception
 * thrown by onSuccess both fail it through fail, and results arriving after a cancel are ignored.
 */
package async;

public abstract class ResultFuture<T, I> extends SettableFuture<T> implements FutureCallback<I> {
    protected abstract void onSuccess(I result);

    @Override
    public void onResult(Exception e, I ret) {
        if (isCancelled())
            return;
        if (e != null) {
            fail(e);
            return;
        }
        try {
            onSuccess(ret);
        }
        catch (Exception ex) {
            fail(ex);
        }
    }

    protected void fail(Exception e) {
        setException(e);
    }
}
