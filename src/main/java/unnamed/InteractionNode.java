/*
 * A node that holds a semantics configuration, a bounded flag, a radius and a color source. It
 * registers read observation when attached and again each time observed reads change. The variant
 * chooses the callback in both places: NodeUpdater for variant 0 and NodeRefresher for any other
 * value.
 */
package unnamed;

public final class InteractionNode extends BaseNode implements LocalsConsumer, ObservingNode {
    public DelegateHandle pending;
    // 0: created with an explicit radius, 1: radius left unspecified (NaN)
    public final int variant;
    public final NodeConfiguration semanticsConfiguration;
    public final boolean bounded;
    public final float radius;
    public final ColorSource colorSource;

    public InteractionNode(NodeConfiguration semanticsConfiguration, boolean bounded, float radius, ColorSource colorSource) {
        super();
        this.variant = 0;
        this.semanticsConfiguration = semanticsConfiguration;
        this.bounded = bounded;
        this.radius = radius;
        this.colorSource = colorSource;
    }

    /**
     * Variant 1 stores Float.NaN as the radius, so code reading radius must treat NaN as "not
     * given" rather than as a size.
     */
    public InteractionNode(NodeConfiguration semanticsConfiguration, boolean bounded, ColorSource colorSource) {
        super();
        this.variant = 1;
        this.semanticsConfiguration = semanticsConfiguration;
        this.bounded = bounded;
        this.radius = Float.NaN;
        this.colorSource = colorSource;
    }

    @Override
    public final void onAttach() {
        switch (variant) {
            case 0:
                CoroutineHelper.observeReads(this, new NodeUpdater(this, 0));
                return;
            default:
                CoroutineHelper.observeReads(this, new NodeRefresher(this, 0));
                return;
        }
    }

    @Override
    public final void onObservedReadsChanged() {
        switch (variant) {
            case 0:
                CoroutineHelper.observeReads(this, new NodeUpdater(this, 0));
                return;
            default:
                CoroutineHelper.observeReads(this, new NodeRefresher(this, 0));
                return;
        }
    }
}
