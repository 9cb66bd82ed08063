package com.github.dhaval2404.imagepicker;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the ImagePicker library (not served): the chain the app calls. The intent picks an
 * image through the system's picker (ACTION_GET_CONTENT of image/*); crop, compress and size
 * limits are not applied.
 */
public final class ImagePicker {
    public static final int RESULT_ERROR = 64;

    private ImagePicker() {}

    public static Builder with(Fragment fragment) {
        return new Builder();
    }

    public static String getError(Intent data) {
        String error = data == null ? null : data.getStringExtra("extra.error");
        return error != null ? error : "Unknown Error!";
    }

    public static final class Builder {
        public Builder crop() { return this; }

        public Builder compress(int maxSizeKb) { return this; }

        public Builder maxResultSize(int width, int height) { return this; }

        public void createIntent(Function1<? super Intent, Unit> onResult) {
            onResult.invoke(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"));
        }
    }
}
