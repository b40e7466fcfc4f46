/*
 * Builds a graph of Dagger providers once per instance and uses it to fill the dependencies of six
 * screens. A Builder collects an ActivityModule and a ComponentProvider, and build() passes itself
 * to the private constructor. initialize then turns the module into scheduler and disposable
 * providers and wraps the ComponentProvider in a repository factory. Those three providers feed
 * one presenter factory per screen, and each presenter factory feeds that screen's members
 * injector. The inject overloads only delegate to the matching injector, so initialize must run
 * before any of them, which the constructor ensures.
 */
package unnamed;

import com.priravik.storysaverforinsta.ui.favorite.FavoriteFragment;
import com.priravik.storysaverforinsta.ui.history.HistoryFragment;
import com.priravik.storysaverforinsta.ui.main.MainActivity;
import com.priravik.storysaverforinsta.ui.reelsdetail.media.MediaFragment;
import com.priravik.storysaverforinsta.ui.reelsdetail.play.PlayActivity;
import com.priravik.storysaverforinsta.ui.search.SearchFragment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Dagger component that wires every screen presenter to the same Repository, SchedulerProvider and
 * CompositeDisposable providers. It can only be built through Builder, which requires both
 * dependencies.
 */
public final class DaggerViewInjector implements ViewInjector {
   /**
    * Wraps the ComponentProvider given to the Builder, and every presenter factory below reads the
    * repository through it.
    */
   private Provider<Repository> componentProvider;
   private Provider<SchedulerProvider> schedulerProvider;
   private Provider<CompositeDisposable> compositeDisposableProvider;
   private Provider<MainPresenter> mainPresenterProvider;
   private MembersInjector<MainActivity> mainActivityMembersInjector;
   private Provider<FavoritePresenter> favoritePresenterProvider;
   private MembersInjector<FavoriteFragment> favoriteFragmentMembersInjector;
   private Provider<HistoryPresenter> historyPresenterProvider;
   private MembersInjector<HistoryFragment> historyFragmentMembersInjector;
   private Provider<MediaPresenter> mediaPresenterProvider;
   private MembersInjector<MediaFragment> mediaFragmentMembersInjector;
   private Provider<SearchPresenter> searchPresenterProvider;
   private MembersInjector<SearchFragment> searchFragmentMembersInjector;
   private Provider<PlayPresenter> playPresenterProvider;
   private MembersInjector<PlayActivity> playActivityMembersInjector;
   private static final boolean $assertionsDisabled = true;

   /**
    * Only build() calls this private constructor, and it always passes its own Builder, so builder
    * is non-null here and initialize runs once per component.
    */
   private DaggerViewInjector(DaggerViewInjector.Builder builder) {
      super();
      if (!$assertionsDisabled && builder == null) {
         throw new AssertionError();
      } else {
         this.initialize(builder);
      }
   }

   public static DaggerViewInjector.Builder builder() {
      return new DaggerViewInjector.Builder();
   }

