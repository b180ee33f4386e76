package androidx.navigation.common;

public final class R {

	private R() {}

	public static final class attr {
		public static int action = 2130968576;
		public static int argType = 2130968634;
		public static int destination = 2130968944;
		public static int enterAnim = 2130968998;
		public static int exitAnim = 2130969009;
		public static int launchSingleTop = 2130969189;
		public static int mimeType = 2130969367;
		public static int nullable = 2130969428;
		public static int popEnterAnim = 2130969472;
		public static int popExitAnim = 2130969473;
		public static int popUpTo = 2130969474;
		public static int popUpToInclusive = 2130969475;
		public static int popUpToSaveState = 2130969476;
		public static int restoreState = 2130969504;
		public static int route = 2130969509;
		public static int startDestination = 2130969584;
		public static int uri = 2130969795;

		private attr() {}
	}

	public static final class styleable {
		/**
		  Attributes that can be used with a NavAction.
	<p>Includes the following attributes:</p>
	<table>
  <colgroup align="left" />
  <colgroup align="left" />
  <tr><th>Attribute</th><th>Description</th></tr>
  <tr><td><code>{@link androidx.navigation.common.R.styleable#NavAction_android_id android:id}</code></td><td></td></tr>
  <tr><td><code>{@link androidx.navigation.common.R.styleable#NavAction_destination androidx.navigation:destination}</code></td><td></td></tr>
  <tr><td><code>{@link androidx.navigation.common.R.styleable#NavAction_enterAnim androidx.navigation:enterAnim}</code></td><td></td></tr>
  <tr><td><code>{@link androidx.navigation.common.R.styleable#NavAction_exitAnim androidx.navigation:exitAnim}</code></td><td></td></tr>
  <tr><td><code>{@link androidx.navigation.common.R.styleable#NavAction_launchSingleTop androidx.navigation:launchSingleTop}</code></td><td></td></tr>
  <tr><td><code>{@link androidx.navigation.common.R.styleable#NavAction_popEnterAnim androidx.navigation:popEnterAnim}</code></td><td></td></tr>
  <tr><td><code>{@link androidx.navigation.common.R.styleable#NavAction_popExitAnim androidx.navigation:popExitAnim}</code></td><td></td></tr>
  <tr><td><code>{@link androidx.navigation.common.R.styleable#NavAction_popUpTo androidx.navigation:popUpTo}</code></td><td></td></tr>
  <tr><td><code>{@link androidx.navigation.common.R.styleable#NavAction_popUpToInclusive androidx.navigation:popUpToInclusive}</code></td><td></td></tr>
  <tr><td><code>{@link androidx.navigation.common.R.styleable#NavAction_popUpToSaveState androidx.navigation:popUpToSaveState}</code></td><td></td></tr>
  <tr><td><code>{@link androidx.navigation.common.R.styleable#NavAction_restoreState androidx.navigation:restoreState}</code></td><td></td></tr>
</table>
@see #NavAction_android_id
@see #NavAction_destination
@see #NavAction_enterAnim
@see #NavAction_exitAnim
@see #NavAction_launchSingleTop
@see #NavAction_popEnterAnim
@see #NavAction_popExitAnim
@see #NavAction_popUpTo
@see #NavAction_popUpToInclusive
@see #NavAction_popUpToSaveState
@see #NavAction_restoreState
		*/
		public static int[] NavAction = {
			16842960, 2130968944, 2130968998, 2130969009,
			2130969189, 2130969472, 2130969473, 2130969474,
			2130969475, 2130969476, 2130969504
		};
		/**
		  <p>This symbol is the offset where the {@link android.R.attr#id}
		attribute's value can be found in the {@link #NavAction} array.
		@attr name android:id
		*/
		public static int NavAction_android_id = 0;
		/**
		  <p>This symbol is the offset where the {@link androidx.navigation.common.R.attr#destination}
		attribute's value can be found in the {@link #NavAction} array.
		@attr name androidx.navigation:destination
		*/
		public static int NavAction_destination = 1;
		/**
		  <p>This symbol is the offset where the {@link androidx.navigation.common.R.attr#enterAnim}
		attribute's value can be found in the {@link #NavAction} array.
		@attr name androidx.navigation:enterAnim
		*/
		public static int NavAction_enterAnim = 2;
		/**
		  <p>This symbol is the offset where the {@link androidx.navigation.common.R.attr#exitAnim}
		attribute's value can be found in the {@link #NavAction} array.
		@attr name androidx.navigation:exitAnim
		*/
		public static int NavAction_exitAnim = 3;
		/**
		  <p>This symbol is the offset where the {@link androidx.navigation.common.R.attr#launchSingleTop}
		attribute's value can be found in the {@link #NavAction} array.
		@attr name androidx.navigation:launchSingleTop
		*/
		public static int NavAction_launchSingleTop = 4;
		/**
		  <p>This symbol is the offset where the {@link androidx.navigation.common.R.attr#popEnterAnim}
		attribute's value can be found in the {@link #NavAction} array.
		@attr name androidx.navigation:popEnterAnim
		*/
		public static int NavAction_popEnterAnim = 5;
		/**
		  <p>This symbol is the offset where the {@link androidx.navigation.common.R.attr#popExitAnim}
		attribute's value can be found in the {@link #NavAction} array.
		@attr name androidx.navigation:popExitAnim
		*/
		public static int NavAction_popExitAnim = 6;
		/**
		  <p>This symbol is the offset where the {@link androidx.navigation.common.R.attr#popUpTo}
		attribute's value can be found in the {@link #NavAction} array.
		@attr name androidx.navigation:popUpTo
		*/
		public static int NavAction_popUpTo = 7;
		/**
		  <p>This symbol is the offset where the {@link androidx.navigation.common.R.attr#popUpToInclusive}
		attribute's value can be found in the {@link #NavAction} array.
		@attr name androidx.navigation:popUpToInclusive
		*/
		public static int NavAction_popUpToInclusive = 8;
		/**
		  <p>This symbol is the offset where the {@link androidx.navigation.common.R.attr#popUpToSaveState}
		attribute's value can be found in the {@link #NavAction} array.
		@attr name androidx.navigation:popUpToSaveState
		*/
		public static int NavAction_popUpToSaveState = 9;
		/**
		  <p>This symbol is the offset where the {@link androidx.navigation.common.R.attr#restoreState}
		attribute's value can be found in the {@link #NavAction} array.
		@attr name androidx.navigation:restoreState
		*/
		public static int NavAction_restoreState = 10;
		/**
		  Attributes that can be used with a NavArgument.
	<p>Includes the following attributes:</p>
	<table>
  <colgroup align="left" />
  <colgroup align="left" />
  <tr><th>Attribute</th><th>Description</th></tr>
  <tr><td><code>{@link androidx.navigation.common.R.styleable#NavArgument_android_defaultValue android:defaultValue}</code></td><td></td></tr>
  <tr><td><code>{@link androidx.navigation.common.R.styleable#NavArgument_android_name android:name}</code></td><td></td></tr>
  <tr><td><code>{@link androidx.navigation.common.R.styleable#NavArgument_argType androidx.navigation:argType}</code></td><td></td></tr>
  <tr><td><code>{@link androidx.navigation.common.R.styleable#NavArgument_nullable androidx.navigation:nullable}</code></td><td></td></tr>
</table>
@see #NavArgument_android_defaultValue
@see #NavArgument_android_name
@see #NavArgument_argType
@see #NavArgument_nullable
		*/
		public static int[] NavArgument = {
			16842755, 16843245, 2130968634, 2130969428
		};
		/**
		  <p>This symbol is the offset where the {@link android.R.attr#defaultValue}
		attribute's value can be found in the {@link #NavArgument} array.
		@attr name android:defaultValue
		*/
		public static int NavArgument_android_defaultValue = 1;
		/**
		  <p>This symbol is the offset where the {@link android.R.attr#name}
		attribute's value can be found in the {@link #NavArgument} array.
		@attr name android:name
		*/
		public static int NavArgument_android_name = 0;
		/**
		  <p>This symbol is the offset where the {@link androidx.navigation.common.R.attr#argType}
		attribute's value can be found in the {@link #NavArgument} array.
		@attr name androidx.navigation:argType
		*/
		public static int NavArgument_argType = 2;
		/**
		  <p>This symbol is the offset where the {@link androidx.navigation.common.R.attr#nullable}
		attribute's value can be found in the {@link #NavArgument} array.
		@attr name androidx.navigation:nullable
		*/
		public static int NavArgument_nullable = 3;
		/**
		  Attributes that can be used with a NavDeepLink.
	<p>Includes the following attributes:</p>
	<table>
  <colgroup align="left" />
  <colgroup align="left" />
  <tr><th>Attribute</th><th>Description</th></tr>
  <tr><td><code>{@link androidx.navigation.common.R.styleable#NavDeepLink_android_autoVerify android:autoVerify}</code></td><td></td></tr>
  <tr><td><code>{@link androidx.navigation.common.R.styleable#NavDeepLink_action androidx.navigation:action}</code></td><td></td></tr>
  <tr><td><code>{@link androidx.navigation.common.R.styleable#NavDeepLink_mimeType androidx.navigation:mimeType}</code></td><td></td></tr>
  <tr><td><code>{@link androidx.navigation.common.R.styleable#NavDeepLink_uri androidx.navigation:uri}</code></td><td></td></tr>
</table>
@see #NavDeepLink_android_autoVerify
@see #NavDeepLink_action
@see #NavDeepLink_mimeType
@see #NavDeepLink_uri
		*/
		public static int[] NavDeepLink = {
			16844014, 2130968576, 2130969367, 2130969795
		};
		/**
		  <p>This symbol is the offset where the {@link android.R.attr#autoVerify}
		attribute's value can be found in the {@link #NavDeepLink} array.
		@attr name android:autoVerify
		*/
		public static int NavDeepLink_android_autoVerify = 0;
		/**
		  <p>This symbol is the offset where the {@link androidx.navigation.common.R.attr#action}
		attribute's value can be found in the {@link #NavDeepLink} array.
		@attr name androidx.navigation:action
		*/
		public static int NavDeepLink_action = 1;
		/**
		  <p>This symbol is the offset where the {@link androidx.navigation.common.R.attr#mimeType}
		attribute's value can be found in the {@link #NavDeepLink} array.
		@attr name androidx.navigation:mimeType
		*/
		public static int NavDeepLink_mimeType = 2;
		/**
		  <p>This symbol is the offset where the {@link androidx.navigation.common.R.attr#uri}
		attribute's value can be found in the {@link #NavDeepLink} array.
		@attr name androidx.navigation:uri
		*/
		public static int NavDeepLink_uri = 3;
		/**
		  Attributes that can be used with a NavGraphNavigator.
	<p>Includes the following attributes:</p>
	<table>
  <colgroup align="left" />
  <colgroup align="left" />
  <tr><th>Attribute</th><th>Description</th></tr>
  <tr><td><code>{@link androidx.navigation.common.R.styleable#NavGraphNavigator_startDestination androidx.navigation:startDestination}</code></td><td></td></tr>
</table>
@see #NavGraphNavigator_startDestination
		*/
		public static int[] NavGraphNavigator = {
			2130969584
		};
		/**
		  <p>This symbol is the offset where the {@link androidx.navigation.common.R.attr#startDestination}
		attribute's value can be found in the {@link #NavGraphNavigator} array.
		@attr name androidx.navigation:startDestination
		*/
		public static int NavGraphNavigator_startDestination = 0;
		/**
		  Attributes that can be used with a Navigator.
	<p>Includes the following attributes:</p>
	<table>
  <colgroup align="left" />
  <colgroup align="left" />
  <tr><th>Attribute</th><th>Description</th></tr>
  <tr><td><code>{@link androidx.navigation.common.R.styleable#Navigator_android_id android:id}</code></td><td></td></tr>
  <tr><td><code>{@link androidx.navigation.common.R.styleable#Navigator_android_label android:label}</code></td><td></td></tr>
  <tr><td><code>{@link androidx.navigation.common.R.styleable#Navigator_route androidx.navigation:route}</code></td><td></td></tr>
</table>
@see #Navigator_android_id
@see #Navigator_android_label
@see #Navigator_route
		*/
		public static int[] Navigator = {
			16842753, 16842960, 2130969509
		};
		/**
		  <p>This symbol is the offset where the {@link android.R.attr#label}
		attribute's value can be found in the {@link #Navigator} array.
		@attr name android:label
		*/
		public static int Navigator_android_label = 0;
		/**
		  <p>This symbol is the offset where the {@link android.R.attr#id}
		attribute's value can be found in the {@link #Navigator} array.
		@attr name android:id
		*/
		public static int Navigator_android_id = 1;
		/**
		  <p>This symbol is the offset where the {@link androidx.navigation.common.R.attr#route}
		attribute's value can be found in the {@link #Navigator} array.
		@attr name androidx.navigation:route
		*/
		public static int Navigator_route = 2;

		private styleable() {}
	}

}
