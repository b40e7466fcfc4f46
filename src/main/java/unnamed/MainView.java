/*
 * Callbacks MainPresenter drives: user and story lists with their empty states, login progress,
 * the download path, and error display by ErrorMessageType as both a message and a dialog.
 */
package unnamed;

import com.priravik.storysaverforinsta.ui.main.ErrorMessageType;

import java.util.List;

public interface MainView extends BaseView {
    void showErrorMessage(ErrorMessageType errorMessageType);
    void showErrorDialog(ErrorMessageType errorMessageType);
    void showUsers(List<User> users);
    void showStories(List<FavoriteUser> items);
    void showDownloadPath(String path);
    void showNoUsers();
    void showNoStories();
    void showLoginProgress();
    void hideLoginProgress();
}
