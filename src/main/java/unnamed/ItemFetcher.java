package unnamed;

import io.reactivex.Maybe;

/**
 * Maybe emits at most one StoredItem, or completes empty.
 */
public interface ItemFetcher {
    Maybe<StoredItem> fetchItems(String source, String cookie, int statusCode, String sharedPrefs);
}
