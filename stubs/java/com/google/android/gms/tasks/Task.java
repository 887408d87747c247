// Stand-in for Play services' Task (com.google.android.gms.tasks.Task): an already finished task, holding its
// result or its failure.
package com.google.android.gms.tasks;

public class Task<TResult> {

    private final TResult result;
    private final Exception exception;

    public Task(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public <X extends Throwable> TResult getResult(Class<X> exceptionType) throws X {
        if (exception == null) {
            return result;
        }
        // A failure of another type gives ClassCastException, where Play services throws
        // RuntimeExecutionException.
        throw exceptionType.cast(exception);
    }
}
