// Stand-in for Play Billing's internal immutable list.
package billingsupport;

import java.util.AbstractList;
import java.util.Collections;
import java.util.ListIterator;

public abstract class ReadOnlyList<E> extends AbstractList<E> {
    public static final ReadOnlyListIterator SHARED_ITERATOR = new ReadOnlyListIterator(Collections.emptyList(), 0);

    @Override
    public ListIterator<E> listIterator(int index) {
        return new ReadOnlyListIterator<>(this, index);
    }
}
