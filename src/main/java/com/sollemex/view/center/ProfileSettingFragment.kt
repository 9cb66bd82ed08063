/*
 * Shows a full-screen dialog where the user sees their avatar, name and idx from AppPrefs, picks
 * and crops a new picture, and edits their name. Views come from a lazily built binding that
 * checks the layout on first use. Tapping the picture or the edit icon launches ImagePicker
 * through imagePickerLauncher. onPickResult then loads the chosen image into imgProfile with
 * Glide, and once it is drawn, uploadProfileImage saves it as a PNG and posts it as multipart form
 * data with OkHttp. Closing by the back arrow or by cancelling calls mClickSettingListener, which
 * must be set before either happens.
 */
package com.sollemex.view.center

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings

import app.config.AppPrefs
import app.config.HttpRequest2
import app.profile.ProfileUploadCallback

import databinding.ProfileSettingBinding

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.github.dhaval2404.imagepicker.ImagePicker
import com.sollemex.centersdk.R
import com.sollemex.data.SvConst

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * onCreateView only returns the binding root; onViewCreated then sizes, shows and wires the
 * dialog.
 */
class ProfileSettingFragment : DialogFragment() {
    private var httpRequest: HttpRequest2? = null
    /**
     * It has no default, so the host must assign it before the dialog is closed. Otherwise reading
     * it in onCancelClicked or onDialogCancelled throws UninitializedPropertyAccessException.
     */
    lateinit var mClickSettingListener: OnSettingClickListener
    interface OnSettingClickListener {
        fun onSettingClicked()
    }
    /**
     * It stays null until onViewCreated registers it, and both launch helpers dereference it with
     * !!.
     */
    private var imagePickerLauncher: ActivityResultLauncher<Intent>? = null
    private val tag ="e"
    /**
     * It is built on first access, which is onCreateView returning binding.root; later reads reuse
     * the same views.
     */
    private val binding by lazy { createBinding() }
    /**
     * Runs the delayed re-enable callbacks on the main thread, where touching views is allowed.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val runnable = Runnable { }
    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Dismissing does not fire the cancel listener, so the host is notified here explicitly; back
     * presses and outside taps go through onDialogCancelled instead.
     */
    private fun onCancelClicked(view: View) {
        dialog!!.dismiss()
        mClickSettingListener.onSettingClicked()
    }
    private fun onPickImageClicked(view: View) {
        // The icon is disabled for one second, so a quick second tap cannot start another picker
        // before the first one opens.
        binding.imgEditPicture.isEnabled = false
        handler.postDelayed({
            reenableSelectButton()
        },1000)
        // ImagePicker builds a crop-then-compress intent, capped at about 1024 KB and 1080x1080
        // pixels. It hands the intent back through createIntent, so this fragment's own launcher
        // receives the result.
        ImagePicker.with(this@ProfileSettingFragment)
            .crop()
            .compress(1024)
            .maxResultSize(1080, 1080)
            .createIntent { intent ->
                launchIntent(intent)
            }
    }

