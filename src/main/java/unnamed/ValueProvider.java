/*
 * A callback that returns a PositionState value as a boxed Integer. Id 0 reads currentPosition,
 * and id 1 or any other id reads targetPosition. Each invoke reads the source again, so the result
 * follows later changes to it.
 */
package unnamed;

public final class ValueProvider implements Callback {
    public final int id;
    public final PositionState source;

    public ValueProvider(PositionState source, int id) {
        this.id = id;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        int id = this.id;
        PositionState source = this.source;
        int value;
        switch (id) {
            case 0:
                value = source.currentPosition();
                break;
            case 1:
                value = source.targetPosition();
                break;
            default:
                value = source.targetPosition();
                break;
        }
        return value;
    }
}
