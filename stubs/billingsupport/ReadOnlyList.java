// Stand-in for Play Billing's internal immutable list (AbstractList already refuses changes).
package billingsupport;

import java.util.AbstractList;

public abstract class ReadOnlyList<E> extends AbstractList<E> {
    public static final ReadOnlyListIterator SHARED_ITERATOR = new ReadOnlyListIterator();
}
