/*
 * Shows a full-screen, non-cancelable popup with a paged carousel of banners taken from
 * SvConst.popup_banner, skipping those whose popupLinkstoregoogle equals packageName. With two or
 * more banners, the list is padded with a copy of the last banner at the front and of the first at
 * the end, and the pager jumps silently between copies so paging seems endless. A main-looper
 * handler advances the pager every 5 seconds; each page selection reschedules it, and dismissal
 * removes it. Banner results go to mClickListener.onListener, while the close image may store a
 * do-not-remind date before calling onClickClose.
 */
package dialogs

import adapters.DotsAdapter
import adapters.PopupAdapter
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import app.config.AppInfo
import databinding.PagePopupBannerBinding
import com.sollemex.centersdk.R
import com.sollemex.data.SvConst
import com.sollemex.models.SvCheckVersionModels
import java.util.Calendar
import java.util.GregorianCalendar

class PopupBannerDialog(private val packageName: String = "") : DialogFragment() {
    private val binding: PagePopupBannerBinding by lazy {
        PagePopupBannerBinding.inflate(layoutInflater)
    }

    /**
     * Once onViewCreated runs, this holds the filtered banners plus, with two or more entries, the
     * two wrap-around copies, so its indices match pager positions.
     */
    val banners = arrayListOf<SvCheckVersionModels.DataRow.PopupBanner>()

    private var pagerAdapter: PopupAdapter? = null
    var indicatorAdapter: DotsAdapter? = null // Adapter for the indicator dots

    /**
     * Runs both the auto-slide task and the delayed dot refresh on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var autoSlideTask: Runnable? = null // Task to handle auto-sliding

    companion object {
        const val START_INDEX = 0
    }

    /**
     * The opener must assign this before the user closes the dialog or a banner reports a result;
     * reading an unset lateinit property throws.
     */
    lateinit var mClickListener : PopupClickListener

    interface PopupClickListener {
        fun onListener(result: String)
        fun onClickClose()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A copy the system recreates has lost what its opener handed in, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.root
    }

    private fun onCloseClicked(view: View) {

        // Stores today's date fields as strings next to the remember flag; Calendar.MONTH is
        // zero-based, so January is saved as "0".
        if (binding.checkboxRememberNoAlert.isChecked) {
            val c: Calendar = GregorianCalendar()
            AppInfo.setRememberNoAlert(binding.checkboxRememberNoAlert.isChecked)
            AppInfo.preferences.setPreferences(
                AppInfo.context,
                "KEY_PREFS_DAY",
                c[Calendar.DATE].toString()
            )
            AppInfo.preferences.setPreferences(
                AppInfo.context,
                "KEY_PREFS_MONTH",
                c[Calendar.MONTH].toString()
            )
            AppInfo.preferences.setPreferences(
                AppInfo.context,
                "KEY_PREFS_YEAR",
                c[Calendar.YEAR].toString()
            )
        }

        dialog!!.dismiss()
        mClickListener.onClickClose()
    }

    // Auto slide to the next banner
    private fun autoSlideBanner() {
        // Moves one page forward with animation; from the last real banner this lands on the
        // trailing copy, which onPageScrolled then swaps for the real first banner.
        val currentItem = binding.imageSlider.currentItem + 1
        binding.imageSlider.setCurrentItem(currentItem, true)
    }

