/*
 * flatMap step for refreshUserInfo. It copies the profile picture URL, username, user id and full
 * name from the response body into the User given at construction, then emits that same changed
 * object.
 */
package unnamed;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Response;

final class UserInfoMapper<T, R> implements Function {
    final User user;

    @Override
    public Object apply(Object o) {
        return mapUserInfo((Response) o);
    }

    public final Single<User> mapUserInfo(Response<UserInfoResponse> it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        UserInfoResponse response = it.body();
        User target = user;
        // A null body, which Retrofit returns for non-2xx responses, throws NullPointerException
        // and errors the Single.
        if (response == null) {
            Intrinsics.throwNpe();
        }
        target.setProfilePicUrl(response.getUser().getProfilePicUrl());
        target.setUsername(response.getUser().getUsername());
        target.setUserId(response.getUser().getUserId());
        target.setFullname(response.getUser().getFullname());
        return Single.just(target);
    }

    UserInfoMapper(User user) {
        this.user = user;
    }
}
