/*
 * Binds DotAddImageActivity's annotated view fields to views found in a source by resource id, and
 * sends clicks on both the camera area and the submit button to the activity's one onViewClicked
 * handler, which tells them apart by view id; reset clears the bound fields.
 */
package com.privovik.sts.function.dot;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class DotAddImageActivity$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, final DotAddImageActivity target, Object source)
  {
    // findRequiredView fails rather than returning null when the id is absent, and the quoted text
    // names the field in that failure.
    target.imageNumb = ((TextView)finder.findRequiredView(source, R.id.dot_add_image_dianzhao, "field 'imageNumb'"));
    target.imageView = ((ImageView)finder.findRequiredView(source, R.id.dot_add_image_iv, "field 'imageView'"));
    target.camera = ((RelativeLayout)finder.findRequiredView(source, R.id.dot_add_camera_btn, "field 'camera' and method 'onViewClicked'"));
    target.camera.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        target.onViewClicked(view);
      }
    });
    target.imageTitle = ((TextView)finder.findRequiredView(source, R.id.dot_add_image_title_tv, "field 'imageTitle'"));
    target.hintTextTv = ((TextView)finder.findRequiredView(source, R.id.dot_add_hint_text_tv, "field 'hintTextTv'"));
    // The submit button has no field; only its click listener is attached.
    finder.findRequiredView(source, R.id.submit_camera_btn, "method 'onViewClicked'").setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        target.onViewClicked(view);
      }
    });
  }

  public static void reset(DotAddImageActivity target)
  {
    target.imageNumb = null;
    target.imageView = null;
    target.camera = null;
    target.imageTitle = null;
    target.hintTextTv = null;
  }
}
