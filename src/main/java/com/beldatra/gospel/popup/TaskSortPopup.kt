/*
 * Shows a popup whose content is a radio group holding one radio button per sort entry, with the
 * first button checked. The buttons are built once in the constructor from items. A
 * TaskSortListener built from this popup then handles every later change of the checked button.
 */
package com.beldatra.gospel.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import app.ui.sort.TaskSortListener
import com.beldatra.gospel.R
import razerdp.basepopup.BasePopupWindow

class TaskSortPopup(context: Context, @JvmField val items: List<TaskSortEntry>) : BasePopupWindow(context) {
    @JvmField var onSelectListener: ((TaskSortEntry, Boolean) -> Unit)? = null

    data class TaskSortEntry(@JvmField val title: String?, @JvmField val sortTag: String?, val id: Int = 0)


    init {
        // BasePopup 3 takes the content view from setContentView rather than calling
        // onCreateContentView itself.
        setContentView(onCreateContentView())
        setAlignBackground(true)
        (contentView as? RadioGroup)?.let { radioGroup ->
            items.forEachIndexed { index, entry ->
                val radioButton = LayoutInflater.from(radioGroup.context)
                    .inflate(R.layout.item_task_radio, null, false)
                    .let { it as RadioButton }
                radioButton.run {
                    layoutParams = RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    text = entry.title
                    // The button id is its position in items, so a checked id of 2 stands for
                    // items[2].
                    id = index
                    if (index == 0) {
                        isChecked = true
                        onSelectListener?.invoke(entry, false)
                    }
                }
                radioGroup.addView(radioButton)
            }
            // This is attached after all buttons are added, so checking the first button above
            // does not reach this listener.
            radioGroup.setOnCheckedChangeListener(TaskSortListener(this))
        }
    }

    fun onCreateContentView(): View = createPopupById(R.layout.popup_task_center_sort)
}
