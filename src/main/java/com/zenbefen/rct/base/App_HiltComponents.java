/*
 * Declares the Dagger component tree for App: one singleton root and seven subcomponents nested by
 * lifetime. The root has two children, activity-retained and service. Activity-retained has
 * activity and view-model as children, activity has fragment and view, and fragment has
 * view-with-fragment. A parent reaches a child only through a builder module it lists, which both
 * registers the child and binds the child's Builder to the matching Hilt builder interface.
 * Bindings in a parent's modules are visible to every descendant, so NetworkModule and the
 * application modules sit at the root while the per-feature modules sit at the retained level.
 */
package com.zenbefen.rct.base;

import com.zenbefen.rct.auth.di.AuthApplicationModule;
import com.zenbefen.rct.auth.di.AuthModule;
import com.zenbefen.rct.auth.presentation.ui.ChangePasswordActivity_GeneratedInjector;
import com.zenbefen.rct.auth.presentation.ui.screen.AuthActivity_GeneratedInjector;
import com.zenbefen.rct.auth.presentation.viewmodel.AuthViewModel_HiltModules;
import com.zenbefen.rct.auth.presentation.viewmodel.ContactViewModel_HiltModules;
import com.zenbefen.rct.base.di.NetworkModule;
import com.zenbefen.rct.exam.di.ExamApplicationModule;
import com.zenbefen.rct.exam.di.ExamModule;
import com.zenbefen.rct.exam.ui.screen.overview.ExamOverviewActivity_GeneratedInjector;
import com.zenbefen.rct.exam.ui.screen.quiz.ExamActivity_GeneratedInjector;
import com.zenbefen.rct.exam.ui.screen.result.ResultActivity_GeneratedInjector;
import com.zenbefen.rct.exam.ui.screen.solution.SolutionActivity_GeneratedInjector;
import com.zenbefen.rct.exam.ui.viewmodel.ExamViewModel_HiltModules;
import com.zenbefen.rct.home.di.RctApplicationModule;
import com.zenbefen.rct.home.di.RctModule;
import com.zenbefen.rct.home.presentation.view.HomeActivity_GeneratedInjector;
import com.zenbefen.rct.home.presentation.viewmodel.RctViewModel_HiltModules;
import com.zenbefen.rct.library.presentation.ui.screen.ContentLibraryActivity_GeneratedInjector;
import com.zenbefen.rct.library.presentation.ui.screen.HomeWorkActivity_GeneratedInjector;
import com.zenbefen.rct.library.presentation.ui.screen.content_library.ContentLibraryViewModel_HiltModules;
import com.zenbefen.rct.more.di.SurveyApplicationModule;
import com.zenbefen.rct.more.di.SurveyModule;
import com.zenbefen.rct.more.presentation.screen.ReportActivity_GeneratedInjector;
import com.zenbefen.rct.more.presentation.viewmodel.SurveyViewModel_HiltModules;
import com.zenbefen.rct.player.PlayerActivity_GeneratedInjector;
import com.zenbefen.rct.player.viewmodel.PlayerViewModel_HiltModules;
import com.zenbefen.rct.points.di.WalletApplicationModule;
import com.zenbefen.rct.points.di.WalletModule;
import com.zenbefen.rct.points.presentation.ui.details.PointBadgeActivity_GeneratedInjector;
import com.zenbefen.rct.points.presentation.viewmodel.BalanceViewModel_HiltModules;
import com.zenbefen.rct.profile.ui.ProfileActivity_GeneratedInjector;
import com.zenbefen.rct.profile.viewmodel.ProfileViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class App_HiltComponents {
  /**
   * Private so the class is never instantiated; it only groups the nested component and module
   * types.
   */
  private App_HiltComponents() {
  }

  @Singleton
  @Component(
      modules = {
          ApplicationContextModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          NetworkModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          AuthApplicationModule.class,
          RctApplicationModule.class,
          ExamApplicationModule.class,
          WalletApplicationModule.class,
          SurveyApplicationModule.class
      }
  )
  public abstract static class SingletonC implements App_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  @ActivityRetainedScoped
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          ExamModule.class,
          RctModule.class,
          SurveyModule.class,
          WalletModule.class,
          AuthModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          AuthViewModel_HiltModules.KeyModule.class,
          BalanceViewModel_HiltModules.KeyModule.class,
          ContactViewModel_HiltModules.KeyModule.class,
          ContentLibraryViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          ExamViewModel_HiltModules.KeyModule.class,
          PlayerViewModel_HiltModules.KeyModule.class,
          ProfileViewModel_HiltModules.KeyModule.class,
          RctViewModel_HiltModules.KeyModule.class,
          SurveyViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Bound to ActivityRetainedComponentBuilder by ActivityRetainedCBuilderModule, which only the
    // root lists.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Unscoped child of ActivityRetainedC that sees retained and root bindings. Each of the thirteen
   * injector interfaces adds the injection method for one activity, so an activity whose interface
   * is not listed here has no injection method on this component.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements ChangePasswordActivity_GeneratedInjector,
      AuthActivity_GeneratedInjector,
      ExamOverviewActivity_GeneratedInjector,
      ExamActivity_GeneratedInjector,
      ResultActivity_GeneratedInjector,
      SolutionActivity_GeneratedInjector,
      HomeActivity_GeneratedInjector,
      ContentLibraryActivity_GeneratedInjector,
      HomeWorkActivity_GeneratedInjector,
      ReportActivity_GeneratedInjector,
      PlayerActivity_GeneratedInjector,
      PointBadgeActivity_GeneratedInjector,
      ProfileActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Requested as ActivityComponentBuilder, which ActivityCBuilderModule in ActivityRetainedC
    // binds.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Sibling of ActivityC under ActivityRetainedC, so it sees retained and root bindings but none
   * from ActivityC, FragmentC or the view components. The nine BindsModule entries place each
   * view-model's bindings here rather than in the retained component.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          AuthViewModel_HiltModules.BindsModule.class,
          BalanceViewModel_HiltModules.BindsModule.class,
          ContactViewModel_HiltModules.BindsModule.class,
          ContentLibraryViewModel_HiltModules.BindsModule.class,
          ExamViewModel_HiltModules.BindsModule.class,
          PlayerViewModel_HiltModules.BindsModule.class,
          ProfileViewModel_HiltModules.BindsModule.class,
          RctViewModel_HiltModules.BindsModule.class,
          SurveyViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Bound to ViewModelComponentBuilder by ViewModelCBuilderModule in ActivityRetainedC.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Child of ActivityC; its one module makes ViewWithFragmentC its own child.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Reached as FragmentComponentBuilder through FragmentCBuilderModule in ActivityC.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Child of ActivityC with no modules, so everything it provides comes from its ancestors.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Bound to ViewComponentBuilder by ViewCBuilderModule in ActivityC.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Deepest level of the tree, under FragmentC; it adds no modules, so its bindings come from
   * FragmentC and its ancestors.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Bound by ViewWithFragmentCBuilderModule, which only FragmentC lists.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Direct child of SingletonC, apart from the activity branch, so it sees root bindings only.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Bound to ServiceComponentBuilder by ServiceCBuilderModule in SingletonC.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * The subcomponents attribute makes ServiceC a child of whichever component lists this module
   * and makes ServiceC.Builder injectable there; the six modules below repeat this pattern.
   * Listing one builder module in two components on the same path would bind one builder key
   * twice, which Dagger rejects.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Listed by SingletonC, making ActivityRetainedC the root's child.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Serves ActivityRetainedComponentBuilder requests in the root, including the builder entry
     * point SingletonC implements.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Listed by ActivityRetainedC, so each ActivityC is built from a retained component.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * ActivityComponentBuilder requests get ActivityC.Builder.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Also listed by ActivityRetainedC, which makes ViewModelC a sibling of ActivityC rather than
   * its child.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * ViewModelComponentBuilder requests get ViewModelC.Builder.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Listed by ActivityC, which places FragmentC under the activity level.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * FragmentComponentBuilder requests get FragmentC.Builder.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Listed by ActivityC, so ViewC hangs directly under the activity rather than under a fragment.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * ViewComponentBuilder requests get ViewC.Builder.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Listed only by FragmentC, which gives ViewWithFragmentC access to fragment-level bindings.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * ViewWithFragmentComponentBuilder requests get ViewWithFragmentC.Builder.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }
}
