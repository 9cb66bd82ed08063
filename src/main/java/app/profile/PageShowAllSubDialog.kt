/*
 * Shows a full-screen, transparent dialog holding a ViewPager2 of up to five sheet fragments. The
 * banner position and the digits in the app code decide which sheets appear and in what order.
 * Every sheet gets a back listener that points at this dialog. That listener, the activity back
 * callback and onPause each call SvConst.setClickAble(true). The listener and the back callback
 * also dismiss the dialog. onViewCreated builds the pages and registers the back callback, and
 * onPause removes that callback again.
 */
package app.profile

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.adapter.FragmentStateListAdapter
import app.config.AppInfo
import databinding.PageShowAllSubBinding
import com.sollemex.centersdk.R
import com.sollemex.data.SvConst
import dialogs.FifthSheetFragment
import dialogs.FirstSheetFragment
import dialogs.LottoCheckFragment
import dialogs.SecondSheetFragment
import dialogs.ZodiacFragment

/**
 * bannerPosition selects the page order; only 1, 2, 4, 5 and 6 add pages, so the default 0 leaves
 * the pager empty. userInputEnabled turns swiping on or off, and it is off by default.
 */
class PageShowAllSubDialog(private val bannerPosition: Int = 0, private val userInputEnabled: Boolean = false) :
    DialogFragment() {

    /**
     * The binding is inflated with the fragment's own layoutInflater on first access, and later
     * accesses reuse that same view tree.
     */
    private val binding: PageShowAllSubBinding by lazy { PageShowAllSubBinding.inflate(layoutInflater) }

    /**
     * Assigned in onViewCreated and read in onPause, so onViewCreated has to run before the dialog
     * pauses.
     */
    private lateinit var backCallback: OnBackPressedCallback

    /**
     * The same list instance is handed to the pager adapter, so it holds the pages in display
     * order.
     */
    private val fragments = ArrayList<Fragment>()

    private lateinit var pagerAdapter: FragmentStateListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A copy the system recreates has lost the page order and its sheets' listeners, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Returns the root of the lazily inflated binding; this is where the layout is first
        // inflated.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stretches the dialog window to the full screen in both directions, and the transparent
        // background lets the pages' own drawing show. The !! calls throw if the fragment has no
        // dialog or window.
        dialog!!.window!!.setLayout(MATCH_PARENT, MATCH_PARENT)
        dialog!!.window!!.setBackgroundDrawableResource(R.color.sv_transparent)
        dialog!!.show()

        // Clears any pages from an earlier view creation, so the indexed adds below start again at
        // 0. add(index) accepts indexes up to the current size, so each add here simply appends.
        fragments.clear()

        // New sheet instances are built on every view creation, and each gets its own listener
        // that holds this dialog.
        val fragment1 = FirstSheetFragment()
        fragment1.mClickListener = FirstBackListener(this)

        val fragment2 = SecondSheetFragment()
        fragment2.listener = SecondBackListener(this)

        val fragment3 = LottoCheckFragment()
        fragment3.mClickListener = ThirdBackListener(this)

        val fragment4 = ZodiacFragment()
        fragment4.clickListener = FourthBackListener(this)

        val fragment5 = FifthSheetFragment()
        fragment5.mClickListener = FifthBackListener(this)

        // Page order depends on the tapped banner and on the app code
        when (bannerPosition) {
            // Each branch tests the app code for the digits "5", "6", "2", "4" and "1" in that
            // order, and the first match wins. A code of "52" therefore takes the "5" branch. The
            // matched digit leaves out one sheet: "5" drops the first sheet, "6" the second, "2"
            // LottoCheckFragment, "4" ZodiacFragment and "1" the fifth sheet.
            1 -> {
                if (AppInfo.code().contains("5")) {
                    fragments.add(0, fragment5)
                    fragments.add(1, fragment2)
                    fragments.add(2, fragment3)
                    fragments.add(3, fragment4)
                } else if (AppInfo.code().contains("6")) {
                    fragments.add(0, fragment5)
                    fragments.add(1, fragment1)
                    fragments.add(2, fragment3)
                    fragments.add(3, fragment4)
                } else if (AppInfo.code().contains("2")) {
                    fragments.add(0, fragment5)
                    fragments.add(1, fragment1)
                    fragments.add(2, fragment2)
                    fragments.add(3, fragment4)
                } else if (AppInfo.code().contains("4")) {
                    fragments.add(0, fragment5)
                    fragments.add(1, fragment1)
                    fragments.add(2, fragment2)
                    fragments.add(3, fragment3)
                } else if(AppInfo.code().contains("1")) {
                    fragments.add(0, fragment3)
                    fragments.add(1, fragment1)
                    fragments.add(2, fragment2)
                    fragments.add(3, fragment4)
                } else {
                    // When no digit matches, all five sheets are shown.
                    fragments.add(0, fragment5)
                    fragments.add(1, fragment3)
                    fragments.add(2, fragment1)
                    fragments.add(3, fragment2)
                    fragments.add(4, fragment4)
                }
            }
            // Banner 2 follows the same digit rule. Every digit branch except "2" opens on
            // LottoCheckFragment, and "2" opens on ZodiacFragment.
            2 -> {
                if (AppInfo.code().contains("5")) {
                    fragments.add(0, fragment3)
                    fragments.add(1, fragment2)
                    fragments.add(2, fragment4)
                    fragments.add(3, fragment5)
                } else if (AppInfo.code().contains("6")) {
                    fragments.add(0, fragment3)
                    fragments.add(1, fragment1)
                    fragments.add(2, fragment4)
                    fragments.add(3, fragment5)
                } else if (AppInfo.code().contains("2")) {
                    fragments.add(0, fragment4)
                    fragments.add(1, fragment5)
                    fragments.add(2, fragment1)
                    fragments.add(3, fragment2)
                } else if (AppInfo.code().contains("4")) {
                    fragments.add(0, fragment3)
                    fragments.add(1, fragment5)
                    fragments.add(2, fragment1)
                    fragments.add(3, fragment2)
                } else if(AppInfo.code().contains("1")) {
                    fragments.add(0, fragment3)
                    fragments.add(1, fragment1)
                    fragments.add(2, fragment2)
                    fragments.add(3, fragment4)
                } else {
                    fragments.add(0, fragment3)
                    fragments.add(1, fragment1)
                    fragments.add(2, fragment2)
                    fragments.add(3, fragment4)
                    fragments.add(4, fragment5)
                }
            }
            // Banner 4 uses the same digit rule. Most branches open on ZodiacFragment, but "4"
            // opens on the fifth sheet.
            4 -> {
                if (AppInfo.code().contains("5")) {
                    fragments.add(0, fragment4)
                    fragments.add(1, fragment5)
                    fragments.add(2, fragment2)
                    fragments.add(3, fragment3)
                } else if (AppInfo.code().contains("6")) {
                    fragments.add(0, fragment4)
                    fragments.add(1, fragment5)
                    fragments.add(2, fragment1)
                    fragments.add(3, fragment3)
                } else if (AppInfo.code().contains("2")) {
                    fragments.add(0, fragment4)
                    fragments.add(1, fragment5)
                    fragments.add(2, fragment1)
                    fragments.add(3, fragment2)
                } else if (AppInfo.code().contains("4")) {
                    fragments.add(0, fragment5)
                    fragments.add(1, fragment1)
                    fragments.add(2, fragment2)
                    fragments.add(3, fragment3)
                } else if(AppInfo.code().contains("1")) {
                    fragments.add(0, fragment4)
                    fragments.add(1, fragment1)
                    fragments.add(2, fragment2)
                    fragments.add(3, fragment3)
                } else {
                    fragments.add(0, fragment4)
                    fragments.add(1, fragment5)
                    fragments.add(2, fragment3)
                    fragments.add(3, fragment1)
                    fragments.add(4, fragment2)
                }
            }
            // Banner 5 uses the same digit rule. In this case only the "5" branch does not open on
            // the first sheet.
            5 -> {
                if (AppInfo.code().contains("5")) {
                    fragments.add(0, fragment2)
                    fragments.add(1, fragment3)
                    fragments.add(2, fragment4)
                    fragments.add(3, fragment5)
                } else if (AppInfo.code().contains("6")) {
                    fragments.add(0, fragment1)
                    fragments.add(1, fragment3)
                    fragments.add(2, fragment4)
                    fragments.add(3, fragment5)
                } else if (AppInfo.code().contains("2")) {
                    fragments.add(0, fragment1)
                    fragments.add(1, fragment2)
                    fragments.add(2, fragment4)
                    fragments.add(3, fragment5)
                } else if (AppInfo.code().contains("4")) {
                    fragments.add(0, fragment1)
                    fragments.add(1, fragment2)
                    fragments.add(2, fragment3)
                    fragments.add(3, fragment5)
                } else if(AppInfo.code().contains("1")) {
                    fragments.add(0, fragment1)
                    fragments.add(1, fragment2)
                    fragments.add(2, fragment3)
                    fragments.add(3, fragment4)
                } else {
                    fragments.add(0, fragment1)
                    fragments.add(1, fragment2)
                    fragments.add(2, fragment4)
                    fragments.add(3, fragment5)
                    fragments.add(4, fragment3)
                }
            }
            // Banner 6 uses the same digit rule. Any banner value not listed falls through and
            // adds nothing, which leaves an empty pager.
            6 -> {
                if (AppInfo.code().contains("5")) {
                    fragments.add(0, fragment2)
                    fragments.add(1, fragment3)
                    fragments.add(2, fragment4)
                    fragments.add(3, fragment5)
                } else if (AppInfo.code().contains("6")) {
                    fragments.add(0, fragment3)
                    fragments.add(1, fragment4)
                    fragments.add(2, fragment5)
                    fragments.add(3, fragment1)
                } else if (AppInfo.code().contains("2")) {
                    fragments.add(0, fragment2)
                    fragments.add(1, fragment4)
                    fragments.add(2, fragment5)
                    fragments.add(3, fragment1)
                } else if (AppInfo.code().contains("4")) {
                    fragments.add(0, fragment2)
                    fragments.add(1, fragment3)
                    fragments.add(2, fragment5)
                    fragments.add(3, fragment1)
                } else if(AppInfo.code().contains("1")) {
                    fragments.add(0, fragment2)
                    fragments.add(1, fragment3)
                    fragments.add(2, fragment4)
                    fragments.add(3, fragment1)
                } else {
                    fragments.add(0, fragment2)
                    fragments.add(1, fragment4)
                    fragments.add(2, fragment5)
                    fragments.add(3, fragment3)
                    fragments.add(4, fragment1)
                }
            }
        }

        // Logs the banner position at error level under the "SvShowSubAll" tag.
        Log.e("SvShowSubAll","bannerPosition : "+bannerPosition)
        // The adapter is bound to this dialog, so the pages' fragments go with it.
        pagerAdapter = FragmentStateListAdapter(fragments, this)
        // Attaches the adapter, so the pager starts creating pages from the list built above.
        binding.pager.adapter = pagerAdapter
        // Each override only forwards to ViewPager2's base callback, so this registration adds no
        // behavior of its own.
        binding.pager.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
            }

            override fun onPageScrolled(
                position: Int, positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }
        })
        // With swiping off, which is the default, nothing in this class moves the pager past page
        // 0.
        binding.pager.isUserInputEnabled = userInputEnabled
        // Shows page 0, which is the first sheet added by the branch that was selected above.
        binding.pager.setCurrentItem(0,true);
        val onBackPressedDispatcher = requireActivity().onBackPressedDispatcher
        // The callback is created enabled. The dispatcher gives a back press to the most recently
        // added enabled callback first, so this one runs before callbacks the activity added
        // earlier.
        backCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                SvConst.setClickAble(true)
                dialog!!.dismiss()
            }
        }
        // The callback is registered with the activity as its lifecycle owner, so it lasts as long
        // as the activity does and not as long as this dialog. That is why onPause removes it by
        // hand.
        onBackPressedDispatcher.addCallback(requireActivity(), backCallback)
    }

    /**
     * This runs whenever the dialog pauses, including on dismissal, so the click flag is restored
     * even when no back path was used.
     */
    override fun onPause() {
        super.onPause()
        SvConst.setClickAble(true)
        // Unregisters the callback, so later back presses go to the activity's other handlers.
        backCallback.remove()
    }
}
