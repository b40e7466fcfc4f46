package unnamed;

/**
 * View callbacks for the story pager: repost or share a saved story, or show a message.
 */
public interface PlayView extends BaseView {

  void repost(StoredItem item);

  void showToast(int messageRes);

  void share(StoredItem item);
}
