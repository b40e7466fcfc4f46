/*
 * Declares one call whose Maybe emits at most one StoredItem or completes without one.
 */
package unnamed;

import io.reactivex.Maybe;

public interface ItemFetcher {
    Maybe<StoredItem> fetchItems(String url, String filename, int actionType, String storagePath);
}
