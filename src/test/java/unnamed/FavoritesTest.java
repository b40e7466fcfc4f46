/*
 * Checks the repository's favourite rules directly, without any screen. Toggling from the tray
 * sets or clears a delete flag, setUserFavorite inserts or deletes the row, clearFavorites purges
 * flagged rows, and updateFavoriteTimestamps moves a favourite to a midpoint position. describe
 * renders each favourite as pk@position/flag, so each expected string shows both order and flags.
 * In these tests the first, second and third stored favourites sit at 250496, 500992 and 751488.
 */
package unnamed;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Favourites: bookmarking from the tray, flags, purging and drag-reordering. */
public class FavoritesTest extends AppTestBase {

    private static FavoriteUser user(String pk, boolean favorite) {
        // The pk feeds all four text fields, so rows built here differ only through their pk.
        return new FavoriteUser("user" + pk, "User " + pk, pk, "pic" + pk, favorite);
    }

    /** A repository holding favourites 1, 2 and 3 in that order. */
    private Repository threeFavourites() {
        Repository repository = newRepository();
        for (String pk : new String[]{"1", "2", "3"}) {
            repository.setUserFavorite(user(pk, true)).blockingAwait();
        }
        return repository;
    }

    /**
     * Gives an empty string for an empty list, because the trailing space is trimmed away.
     */
    private static String describe(List<Favorite> favorites) {
        StringBuilder text = new StringBuilder();
        for (Favorite favorite : favorites) {
            text.append(favorite.getPk()).append('@').append(favorite.getPosition()).append('/').append(favorite.getDeleteFlag()).append(' ');
        }
        return text.toString().trim();
    }

    @Test
    public void theTrayBookmarkFlagsAFavouriteAndTheListRestoresIt() {
        Repository repository = newRepository();
        repository.toggleFavoriteUser(user("1", true)).blockingAwait();
        assertTrue(repository.hasUser("1"));

        // Toggling with favorite false keeps the row but sets its flag to 1, and hasUser then
        // reports false.
        repository.toggleFavoriteUser(user("1", false)).blockingAwait();
        assertFalse(repository.hasUser("1"));
        Favorite flagged = repository.getFavorites().blockingFirst().get(0);
        assertEquals("1@250496/1", describe(repository.getFavorites().blockingFirst()));

        // Clearing the flag on the same object, with its id, and adding it again restores the user
        // and keeps its position.
        flagged.setDeleteFlag(0);
        repository.addFavorite(flagged).blockingAwait();
        assertTrue(repository.hasUser("1"));
        assertEquals("1@250496/0", describe(repository.getFavorites().blockingFirst()));
    }

    @Test
    public void clearingPurgesOnlyFlaggedFavourites() {
        Repository repository = newRepository();
        repository.toggleFavoriteUser(user("1", true)).blockingAwait();
        repository.toggleFavoriteUser(user("2", true)).blockingAwait();
        // User 2 was added second at 500992. After user 1 is flagged, clearing removes only user
        // 1's row.
        repository.toggleFavoriteUser(user("1", false)).blockingAwait();

        repository.clearFavorites().blockingGet();

        assertEquals("2@500992/0", describe(repository.getFavorites().blockingFirst()));
    }

    @Test
    public void settingAndUnsettingAFavouriteAddsAndDeletesTheRow() {
        Repository repository = newRepository();
        repository.setUserFavorite(user("1", true)).blockingAwait();
        assertEquals("1@250496/0", describe(repository.getFavorites().blockingFirst()));

        // Unlike a toggle, setting favorite to false deletes the row entirely, so describe returns
        // an empty string.
        repository.setUserFavorite(user("1", false)).blockingAwait();
        assertEquals("", describe(repository.getFavorites().blockingFirst()));
    }

    @Test
    public void reorderingMovesAFavouriteToTheMidpointBesideItsAnchor() {
        Repository repository = threeFavourites();
        List<Favorite> favorites = repository.getFavorites().blockingFirst();
        // The ids are read in the starting order 250496, 500992, 751488, so they name rows, not
        // places.
        long first = favorites.get(0).getId();
        long second = favorites.get(1).getId();
        long third = favorites.get(2).getId();

        // Coming from above, the first lands between the second and the third.
        repository.updateFavoriteTimestamps(first, second).blockingAwait();
        // The first row, dropped onto the second, takes (500992 + 751488) / 2 = 626240, which is
        // between its anchor and the next row.
        assertEquals("2@500992/0 1@626240/0 3@751488/0", describe(repository.getFavorites().blockingFirst()));

        // Coming from below with no earlier row, the third lands at half its anchor's position.
        repository.updateFavoriteTimestamps(third, second).blockingAwait();
        // The third row, now last, dropped onto row 2 at 500992 with nothing above it, takes
        // 500992 / 2 = 250496.
        assertEquals("3@250496/0 2@500992/0 1@626240/0", describe(repository.getFavorites().blockingFirst()));
    }

    @Test
    public void movingFavouritesIntoTheSameSlotAgainAndAgainKeepsTheirOrder() {
        Repository repository = threeFavourites();
        // Each move lands between the first and the second row and halves the room left there.
        for (int move = 0; move < 25; move++) {
            List<Favorite> favorites = repository.getFavorites().blockingFirst();
            // The last row is moved onto the middle one each time, so it lands between the first
            // and second rows.
            repository.updateFavoriteTimestamps(favorites.get(2).getId(), favorites.get(1).getId()).blockingAwait();
            List<Favorite> moved = repository.getFavorites().blockingFirst();
            // The moved row is the one now in second place.
            assertEquals(favorites.get(2).getPk(), moved.get(1).getPk());
            // Only strict order is asserted, not particular values, so the check holds however
            // positions are spaced once the gap narrows.
            assertTrue(describe(moved), moved.get(0).getPosition() < moved.get(1).getPosition()
                    && moved.get(1).getPosition() < moved.get(2).getPosition());
        }
    }
}
