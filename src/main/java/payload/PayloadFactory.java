package payload;

/**
 * Makes the payloads a Transport sends.
 */
public interface PayloadFactory {
}
