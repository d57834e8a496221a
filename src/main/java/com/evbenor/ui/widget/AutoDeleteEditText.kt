/*
 * Inflates a field and an icon into this horizontal row and applies the attributes to the field
 * once. After that, a text watcher and a focus listener both call updateDelete to keep the icon's
 * visibility in step. That focus listener fills the EditText's single OnFocusChangeListener slot,
 * so other code hears focus through setOnMyFocusChangeListener. Setting a listener on editText
 * directly stops the icon reacting to focus.
 */
package com.evbenor.ui.widget

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import com.evbenor.ui.R

/**
 * An EditText with a delete icon after it. The icon clears the text and shows only while there is
 * text and the field has focus. The adet_* attributes (and android:inputType) set up the field.
 */
class AutoDeleteEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    val editText: EditText
    val ivDelete: ImageView
    private var focusListener: ((Boolean) -> Unit)? = null

    val text: String
        get() = editText.text.toString()

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        View.inflate(context, R.layout.ui_auto_delete_edittext, this)
        // findViewById gives null when the inflated layout lacks these ids, and !! then throws
        // during construction.
        editText = findViewById<EditText>(R.id.et_content)!!
        ivDelete = findViewById<ImageView>(R.id.iv_delete)!!
        val a = context.obtainStyledAttributes(attrs, R.styleable.AutoDeleteEditText)
        editText.hint = a.getString(R.styleable.AutoDeleteEditText_adet_hint)
        a.getColorStateList(R.styleable.AutoDeleteEditText_adet_hint_color)?.let { editText.setHintTextColor(it) }
        a.getColorStateList(R.styleable.AutoDeleteEditText_adet_text_color)?.let { editText.setTextColor(it) }
        if (a.hasValue(R.styleable.AutoDeleteEditText_adet_text_size)) {
            // getDimension already converts to pixels, hence COMPLEX_UNIT_PX: 16sp with a scaled
            // density of 2 comes back as 32 and is applied as 32 px.
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(R.styleable.AutoDeleteEditText_adet_text_size, 0f))
        }
        if (a.hasValue(R.styleable.AutoDeleteEditText_android_inputType)) {
            editText.inputType = a.getInt(R.styleable.AutoDeleteEditText_android_inputType, 0)
        }
        // after the input type, which would make the field single-line again
        editText.setSingleLine(a.getBoolean(R.styleable.AutoDeleteEditText_adet_isSingle, true))
        if (a.hasValue(R.styleable.AutoDeleteEditText_adet_max_length)) {
            // Replaces any filters the field already had; a max length of 10 rejects input past 10
            // characters.
            editText.filters = arrayOf(InputFilter.LengthFilter(a.getInt(R.styleable.AutoDeleteEditText_adet_max_length, 0)))
        }
        if (a.getBoolean(R.styleable.AutoDeleteEditText_adet_isTop, false)) {
            // a tall box: the field fills it and its text starts at the top
            gravity = Gravity.TOP
            editText.gravity = Gravity.TOP or Gravity.START
            editText.layoutParams.height = LayoutParams.MATCH_PARENT
        }
        a.getDrawable(R.styleable.AutoDeleteEditText_adet_delete_src)?.let { ivDelete.setImageDrawable(it) }
        a.recycle()

        // Clearing the text fires the text watcher, which then hides the icon.
        ivDelete.setOnClickListener { editText.setText("") }
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = updateDelete()
        })
        // The icon is updated before the outer listener hears hasFocus.
        editText.setOnFocusChangeListener { _, hasFocus ->
            updateDelete()
            focusListener?.invoke(hasFocus)
        }
        // Sets the starting state: the icon stays hidden unless the field already has focus and
        // text.
        updateDelete()
    }

    fun setOnMyFocusChangeListener(listener: (Boolean) -> Unit) {
        focusListener = listener
    }

    private fun updateDelete() {
        // Example: typing "a" while focused shows the icon, and leaving the field hides it while
        // the text stays. GONE also frees the icon's space in the row.
        ivDelete.visibility = if (editText.hasFocus() && editText.length() > 0) View.VISIBLE else View.GONE
    }
}