   /**
    * Order matters because each create call receives the current value of a field. The three
    * shared providers must be assigned before any presenter factory, and each presenter provider
    * before the injector that takes it, or null would be passed along.
    */
   private void initialize(final DaggerViewInjector.Builder builder) {
      this.componentProvider = new Factory<Repository>() {
         // Copied from the Builder when this factory is created, so calling setComponentProvider
         // again after build() does not change this component.
         private final ComponentProvider componentProvider;

         {
            this.componentProvider = builder.componentProvider;
         }

         @Override
         public Repository get() {
            // Asks the ComponentProvider again on every call; nothing is cached at this level.
            return this.createRepository();
         }

         public Repository createRepository() {
            Repository repository = this.componentProvider.getComponent();
            // A null repository is rejected at lookup time with NullPointerException instead of
            // being handed on to a presenter.
            if (repository == null) {
               throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            } else {
               return repository;
            }
         }
      };
      // Both module-derived providers come from the same ActivityModule instance that was given to
      // the Builder.
      this.schedulerProvider = ActivityModuleSchedulerProviderFactory.create(builder.activityModule);
      this.compositeDisposableProvider = ActivityModuleCompositeDisposableFactory.create(builder.activityModule);
      // The no-op members injector gives the presenter no field injection, so its dependencies
      // arrive only through these three providers.
      this.mainPresenterProvider = MainPresenterFactory.create(MembersInjectors.noOp(), this.componentProvider, this.schedulerProvider, this.compositeDisposableProvider);
      this.mainActivityMembersInjector = MainActivityMembersInjector.create(this.mainPresenterProvider);
      this.favoritePresenterProvider = FavoritePresenterFactory.create(MembersInjectors.noOp(), this.componentProvider, this.schedulerProvider, this.compositeDisposableProvider);
      this.favoriteFragmentMembersInjector = FavoriteFragmentMembersInjector.createMembersInjector(this.favoritePresenterProvider);
      this.historyPresenterProvider = HistoryPresenterFactory.create(MembersInjectors.noOp(), this.componentProvider, this.schedulerProvider, this.compositeDisposableProvider);
      this.historyFragmentMembersInjector = HistoryFragmentMembersInjector.create(this.historyPresenterProvider);
      this.mediaPresenterProvider = MediaPresenter_Factory.create(MembersInjectors.noOp(), this.componentProvider, this.schedulerProvider, this.compositeDisposableProvider);
      this.mediaFragmentMembersInjector = MediaFragment_MembersInjector.create(this.mediaPresenterProvider);
      this.searchPresenterProvider = SearchPresenter_Factory.create(MembersInjectors.noOp(), this.componentProvider, this.schedulerProvider, this.compositeDisposableProvider);
      this.searchFragmentMembersInjector = SearchFragment_MembersInjector.create(this.searchPresenterProvider);
      this.playPresenterProvider = PlayPresenter_Factory.create(MembersInjectors.noOp(), this.componentProvider, this.schedulerProvider, this.compositeDisposableProvider);
      this.playActivityMembersInjector = PlayActivity_MembersInjector.create(this.playPresenterProvider);
   }

   /**
    * Each inject overload forwards to the members injector that initialize built for that screen
    * type.
    */
   public void inject(MainActivity mainActivity) {
      this.mainActivityMembersInjector.injectMembers(mainActivity);
   }

   public void inject(FavoriteFragment favoriteFragment) {
      this.favoriteFragmentMembersInjector.injectMembers(favoriteFragment);
   }

   public void inject(HistoryFragment historyFragment) {
      this.historyFragmentMembersInjector.injectMembers(historyFragment);
   }

   public void inject(MediaFragment mediaFragment) {
      this.mediaFragmentMembersInjector.injectMembers(mediaFragment);
   }

   public void inject(SearchFragment searchFragment) {
      this.searchFragmentMembersInjector.injectMembers(searchFragment);
   }

   public void inject(PlayActivity playActivity) {
      this.playActivityMembersInjector.injectMembers(playActivity);
   }

   /**
    * Collects the two required inputs. Each setter returns the builder for chaining and may be
    * called again, and the last non-null value wins.
    */
   public static final class Builder {
      private ActivityModule activityModule;
      private ComponentProvider componentProvider;

      private Builder() {
         super();
      }

      public DaggerViewInjector.Builder setActivityModule(ActivityModule activityModule) {
         // Preconditions.checkNotNull throws NullPointerException on null, so an unset field at
         // build time can only mean this setter was never called.
         this.activityModule = Preconditions.checkNotNull(activityModule);
         return this;
      }

      public DaggerViewInjector.Builder setComponentProvider(ComponentProvider componentProvider) {
         this.componentProvider = Preconditions.checkNotNull(componentProvider);
         return this;
      }

      public ViewInjector build() {
         // The checks run in this order, so when both inputs are missing the message names
         // ActivityModule. The text is the missing type's canonical name followed by " must be
         // set".
         if (this.activityModule == null) {
            throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
         } else if (this.componentProvider == null) {
            throw new IllegalStateException(ComponentProvider.class.getCanonicalName() + " must be set");
         } else {
            return new DaggerViewInjector(this);
         }
      }
   }
}
