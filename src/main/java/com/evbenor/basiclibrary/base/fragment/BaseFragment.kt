/*
 * Fragment counterpart of the activity base. The binding and view model are created in
 * onCreateView. The binding gets its lifecycle owner and the subclass's initView runs only in
 * onViewCreated, after the root view has been returned to the fragment manager.
 */
package com.evbenor.basiclibrary.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.evbenor.basiclibrary.base.viewmodel.BaseViewModel
import com.evbenor.basiclibrary.base.viewmodel.viewModelClass

/**
 * Inflates getLayoutId() through data binding, creates the view model of the class given as E,
 * and calls initView() once the view is created.
 */
abstract class BaseFragment<T : ViewDataBinding, E : BaseViewModel> : Fragment() {
    lateinit var mBinding: T
    lateinit var mViewModel: E

    abstract fun getLayoutId(): Int

    abstract fun initView(fragmentView: View)

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself. Attaching it here too would add it twice.
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        // Scoped to the fragment, so the same instance survives the fragment's view being
        // destroyed and recreated.
        mViewModel = ViewModelProvider(this)[viewModelClass()] as E
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // viewLifecycleOwner rather than the fragment, so bound observers stop when the view is
        // destroyed even if the fragment stays alive on the back stack.
        mBinding.lifecycleOwner = viewLifecycleOwner
        initView(view)
    }
}
