/*
 * Shows a result dialog built entirely from its constructor values: a date, a number, a token,
 * plus flags for whether the check finished and whether it passed. The view binding is inflated
 * lazily on first access, and onCreateView hands back its root. onViewCreated then sets the window
 * to full width with a transparent background, calls bindData to fill the views, and shows the
 * dialog.
 */
package dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import databinding.PageCheckLottoBinding
import com.sollemex.centersdk.R

class LottoCheckDialog(
    private val number : String = "",
    private val token : String = "",
    private val checkTrue : String = "",
    private val date : String = "",
    private val complete: Boolean = false
    ) : DialogFragment() {

    private val binding: PageCheckLottoBinding by lazy {
        PageCheckLottoBinding.inflate(layoutInflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.root
    }

    private fun onCloseClicked(view: View) {
        dialog!!.dismiss()
    }

    private fun bindData() {

        binding.cvClose.setOnClickListener { onCloseClicked(it) }

        // An incomplete check keeps the date, shows the incomplete message where the number would
        // go, and hides the token entirely.
        if (complete) {
            binding.tvDate.text = date
            // Only the exact string "T" counts as a pass and colors the token green; any other
            // value, including the empty default, colors it red.
            if (checkTrue == "T") {
                binding.tvNumber.text = number
                binding.tvToken.setTextColor(requireContext().getColor(R.color.sv_green))
            } else {
                binding.tvNumber.text = number
                binding.tvToken.setTextColor(requireContext().getColor(R.color.sv_red))
            }
            binding.tvToken.text = token
        } else {
            binding.tvDate.text = date
            binding.tvNumber.text = getString(R.string.text_check_incomplete)
            binding.tvToken.visibility = View.GONE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog!!.window!!.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        dialog!!.window!!.setBackgroundDrawableResource(R.color.sv_transparent)
        bindData()
        dialog!!.show()
    }
}
