/*
 * Abstract store for User records, implemented by UserDaoImpl; appendUser places a user one past
 * the highest stored position, so the first user gets position 1.
 */
package unnamed;

import io.reactivex.Flowable;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public abstract class UserDao {
  public abstract void insert(User user);

  public abstract void delete(User user);

  public abstract void deleteAll(List<User> users);

  public abstract void update(User user);

  public abstract Flowable<List<User>> getAll();

  public abstract long getLastPosition();

  public abstract List<User> getByCookie(String cookie);

  public final void appendUser(User user) {
    Intrinsics.checkNotNullParameter(user, "user");
    user.setPosition(getLastPosition() + 1);
    insert(user);
  }
}
