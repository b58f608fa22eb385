// Stand-in for Play Billing's internal immutable list backed by an array.
package billingsupport;

public final class ArrayReadOnlyList<E> extends ReadOnlyList<E> {
    public static final ReadOnlyList EMPTY = new ArrayReadOnlyList<>(new Object[0]);

    private final Object[] items;

    ArrayReadOnlyList(Object[] items) {
        this.items = items;
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        return (E) items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
