/*
 * Suspension state for ContinuationTasks.run. invokeSuspend stores the resumed result, sets the
 * sign bit of resumeLabel, and re-enters run with this continuation.
 */
package unnamed;

public final class HelperContinuation extends SuspendContinuation {
    public ObjectRef owner;
    public Object result;
    public int resumeLabel;

    public HelperContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeLabel |= Integer.MIN_VALUE;
        return ContinuationTasks.run(null, null, this);
    }
}
