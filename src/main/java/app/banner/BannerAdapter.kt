/*
 * Shows a list of in-app banner images and sends each tap to a screen chosen by the banner's type
 * string. onCreateViewHolder inflates the item layout and builds its binding by hand, and
 * getItemCount sizes the list from bannerList. onBindViewHolder loads each image with Glide and
 * attaches a click listener. Top-up banners get a signed JWT of user and request parameters
 * appended to their link. The PPP type builds the same kind of token, caches it in
 * SvConst.tokenPPP and reuses it on later taps.
 */
package app.banner

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.databinding.ItemBannerInappBinding
import app.config.AppPrefs
import app.config.AesEncryptor
import app.config.SignUtil
import com.bumptech.glide.Glide
import com.sollemex.centersdk.R
import com.sollemex.data.SvConst
import com.sollemex.data.SvParamUtil
import com.sollemex.view.SvWebViewActivity
import com.sollemex.view.lgsdk.models.SvInAppDataModels
import com.sollemex.view.login.SvLoginActivity
import io.jsonwebtoken.Jwts
import io.jsonwebtoken.security.Keys

/**
 * Every bind and tap path force-unwraps activity, so it must be non-null before any item is bound
 * or clicked.
 */
class BannerAdapter(
    val bannerList: ArrayList<SvInAppDataModels.Data.BannerList>,
    val activity: FragmentActivity?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val banners get() = bannerList

    /**
     * Wraps the hand-built binding so onBindViewHolder can reach imgSlide after checking the
     * holder type.
     */
    inner class BannerViewHolder(val imageBinding: ItemBannerInappBinding) : RecyclerView.ViewHolder(imageBinding.root)

    /**
     * A banner whose type is none of TUP, NEWS or PPP still loads its image, but tapping it does
     * nothing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        SvConst.loge("SvImageSlide ", "bannerList.size : ${bannerList.size}")
        if (holder is BannerViewHolder) {
            Glide.with(activity!!)
                .load(bannerList[position].image_banner)
                .into(holder.imageBinding.imgSlide)

            holder.imageBinding.imgSlide.setOnClickListener {
                if (bannerList[position].type == "TUP") {
                    // The image is disabled for 1000 ms before an activity starts, so a quick
                    // second tap cannot open the screen twice; both branches re-enable it through
                    // a main-looper post.
                    if(!AppPrefs.isLoggedIn()){
                        holder.imageBinding.imgSlide.isEnabled = false
                        Handler(Looper.getMainLooper()).postDelayed({ holder.imageBinding.imgSlide.isEnabled = true }, 1000)
                        val i = Intent(activity, SvLoginActivity::class.java)
                        activity!!.startActivity(i)
                    }else{
                        holder.imageBinding.imgSlide.isEnabled = false
                        Handler(Looper.getMainLooper()).postDelayed({ holder.imageBinding.imgSlide.isEnabled = true }, 1000)

                        // Signed parameters are packed into a JWT appended to the banner link
                        val builder = SvParamUtil.getParamsUid()
                        // The sign claim is an MD5 of a pipe-joined string made of fixed labels,
                        // the encrypted client id and SvConst.timeStamp. The ts claim carries that
                        // timestamp encrypted, so the receiver can rebuild and compare the
                        // signature.
                        val accountType = AesEncryptor.encrypt("s1")
                        val clientId = AesEncryptor.encrypt("SolleMex")
                        val plainText = StringBuilder().append("TopupStar|").append(clientId).append("|s1|").append("SolleMex|").append(SvConst.timeStamp)
                            .toString()
                        val sign = SignUtil.md5(plainText)
                        val ts = AesEncryptor.encrypt(SvConst.timeStamp)
                        builder.put("ts", ts)
                        builder.put("account_type", accountType)
                        builder.put("channel_id", clientId)
                        builder.put("sign", sign)
                        // Keys.hmacShaKeyFor rejects keys shorter than 256 bits with a
                        // WeakKeyException, so this byte array must stay at least 32 bytes long.
                        val keyBytes =
                            "PLACEHOLDER_JWT_SIGNING_KEY_0000".toByteArray(Charsets.UTF_8)
                        // The parameter map becomes the JWT payload, and the compact token is
                        // appended to link_banner with no separator.
                        val token = Jwts.builder()
                            .claims(builder)
                            .signWith(Keys.hmacShaKeyFor(keyBytes))
                            .compact()

                        val i = Intent(activity, SvWebViewActivity::class.java)
                        i.putExtra("title", activity!!.getString(R.string.coupon))
                        i.putExtra("link", bannerList[position].link_banner+token)
                        activity!!.startActivity(i)
                    }
                } else if (bannerList[position].type == "NEWS") {
                    // News banners open their link unchanged, with no login check and no token.
                    val i = Intent(activity, SvWebViewActivity::class.java)
                    i.putExtra("link", bannerList[position].link_banner)
                    i.putExtra("title","ข่าว")
                    activity!!.startActivity(i)

                }else if (bannerList[position].type == "PPP") {
                    val i = Intent(activity, SvWebViewActivity::class.java)
                    var link = ""
                    // The link is chosen in this order: a non-empty link_banner wins. Otherwise a
                    // logged-in user gets url_ppp plus a cached or new token, and a logged-out
                    // user gets url_ppp alone.
                    if (!bannerList[position].link_banner.isNullOrEmpty()){
                        link = bannerList[position].link_banner!!
                    }else {
                        if (AppPrefs.isLoggedIn()) {
                            // A cached token counts as missing when it is empty or the literal
                            // text "null".
                            if (SvConst.tokenPPP != "" && SvConst.tokenPPP != "null") {
                                link = SvConst.linkSdk?.url_ppp + SvConst.tokenPPP
                            } else {
                                val builder = SvParamUtil.getParamsUid()
                                val accountType = AesEncryptor.encrypt("s1")
                                val clientId = AesEncryptor.encrypt("SolleMex")
                                val plainText = StringBuilder().append("TopupStar|").append(clientId).append("|s1|").append("SolleMex|").append(SvConst.timeStamp)
                                    .toString()
                                val sign = SignUtil.md5(plainText)
                                val ts = AesEncryptor.encrypt(SvConst.timeStamp)
                                builder.put("ts", ts)
                                builder.put("account_type", accountType)
                                builder.put("channel_id", clientId)
                                // Unlike the top-up token, this payload also carries app_id.
                                builder.put("app_id","5")
                                builder.put("sign", sign)
                                val keyBytes =
                                    "PLACEHOLDER_JWT_SIGNING_KEY_0000".toByteArray(Charsets.UTF_8)
                                val token = Jwts.builder()
                                    .claims(builder)
                                    .signWith(Keys.hmacShaKeyFor(keyBytes))
                                    .compact()
                                // The token is cached so later taps skip re-signing until tokenPPP
                                // is cleared.
                                SvConst.tokenPPP = token
                                // If linkSdk is null, Kotlin's nullable string plus gives the text
                                // "null" followed by the token.
                                link = SvConst.linkSdk?.url_ppp + token
                            }

                        }else{
                            // Throws NullPointerException when linkSdk or its url_ppp is null.
                            link = SvConst.linkSdk?.url_ppp!!
                        }
                    }
                    i.putExtra("link", link)
                    i.putExtra("title","PlayPlayPlus")
                    activity!!.startActivity(i)
                }
            }

        }
    }

    /**
     * If img_slide is missing, this throws with the resource name in the message. The layout's
     * root must be a ConstraintLayout, or the cast below fails.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.sv_item_banner_inapp, parent, false)
        val imgSlide = R.id.img_slide
        val imageView = ViewBindings.findChildViewById<ImageView>(view, imgSlide)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(imgSlide))
        val binding = ItemBannerInappBinding(view as ConstraintLayout, imageView)
        return BannerViewHolder(binding)
    }
    override fun getItemCount(): Int {
        return bannerList.size
    }
}
