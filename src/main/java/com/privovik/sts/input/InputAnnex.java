/*
 * Form field for attachments, built on InputBox, that shows them in a CategoryGallery fed by an
 * adapter supplied in the field's parameters. setBaseParams takes that adapter and calls refresh,
 * which builds either a read-only view (title plus gallery, or "无" when there are no attachments)
 * or an editable view (title, a hint button and the gallery). In the editable view the button
 * hands the gallery to inputClickListener, so the caller can act on it. verification rejects a
 * required field whose adapter holds no items.
 */
package com.privovik.sts.input;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.privovik.sts.R;
import com.privovik.sts.adapter.AnnexGalleryAdapter;
import com.privovik.sts.model.Attachment;
import com.privovik.sts.view.CategoryGallery;

import java.util.ArrayList;

public class InputAnnex extends InputBox {
	
	CategoryGallery gallery;
	Button btn_value;
	LinearLayout layout_v;
	
	/**
	 * Comes from the first info parameter in setBaseParams; verification counts its items.
	 */
	BaseAdapter adapter;
	
	public InputAnnex(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public InputAnnex(Context context) {
		super(context);
	}
	

	@Override
	public void initView() {
		super.initView();
		// Marks this box as an attachment input after the base views are set up.
		inputType = InputType.ANNEX;
	}
	
	@Override
	public void setBaseParams(InputInfo info) {
		super.setBaseParams(info);
		// Parameters are optional; when there are none, the adapter is left as it was.
		if(info.getParams()!=null&&info.getParams().length>=1){
			adapter = (BaseAdapter) info.getParams()[0];
			if(adapter instanceof AnnexGalleryAdapter){
				AnnexGalleryAdapter galleryAdapter = (AnnexGalleryAdapter)adapter;
				// Attachments can be deleted only in edit mode; display mode turns deletion off on
				// the gallery adapter.
				if(info.isDisplay()){
					galleryAdapter.setDeleteable(false);
				}else{
					galleryAdapter.setDeleteable(true);
				}
			}
		}
		
		// Rebuilds the views after the params are applied, so the new adapter and display flag
		// take effect.
		refresh();
	}

	@Override
	public boolean verification() {
		super.verification();
		if (required) {
			// A required field with no attachments shows a toast asking to add the titled item and
			// fails; optional fields always pass this check.
			if (adapter.getCount()==0) {
				Toast.makeText(getContext(),"请添加"+info.getTitle(), Toast.LENGTH_SHORT).show();
				return false;
			}
		}
		return true;
	}

	@Override
	public void refresh() {
		super.refresh();
		if(info.isDisplay()){
			
			layout_v = new LinearLayout(getContext());
			layout_v.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			layout_v.setOrientation(LinearLayout.VERTICAL);

			LinearLayout layout = new LinearLayout(getContext());
			layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			layout.setOrientation(LinearLayout.HORIZONTAL);
			
			if(info.isTitleVisable()){
				txt_title = new TextView(getContext());
				initTxt_title();
				txt_title.setText(info.getTitle());
				layout.addView(lyt_title);
				layout_v.addView(layout);
			}
			// The value list only decides whether a gallery is shown at all; the gallery's items
			// come from the adapter.
			ArrayList<Attachment> annexs = (ArrayList<Attachment>)info.getValue();
			if(annexs!=null&&annexs.size()>0){
				gallery = new CategoryGallery(getContext());
				gallery.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
				gallery.setPadding(padding_v, padding_v, padding_v, padding_v);
				gallery.setSpacing(20);
				gallery.setAdapter(adapter);
				layout_v.addView(gallery);
			}else{
				TextView txt_value = new TextView(getContext());
				txt_value.setPadding(padding_h, padding_v, padding_h, padding_v);
				txt_value.setTextColor(Color.BLACK);
				txt_value.setTextSize(value_font_size);
				txt_value.setText("无");
				txt_value.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
				layout.addView(txt_value);
				// The row is already attached when the title was shown, and ViewGroup.addView
				// throws for a view that has a parent, so it is added only when it has none.
				if(layout.getParent()==null){
					layout_v.addView(layout);
				}
			}
			addView(layout_v);
		}else{
			layout_v = new LinearLayout(getContext());
			layout_v.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			layout_v.setOrientation(LinearLayout.VERTICAL);

			initTxt_title();
			txt_title.setText(info.getTitle());
			LinearLayout layout = new LinearLayout(getContext());
			layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			layout.setOrientation(LinearLayout.HORIZONTAL);
			// Title and hint button share one centered horizontal row above the gallery.
			layout.setGravity(Gravity.CENTER);
			layout.addView(lyt_title);

			gallery = new CategoryGallery(getContext());
			gallery.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			gallery.setPadding(padding_v, padding_v, padding_v, padding_v);
			gallery.setSpacing(20);

			btn_value = new Button(getContext());
			btn_value.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int)getResources().getDimension(R.dimen.btn_height)));
			btn_value.setPadding(padding_h, padding_v, padding_h, padding_v);
			btn_value.setTextColor(Color.BLACK);
			btn_value.setTextSize(value_font_size);
			btn_value.setText(info.getHint());
			btn_value.setBackgroundResource(R.drawable.edt_bg);
			btn_value.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
					    if(inputClickListener!=null){
					    	// Passes the gallery itself so the listener can work with it; without
					    	// a listener the click does nothing.
					    	inputClickListener.onInputClickBefore(gallery);
					    }
				}
			});
			
			layout.addView(btn_value);
			layout_v.addView(layout);
			// The gallery is added below the row whether or not an adapter was supplied.
			if(adapter!=null){
				gallery.setAdapter(adapter);
			}
			layout_v.addView(gallery);
			addView(layout_v);
		}
	}
	
	
}
