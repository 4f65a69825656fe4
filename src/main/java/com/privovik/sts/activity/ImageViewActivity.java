/*
 * Builds a single black ImageView in code as the whole screen and fills it from the extra; there
 * is no layout file.
 */
package com.privovik.sts.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.privovik.sts.App;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.model.Attachment;
import com.privovik.sts.utils.ImageUtil;
import com.privovik.sts.utils.ToastUtil;

/**
 * Full-screen view of one picture, given as the Attachment extra "annex": its local path when it
 * has one, otherwise its attr_url on the server. A tap closes the screen.
 */
public class ImageViewActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView imageView = new ImageView(this);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setBackgroundColor(Color.BLACK);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The view is set before the extra is checked, so even a failing start has a screen while
        // it finishes.
        setContentView(imageView);

        Attachment annex = (Attachment) getIntent().getSerializableExtra("annex");
        if (annex == null) {
            ToastUtil.showActivityParamsError(this);
            finish();
            // Returning stops the image code below from reading a null annex.
            return;
        }
        if (!TextUtils.isEmpty(annex.getPath())) {
            // A local path wins over attr_url; the file is decoded through ImageUtil.readBitMap
            // right here in onCreate.
            imageView.setImageBitmap(ImageUtil.readBitMap(annex.getPath()));
        } else {
            // Without a path the server file is loaded through the App's image loader into the
            // same view.
            App.getInstance().showImage(ImageUtil.getUrl(annex.getAttr_url()), imageView);
        }
    }
}
