/*
 * Wraps the views of the textview_notice_message layout: a LinearLayout root plus a close TextView
 * and a message TextView. The inflate overloads turn the layout resource into a view tree and pass
 * it to bind, which finds the two children by id and stores them in final fields. Callers then use
 * getRoot for the container and the public fields for the text and close views. If either child is
 * missing, a NullPointerException naming that id is thrown.
 */
package com.sollemex.bannersdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollemex.bannersdk.R;

public final class TextviewNoticeMessageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout FrameTextNoticeMessage;

    @NonNull
    public final TextView mBtCloseNoticeMessage;

    @NonNull
    public final TextView mTvTextNoticeMessage;

    /**
     * Private, so instances come only from bind, after both children have been found.
     */
    private TextviewNoticeMessageBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout FrameTextNoticeMessage,
            @NonNull TextView mBtCloseNoticeMessage, @NonNull TextView mTvTextNoticeMessage) {
        this.rootView = rootView;
        this.FrameTextNoticeMessage = FrameTextNoticeMessage;
        this.mBtCloseNoticeMessage = mBtCloseNoticeMessage;
        this.mTvTextNoticeMessage = mTvTextNoticeMessage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TextviewNoticeMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the new root is not attached and gets no layout
        // params from any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextviewNoticeMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and then calling addView keeps the layout's own root
        // as the return value, since inflate with attach true returns the parent instead. A true
        // attachToParent needs a non-null parent, because addView is called on it.
        View root = inflater.inflate(R.layout.textview_notice_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextviewNoticeMessageBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so a missing view can be reported by resource name.
        int id;
        missingId: {
            // The root view doubles as FrameTextNoticeMessage, so the layout's root must be a
            // LinearLayout or this cast throws ClassCastException.
            LinearLayout FrameTextNoticeMessage = (LinearLayout) rootView;

            id = R.id.mBtCloseNoticeMessage;
            TextView mBtCloseNoticeMessage = ViewBindings.findChildViewById(rootView, id);
            if (mBtCloseNoticeMessage == null) {
                break missingId;
            }

            id = R.id.mTvTextNoticeMessage;
            TextView mTvTextNoticeMessage = ViewBindings.findChildViewById(rootView, id);
            if (mTvTextNoticeMessage == null) {
                break missingId;
            }

            return new TextviewNoticeMessageBinding((LinearLayout) rootView,
                    FrameTextNoticeMessage, mBtCloseNoticeMessage, mTvTextNoticeMessage);
        }
        // Reached only through break, so id still holds the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