    /**
     * Only RESULT_OK carries an image; ImagePicker.RESULT_ERROR shows the library's error text,
     * and any other code, such as a user cancel, shows a fixed toast.
     */
    private fun onPickResult(result: ActivityResult) {
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                val intent = result.data
                // The !! throws if a successful result arrives without a Uri.
                val fileUri = intent?.data!!
                // The progress frame is shown before the asynchronous Glide load starts.
                binding.framProgressBar4.visibility = View.VISIBLE
                Glide.with(requireActivity())
                    .load(fileUri)
                    .into(object : CustomTarget<Drawable>() {
                        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                            binding.imgProfile.setImageDrawable(resource)
                            // Glide finishes later, and uploadProfileImage uses requireContext,
                            // which throws once the fragment is detached, so the upload is skipped
                            // in that case.
                            if (isAdded) {
                                uploadProfileImage()
                            }
                        }
                        // Glide calls this when it clears the target, so imgProfile drops the old
                        // resource and shows the placeholder.
                        override fun onLoadCleared(placeholder: Drawable?) {
                            binding.imgProfile.setImageDrawable(placeholder)
                        }
                    })
            }
            ImagePicker.RESULT_ERROR -> {
                Toast.makeText(
                    requireContext(),
                    ImagePicker.getError(result.data),
                    Toast.LENGTH_SHORT
                ).show()
            }
            else -> {
                Toast.makeText(requireContext(), "Task Cancelled", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Runs the same picker flow as onPickImageClicked, but it starts from the profile image itself
     * and disables that image for the second instead.
     */
    private fun onPictureClicked(view: View) {
        binding.imgProfile.isEnabled = false
        handler.postDelayed({
            reenableEditButton()
        },1000)
        ImagePicker.with(this@ProfileSettingFragment)
            .crop()
            .compress(1024)
            .maxResultSize(1080, 1080)
            .createIntent { intent ->
                launchCropIntent(intent)
            }
    }

    /**
     * Fills the header from AppPrefs and attaches the click handlers; onViewCreated calls it once,
     * after the binding exists.
     */
    private fun bindListeners() {
        Glide.with(requireActivity()).load(AppPrefs.getAvatar())
            .into(binding.imgProfile)
        binding.tvName.text= AppPrefs.getName()
        binding.tvIdx.text= AppPrefs.getIdx()
        binding.imgProfile.setOnClickListener { view -> onPictureClicked(view) }
        binding.imgEditPicture.setOnClickListener { view -> onPickImageClicked(view)}
        binding.imgBack.setOnClickListener {view -> onCancelClicked(view) }
        binding.imgEditName.setOnClickListener { view -> showEditDialog(view) }
    }
    private fun uploadProfileImage() {
        // The bitmap is taken from what Glide has drawn into imgProfile, so this must run after
        // the load has finished; onPickResult calls it only once the picked image has been set.
        val bitmap = binding.imgProfile.drawable.toBitmap()
        // The bitmap is written to profile.png in the app-private profile_image directory,
        // replacing any earlier pick.
        val cw = ContextWrapper(requireContext())
        val directory = cw.getDir("profile_image", Context.MODE_PRIVATE)
        val file = File(directory, "profile.png")
        var fos: FileOutputStream? = null
        try {
            fos = FileOutputStream(file)
            // PNG is lossless, so the quality value 100 is ignored and the file size depends only
            // on the pixels.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
        } catch (e: Exception) {
            e.printStackTrace()

        } finally {
            // Closing sits in finally so the stream is released even when compress throws.
            try {
                fos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        directory.absolutePath
        // Resolves the same directory and file name again, so filepath names the file that was
        // just written.
        val file_image_local = ContextWrapper(context).getDir("profile_image", Context.MODE_PRIVATE)
        val filepath = File(file_image_local, "profile.png")

        // One form part named upload_image carries the file under its own name, profile.png.
        val request_body = MultipartBody.Builder().apply {
            setType(MultipartBody.FORM)
            addFormDataPart(
                "upload_image", filepath.name,
                filepath.asRequestBody("multipart/form-data".toMediaTypeOrNull())
            )
        }.build()
        val request = Request.Builder()
            .url(SvConst.getLinkSdk()?.url_uploadImage!!)
            .post(request_body)
            .build()
        // enqueue runs the call on OkHttp's background threads, and ProfileUploadCallback receives
        // this fragment to act on the response.
        OkHttpClient().newCall(request).enqueue(ProfileUploadCallback(this))
    }

    private fun reenableSelectButton() {
        binding.imgEditPicture.isEnabled = true
    }
    private fun reenableEditButton() {
        binding.imgProfile.isEnabled = true
    }
    /**
     * Both launch helpers start the same launcher, so either picker flow ends in onPickResult.
     */
    private fun launchIntent(intent: Intent) {
        imagePickerLauncher!!.launch(intent)
    }
    private fun launchCropIntent(intent: Intent) {
        imagePickerLauncher!!.launch(intent)
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    /**
     * Inflates page_setting without a parent and checks each required view in a fixed order.
     * missingId always holds the id being checked, so when a lookup returns null the exception
     * names that view. cardview_imgPro11, both linear layouts, progressBar4, textView and the two
     * hint texts must exist, but they are not kept in the binding.
     */
    private fun createBinding(): ProfileSettingBinding {
        val view = layoutInflater.inflate(R.layout.page_setting, null,
            false)
        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.cardview_imgPro11
        val cardviewImgPro11 =
            ViewBindings.findChildViewById<CardView?>(view, missingId)
        if (cardviewImgPro11 != null) {
            missingId = R.id.fram_progressBar4
            val framProgressBar4 =
                ViewBindings.findChildViewById<FrameLayout?>(view, missingId)
            if (framProgressBar4 != null) {
                missingId = R.id.imgBack
                val imgBack =
                    ViewBindings.findChildViewById<ImageView?>(view, missingId)
                if (imgBack != null) {
                    missingId = R.id.img_edit_name
                    val imgEditName =
                        ViewBindings.findChildViewById<ImageView?>(view, missingId)
                    if (imgEditName != null) {
                        missingId = R.id.img_edit_picture
                        val imgEditPicture =
                            ViewBindings.findChildViewById<ImageView?>(view, missingId)
                        if (imgEditPicture != null) {
                            missingId = R.id.img_profile
                            val imgProfile =
                                ViewBindings.findChildViewById<ImageView?>(view, missingId)
                            if (imgProfile != null) {
                                missingId = R.id.linearLayout
                                val linearLayout =
                                    ViewBindings.findChildViewById<LinearLayout?>(view, missingId)
                                if (linearLayout != null) {
                                    missingId = R.id.linearLayout2
                                    val linearLayout2 =
                                        ViewBindings.findChildViewById<LinearLayout?>(view, missingId)
                                    if (linearLayout2 != null) {
                                        missingId = R.id.progressBar4
                                        val progressBar4 =
                                            ViewBindings.findChildViewById<ProgressBar?>(view, missingId)
                                        if (progressBar4 != null) {
                                            missingId = R.id.textView
                                            val textview =
                                                ViewBindings.findChildViewById<TextView?>(view, missingId)
                                            if (textview != null) {
                                                missingId = R.id.tv_idx
                                                val tvIdx =
                                                    ViewBindings.findChildViewById<TextView?>(view, missingId)
                                                if (tvIdx != null) {
                                                    missingId = R.id.tv_idx_hint
                                                    val tvIdxHint =
                                                        ViewBindings.findChildViewById<TextView?>(view, missingId)
                                                    if (tvIdxHint != null) {
                                                        missingId = R.id.tv_name
                                                        val tvName =
                                                            ViewBindings.findChildViewById<TextView?>(view, missingId)
                                                        if (tvName != null) {
                                                            missingId = R.id.tv_name_hint
                                                            val tvNameHint =
                                                                ViewBindings.findChildViewById<TextView?>(view, missingId)
                                                            if (tvNameHint != null) {
                                                                // The layout root must be a ConstraintLayout, or
                                                                // this cast throws ClassCastException.
                                                                return ProfileSettingBinding(
                                                                    view as ConstraintLayout,
                                                                    framProgressBar4,
                                                                    imgBack,
                                                                    imgEditName,
                                                                    imgEditPicture,
                                                                    imgProfile,
                                                                    tvIdx,
                                                                    tvName
                                                                )
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only after a lookup returned null; getResourceName turns the numeric id
        // into a readable package:type/name string for the message.
        val missingResourceId = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(missingResourceId))
    }
    override fun onDestroy() {
        // Cancels work held by the HttpRequest2 created in onViewCreated; the OkHttp upload call
        // is not stored, so it is not cancelled here.
        httpRequest?.cancel()
        super.onDestroy()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stretches the dialog window to the full screen with a transparent background, so only
        // the layout's own views draw.
        dialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog!!.window!!.setBackgroundDrawableResource(R.color.sv_transparent)
        httpRequest = HttpRequest2(requireActivity())
        bindListeners()
        dialog!!.show()
        // A back press or an outside touch cancels the dialog, and this reports it to the host
        // just as the back arrow does.
        dialog!!.setOnCancelListener {
            onDialogCancelled(it)
        }
        // Every picker launch, from either image view, is delivered back to onPickResult through
        // this one registration.
        imagePickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onPickResult(it)
        }
    }

    private fun onDialogCancelled(dialog: DialogInterface) {
        mClickSettingListener.onSettingClicked()
    }
    /**
     * Uses childFragmentManager so the name dialog belongs to this fragment;
     * ProfileRefreshListener updates tvName when the dialog confirms.
     */
    private fun showEditDialog(view: View) {
        val editDialog = EditNameDialog()
        editDialog.confirmListener = ProfileRefreshListener(this)
        editDialog.show(childFragmentManager, "edit")
    }

    /**
     * It is nested rather than inner, so it holds the fragment explicitly. It rereads the name
     * from AppPrefs instead of receiving it, so tvName shows whatever AppPrefs holds when
     * onNameChanged runs.
     */
    class ProfileRefreshListener(private val fragment: ProfileSettingFragment): EditNameDialog.NameChangeListener {
        override fun onNameChanged() {
            fragment.binding.tvName.text= AppPrefs.getName()
        }
    }
}
