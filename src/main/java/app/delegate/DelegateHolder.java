/*
 * Bundles many unrelated small callback implementations into one class, each working on the single
 * object held in delegate. A constructor fixes delegateType and delegate, and every interface
 * method casts delegate to the type it expects, so only the methods that fit the object a holder
 * was built with may be called; any other call fails with a ClassCastException. Only
 * onMenuItemSelected and onMenuModeChanged branch on delegateType. Nothing else is shared, so
 * instances hold no state beyond delegate and the objects it points to.
 */
package app.delegate;

import fab.SizeSpec;

import app.press.PressEvent;

import navigation.ActivityNode;
import navigation.NavNode;
import navigation.NavNodeGraph;
import navigation.NavigationController;
import navigation.NavigationOptions;

import navbar.ItemSelectedListener;

import support.AndroidCompatExtras;

import rest.BodyConverter;
import rest.CallAdapting;
import rest.RestCall;

import runtime.Equality;
import runtime.FunctionObject;

import navhelper.NavGraphs;

import functions.BinaryFunction;

import P4.BillingListener;

import jsonadapter.JsonEngine;
import jsonadapter.TypeReader;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.activity.result.ActivityResultCallback;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.E_2;
import androidx.fragment.app.I_2;
import androidx.fragment.app.U_2;
import androidx.sqlite.db.SupportSQLiteQuery;

import app.zaldevik.volumee.ui.main.MainNavActivity;

import com.google.android.gms.internal.measurement.C1_2;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import composition.CompositionFactory;
import composition.CompositionResult;

import viewcompat.ContentInfoBuilder;
import viewcompat.ContentInfoWrapper;
import viewcompat.InsetsImpl;
import viewcompat.InsetsListener;
import viewcompat.SwitchRunnable;
import viewcompat.WindowInsetsState;

import app.measurement2.MeasurementNetworkClient;
import app.measurement2.NetworkFetchClient;
import app.measurement2.NetworkResultCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.zip.ZipInputStream;

import gson.types.InstanceFactory;

import menu.CascadingPopup;
import menu.MenuCallback;
import menu.MenuEntry;
import menu.MenuModel;
import menu.PresenterCallback;
import menu.ShownMenu;

import widget.HoverListener;

import httpbody.BomReader;
import httpbody.ContentType;
import httpbody.ResponseContent;

import httputil.HttpUtil;

import bufferio.DataSource;

import jsonstream.JsonTokenReader;

import listeners.NavItemListener;

import views.StateHolder;

import connection.ConnectionCallback;

import cancel.CancelListener;

import contentinfo.PlatformContentInfo;

import roomquery.BoundQuery;

import sqlprogram.SqlProgram;

import registry.ObserverRegistry;

import logging.Logs;

import appbar.CompatDelegate;
import appbar.PanelCallback;
import appbar.ToolbarBar;

import navmatch.DestinationMatcher;

import coordinator.ChildLayoutParams;

// Shared implementation of many small callbacks; delegateType selects the behaviour
// where one method serves more than one use.
@SuppressWarnings({"rawtypes"})
public final class DelegateHolder implements SizeSpec, MenuCallback, CallAdapting, BodyConverter, ConnectionCallback, InsetsListener, ActivityResultCallback, CancelListener, SupportSQLiteQuery, PresenterCallback, ContentInfoBuilder, NetworkResultCallback, InstanceFactory, HoverListener {

	// The one object every method works on; its runtime type must match what the called method
	// casts it to, and it stays null after the single-int constructor.
	public Object delegate;
	// Code fixed by the constructor that picked delegate; only the two menu callbacks read it,
	// where 4 means a bottom navigation view.
	public final int delegateType;

	// Keeps only the cache for parseComposition; the network client argument is not stored.
	public DelegateHolder(CompositionCache cache, NetworkFetchClient client) {
		delegateType = 0;
		delegate = cache;
	}

	@Override
	public void dispatchBack() {
		((BillingListener) delegate).onConnected();
	}

	// Type 6 holder whose delegate is the synchronized recent list that addRecent fills.
	@SuppressWarnings("unchecked")
	public DelegateHolder() {
		delegateType = 6;
		delegate = Collections.synchronizedList(new ArrayList<PressEvent>());
	}

