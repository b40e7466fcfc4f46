/*
 * Data layer behind Repository that combines stores for favorites, downloaded items and saved
 * users with the remote API, the storage-path settings and a downloader. Several methods wrap
 * their store work in Completable.create or Single.fromCallable. That work then runs only on
 * subscription, on the scheduler the caller picks. hasUser and saveCookie instead touch the stores
 * at once on the calling thread. The API-backed methods set the session cookie when called,
 * flatMap each Retrofit response through a helper that unpacks it or fails, and map the results
 * into app models.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.io.File;
import java.net.URI;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StoryRepositoryImpl implements Repository {
    private final FavoriteRepository favoriteDao;
    private final StoredItemDao storedItemDao;
    private final UserDao userDao;
    private final InstagramApi apiService;
    private final StorageSettings preferenceHelper;
    private final ItemFetcher downloader;

    public StoryRepositoryImpl(FavoriteRepository favoriteDao, StoredItemDao storedItemDao, UserDao userDao,
                               InstagramApi apiService, StorageSettings preferenceHelper,
                               ItemFetcher downloader) {
        Intrinsics.checkParameterIsNotNull(favoriteDao, "favoriteDao");
        Intrinsics.checkParameterIsNotNull(storedItemDao, "storedItemDao");
        Intrinsics.checkParameterIsNotNull(userDao, "userDao");
        Intrinsics.checkParameterIsNotNull(apiService, "apiService");
        Intrinsics.checkParameterIsNotNull(preferenceHelper, "preferenceHelper");
        Intrinsics.checkParameterIsNotNull(downloader, "downloader");
        this.favoriteDao = favoriteDao;
        this.storedItemDao = storedItemDao;
        this.userDao = userDao;
        this.apiService = apiService;
        this.preferenceHelper = preferenceHelper;
        this.downloader = downloader;
    }

    @Override
    public Flowable<List<StoredItem>> getStoredItems() {
        // Runs again for each list the DAO emits. It keeps only items whose file still exists,
        // sets the video flag, and re-emits the remaining items as one list. An empty list from
        // the DAO emits an empty list.
        Flowable<List<StoredItem>> flowable = storedItemDao.getAll()
            .flatMap(new Function() {
                @Override
                public Object apply(Object o) {
                    return toStoredItems((List)o);
                }

                public final Flowable toStoredItems(List it) {
                    Intrinsics.checkParameterIsNotNull(it, "it");
                    return Flowable.fromIterable(it)
                        .filter(new Predicate<StoredItem>() {
                            @Override
                            public final boolean test(StoredItem it) {
                                Intrinsics.checkParameterIsNotNull(it, "it");
                                // getPath() must hold an absolute file: URI. URI.create throws on
                                // malformed text, and new File(URI) throws
                                // IllegalArgumentException for other schemes; either one errors
                                // the whole stream.
                                if (new File(URI.create(it.getPath())).exists()) {
                                    return true;
                                }

                                // Items whose file no longer exists are removed from the database
                                StoryRepositoryImpl.getStoredItemDao(StoryRepositoryImpl.this).delete(it);
                                return false;
                            }
                        })
                        .map(VideoTypeMapper.INSTANCE)
                        .toList()
                        .toFlowable();
                }
            });
        Intrinsics.checkExpressionValueIsNotNull(flowable, "storedItemDao.getStoredI\u2026oFlowable()\n            }");
        return flowable;
    }

    @Override
    public Observable<StoredItem> downloadItem(String link, String filename, int actionType) {
        Intrinsics.checkParameterIsNotNull(link, "link");
        Intrinsics.checkParameterIsNotNull(filename, "filename");
        // The storage path is read when downloadItem is called, not when the result is subscribed,
        // so a later setStorageLocation doesn't change a download already built.
        String storagePath = preferenceHelper.getStoragePath();
        return downloader.fetchItems(link, filename, actionType, storagePath).toObservable();
    }

    @Override
    public Completable setStorageLocation(String path) {
        Intrinsics.checkParameterIsNotNull(path, "path");
        Completable completable = Completable.create(new CompletableOnSubscribe() {
            @Override
            public final void subscribe(CompletableEmitter it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                // The path is written only on subscribe; nothing changes if the returned
                // Completable is never subscribed.
                StoryRepositoryImpl.getPreferenceHelper(StoryRepositoryImpl.this).setStoragePath(path);
                it.onComplete();
            }

        });
        Intrinsics.checkExpressionValueIsNotNull(completable, "Completable.create { pre\u2026etStorageLocation(path) }");
        return completable;
    }

    @Override
    public Single<String> getStorageLocation() {
        // The path is read on subscribe, unlike downloadItem, which reads it at call time.
        Single single = Single.fromCallable(new Callable() {
            @Override
            public Object call() {
                return readStorageLocation();
            }

            public final String readStorageLocation() {
                return StoryRepositoryImpl.getPreferenceHelper(StoryRepositoryImpl.this).getStoragePath();
            }

        });
        Intrinsics.checkExpressionValueIsNotNull(single, "Single.fromCallable {\n  \u2026eLocation()\n            }");
        return single;
    }

    @Override
    public Single<StoredItem> getStoredItemByPk(String pk) {
        Intrinsics.checkParameterIsNotNull(pk, "pk");
        Single single = Single.fromCallable(new Callable() {
            @Override
            public Object call() {
                return findStoredItem();
            }

            public final StoredItem findStoredItem() {
                // Returns the first row for this pk whose file still exists. When the lookup is
                // null or empty, or every file is gone, an empty StoredItem comes back instead of
                // an error.
                List<StoredItem> list = StoryRepositoryImpl.getStoredItemDao(StoryRepositoryImpl.this).getByPk(pk);
                if (list != null) {
                    Iterator<StoredItem> iterator = list.iterator();
                    while (iterator.hasNext()) {
                        StoredItem item = iterator.next();
                        if (new File(URI.create(item.getPath())).exists()) {
                            return item;
                        }
                    }
                }
                return new StoredItem();
            }

        });
        Intrinsics.checkExpressionValueIsNotNull(single, "Single.fromCallable {\n  \u2026le StoredItem()\n        }");
        return single;
    }

    @Override
    public Completable toggleFavoriteUser(FavoriteUser trayUser) {
        Intrinsics.checkParameterIsNotNull(trayUser, "trayUser");
        Completable completable = Completable.create(new CompletableOnSubscribe() {
            @Override
            public final void subscribe(CompletableEmitter it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                // With no stored row, the user is added as a new favorite. With an existing row,
                // deleteFlag becomes 1 when trayUser is not a favorite and 0 when it is, and the
                // row is written back, so un-favoriting here flags the row instead of deleting it.
                Favorite existing = StoryRepositoryImpl.getFavoriteDao(StoryRepositoryImpl.this)
                    .getByPk(trayUser.getPk());
                if (existing == null) {
                    StoryRepositoryImpl.insertUserFavorite(StoryRepositoryImpl.this, trayUser);
                }else {
                    existing.setDeleteFlag(!trayUser.isFavorite() ? 1 : 0);
                    StoryRepositoryImpl.getFavoriteDao(StoryRepositoryImpl.this).insert(existing);
                }
                it.onComplete();

            }

        });
        Intrinsics.checkExpressionValueIsNotNull(completable, "Completable.create {\n   \u2026)\n            }\n        }");
        return completable;
    }

    @Override
    public boolean hasUser(String userId) {
        Intrinsics.checkParameterIsNotNull(userId, "userId");
        // Runs the DAO lookup synchronously on the calling thread.
        return StoryRepositoryImpl.this.favoriteDao.getByPk(userId) != null;
    }

    @Override
    public Single<List<SavedStory>> fetchReelMedia(String cookie, String userId) {
        Intrinsics.checkParameterIsNotNull(cookie, "cookie");
        Intrinsics.checkParameterIsNotNull(userId, "userId");
        // The cookie is set on the shared apiService right away, at call time, before the request
        // Single is subscribed.
        apiService.setCookie(cookie);
        // Captured once per call, so every story in this batch is aged against the same instant. A
        // Single subscribed later still uses this time.
        long currentTimeMillis = System.currentTimeMillis();
        Single single = apiService.getUserReelMedia(userId)
            .toObservable()
            .flatMap(ReelMediaExtractor.INSTANCE)
            .map(new Function() {
                @Override
                public Object apply(Object o) {
                    return toSavedStory((MediaListResponse.MediaItem)o);
                }

                public final SavedStory toSavedStory(MediaListResponse.MediaItem it) {
                    Intrinsics.checkParameterIsNotNull(it, "it");
                    SavedStory saved = new SavedStory(null, null, null, false, null, null, null, 127, null);
                    saved.setUsername(it.getUser().getUsername());
                    // Media type 2 marks a video. pickBestVideoUrl returns an empty URL for type
                    // 1, and an empty video URL makes getMimeType fall through to the image
                    // checks.
                    saved.setVideo(it.getMediaType() == 2);
                    saved.setImageUrl(getBestImageUrl(StoryRepositoryImpl.this, it));
                    saved.setVideoUrl(getBestVideoUrl(StoryRepositoryImpl.this, it));
                    saved.setType(getMimeType(StoryRepositoryImpl.this, saved.getImageUrl(), saved.getVideoUrl()));
                    saved.setPk(it.getPk());
                    // Normalize the timestamp to 10 digits (seconds)
                    int digits = (int)Math.log10(it.getTakenAt()) + 1;
                    if (digits > 10) {
                        it.setTakenAt((long)(it.getTakenAt() / Math.pow(10.0D, digits - 10)));
                    }else if(digits < 10) {
                        it.setTakenAt((long)(it.getTakenAt() * Math.pow(10.0D, 10 - digits)));
                    }
                    // now is currentTimeMillis / 1000, in seconds, to match the ten-digit takenAt.
                    saved.setTimeAgo(relativeTimeOf(StoryRepositoryImpl.this, currentTimeMillis / 1000, it.getTakenAt()));
                    return saved;
                }

            })
            .toList();
        Intrinsics.checkExpressionValueIsNotNull(single, "apiService.getReelMedia(\u2026                .toList()");
        return single;
    }

    /**
     * Gives the age in minutes below an hour and in hours above, rounded to the nearest unit. For
     * 90 s elapsed, 1*60+31 = 91 > 90, so the result is "1m"; 91 s gives "2m". Under an hour the
     * count can round up to 60, which prints "1h" instead, e.g. for 3590 s. Hours use a 1801 s
     * threshold the same way: 5400 s gives "1h" and 5401 s gives "2h". A takenAt in the future
     * gives an empty string.
     */
    private final String relativeTime(long now, long takenAt) {
        if (takenAt > now) {
            return "";
        }

        long elapsed = now - takenAt;
        int count;
        if (elapsed < 3600L) {
            count = (int)(elapsed / 60L);
            if (count * 60 + 31 <= elapsed) {
                count += 1;
            }

            return count != 60 ? count + "m" : "1h";
        }

        count = (int)(elapsed / 3600L);
        if (count * 3600 + 1801 <= elapsed) {
            ++count;
        }

        return count + "h";
    }

    private final String mimeTypeOf(String imageUrl, String videoUrl) {
        String mimeType;
        if (!Intrinsics.areEqual(videoUrl, "")) {
            mimeType = "video/mp4";
        }else if (StringsKt.contains(imageUrl, ".jpg", false)) {
            mimeType = "image/jpg";
        }else if (StringsKt.contains(imageUrl, ".png", false)) {
            mimeType = "image/png";
        }else {
            mimeType = "*/*";
        }

        return mimeType;
    }

    private final String pickBestVideoUrl(MediaListResponse.MediaItem item) {
        // Among the video versions the widest wins, and the first of equal widths is kept. A type
        // 1 item, a null version list or an empty one gives an empty string.
        if (item.getMediaType() != 1 && item.getVideoVersions() != null) {
            int maxWidth = Integer.MIN_VALUE;
            String url = "";
            Iterator<MediaListResponse.MediaItem.VideoVersion> iterator = item.getVideoVersions().iterator();
            while (iterator.hasNext()) {
                MediaListResponse.MediaItem.VideoVersion version = iterator.next();
                if (version.getWidth() > maxWidth) {
                    maxWidth = version.getWidth();
                    url = version.getUrl();
                }
            }
            return url;
        }
        return "";
    }

    private final String pickBestImageUrl(MediaListResponse.MediaItem item) {
        String url = "";
        // Uses the same widest-wins rule as for videos. Starting at Integer.MIN_VALUE lets any
        // width, even 0 or a negative one, replace the empty default. With no candidates the URL
        // is empty.
        int maxWidth = Integer.MIN_VALUE;
        Iterator<MediaListResponse.MediaItem.ImageVersions.ImageCandidate> iterator = item.getImageVersions()
            .getCandidates()
            .iterator();
        while (iterator.hasNext()) {
            MediaListResponse.MediaItem.ImageVersions.ImageCandidate candidate = iterator.next();
            if (candidate.getWidth() > maxWidth) {
                maxWidth = candidate.getWidth();
                url = candidate.getUrl();
            }
        }
        return url;
    }

    @Override
    public Single<List<FavoriteUser>> searchUsers(String cookie, String query) {
        Intrinsics.checkParameterIsNotNull(cookie, "cookie");
        Intrinsics.checkParameterIsNotNull(query, "str");
        apiService.setCookie(cookie);
        // A successful search yields one FavoriteUser per result, each with the favorite flag left
        // at its default. An unsuccessful response errors the Single with the error body's text.
        Single single = apiService.searchUsers(query)
            .toObservable()
            .flatMap(SearchResultExtractor.INSTANCE)
            .map(SearchUserMapper.INSTANCE)
            .toList();
        Intrinsics.checkExpressionValueIsNotNull(single, "apiService.searchUserAut\u2026                .toList()");
        return single;
    }

    @Override
    public Completable addFavorite(Favorite favorite) {
        Intrinsics.checkParameterIsNotNull(favorite, "favorite");
        Completable complete = Completable.create(new CompletableOnSubscribe() {
            @Override
            public final void subscribe(CompletableEmitter it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                StoryRepositoryImpl.getFavoriteDao(StoryRepositoryImpl.this)
                    .insert(favorite);
                it.onComplete();
            }

        });
        if (complete == null) {
            Intrinsics.throwNpe();
        }
        return complete;
    }

    @Override
    public Single<Unit> clearFavorites() {
        Single single = Single.fromCallable(new Callable() {
            @Override
            public Object call() {
                // Calls deleteFlagged on subscribe and emits Unit, so the caller gets a Single
                // that signals completion.
                deleteFlagged();
                return Unit.INSTANCE;
            }

            public final void deleteFlagged() {
                StoryRepositoryImpl.getFavoriteDao(StoryRepositoryImpl.this).deleteFlagged();
            }
          });
        Intrinsics.checkExpressionValueIsNotNull(single, "Single.fromCallable {\n  \u2026egisteredFavorite()\n    }");
        return single;
    }

    @Override
    public Flowable<List<Favorite>> getFavorites() {
        // Returns the DAO stream as is; rows with deleteFlag set are not filtered out here.
        return favoriteDao.getAll();
    }

    @Override
    public Completable updateFavoriteTimestamps(long id, long anchorId) {
        Completable complete = Completable.create(new CompletableOnSubscribe() {
            @Override
            public final void subscribe(CompletableEmitter it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                StoryRepositoryImpl.getFavoriteDao(StoryRepositoryImpl.this)
                    .reposition(id, anchorId);
                it.onComplete();
            }

        });
        if (complete == null) {
            Intrinsics.throwNpe();
        }
        return complete;
    }

    @Override
    public Completable setUserFavorite(FavoriteUser user) {
        Intrinsics.checkParameterIsNotNull(user, "user");
        Completable completable = Completable.create(new CompletableOnSubscribe() {
            @Override
            public final void subscribe(CompletableEmitter it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                // Unlike toggleFavoriteUser, removal here deletes the row by pk outright instead
                // of setting deleteFlag. Adding goes through appendFavorite in both methods.
                if (user.isFavorite()) {
                    StoryRepositoryImpl.insertUserFavorite(StoryRepositoryImpl.this, user);
                }else {
                    StoryRepositoryImpl.getFavoriteDao(StoryRepositoryImpl.this)
                        .deleteByPk(user.getPk());
                }
                it.onComplete();

            }

        });
        Intrinsics.checkExpressionValueIsNotNull(completable, "Completable.create {\n   \u2026)\n            }\n        }");
        return completable;
    }

    /**
     * Copies the username, full name, pk and picture URL into a new Favorite and appends it. It
     * serves the add case of both toggleFavoriteUser and setUserFavorite.
     */
    private final void addFavoriteFromUser(FavoriteUser user) {
        FavoriteRepository repository = StoryRepositoryImpl.this.favoriteDao;
        Favorite favorite = new Favorite();
        favorite.setUsername(user.getUsername());
        favorite.setFullname(user.getFullname());
        favorite.setPk(user.getPk());
        favorite.setProfilePicUrl(user.getProfilePicUrl());
        repository.appendFavorite(favorite);
    }

    @Override
    public Single<List<FavoriteUser>> fetchReelsTray(String cookie) {
        Intrinsics.checkParameterIsNotNull(cookie, "cookie");
        apiService.setCookie(cookie);
        // Each tray entry becomes a FavoriteUser whose favorite flag comes from a per-item
        // favorites lookup. That lookup runs synchronously inside map, on the scheduler that runs
        // this stream.
        Single single = apiService.getReelsTray()
            .toObservable()
            .flatMap(TrayExtractor.INSTANCE)
            .map(new Function() {
                @Override
                public Object apply(Object o) {
                    return toFavoriteUser((TrayResponse.TrayItem)o);
                }

                public final FavoriteUser toFavoriteUser(TrayResponse.TrayItem it) {
                    Intrinsics.checkParameterIsNotNull(it, "it");
                    FavoriteUser user = new FavoriteUser(null, null, null, null, false, 31, null);
                    user.setUsername(it.getUser().getUsername());
                    user.setFullname(it.getUser().getFullName());
                    user.setPk(it.getUser().getPk());
                    user.setProfilePicUrl(it.getUser().getProfilePicUrl());
                    user.setFavorite(StoryRepositoryImpl.getFavoriteDao(StoryRepositoryImpl.this).getByPk(it.getUser().getPk()) != null);
                    return user;
                }

            })
            .toList();
        Intrinsics.checkExpressionValueIsNotNull(single, "apiService.getReelsTray(\u2026               }.toList()");
        return single;
    }

    @Override
    public Single<User> refreshUserInfo(User user) {
        Intrinsics.checkParameterIsNotNull(user, "user");
        // extractUserId runs at call time. A cookie without ds_user_id=<digits> therefore throws
        // IllegalStateException here, before any Single is returned.
        String userId = extractUserId(user.getCookie());
        apiService.setCookie(user.getCookie());
        Single single = apiService.getUserInfo(userId)
            .flatMap(new UserInfoMapper(user))
            .doOnSuccess(new Consumer() {
                @Override
                public void accept(Object o) {
                    persistUser((User)o);
                }

                public final void persistUser(User updatedUser) {
                    if (updatedUser != null) {
                        StoryRepositoryImpl.getUserDao(StoryRepositoryImpl.this).update(updatedUser);
                    }

                }

            });
        Intrinsics.checkExpressionValueIsNotNull(single, "apiService.getUserInfo(i\u2026)\n            }\n        }");
        return single;
    }

    @Override
    public Completable saveUserPosition(User user) {
        Intrinsics.checkParameterIsNotNull(user, "user");
        Completable completable = Completable.create(new CompletableOnSubscribe() {
            @Override
            public final void subscribe(CompletableEmitter it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                // Stores the user on subscribe through appendUser, the same call saveCookie uses.
                StoryRepositoryImpl.getUserDao(StoryRepositoryImpl.this).appendUser(user);
                it.onComplete();
            }

        });
        Intrinsics.checkExpressionValueIsNotNull(completable, "Completable.create {\n   \u2026eLastPosition(user)\n    }");
        return completable;
    }

    @Override
    public Flowable<List<User>> getUsers() {
        return userDao.getAll();
    }

    @Override
    public void saveCookie(String cookie) {
        Intrinsics.checkParameterIsNotNull(cookie, "cookie");
        // Builds a user with only the cookie set. It then deletes the users that getByCookie
        // returns for the pattern %ds_user_id=<id>% and appends the new user. All of this runs
        // synchronously, and it throws if the cookie lacks ds_user_id.
        User user = new User();
        user.setCookie(cookie);
        userDao.deleteAll(userDao.getByCookie("%ds_user_id=" + extractUserId(cookie) + "%"));
        userDao.appendUser(user);
    }

    @Override
    public Completable deleteUser(long id) {
        Completable completable = Completable.create(new CompletableOnSubscribe() {
            @Override
            public final void subscribe(CompletableEmitter it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                // Only the id carries data; every other field takes its default.
                getUserDao(StoryRepositoryImpl.this).delete(new User(id,null, null, null, null, null, 0L, 126, null));
                it.onComplete();
            }

        });
        Intrinsics.checkExpressionValueIsNotNull(completable, "Completable.create {\n   \u2026elete(User(id))\n        }");
        return completable;
    }

    private final String extractUserId(String cookie) {
        // Takes the first ds_user_id=<digits> in the cookie; for example "a=1; ds_user_id=42; b=2"
        // gives "42". With no match, find() returns false and group(1) throws
        // IllegalStateException.
        Matcher matcher = Pattern.compile("ds_user_id=(\\d+)").matcher(cookie);
        matcher.find();
        return matcher.group(1).toString();
    }

    /**
     * These static accessors take the instance as an argument, so the anonymous inner classes
     * above can reach this class's private fields and helper methods.
     */
    public static final StoredItemDao getStoredItemDao(StoryRepositoryImpl $this) {
        return $this.storedItemDao;
    }

    public static final String relativeTimeOf(StoryRepositoryImpl $this, long now, long takenAt) {
        return $this.relativeTime(now, takenAt);
    }

    public static final String getBestImageUrl(StoryRepositoryImpl $this, MediaListResponse.MediaItem item) {
        return $this.pickBestImageUrl(item);
    }

    public static final String getMimeType(StoryRepositoryImpl $this, String imageUrl, String videoUrl) {
        return $this.mimeTypeOf(imageUrl, videoUrl);
    }

    public static final void insertUserFavorite(StoryRepositoryImpl $this, FavoriteUser user) {
        $this.addFavoriteFromUser(user);
    }

    public static final StorageSettings getPreferenceHelper(StoryRepositoryImpl $this) {
        return $this.preferenceHelper;
    }

    public static final String getBestVideoUrl(StoryRepositoryImpl $this, MediaListResponse.MediaItem item) {
        return $this.pickBestVideoUrl(item);
    }

    public static final FavoriteRepository getFavoriteDao(StoryRepositoryImpl $this) {
        return $this.favoriteDao;
    }

    public static final UserDao getUserDao(StoryRepositoryImpl $this) {
        return $this.userDao;
    }
}
