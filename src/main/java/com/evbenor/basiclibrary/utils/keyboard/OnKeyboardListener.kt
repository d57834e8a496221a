/*
 * Callback for keyboard transitions, with the height in pixels as KeyboardUtils computes it.
 */
package com.evbenor.basiclibrary.utils.keyboard

interface OnKeyboardListener {
    fun onKeyboardChange(isPopup: Boolean, keyboardHeight: Int)
}