	// Type 24 holder wrapping a platform content-info builder; setContentUri, setExtras and
	// setFlags change that builder and build turns it into a result.
	public DelegateHolder(ClipData clip, int source) {
		delegateType = 24;
		delegate = AndroidCompatExtras.newContentInfoBuilder(clip, source);
	}

	@Override
	public ContentInfoWrapper build() {
		return new ContentInfoWrapper(new PlatformContentInfo(AndroidCompatExtras.buildContentInfo((ContentInfo.Builder) delegate)));
	}

	// Type 9 holder; only the adapter is kept, for parseBody, and the engine is ignored.
	public DelegateHolder(JsonEngine engine, TypeReader adapter) {
		delegateType = 9;
		delegate = adapter;
	}

	// The cast runs at construction, so a function that is not a FunctionObject fails here rather
	// than later in removeFromCache.
	public DelegateHolder(BinaryFunction function) {
		delegateType = 12;
		delegate = (FunctionObject) function;
	}

	// Leaves delegate null, so only methods that never read delegate are usable on such a holder.
	public DelegateHolder(int recyclerType) {
		delegateType = recyclerType;
	}

	// General form used where the caller already has both the code and the object, as
	// createCollectionInfo does.
	public DelegateHolder(int methodIndex, Object method) {
		delegateType = methodIndex;
		delegate = method;
	}

	private void ignoreMenu(MenuModel menu) {

	}

	// Turns the permission launcher's name-to-granted map into the parallel arrays of the older
	// fragment permission callback.
	@Override
	public void onActivityResult(Object grantResult) {
		Map<String, Boolean> isGranted = ((Map<String, Boolean>) grantResult);
		String[] permissions = isGranted.keySet().toArray(new String[0]);
		ArrayList<Boolean> grants = new ArrayList<>(isGranted.values());
		int[] grantResults = new int[grants.size()];

		for(int i = 0; i < grants.size(); ++i) {
			// True maps to 0 and false to -1, Android's granted and denied codes; a map of
			// {CAMERA=true, MIC=false} gives {0, -1}.
			grantResults[i] = grants.get(i) ? 0 : -1;
		}

		I_2 iFragmentActivity =((I_2)delegate);
		// Takes the oldest queued request; if the queue is empty, or no fragment is found for the
		// request, the result is dropped and no callback runs.
		E_2 iPermissionRequest = navigation.C.pollFirst();
		if (iPermissionRequest != null) {
			String who = iPermissionRequest.b;
			androidx.fragment.app.q_2 iFragment = iFragmentActivity.c.g(who);
			if (iFragment != null) {
				iFragment.E(iPermissionRequest.e, permissions, grantResults);
				return;
			}
		}

	}

