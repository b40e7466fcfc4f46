package unnamed;

/**
 * Navigation callbacks the search screen uses to open profiles, stories or tabs.
 */
public interface SearchNavigator extends BaseView {

  void openProfile(StoredItem item);

  void showTab(int index);

  void openStory(StoredItem item);
}
