package app.storage;

/**
 * The client a PayloadConverter writes for.
 */
public interface StorageClient {
}
