package com.telvebex.gallerysmsasung.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.telvebex.gallerysmsasung.R;

/**
 * The layout has no variables or expressions, so there is nothing to bind: the class finds the
 * views and keeps the dirty flag that ViewDataBinding.executePendingBindings asks for.
 */
public class DialogSaveMemesBindingImpl extends DialogSaveMemesBinding {
    // Set until executeBindings runs; while it is set, hasPendingBindings() is true.
    private long mDirtyFlags = -1;

    public DialogSaveMemesBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0,
                (Button) root.findViewById(R.id.btn_save),
                (ImageView) root.findViewById(R.id.img_close),
                (ImageView) root.findViewById(R.id.img_default),
                (ImageView) root.findViewById(R.id.img_double),
                (ImageView) root.findViewById(R.id.img_one_half),
                (LinearLayout) root.findViewById(R.id.ll_default),
                (LinearLayout) root.findViewById(R.id.ll_double),
                (LinearLayout) root.findViewById(R.id.ll_one_half),
                (TextView) root.findViewById(R.id.txt_default_label),
                (TextView) root.findViewById(R.id.txt_default_size),
                (TextView) root.findViewById(R.id.txt_double_label),
                (TextView) root.findViewById(R.id.txt_double_size),
                (TextView) root.findViewById(R.id.txt_one_half_label),
                (TextView) root.findViewById(R.id.txt_one_half_size));
        // The "layout/dialog_save_memes_0" tag has done its job; the root now carries the binding.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
