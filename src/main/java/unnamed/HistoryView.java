/*
 * Screen callbacks HistoryPresenter uses for items, the empty state, errors and progress.
 */
package unnamed;

import java.util.List;

public interface HistoryView extends BaseView {
    void showError();
    void showItems(List<StoredItem> items);
    void showEmpty();
    void hideProgress();
}
