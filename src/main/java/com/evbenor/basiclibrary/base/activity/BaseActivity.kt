/*
 * Base for screens built from a data-binding layout with state in a BaseViewModel subclass.
 * onCreate fills the two lateinit fields before initView runs. A subclass may use them from
 * initView on; reading either one before super.onCreate throws
 * UninitializedPropertyAccessException.
 */
package com.evbenor.basiclibrary.base.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.evbenor.basiclibrary.base.viewmodel.BaseViewModel
import com.evbenor.basiclibrary.base.viewmodel.viewModelClass

/**
 * Sets the content from getLayoutId() through data binding, creates the view model of the class
 * given as E, then calls initView().
 */
abstract class BaseActivity<T : ViewDataBinding, E : BaseViewModel> : AppCompatActivity() {
    lateinit var mBinding: T
    lateinit var mViewModel: E

    abstract fun getLayoutId(): Int

    abstract fun initView()

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding has to exist before lifecycleOwner is set on it.
        mBinding = DataBindingUtil.setContentView(this, getLayoutId())
        // With an owner, LiveData bound in the layout updates the views while the activity is
        // active.
        mBinding.lifecycleOwner = this
        // ViewModelProvider(this) scopes the view model to the activity. viewModelClass() picks
        // the class from the subclass's second type argument.
        mViewModel = ViewModelProvider(this)[viewModelClass()] as E
        // Called last so that mBinding and mViewModel are both set when it runs.
        initView()
    }
}
