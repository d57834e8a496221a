/*
 * A view model with no members beyond those BaseViewModel gives it.
 */
package com.ralnevel.downloader.viewModel

import com.evbenor.basiclibrary.base.viewmodel.BaseViewModel

class MainViewModel : BaseViewModel()
