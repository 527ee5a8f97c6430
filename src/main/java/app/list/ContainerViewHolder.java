/*
 * A view holder whose item view is a FrameLayout that hosts one swappable content view. The
 * constructor and replaceContent both detach the content from any other parent before adding it,
 * because a view may have only one parent.
 */
package app.list;

import checks.Equality;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

public abstract class ContainerViewHolder extends RecyclerView.ViewHolder {
    public final FrameLayout container;
    public View contentView;

    public ContainerViewHolder(View contentView, FrameLayout container) {
        super(container);
        Equality.requireNonNullParameter(contentView, "contentView");
        this.container = container;
        this.contentView = contentView;
        ViewParent parent = contentView.getParent();
        ViewGroup parentGroup = parent instanceof ViewGroup ? (ViewGroup)parent : null;
        // If the content already sits in this container, nothing is removed or re-added, which
        // avoids adding it twice.
        if(Equality.areEqual(parentGroup, container)) {
            return;
        }

        if(parentGroup != null) {
            parentGroup.removeView(this.contentView);
        }

        container.addView(this.contentView);
    }

    public final void replaceContent(View contentView) {
        Equality.requireNonNullParameter(contentView, "contentView");
        this.contentView = contentView;
        ViewGroup containerGroup = this.container;
        // All children are removed first, so the container ends with only the new content whatever
        // it held before.
        containerGroup.removeAllViews();
        // After the clear, a view that was already in this container has no parent, so only a view
        // held by some other parent is detached below.
        ViewParent parent = contentView.getParent();
        ViewGroup parentGroup = parent instanceof ViewGroup ? (ViewGroup)parent : null;
        if(parentGroup != null) {
            parentGroup.removeView(contentView);
        }

        containerGroup.addView(contentView);
    }
}
