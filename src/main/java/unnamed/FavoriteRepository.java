package unnamed;

import io.reactivex.Flowable;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public abstract class FavoriteRepository {
  /**
   * Gap between appended positions, which leaves room for midpoint moves. On an empty table the
   * first favorite gets 250496.
   */
  private static final long INITIAL_GAP = 250496;
  public static final Companion companion = new Companion();

  public abstract void insert(Favorite favorite);

  public abstract long getPosition(long id);

  public abstract long getLastPosition();

  public abstract long getNextPosition(long position);

  public abstract long getPreviousPosition(long position);

  public abstract void updatePosition(long id, long position);

  public final void appendFavorite(Favorite favorite) {
    Intrinsics.checkNotNullParameter(favorite, "favorite");
    favorite.setPosition(getLastPosition() + INITIAL_GAP);
    insert(favorite);
  }

  // Moves the favorite to the midpoint between the anchor and its neighbour on the side it comes from
  public final void reposition(long id, long anchorId) {
    long newPosition;
    long position = getPosition(id);
    long anchorPosition = getPosition(anchorId);
    // A favorite coming from below the anchor lands after it. For example, anchor 500992 and next
    // 751488 give 626240.
    if (position < anchorPosition) {
      long next = getNextPosition(anchorPosition);
      // A neighbour lookup of 0 means there is no neighbour, so stored positions must stay above
      // 0.
      if (next == 0) {
        newPosition = anchorPosition + INITIAL_GAP;
      } else {
        newPosition = (next + anchorPosition) / 2;
      }
    } else {
      long previous = getPreviousPosition(anchorPosition);
      if (previous == 0) {
        // With no earlier row the anchor is halved: 250496 gives 125248.
        newPosition = anchorPosition / 2;
      } else {
        newPosition = (previous + anchorPosition) / 2;
      }
    }
    // Integer midpoints meet a neighbour once the two are 1 apart, e.g. (4+5)/2 = 4, and halving
    // ends at 0. Then every favorite is spaced INITIAL_GAP apart again, in its order, and the move
    // is made anew.
    if (newPosition == 0 || getNextPosition(newPosition - 1) == newPosition) {
      List<Favorite> favorites = getAll().blockingFirst();
      for (int i = 0; i < favorites.size(); i++) {
        updatePosition(favorites.get(i).getId(), (i + 1) * INITIAL_GAP);
      }
      reposition(id, anchorId);
      return;
    }
    updatePosition(id, newPosition);
  }

  public abstract Favorite getByPk(String pk);

  public abstract void deleteByPk(String pk);

  public abstract void deleteFlagged();

  public abstract Flowable<List<Favorite>> getAll();

  public FavoriteRepository() {
  }

  public static final class Companion {
    private Companion() {
    }
  }
}
