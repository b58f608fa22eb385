package payload;

/**
 * Sends values of type T.
 */
public interface Transport<T> {
}
