// Stand-in for Play Billing's internal iterator of an immutable list: the billing flow only holds
// the shared instance (ReadOnlyList.SHARED_ITERATOR) and never steps through it.
package billingsupport;

public final class ReadOnlyListIterator {
}
