/*
 * Concrete binding for fragment_link that maps five id-tagged views plus the root into the typed
 * fields and holds the adBannerId variable. A static table maps each view id to a slot in the
 * array that mapBindings fills, and the constructor passes those slots to the parent constructor.
 * invalidateAll sets bit 0x2 and requests a rebind. executeBindings clears every bit without
 * updating any view.
 */
package com.ralnevel.downloader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralnevel.downloader.R;
import com.evbenor.ui.widget.AutoDeleteEditText;
import com.evbenor.ui.widget.ShapeTextView;

public class FragmentLinkBindingImpl extends FragmentLinkBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers start at 1 because slot 0 is the root; the five entries plus the root give
        // the size 6 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_link, 1);
        sViewsWithIds.put(R.id.st_paste, 2);
        sViewsWithIds.put(R.id.st_down, 3);
        sViewsWithIds.put(R.id.ad_native_medium, 4);
        sViewsWithIds.put(R.id.ad_native, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentLinkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentLinkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read by table position, not by argument position: adNative comes from slot 5
        // and etLink from slot 1. For example, the view with id et_link lands in bindings[1] and
        // is cast to AutoDeleteEditText.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[5]
            , (FrameLayout) bindings[4]
            , (AutoDeleteEditText) bindings[1]
            , (ShapeTextView) bindings[3]
            , (ShapeTextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the generated id of the adBannerId variable
        if (1 == variableId) {
            setAdBannerId((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdBannerId(String AdBannerId) {
        // Only stores the value for getAdBannerId; it sets no dirty bit and requests no rebind.
        this.mAdBannerId = AdBannerId;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
