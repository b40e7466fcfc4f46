/*
 * View contract the search presenter drives: loading, suggestions, error text.
 */
package unnamed;

import java.util.List;

public interface SearchMvpView extends BaseView {
    void showSuggestions(List<FavoriteUser> suggestions);

    void showLoading();

    void showError(String message);
}