    /**
     * Without this removal the task would keep cycling, because each slide selects a page and
     * onPageSelected posts the task again.
     */
    override fun onDismiss(dialog: DialogInterface) {
        autoSlideTask?.let { handler.removeCallbacks(it) } // Stop auto-slide when dialog is dismissed
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val displayMetrics =
            requireActivity().windowManager.defaultDisplay
        val displayRectangle = DisplayMetrics()
        displayMetrics.getMetrics(displayRectangle)
        val dialogWidth = displayRectangle.widthPixels
        val dialogHeight = displayRectangle.heightPixels

        // Uses the full display size in pixels; with isCancelable false, back presses and outside
        // touches do not close it, leaving the close image as the way out.
        dialog!!.window!!.setLayout(dialogWidth, dialogHeight)
        dialog!!.window!!.setBackgroundDrawableResource(R.color.sv_transparent)
        isCancelable = false
        dialog!!.show()

        if (SvConst.isCheckBox() == true) {
            binding.checkboxRememberNoAlert.visibility = View.VISIBLE
        } else {
            binding.checkboxRememberNoAlert.visibility = View.GONE
        }

        binding.imgClose.setOnClickListener {
            onCloseClicked(it)
        }

        // Banners whose store link equals packageName are dropped; the default empty packageName
        // only matches banners with an empty link.
        for (i in SvConst.popup_banner!!.indices) {
            if (SvConst.popup_banner!!.get(i).popupLinkstoregoogle != packageName) {
                banners.add(SvConst.popup_banner!!.get(i))
            }
        }

        // Example: filtered [A, B, C] becomes [C, A, B, C, A]; banners[1] is read after the first
        // insert, so it is still A.
        if (banners.size >= 2) {
            banners.add(START_INDEX, banners[banners.size - 1]) // Adding the last banner at the beginning
            banners.add(banners[1]) // Adding the first banner at the end
        }

        autoSlideTask = Runnable {
            autoSlideBanner() // This will trigger the auto-slide of banners
        }

        pagerAdapter = PopupAdapter(banners, requireActivity(),object : PopupAdapter.ResultCallback {
            override fun onResult(result: String) {
                mClickListener.onListener(result)
            }

            override fun onDismiss() {
            }
        })

        // Setup the indicator dots
        indicatorAdapter =
            DotsAdapter(START_INDEX + 1, banners) // Initialize the indicator with banners
        binding.dotTab.adapter = indicatorAdapter
        binding.dotTab.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

        binding.imageSlider.adapter = pagerAdapter

        // Setup the ViewPager2 with page change callbacks
        binding.imageSlider.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)

                // Handles infinite scrolling logic (to simulate endless scrolling)
                if (banners.size >= 2) {
                    // With the adapter list [C, A, B, C, A], settling on index 0 jumps to index 3
                    // (the real C), and settling on index 4 jumps to index 1 (the real A), both
                    // without animation.
                    if (positionOffsetPixels == 0) {
                        if (position == START_INDEX) { // Reached the copy of the last banner at the start
                            binding.imageSlider.setCurrentItem(
                                pagerAdapter!!.getPopupBanners().size - 2, false
                            )
                        } else if (position == pagerAdapter!!.getPopupBanners().size - 1) { // Reached the copy of the first banner at the end
                            binding.imageSlider.setCurrentItem(START_INDEX + 1, false)
                        }
                    }
                }
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                // Each selection restarts the 5 second countdown, so a manual swipe also delays
                // the next automatic slide.
                if (banners.size >= 2) {
                    // Reset auto-slide task on page change
                    autoSlideTask?.let { handler.removeCallbacks(it) }
                    autoSlideTask?.let { handler.postDelayed(it, 5000) }
                }

                // Update the indicator dots to reflect the current selected page
                handler.postDelayed({
                    indicatorAdapter = DotsAdapter(
                        binding.imageSlider.currentItem,
                        banners
                    )
                    binding.dotTab.adapter = indicatorAdapter
                    binding.dotTab.layoutManager =
                        LinearLayoutManager(binding.dotTab.context, LinearLayoutManager.HORIZONTAL, false)
                }, 50) // Delay in ms
            }
        })

        // Index 1 is the first real banner when the list is padded.
        binding.imageSlider.setCurrentItem(START_INDEX + 1, false)
        binding.imageSlider.setNestedScrollingEnabled(false)
        handler.postDelayed(autoSlideTask!!, 5000) // Start the auto-slide after 5 seconds

    }
}
