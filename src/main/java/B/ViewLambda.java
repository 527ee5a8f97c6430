package B;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.Layout;
import android.text.TextPaint;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import app.zaldevik.volumee.ui.actionnotifications.ActionNotificationsFragment;
import app.zaldevik.volumee.ui.clickactions.ClickActionsFragment;
import app.zaldevik.volumee.ui.editclickaction.EditClickActionFragment;
import app.zaldevik.volumee.ui.editlongclickaction.EditLongClickActionFragment;
import app.zaldevik.volumee.ui.info.InfoFragment;
import app.zaldevik.volumee.ui.main.MainFragment;
import app.zaldevik.volumee.ui.settings.SettingsFragment;
import app.zaldevik.volumee.ui.velnonix.VelnoNixFragment;
import app.zaldevik.volumee.ui.tile.StartStopTileFragment;

import java.text.BreakIterator;
import java.util.PriorityQueue;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * One Function0 whose behavior is picked by caseIndex. Each case casts receiver and argument to
 * its own types, so an index that does not match its payload fails with ClassCastException at
 * invoke, not at construction.
 */
public final class ViewLambda extends Lambda implements Function0 {
    public final int caseIndex;
    public final Object receiver; 
    public final Object argument;
    
    /**
     * Indexes without a case of their own fall through to the default branch, the tile fragment's
     * factory.
     */
    public ViewLambda(Object receiver, int index, Object arg) {
        super(0);
        this.caseIndex = index;
        this.receiver = receiver;
        this.argument = arg;
    }
    
    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 5: {
                // Reading the Lazy forces the owner on the first invoke. The owner's default
                // factory wins. The fragment's own factory is used when the owner does not
                // implement HasDefaultViewModelProviderFactory or returns null. Cases 7–11, 14, 17
                // and 22 repeat this for their fragment types.
                Lazy lazy = (Lazy) this.argument;
                ViewModelStoreOwner owner = (ViewModelStoreOwner) lazy.getValue();
                HasDefaultViewModelProviderFactory ownerCast = (owner instanceof HasDefaultViewModelProviderFactory) ? (HasDefaultViewModelProviderFactory) owner : null;
                ViewModelProvider.Factory factory = (ownerCast != null) ? ownerCast.getDefaultViewModelProviderFactory() : null;
                if (factory != null) return factory;
                return ((ActionNotificationsFragment) this.receiver).getDefaultViewModelProviderFactory();
            }

            case 7: {
                Lazy lazy = (Lazy) this.argument;
                ViewModelStoreOwner owner = (ViewModelStoreOwner) lazy.getValue();
                HasDefaultViewModelProviderFactory ownerCast = (owner instanceof HasDefaultViewModelProviderFactory) ? (HasDefaultViewModelProviderFactory) owner : null;
                ViewModelProvider.Factory factory = (ownerCast != null) ? ownerCast.getDefaultViewModelProviderFactory() : null;
                if (factory != null) return factory;
                return ((ClickActionsFragment) this.receiver).getDefaultViewModelProviderFactory();
            }

            case 8: {
                Lazy lazy = (Lazy) this.argument;
                ViewModelStoreOwner owner = (ViewModelStoreOwner) lazy.getValue();
                HasDefaultViewModelProviderFactory ownerCast = (owner instanceof HasDefaultViewModelProviderFactory) ? (HasDefaultViewModelProviderFactory) owner : null;
                ViewModelProvider.Factory factory = (ownerCast != null) ? ownerCast.getDefaultViewModelProviderFactory() : null;
                if (factory != null) return factory;
                return ((EditClickActionFragment) this.receiver).getDefaultViewModelProviderFactory();
            }

