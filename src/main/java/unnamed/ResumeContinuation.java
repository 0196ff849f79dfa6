/*
 * Suspension state for LockedTask.execute. invokeSuspend records the resumed result, sets the sign
 * bit of label, and calls execute again with 0L, null and this continuation.
 */
package unnamed;

public final class ResumeContinuation extends SuspendContinuation {
    public LockHandle mutex;
    public Object result;
    public int label;
    public final LockedTask host;

    public ResumeContinuation(LockedTask host, SuspendContinuation completion) {
        super(completion);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return host.execute(0L, null, this);
    }
}
