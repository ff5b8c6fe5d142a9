/*
 * Stand-in for androidx.databinding's DataBindingUtil (not served). As the real one, it asks the
 * app's mapper (com.ralrito.videomaker.DataBinderMapperImpl and what it depends on) for the binding
 * of an inflated layout.
 */
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class DataBindingUtil {
    private static List<DataBinderMapper> sMappers;

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(layoutId, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        // Inflates detached and then adds the root, so a merge layout fails even with
        // attachToParent true, which androidx handles; the component passed on is null, not
        // androidx's default.
        return (T) bind(null, root, layoutId);
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent component, View root, int layoutId) {
        for (DataBinderMapper mapper : mappers()) {
            ViewDataBinding binding = mapper.getDataBinder(component, root, layoutId);
            if (binding != null) return (T) binding;
        }
        return null;
    }

    private static synchronized List<DataBinderMapper> mappers() {
        if (sMappers == null) {
            sMappers = new ArrayList<>();
            add(new com.ralrito.videomaker.DataBinderMapperImpl());
        }
        return sMappers;
    }

    private static void add(DataBinderMapper mapper) {
        sMappers.add(mapper);
        for (DataBinderMapper dependency : mapper.collectDependencies()) add(dependency);
    }
}
