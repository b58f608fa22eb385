package payload;

/**
 * Turns a value of type F into one of type T.
 */
public interface Converter<F, T> {
}
