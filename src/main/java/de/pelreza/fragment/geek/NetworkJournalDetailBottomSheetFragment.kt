/*
 * Bottom sheet showing one recorded network journal entry: URL, method, headers, status, the et
 * value, and request and response bodies. newInstance stores the entry in the fragment arguments.
 * onViewCreated reads it back, fills the fields and makes the URL and both bodies copy themselves
 * to the clipboard when tapped. A copy-all button copies every label and value shown.
 */
package de.pelreza.fragment.geek

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import de.pelreza.R
import de.pelreza.databinding.FragmentNetworkJournalDetailBinding
import de.pelreza.model.geek.NetworkJournalEntry

class NetworkJournalDetailBottomSheetFragment : BottomSheetDialogFragment() {
    private lateinit var binding: FragmentNetworkJournalDetailBinding

    companion object {
        /**
         * The entry travels as a Serializable argument, so it is still available after the system
         * recreates the fragment from its arguments.
         */
        fun newInstance(networkJournalEntry: NetworkJournalEntry): NetworkJournalDetailBottomSheetFragment {
            val args = Bundle()
            args.putSerializable("NETWORK_JOURNAL_ENTRY_KEY", networkJournalEntry)

            val newInstance = NetworkJournalDetailBottomSheetFragment()
            newInstance.arguments = args
            return newInstance
        }

    }

    /**
     * The binding is lateinit, so touching it before this method runs throws.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentNetworkJournalDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        (arguments?.get("NETWORK_JOURNAL_ENTRY_KEY") as NetworkJournalEntry?)?.let {
            // If the arguments hold no entry, the fields keep their layout text and no copy
            // listeners are set, but copy-all still works.
            binding.urlValue.text = it.url
            // The clip label equals the copied text.
            binding.urlValue.setOnClickListener { _ ->
                val clip = ClipData.newPlainText(it.url, it.url)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(context, "Text copied!", Toast.LENGTH_SHORT).show()
            }

            binding.methodValue.text = it.method
            // Headers {"Accept" to "json"} show as "[\n[Accept : json]\n]", with several headers
            // joined by commas; null headers leave the field empty.
            binding.headersValue.text = it.headers?.map {  "[${it.key} : ${it.value}]"}?.joinToString(",", "[\n", "\n]")
            binding.statusValue.text = it.code.toString()
            binding.timeoutValue.text = it.et.toString()

            binding.requestBodyValue.text = it.body
            binding.requestBodyValue.setOnClickListener { _ ->
                val clip = ClipData.newPlainText(it.body, it.body)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(context, "Text copied!", Toast.LENGTH_SHORT).show()
            }

            binding.responseBodyValue.text = it.responseBody
            binding.responseBodyValue.setOnClickListener { _ ->
                val clip = ClipData.newPlainText(it.responseBody, it.responseBody)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(context, "Text copied!", Toast.LENGTH_SHORT).show()
            }
        }

        // Reads the views rather than the entry, so it copies exactly what is displayed, with each
        // label line followed by its value line.
        binding.copyAllButton.setOnClickListener {
            val clipboardText = "${binding.urlTextView.text}\n" +
                    "${binding.urlValue.text}\n" +
                    "${binding.methodTextView.text}\n" +
                    "${binding.methodValue.text}\n" +
                    "${binding.headersTextView.text}\n" +
                    "${binding.headersValue.text}\n" +
                    "${binding.statusTextView.text}\n" +
                    "${binding.statusValue.text}\n" +
                    "${binding.timeoutTextView.text}\n" +
                    "${binding.timeoutValue.text}\n" +
                    "${binding.requestBodyTextView.text}\n" +
                    "${binding.requestBodyValue.text}\n" +
                    "${binding.responseBodyTextView.text}\n" +
                    "${binding.responseBodyValue.text}"

            // The clip label is the first ten characters of the combined text.
            val clipData = ClipData.newPlainText(clipboardText.substring(0, 10), clipboardText)
            clipboard.setPrimaryClip(clipData)
            Toast.makeText(context, "Copied!", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Applies the rounded bottom sheet style to this dialog.
     */
    override fun getTheme(): Int = R.style.RoundedBottomSheetDialog
}
