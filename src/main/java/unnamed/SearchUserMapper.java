/*
 * Maps each search-result user summary into a new FavoriteUser, copying the username, full name,
 * pk and profile picture URL.
 */
package unnamed;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

final class SearchUserMapper<T, R> implements Function<T, R> {
    public static final SearchUserMapper INSTANCE = new SearchUserMapper();

    @Override
    public Object apply(Object o) {
        return mapSearchUser((UsersResponse.UserSummary) o);
    }

    public final FavoriteUser mapSearchUser(UsersResponse.UserSummary it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // The favorite flag is not set here, unlike the tray mapping in StoryRepositoryImpl, which
        // looks it up in the favorites store.
        FavoriteUser user = new FavoriteUser(null, null, null, null, false, 31, null);
        user.setUsername(it.getUsername());
        user.setFullname(it.getFullName());
        user.setPk(it.getPk());
        user.setProfilePicUrl(it.getProfilePicUrl());
        return user;
    }
}
