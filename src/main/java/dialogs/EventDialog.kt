/*
 * Shows a full-screen dialog that lists the events handed to its constructor through EventAdapter,
 * or a "no event" text when that list is empty. The back image dismisses it, and onDismiss reports
 * to the listener only if one was assigned. On each resume, a small banner is loaded into
 * ViewBannerSmall when SvConst.isSdkAd is set.
 */
package dialogs

import adapters.EventAdapter
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import databinding.PopupEventBinding
import com.sollemex.centersdk.R
import com.sollemex.data.SvConst
import com.sollemex.data.SvGetViews
import com.sollemex.view.lgsdk.models.SvEventModels

/**
 * The default empty list leads to the no-events text instead of the list.
 */
class EventDialog(private val arrayData: ArrayList<SvEventModels.DataEvent.ArrayEvent> = ArrayList()) : DialogFragment() {

    private val binding: PopupEventBinding by lazy { PopupEventBinding.inflate(layoutInflater) }
    private var adapter: EventAdapter? = null
    /**
     * Assigned by the opener; a copy the system recreates has none, and closes without reporting.
     */
    lateinit var mClickDialog: DismissListener
    /**
     * This property reads and writes mClickDialog, so reading it before any assignment throws
     * UninitializedPropertyAccessException.
     */
    var dismissListener: DismissListener
        get() = mClickDialog
        set(value) { mClickDialog = value }

    interface DismissListener {
        fun onClickDismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A copy the system recreates has lost what its opener handed in, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog!!.apply {
            window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            window!!.setBackgroundDrawableResource(R.color.sv_transparent)
        }
        binding.tvTitle.text = getText(R.string.text_button_event_more)
        binding.imgBack.setOnClickListener { dialog!!.dismiss() }

        // An empty list shows only the message, and no adapter or layout manager is created.
        if (arrayData.isEmpty()) {
            binding.tvNotHaveEvent.visibility = View.VISIBLE
            binding.mRecycleView.visibility = View.GONE
        } else {
            binding.tvNotHaveEvent.visibility = View.GONE
            binding.mRecycleView.visibility = View.VISIBLE
            binding.mRecycleView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = EventAdapter(arrayData, requireActivity())
            binding.mRecycleView.adapter = adapter
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The isInitialized check lets a dialog without an assigned listener close without
        // throwing.
        if (::mClickDialog.isInitialized) mClickDialog.onClickDismiss()
        super.onDismiss(dialog)
    }

    override fun onResume() {
        // The banner is requested before super.onResume, again on every resume, and only while
        // SvConst.isSdkAd is true.
        if (SvConst.isSdkAd) SvGetViews.getBannerSmall(binding.ViewBannerSmall)
        super.onResume()
    }
}
