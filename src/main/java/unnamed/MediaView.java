/*
 * Callbacks a presenter drives: story load results, a loading flag, toasts by string resource id,
 * and stored items to repost or share.
 */
package unnamed;

import com.priravik.storysaverforinsta.ui.main.ErrorMessageType;

import java.util.List;

public interface MediaView extends BaseView {
    void repost(StoredItem item);

    void share(StoredItem item);

    void showMedia(List<SavedStory> items);

    void showError(ErrorMessageType type);

    void showEmptyState();

    void setLoading(boolean loading);

    void showToast(int messageRes);
}
