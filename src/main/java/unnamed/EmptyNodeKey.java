/*
 * A singleton modifier element. Its node is a fresh EmptyElementNode, equality and hashing go by
 * identity, and update only casts the node.
 */
package unnamed;

public final class EmptyNodeKey extends ModifierElement {
    public static final EmptyNodeKey INSTANCE = new EmptyNodeKey();

    @Override
    public final ElementNode create() {
        return new EmptyElementNode();
    }

    @Override
    public final boolean equals(Object obj) {
        return obj == this;
    }

    @Override
    public final void update(ElementNode node) {
        // The cast throws ClassCastException for any node that is not an EmptyElementNode.
        EmptyElementNode emptyNode = (EmptyElementNode) node;
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(this);
    }
}