	// Builds a non-hierarchical collection description (the false argument) and wraps it as a type
	// 27 holder.
	public static DelegateHolder createCollectionInfo(int rowCount, int columnCount, int selectionMode) {
		return new DelegateHolder(27, AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, false, selectionMode));
	}

	@Override
	public int getExtraValue() {
		return ((ExtendedFloatingActionButton)delegate).j0;
	}
	@Override
	public int getHeight() {
		return ((ExtendedFloatingActionButton)delegate).getMeasuredHeight();
	}
	@Override
	public int getInnerPadding() {
		return ((ExtendedFloatingActionButton)delegate).i0;
	}

	@Override
	public int getWidth() {
		ExtendedFloatingActionButton extendedFloatingActionButton = (ExtendedFloatingActionButton)delegate;
		// Measured width minus start and end padding, plus i0 and j0: measured 200, paddings 16
		// and 20, i0 16 and j0 20 give 200 - 36 + 36 = 200.
		return extendedFloatingActionButton.getMeasuredWidth() - extendedFloatingActionButton.getPaddingStart() - extendedFloatingActionButton.getPaddingEnd()
						+ extendedFloatingActionButton.i0 + extendedFloatingActionButton.j0;
	}

	@Override
	public String getSql() {
		return ((BoundQuery) delegate).sql;
	}

	@Override
	public void bindTo(SqlProgram statement) {
		// Copies each stored argument into the statement by its type code: 1 long, 2 double, 3
		// string, 4 blob, 5 null; any other code binds nothing.
		BoundQuery query = (BoundQuery) delegate;
		int length = query.bindingTypes.length;
		// Binding positions start at 1, so slot 0 of each array is never read; types {0, 1, 3}
		// bind a long at 1 and a string at 2.
		for (int i = 1; i < length; i++) {
			int type = query.bindingTypes[i];
			if (type == 1) {
				statement.bindLong(i, query.longValues[i]);
			} else if (type == 2) {
				statement.bindDouble(i, query.doubleValues[i]);
			} else if (type == 3) {
				String value = query.stringValues[i];
				// String and blob slots must hold a value for their position; null fails the check
				// before anything is bound.
				Equality.checkNotNull(value);
				statement.bindString(i, value);
			} else if (type == 4) {
				byte[] blob = query.blobValues[i];
				Equality.checkNotNull(blob);
				statement.bindBlob(i, blob);
			} else if (type == 5) {
				statement.bindNull(i);
			}
		}
	}

	@Override
	public Type getType() {
		return (Type) delegate;
	}

	@Override
	public void setIndex(int index) {
		((BillingListener) delegate).onDisconnected(index);
	}

	@Override
	public boolean notifyMenuOpened(MenuModel menu) {
		// The window callback may be absent; then no listener is told, yet the method still
		// reports true.
		Window.Callback callback = ((CompatDelegate) delegate).window.getCallback();
		if (callback != null) {
			callback.onMenuOpened(108, menu);
		}
		return true;
	}

	@Override
	public Object passThrough(RestCall request) {
		return request;
	}

	// Delays the submenu switch so hovering across items does not open menus at once.
	@Override
	public void scheduleMenuUpdate(MenuModel menu, MenuEntry view) {
		((CascadingPopup) this.delegate).handler.removeCallbacksAndMessages((Object) null);
		// Every pending callback is removed first, since a null token removes all of them, so only
		// the newest hover is acted on.
		ArrayList iInteger = ((CascadingPopup) this.delegate).showingMenus;
		// Nothing is scheduled when the menu is not among those showing.
		int previousIndex = this.findMenuIndex(iInteger, menu);
		if (previousIndex != -1) {
			int nextIndex = previousIndex + 1;
			long nextUptime = SystemClock.uptimeMillis() + 200L;
			// Picks the menu shown right after this one, or null when it is last: with [A, B]
			// showing, A gives B and B gives null.
			ShownMenu nextPreviousPanelMenuPresenterCallbackProcessor = nextIndex < iInteger.size() ? (ShownMenu)iInteger.get(nextIndex) : null;
			// Posted with the menu as token 200 ms ahead, so cancelCallbacks for that menu can
			// drop it before it runs.
			SwitchRunnable updateHeader = new SwitchRunnable(this, nextPreviousPanelMenuPresenterCallbackProcessor, view, menu, 10, false);
			((CascadingPopup)this.delegate).handler.postAtTime(updateHeader, menu, nextUptime);
		}
	}

	// The view is hidden only while attached to a parent, but the state holder is set to 0 either
	// way.
	public void hideView(View view) {
		if (view.getParent() != null) {
			view.setVisibility(8);
		}
		((StateHolder)delegate).update(0);
	}

	// Compares by identity, not equals, and returns -1 when nothing matches.
	private int findMenuIndex(ArrayList iInteger, MenuModel menu) {
		int size = iInteger.size();

		for(int i = 0; i < size; ++i) {
			ShownMenu previousPanelMenuPresenterCallbackProcessor = (ShownMenu)iInteger.get(i);
			if (menu == previousPanelMenuPresenterCallbackProcessor.menu) {
				return i;
			}
		}

		return -1;
	}

	@Override
	public void onCancel() {
		((U_2)delegate).a();
	}

	@Override
	public void onMenuChanged(MenuModel menu, boolean onDismissed) {
		((CompatDelegate)delegate).closeActionMenu(menu);
	}

	@Override
	public void onLoadFailed(String url, int tag, IOException iOException, byte[] data, Map iConfigBuilder) {
		 ((MeasurementNetworkClient)delegate).onResult(url, tag, iOException, data, iConfigBuilder);
	}

	@Override
	public void cancelCallbacks(MenuModel menu, MenuEntry view) {
		((CascadingPopup)delegate).handler.removeCallbacksAndMessages(menu);
	}

	@Override
	public boolean onMenuItemSelected(MenuModel menu, MenuItem item) {
		boolean flag = false;
		// Only bottom navigation holders (type 4) handle the selection; any other holder reports
		// false.
		switch(delegateType) {
			case 4 -> {
				BottomNavigationView bottomNavigationView = (BottomNavigationView)delegate;
				// Selecting the item that is already selected, with a reselect listener set, pops
				// back to the start of that item's nested graph instead of navigating.
				if (bottomNavigationView.reselectedListener != null && item.getItemId() == bottomNavigationView.getSelectedItemId() ) {
					NavItemListener navigationBarView = (NavItemListener)bottomNavigationView.reselectedListener;
					  navigationBarView.getClass();
					  final int index = MainNavActivity.INITIAL_ID;
					  MainNavActivity navActivity = (MainNavActivity)navigationBarView.target;

					NavigationController navController = navActivity.navController;
					if (navController == null) {
						// If throwUninitialized ever returns, throw null still stops here with a
						// NullPointerException.
						Equality.throwUninitialized("navController");
						throw null;
					}
					NavNode _node = navController.getGraph().findNode(item.getItemId(), true);
					// Only a graph node has a start destination to pop to; a plain destination
					// leaves the back stack untouched.
					NavNodeGraph node = (NavNodeGraph)((_node instanceof NavNodeGraph) ? _node : null);

					if(node != null) {
						NavigationController controller = navActivity.navController;
						if (controller == null) {
							Equality.throwUninitialized("navController");
							throw null;
						}

						if (controller.popBackStack(node.startId, false, false)) {
							controller.dispatchChanged();
						}
					}
				}
				else {
					ItemSelectedListener navigationBarSelectedListener = bottomNavigationView.selectedListener;

					if (navigationBarSelectedListener == null) {
						return flag;
					}
					NavigationController navController = (NavigationController)((NavItemListener)navigationBarSelectedListener).target;
					Equality.checkParameter(navController, "$navController");
					Equality.checkParameter(item, "item");
					NavNode current = navController.getCurrentNode();
					Equality.checkNotNull(current);
					NavNodeGraph graph = current.parent;
					Equality.checkNotNull(graph);
					int enterAnim;
					int exitAnim;
					int popEnterAnim;
					int popExitAnim;

					// Destinations that are activities get one set of four animation resources and
					// all others get another.
					if (graph.findNode(item.getItemId(), true) instanceof ActivityNode) {
						enterAnim = 2130772014;
						exitAnim = 2130772015;
						popEnterAnim = 2130772016;
						popExitAnim = 2130772017;
					} else {
						enterAnim = 2130837545;
						exitAnim = 2130837546;
						popEnterAnim = 2130837547;
						popExitAnim = 2130837548;
					}

					int navGraphStartingDestinationId;
					boolean saveState;
					// When both bits of 0x30000 in the item's order are clear, navigation pops up
					// to the graph's start node and saves state; order 0x10000 sets a bit, so it
					// uses -1 and does not save state.
					if ((item.getOrder() & 0x30000) == 0) {
						int companion = NavNodeGraph.COMPANION;
						navGraphStartingDestinationId = NavGraphs.findStartNode(navController.getGraph()).id;
						saveState = true;
					} else {
						navGraphStartingDestinationId = -1;
						saveState = false;
					}
					NavigationOptions navOptions = new NavigationOptions(true, true, navGraphStartingDestinationId, false, saveState, enterAnim, exitAnim, popEnterAnim, popExitAnim);

					try {
						navController.navigate(item.getItemId(), null, navOptions);
						NavNode currentChild = navController.getCurrentNode();
						// After navigating, a current node that matches the item's id makes the
						// method return false; a mismatch, a null node or a rejected destination
						// returns true.
						if (currentChild != null && DestinationMatcher.matches(currentChild, item.getItemId())) {
							return flag;
						}
					} catch (IllegalArgumentException ignored) {
					}
				}
				return true;
			}
			default -> {
				return false;
			}
		}
	}

	@Override
	public void onMenuModeChanged(MenuModel menu) {
		// Bottom navigation holders ignore mode changes; all other holders must hold a ToolbarBar.
		switch (delegateType) {
			case 4 -> {
			}
			default -> {
				ToolbarBar actionBar = (ToolbarBar) delegate;
				boolean menuShowing = actionBar.wrapper.toolbar.isMenuShowing();
				PanelCallback callback = actionBar.callback;
				// A showing toolbar menu is reported closed; otherwise it is reported opened only
				// if preparing the panel succeeds.
				if (menuShowing) {
					callback.onPanelClosed(108, menu);
				} else if (callback.onPreparePanel(0, null, menu)) {
					callback.onMenuOpened(108, menu);
				}
			}
		}
	}

	@Override
	public void setContentUri(Uri contentUri) {
		AndroidCompatExtras.setContentInfoLinkUri((ContentInfo.Builder)delegate, contentUri);
	}

	@Override
	public void setExtras(Bundle extras) {
		AndroidCompatExtras.setContentInfoExtras((ContentInfo.Builder)delegate, extras);
	}

	@Override
	public ViewGroup.LayoutParams createLayoutParams() {
		// Both dimensions wrap their content.
		return new ViewGroup.LayoutParams(-2, -2);
	}

	@Override
	public Object newInstance() {
		// Calls the stored no-argument constructor and wraps every failure as an unchecked error.
		Constructor aep = ((Constructor)(this.delegate));

		try {
			return aep.newInstance();
		} catch (InstantiationException iexception) {
			throw new RuntimeException("Failed to invoke " + aep + " with no args", iexception);
		} catch (InvocationTargetException invocationtargetexception) {
			// The exception thrown inside the constructor is passed on as the cause instead of its
			// reflective wrapper.
			throw new RuntimeException("Failed to invoke " + aep + " with no args", invocationtargetexception.getTargetException());
		} catch (IllegalAccessException illegalaccessexception) {
			throw new AssertionError(illegalaccessexception);
		}
	}

	@Override
	public WindowInsetsState onApplyWindowInsets(View ignored, WindowInsetsState insets) {
		CoordinatorLayout coordinatorLayout = (CoordinatorLayout)delegate;
		// Insets equal to the stored ones change nothing and skip the relayout.
		if (!Objects.equals(coordinatorLayout.D, insets)) {
			coordinatorLayout.D = insets;
			// Only a positive top inset sets the flag; the view skips drawing when that flag is
			// clear and it has no background.
			boolean z = insets.getTopInset() > 0;
			coordinatorLayout.E = z;
			coordinatorLayout.setWillNotDraw(!z && coordinatorLayout.getBackground() == null);
			InsetsImpl ijnuninsets = insets.impl;
			// Already consumed insets are not handed to any child.
			if (!ijnuninsets.isConsumed()) {
				for(int i = 0; i < coordinatorLayout.getChildCount(); ++i) {
					View child = coordinatorLayout.getChildAt(i);
					// Only children that fit system windows and have a behavior take part, in
					// child order, and the loop stops once one consumes them.
					if (child.getFitsSystemWindows()) {
						ChildLayoutParams fiupdateLayoutParams = (ChildLayoutParams)child.getLayoutParams();
						if (fiupdateLayoutParams.behavior != null) {
							// A behavior sees the insets first and may consume them.
							insets = fiupdateLayoutParams.behavior.onApplyWindowInsets(coordinatorLayout, child, insets);
							ijnuninsets = insets.impl;
							if (ijnuninsets.isConsumed()) {
								break;
							}
						}
					}
				}
			}

			// Any change to the stored insets triggers a relayout, whether or not a child consumed
			// them.
			coordinatorLayout.requestLayout();
		}

		return insets;
	}

	@Override
	public void setFlags(int value) {
		AndroidCompatExtras.setContentInfoFlags((ContentInfo.Builder)delegate, value);
	}

	// Keeps at most ten recent events, newest first.
	public void addRecent(PressEvent song) {
		synchronized (this) {
			// The check and removal run under this holder's monitor; when the list holds ten, one
			// entry is removed before the new event goes in at index 0, so the size stays ten.
			if (((List) this.delegate).size() == 10) {
				List $this$lastIndex$backtype = ((List) this.delegate);
				Equality.checkExpression($this$lastIndex$backtype, "list");
				if (!$this$lastIndex$backtype.isEmpty()) {
					$this$lastIndex$backtype.remove(C1_2.L($this$lastIndex$backtype));
				}
			}
			((List) this.delegate).add(0, song);
		}
	}

	public void removeFromCache() {
		FunctionObject key = (FunctionObject) this.delegate;
		// Removal runs under the registry lock so it cannot race other registry changes.
		synchronized (ObserverRegistry.LOCK) {
			ObserverRegistry.entries.remove(key);
		}
	}

	// Parses an animation from a stream, caching it on disk only when a cache key is given.
	public CompositionResult parseComposition(String url, InputStream source, String contentType, String cacheKey) throws IOException {
		if (contentType == null) {
			// A missing content type is treated as JSON.
			contentType = "application/json";
		}

		CacheFileType fileType;
		CompositionResult composition;
		CompositionCache cache = (CompositionCache) this.delegate;

		// The query string is dropped before the extension test, so .../a.lottie?v=2 counts as
		// zip.
		boolean isZip = contentType.contains("application/zip") || url.split("\\?")[0].endsWith(".lottie");
		if (isZip) {
			Logs.debug();
			fileType = CacheFileType.ZIP;
			// Without a cache key the stream is parsed directly and nothing is written to disk.
			if(cacheKey == null) {
				composition = CompositionFactory.fromZipStream(new ZipInputStream(source), null);
			} else {
				// With a key the stream is first copied to a temporary cache file and parsed from
				// that file.
				File file = cache.writeTempFile(url, source, fileType);
				composition = CompositionFactory.fromZipStream(new ZipInputStream(new FileInputStream(file)), url);
			}
		} else {
			Logs.debug();
			fileType = CacheFileType.JSON;
			if(cacheKey == null) {
				composition = CompositionFactory.fromJsonStream(null, source);
			} else {
				File file = cache.writeTempFile(url, source, fileType);
				composition = CompositionFactory.fromJsonStream(url, new FileInputStream(new File(file.getAbsolutePath())));
			}
		}

		// Only a parse that produced a value moves its temporary file into place; a failed parse
		// leaves it under the temporary name.
		if (cacheKey != null && composition.value != null) {
			String extension = CompositionCache.filenameForUrl(url, fileType, true);
			File cacheFile = new File(cache.getCacheDir(), extension);
			// Every ".temp" in the absolute path is removed to form the final name.
			File cacheFile2 = new File(cacheFile.getAbsolutePath().replace(".temp", ""));
			boolean renamed = cacheFile.renameTo(cacheFile2);
			cacheFile2.toString();
			Logs.debug();
			// A failed rename is only logged; the parsed result is still returned.
			if (!renamed) {
				Logs.warning("Unable to rename cache file " + cacheFile.getAbsolutePath() + " to " + cacheFile2.getAbsolutePath() + ".");
			}
		}
			return composition;
	}

	@Override
	public Object parseBody(Object response) {
		ResponseContent response2 = (ResponseContent)response;
			BomReader source = response2.reader;
			// The decoding reader is built on first use and stored on the response, so later calls
			// reuse it.
			if (source == null) {
				DataSource source2 = response2.source();
				ContentType mediaType = response2.contentType();
				Charset charset = HttpUtil.DEFAULT_CHARSET;
				if (mediaType != null) {
					// A charset name that is invalid or unsupported throws
					// IllegalArgumentException here, and the default charset is kept.
					try {
						String charsetName = mediaType.charset;
						if (charsetName != null) {
							charset = Charset.forName(charsetName);
						}
					} catch (IllegalArgumentException ignored) {
					}
				}
				source = new BomReader(source2, charset);
				response2.reader = source;
			}
		JsonTokenReader reader = new JsonTokenReader(source);
		// Strict mode makes malformed JSON fail instead of being accepted.
		reader.lenient = false;

		try {
			 return ((TypeReader)delegate).read(reader);
		} finally {
			 // The response is closed even when reading throws.
			 response2.close();
		}
	}

}
