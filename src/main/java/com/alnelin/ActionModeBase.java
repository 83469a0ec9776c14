/*
 * Defines an abstract action mode. A tag object and a title-optional hint are stored here in plain
 * fields, while title, subtitle, custom view, menu, inflater, invalidate and finish are left to
 * subclasses. isSelectable reports false unless a subclass overrides it. The nested callback
 * interface lets a client take part in the mode's lifecycle: it receives the mode with its menu on
 * create and prepare, each clicked item, and the mode on destroy.
 */
package com.alnelin;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

public abstract class ActionModeBase {
    /**
     * Caller data that this class only stores and hands back through getTag.
     */
    private Object tag;
    private boolean titleOptionalHint;

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }

    public void setTitleOptionalHint(boolean titleOptionalHint) {
        this.titleOptionalHint = titleOptionalHint;
    }

    public boolean getTitleOptionalHint() {
        return titleOptionalHint;
    }


    public abstract void setTitle(CharSequence title);
    public abstract void setTitle(int resId);
    public abstract void setSubtitle(CharSequence subtitle);
    public abstract void setSubtitle(int resId);
    public abstract CharSequence getTitle();
    public abstract CharSequence getSubtitle();
    public abstract void setCustomView(View view);
    public abstract void invalidate();
    public abstract void finish();
    public abstract Menu getMenu();
    public abstract View getCustomView();
    public abstract MenuInflater getMenuInflater();

    public boolean isSelectable() {
        return false;
    }

    public interface ActionModeCallback {
        public boolean onCreateActionMode(ActionModeBase mode, Menu menu);
        public boolean onPrepareActionMode(ActionModeBase mode, Menu menu);
        public boolean onActionItemClicked(ActionModeBase mode, MenuItem item);
        public void onDestroyActionMode(ActionModeBase mode);
    }
}
