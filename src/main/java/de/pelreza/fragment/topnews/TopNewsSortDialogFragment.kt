/*
 * Shows a dialog listing two sort options for the top news list, each row drawn as a radio button.
 * The dialog keeps no choice of its own: the checked row is read from the hosting
 * TopNewsActivity's selectedItem. A click writes the row index back to selectedItem, asks the
 * activity to refresh its list and closes the dialog.
 */
package de.pelreza.fragment.topnews

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.RadioButton

import androidx.fragment.app.DialogFragment

import de.pelreza.R
import de.pelreza.activity.topnews.TopNewsActivity
import de.pelreza.utils.TextViewUtils
import de.pelreza.utils.ViewUtils

class TopNewsSortDialogFragment  : DialogFragment() {

    /**
     * The position of each label is the value stored as selectedItem, so reordering this array
     * changes which sort an index means.
     */
    val items = arrayOf("Relevanz", "Neuste zuerst")
    private lateinit var adapter: ArrayAdapter<String>

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The adapter's context comes from requireContext(), which is the hosting activity. Every
        // cast below fails with ClassCastException unless that activity is a TopNewsActivity.
        adapter = object : ArrayAdapter<String>(requireContext(), R.layout.view_dialog_sort_list_item, items) {
            override fun getView(index: Int, convertView: View?, parent: ViewGroup): View {
                val item = items[index]
                var view: View? = convertView
                // Rows handed back through convertView are reused, and only a missing row is
                // inflated.
                if (view == null) {
                    val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    view = inflater.inflate(R.layout.view_dialog_sort_list_item, parent, false)
                }
                TextViewUtils.setText(view, R.id.item, item, R.string.string_nbsp)
                val radioButton = ViewUtils.findViewById(view, R.id.item) as RadioButton

              // Both branches set the state, because a reused row may still carry the check from
              // the index it showed before.
              if ((adapter.context as TopNewsActivity).selectedItem == index){
                  radioButton.isChecked = true
              }else{
                  radioButton.isChecked = false
              }

                // The listener is replaced on every getView call, so each one captures the index
                // of the row it is currently bound to.
                radioButton.setOnClickListener {
                    (adapter.context as TopNewsActivity).selectedItem = index
                    (adapter.context as TopNewsActivity).let { topNewsActivity -> adapter.context.let { adapterContext -> topNewsActivity.refreshList(adapterContext as TopNewsActivity) } }

                    dismiss()
                }
                return view!!
            }
        }
        val dialogBuilder : AlertDialog.Builder = AlertDialog.Builder(context)
        dialogBuilder.setTitle(context?.getString(R.string.top_news_sort_dialog_tiltle))
            .setAdapter(adapter) { _, _ -> }
        return dialogBuilder.create()
    }
}
