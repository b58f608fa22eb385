package app.storage;

/**
 * What a PayloadConverter reaches the storage through.
 */
public interface StorageApi {
}