            case 9: {
                Lazy lazy = (Lazy) this.argument;
                ViewModelStoreOwner owner = (ViewModelStoreOwner) lazy.getValue();
                HasDefaultViewModelProviderFactory ownerCast = (owner instanceof HasDefaultViewModelProviderFactory) ? (HasDefaultViewModelProviderFactory) owner : null;
                ViewModelProvider.Factory factory = (ownerCast != null) ? ownerCast.getDefaultViewModelProviderFactory() : null;
                if (factory != null) return factory;
                return ((EditLongClickActionFragment) this.receiver).getDefaultViewModelProviderFactory();
            }

            case 10: {
                Lazy lazy = (Lazy) this.argument;
                ViewModelStoreOwner owner = (ViewModelStoreOwner) lazy.getValue();
                HasDefaultViewModelProviderFactory ownerCast = (owner instanceof HasDefaultViewModelProviderFactory) ? (HasDefaultViewModelProviderFactory) owner : null;
                ViewModelProvider.Factory factory = (ownerCast != null) ? ownerCast.getDefaultViewModelProviderFactory() : null;
                if (factory != null) return factory;
                return ((InfoFragment) this.receiver).getDefaultViewModelProviderFactory();
            }

            case 11: {
                Lazy lazy = (Lazy) this.argument;
                ViewModelStoreOwner owner = (ViewModelStoreOwner) lazy.getValue();
                HasDefaultViewModelProviderFactory ownerCast = (owner instanceof HasDefaultViewModelProviderFactory) ? (HasDefaultViewModelProviderFactory) owner : null;
                ViewModelProvider.Factory factory = (ownerCast != null) ? ownerCast.getDefaultViewModelProviderFactory() : null;
                if (factory != null) return factory;
                return ((MainFragment) this.receiver).getDefaultViewModelProviderFactory();
            }

            case 14: {
                Lazy lazy = (Lazy) this.argument;
                ViewModelStoreOwner owner = (ViewModelStoreOwner) lazy.getValue();
                HasDefaultViewModelProviderFactory ownerCast = (owner instanceof HasDefaultViewModelProviderFactory) ? (HasDefaultViewModelProviderFactory) owner : null;
                ViewModelProvider.Factory factory = (ownerCast != null) ? ownerCast.getDefaultViewModelProviderFactory() : null;
                if (factory != null) return factory;
                return ((SettingsFragment) this.receiver).getDefaultViewModelProviderFactory();
            }

            case 15: {
                Context ctx = (Context) this.receiver;
                String name = (String) this.argument;
                // Mode 0 is Context.MODE_PRIVATE.
                SharedPreferences prefs = ctx.getSharedPreferences(name, 0);
                Intrinsics.checkNotNullExpressionValue(prefs, "context.getSharedPrefere\u2026me, Context.MODE_PRIVATE)");
                return prefs;
            }

            case 17: {
                Lazy lazy = (Lazy) this.argument;
                ViewModelStoreOwner owner = (ViewModelStoreOwner) lazy.getValue();
                HasDefaultViewModelProviderFactory ownerCast = (owner instanceof HasDefaultViewModelProviderFactory) ? (HasDefaultViewModelProviderFactory) owner : null;
                ViewModelProvider.Factory factory = (ownerCast != null) ? ownerCast.getDefaultViewModelProviderFactory() : null;
                if (factory != null) return factory;
                return ((VelnoNixFragment) this.receiver).getDefaultViewModelProviderFactory();
            }

            default: {
                Lazy lazy = (Lazy) this.argument;
                ViewModelStoreOwner owner = (ViewModelStoreOwner) lazy.getValue();
                HasDefaultViewModelProviderFactory ownerCast = (owner instanceof HasDefaultViewModelProviderFactory) ? (HasDefaultViewModelProviderFactory) owner : null;
                ViewModelProvider.Factory factory = (ownerCast != null) ? ownerCast.getDefaultViewModelProviderFactory() : null;
                if (factory != null) return factory;
                return ((StartStopTileFragment) this.receiver).getDefaultViewModelProviderFactory();
            }

        }
    }
}
