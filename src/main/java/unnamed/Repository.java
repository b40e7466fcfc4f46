/*
 * Declares the user, favorite, story-fetch, download and storage-location operations. Only hasUser
 * and saveCookie run synchronously. The rest return RxJava types: Flowable for lists delivered as
 * a stream, Single for one-shot lookups and fetches, Completable for writes with no result, and
 * Observable for a download.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;
import kotlin.Unit;

import java.util.List;

public interface Repository {
    boolean hasUser(String userId);

    void saveCookie(String cookie);

    Single<User> refreshUserInfo(User user);

    Completable toggleFavoriteUser(FavoriteUser favoriteUser);

    /**
     * Returns Single of Unit rather than Completable, so a subscriber receives one success value
     * instead of only a completion signal.
     */
    Single<Unit> clearFavorites();

    Completable setUserFavorite(FavoriteUser favoriteUser);

    Flowable<List<User>> getUsers();

    Completable updateFavoriteTimestamps(long id, long anchorId);

    Completable addFavorite(Favorite favorite);

    Flowable<List<Favorite>> getFavorites();

    Completable deleteUser(long id);

    Completable saveUserPosition(User user);

    Single<List<FavoriteUser>> searchUsers(String session, String query);

    Single<List<FavoriteUser>> fetchReelsTray(String session);

    Single<List<SavedStory>> fetchReelMedia(String session, String userId);

    Observable<StoredItem> downloadItem(String source, String target, int actionType);

    Flowable<List<StoredItem>> getStoredItems();

    Single<StoredItem> getStoredItemByPk(String pk);

    Completable setStorageLocation(String location);

    Single<String> getStorageLocation();
}
