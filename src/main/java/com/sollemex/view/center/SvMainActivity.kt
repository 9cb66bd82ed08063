package com.sollemex.view.center

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.FragmentStateCollectionAdapter
import app.adapter.TabAdapter
import app.billing.InAppHalfDialogFragment
import app.config.AppPrefs
import app.config.HttpRequest2
import center.CenterResponseHandler
import center.view.CenterLoadCallback
import com.bumptech.glide.Glide
import com.sollemex.centersdk.databinding.MainPageBinding
import com.sollemex.data.SvAppPreferences
import com.sollemex.data.SvConst
import com.sollemex.data.SvGetViews
import com.sollemex.data.SvParamUtil
import com.sollemex.thaipray.R
import com.sollemex.view.center.models.SvTabModels
import com.sollemex.view.login.SvLoginActivity

/**
 * The app centre (SvCenterShow.getMainCenter; extras "package", and "clickPPP" naming the tab to
 * open): the saved login's picture and coins, a tab strip over two pages, the centre page
 * (center.CenterFragment) and the games page (center.view.CenterFragment), and the small banner.
 * One request of url_center fills both pages through their own handlers.
 */
class SvMainActivity : AppCompatActivity() {
    val tag = "SvMainActivity"
    val binding by lazy { MainPageBinding.inflate(layoutInflater) }
    private val tabs = ArrayList<SvTabModels>()
    private var request: HttpRequest2? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        supportActionBar?.hide()
        intent.getStringExtra("package")?.let { SvConst.mainAppPackage = it }
        // No guide page here: opening the centre counts as its first opening and the guide's
        // acceptance, which the centre's web pages check before acting on a page's alert.
        SvAppPreferences.setPreferences(this, SvAppPreferences.KEY_PREFS_CHECK_OPEN_FIRST, true)
        SvAppPreferences.setPreferences(this, SvAppPreferences.KEY_PREFS_GUIDE_ACCEPT, true)

        tabs.add(SvTabModels(getString(R.string.sv_tab_center), true))
        tabs.add(SvTabModels(getString(R.string.sv_tab_games), false))
        binding.menuTab.adapter = TabAdapter(this, tabs, TabSelectListener(this))
        binding.menuTab.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        loadProfile()
        // The picture opens the profile (the login when logged out); the coins open the top-up.
        binding.imgProfile.setOnClickListener {
            if (AppPrefs.isLoggedIn) {
                binding.imgProfile.isEnabled = false
                val profile = ProfileDialogFragment()
                profile.mCallback = ProfileImageListener(profile, this)
                profile.show(supportFragmentManager, "profile")
            } else startActivity(Intent(this, SvLoginActivity::class.java).putExtra("fromMain", "true"))
        }
        binding.txtCoin.setOnClickListener {
            val topUp = InAppHalfDialogFragment()
            topUp.buyListener = ClickBuyListener(this)
            topUp.show(supportFragmentManager, "topup")
        }
        if (SvConst.isSdkAd && !SvConst.isUnlock) {
            SvGetViews.getBannerSmall(binding.bannerContainer)
        } else {
            binding.bannerContainer.visibility = View.GONE
        }

        request = HttpRequest2(this)
        // With a session token, the server's profile refreshes the header's picture and coins.
        if (AppPrefs.isLoggedIn && SvConst.token.isNotEmpty()) {
            request!!.requestPost(SvConst.linkSdk?.url_profile + SvConst.token, "", SvParamUtil.getParamsUid(), ProfileCallback(this))
        }
        request!!.requestGet("${SvConst.linkSdk?.url_center}?ver=5.0.0", "", object : HttpRequest2.RequestListener {
            override fun onSuccess(str: String) {
                showPages(str)
            }

            override fun onFailed(error: String) {
                SvConst.loge(tag, "center : $error")
            }
        })
    }

    /**
     * The pages come up with the first answer: each page's own handler fills its lists once its
     * view exists and before its first layout, whose scroll event would otherwise ask for more at once.
     */
    private fun showPages(body: String) {
        val fed = HashSet<Fragment>()
        val feed = object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                if (f is center.CenterFragment && fed.add(f)) CenterResponseHandler(f).onSuccess(body)
                if (f is center.view.CenterFragment && fed.add(f)) CenterLoadCallback(f).onSuccess(body)
            }
        }
        supportFragmentManager.registerFragmentLifecycleCallbacks(feed, false)
        // Pages the system restored with this screen have their views already.
        supportFragmentManager.fragments.forEach { f -> f.view?.let { feed.onFragmentViewCreated(supportFragmentManager, f, it, null) } }
        val centre = center.CenterFragment("", ArrayList(), ArrayList(), ArrayList(), ArrayList(), ArrayList(), ArrayList())
        val games = center.view.CenterFragment("", ArrayList(), ArrayList())
        binding.viewPager.adapter = FragmentStateCollectionAdapter(arrayListOf(centre, games), this)
        // The pages change through the tab strip only.
        binding.viewPager.isUserInputEnabled = false
        if (intent.getStringExtra("clickPPP") == "TAB_LG") selectTab(1)
    }

    private fun selectTab(position: Int) {
        tabs.forEachIndexed { i, tab -> tab.boo = i == position }
        binding.menuTab.adapter?.notifyDataSetChanged()
        binding.viewPager.setCurrentItem(position, false)
    }

    /** The header: the saved login's picture and coins; logged out, no picture and 0 coins. */
    fun loadProfile() {
        if (SvAppPreferences.getPreferences(this, SvAppPreferences.KEY_PREFS_LOGIN, false) == true) {
            Glide.with(this).load(SvAppPreferences.getPreferences(this, SvAppPreferences.KEY_PREFS_AVATAR, ""))
                .into(binding.imgProfile)
            binding.txtCoin.text = SvAppPreferences.getPreferences(this, SvAppPreferences.KEY_PREFS_COIN, "").toString()
        } else {
            Glide.with(this).clear(binding.imgProfile)
            binding.txtCoin.text = "0"
        }
    }

    override fun onResume() {
        super.onResume()
        // Back from the login or the top-up: the header follows the saved login.
        loadProfile()
        // Taps on the centre's apps and news close this gate until the user comes back.
        SvConst.clickAble = true
    }

    override fun onDestroy() {
        request?.cancel()
        super.onDestroy()
    }
}
