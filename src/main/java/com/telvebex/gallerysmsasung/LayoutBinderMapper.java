/*
 * Maps the single data-bound layout, dialog_save_memes, to its generated binding class, checking
 * that the inflated root view carries the expected layout tag. A static table translates resource
 * layout IDs into local IDs. getDataBinder uses that table to pick and validate the binding, and
 * getLayoutId does the reverse lookup from tag to resource ID. collectDependencies supplies one
 * further mapper, from the data binding base adapters package.
 */
package com.telvebex.gallerysmsasung;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.telvebex.gallerysmsasung.databinding.DialogSaveMemesBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class LayoutBinderMapper extends DataBinderMapper {
    private static final SparseIntArray layoutIds = new SparseIntArray(1);

    static {
        layoutIds.put(R.layout.dialog_save_memes, 1);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for an unmapped key, so any layout not in the table yields
        // null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if (localizedLayoutId != 1) {
                return null;
            } else {
                if ("layout/dialog_save_memes_0".equals(tag)) {
                    return new DialogSaveMemesBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_save_memes is invalid. Received: " + tag);
            }
        } else {
            return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Throws only when the layout is known and the first view lacks a tag; every other case,
        // including a tagged first view, yields null because no multi-view binding is mapped.
        if (views == null || views.length == 0 || layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new DataBinderMapperImpl());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        if (localId == 0) {
            return "_all";
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/dialog_save_memes_0".equals(tag)) {
            return R.layout.dialog_save_memes;
        }
        return 0;
    }
}
