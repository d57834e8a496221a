/*
 * Defines the common view-model base and the reflective lookup that the activity and fragment
 * bases use to decide which view model to create.
 */
package com.evbenor.basiclibrary.base.viewmodel

import androidx.lifecycle.ViewModel
import java.lang.reflect.ParameterizedType

/**
 * Open so that screens can declare their own subclasses, and a concrete class so it can serve as
 * the fallback.
 */
open class BaseViewModel : ViewModel()

/**
 * The view model class named by the second type argument of BaseActivity/BaseFragment, found by
 * walking up from the concrete class to the first superclass that gives it as a class.
 */
@Suppress("UNCHECKED_CAST")
internal fun Any.viewModelClass(): Class<BaseViewModel> {
    var c: Class<*>? = javaClass
    while (c != null) {
        // Reads the second type argument of c's direct superclass. For class MainActivity :
        // BaseActivity<ActivityMainBinding, MainViewModel>(), it gives MainViewModel on the first
        // pass. A superclass that is not parameterized, or has a single argument, gives null and
        // the loop moves up.
        val type = (c.genericSuperclass as? ParameterizedType)?.actualTypeArguments?.getOrNull(1)
        // A type variable or any other non-class argument fails the is Class check, so the search
        // continues with the next superclass.
        if (type is Class<*> && BaseViewModel::class.java.isAssignableFrom(type)) {
            return type as Class<BaseViewModel>
        }
        c = c.superclass
    }
    /**
     * Reached when no superclass names a concrete view-model class, so the plain base is created.
     */
    return BaseViewModel::class.java
}
