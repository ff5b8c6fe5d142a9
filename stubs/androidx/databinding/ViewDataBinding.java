/*
 * Stand-in for androidx.databinding:databinding-runtime (ViewDataBinding), which the registry does
 * not serve. There is no data-binding compiler here: bindings are written by hand and only the
 * members they call exist, with no expression or observable machinery.
 */
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

public abstract class ViewDataBinding {
    private final View mRoot;
    private LifecycleOwner mLifecycleOwner;

    /**
     * Ignores the component and field count, where androidx keeps the component and sizes its
     * observable-field listeners by the count.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        mLifecycleOwner = lifecycleOwner;
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    /** No expressions are bound by hand-written bindings: nothing to run. */
    protected void executeBindings() {
    }

    /**
     * Fixed false here, as invalidateAll does nothing and setVariable rejects every id; androidx
     * makes all three abstract for generated code.
     */
    public boolean hasPendingBindings() {
        return false;
    }

    public void invalidateAll() {
    }

    /**
     * Rebinds at once on the caller's thread; androidx defers the rebind to the next frame.
     */
    protected void requestRebind() {
        executeBindings();
    }

    public void executePendingBindings() {
        executeBindings();
    }

    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void setRootTag(View view) {
        // Sets the plain tag, replacing any earlier one; androidx keeps the binding under its own
        // tag id.
        view.setTag(this);
    }

    protected void setContainedBinding(ViewDataBinding binding) {
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindings();
    }

    /**
     * Fills one slot per view: slot 0 the root, a view with an id in viewsWithIds the slot given
     * there, a view tagged "binding_N" slot N, and an include the binding of its layout.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        bindings[0] = root;
        mapViews(bindingComponent, root, bindings, includes, viewsWithIds);
        return bindings;
    }

    private static void mapViews(DataBindingComponent bindingComponent, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object tag = view.getTag();
        if (tag instanceof String && ((String) tag).startsWith("binding_")) {
            bindings[Integer.parseInt(((String) tag).substring("binding_".length()))] = view;
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            int slot = viewsWithIds.get(view.getId(), -1);
            if (slot >= 0) bindings[slot] = view;
        }
        if (!(view instanceof ViewGroup)) return;
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            Object childTag = child.getTag();
            if (includes != null && childTag instanceof String && ((String) childTag).startsWith("layout/")) {
                String name = ((String) childTag).substring("layout/".length());
                name = name.substring(0, name.lastIndexOf('_'));
                int index = includes.indexOf(name);
                if (index >= 0) {
                    bindings[includes.indexes[index]] =
                            DataBindingUtil.bind(bindingComponent, child, includes.layoutIds[index]);
                    continue;
                }
            }
            mapViews(bindingComponent, child, bindings, includes, viewsWithIds);
        }
    }

    protected static class IncludedLayouts {
        String[] layouts = new String[0];
        int[] indexes = new int[0];
        int[] layoutIds = new int[0];

        public IncludedLayouts(int bindingCount) {
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts = layouts;
            this.indexes = indexes;
            this.layoutIds = layoutIds;
        }

        int indexOf(String layout) {
            for (int i = 0; i < layouts.length; i++) {
                if (layouts[i].equals(layout)) return i;
            }
            return -1;
        }
    }
}
