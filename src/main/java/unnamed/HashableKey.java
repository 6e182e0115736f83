/*
 * A cache key whose string is either used as it is or hashed.
 */
package unnamed;

// Implemented by the caller: a cache key.
public interface HashableKey {
    String getKeyString();

    // True when the key string is used as it is, without hashing.
    boolean useRawKey();
}
