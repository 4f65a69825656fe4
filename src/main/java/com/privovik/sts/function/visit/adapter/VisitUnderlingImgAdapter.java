/*
 * Shows a visit's attachment images in a RecyclerView and opens ShowPictureActivity when one is
 * tapped. A single attachment gets a large rectangular layout loaded through zoomShowImage, while
 * two or more use square grid tiles loaded through showImage. The adapter and its holders share
 * mData and read it live at holder creation, at bind and at click time, so setmData changes what
 * later binds and clicks see. A tap sends every image URL as JSON, together with the tapped view's
 * window position, the tapped index, a thumbnail size and three-column grid spacing.
 */
package com.privovik.sts.function.visit.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.activity.ShowPictureActivity;
import com.privovik.sts.model.Attachment;
import com.privovik.sts.utils.ImageUtil;
import com.privovik.sts.utils.NormalUtil;
import com.privovik.sts.utils.StringUtil;
import com.privovik.sts.utils.SystemConfig;
import com.privovik.sts.view.SquareImageView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class VisitUnderlingImgAdapter extends RecyclerView.Adapter<VisitUnderlingImgAdapter.MyViewHolder> {

    /**
     * Attachment list shown by the adapter. A null list gives zero items, and replacing it through
     * setmData affects holders already created.
     */
    private ArrayList<Attachment> mData;

    private Context context;

    public VisitUnderlingImgAdapter(Context context, ArrayList<Attachment> mData) {
        this.mData = mData;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout choice follows viewType, which getItemViewType derives from the list size.
        if(viewType==1){
            return new  MyViewHolder(LayoutInflater.from(context).inflate(R.layout.visit_underling_img_rectangle_item_layout,parent,false));
        }else {
            return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.visit_underling_img_item_layout, parent, false));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With exactly one attachment, every row uses type 1, the big rectangle layout; with 3
        // attachments, each row uses type 0, the square tile. A null list also gives type 0.
        return mData != null && mData.size() == 1 ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {

        return mData == null ? 0 : mData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private SquareImageView squareImageView;
        private ImageView imgView;
        public MyViewHolder(View itemView) {
            super(itemView);
            // Decides which view to look up from the current list size, not from viewType. It
            // agrees with getItemViewType because both test size == 1, and only one of the two
            // image fields is set.
            if(mData.size()==1){
                imgView=(ImageView)itemView.findViewById(R.id.visit_underling_big_img);
            }else {
                squareImageView = (SquareImageView) itemView.findViewById(R.id.visit_underling_img);
            }
        }

        public void bindData(final int position) {
            Attachment data = mData.get(position);
            // Uses the same size test as the constructor, so the image goes into the view field
            // that was actually looked up.
            if(mData.size()==1){
                loadImg(data.getAttr_url(), imgView);
            }else {
                String url = ImageUtil.getUrl(data.getAttr_url());
                App.getInstance().showImage(url,squareImageView);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(context, ShowPictureActivity.class);
                    Bundle bundle=new Bundle();
                    // The tapped view's position in its window is passed as x and y.
                    int location[] = new int[2];
                    v.getLocationInWindow(location);
                    int x = location[0];
                    int y = location[1];
                    bundle.putInt("x",x);
                    bundle.putInt("y",y);
                    Gson gson=new Gson();
                    // Every attachment URL goes into the bundle, not just the tapped one;
                    // "position" tells the viewer which one to start on.
                    List<String>imgs=new ArrayList<String>();
                    for(Attachment att:mData){
                        imgs.add(ImageUtil.getUrl(att.getAttr_url()));
                    }
                    bundle.putString("imgdatas",gson.toJson(imgs));
                    if(mData.size()>1) {
                        // Tile side in pixels is the screen width minus 90dp, minus two 3dp gaps,
                        // divided by 3 columns. For example, with a width of 1080, 90dp as 270 and
                        // 3dp as 9, this gives (1080 - 270 - 18) / 3 = 264. The key "hight" is
                        // spelled as the receiver reads it.
                        bundle.putInt("width", (SystemConfig.getWidth() - NormalUtil.dip2px(context, 90) - NormalUtil.dip2px(context, 3) * 2) / 3);
                        bundle.putInt("hight", (SystemConfig.getWidth() - NormalUtil.dip2px(context, 90) - NormalUtil.dip2px(context, 3) * 2) / 3);
                    }else {
                        // With a single image, position is 0 and the size comes from
                        // StringUtil.getThumbSize on that image's URL instead of the grid formula.
                        Point sizeData= StringUtil.getThumbSize(imgs.get(position));
                        bundle.putInt("width", sizeData.x);
                        bundle.putInt("hight",sizeData.y);
                    }
                    bundle.putInt("position",position);
                    // The column count and the 3dp gaps match the grid that the tile width above
                    // assumes.
                    bundle.putInt("column_num",3);
                    bundle.putInt("horizontal_space",NormalUtil.dip2px(context,3));
                    bundle.putInt("vertical_space",NormalUtil.dip2px(context,3));
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
        }
    }

    /**
     * Resolves the stored attachment path through ImageUtil.getUrl and loads it with
     * zoomShowImage.
     */
    private void loadImg(String img, ImageView imageView) {
        App.getInstance().zoomShowImage(ImageUtil.getUrl(img), imageView);

    }

    /**
     * Replaces the list reference, triggers a full rebind and returns the list that was passed in.
     */
    public ArrayList<Attachment> setmData(ArrayList<Attachment> mData) {
        this.mData = mData;
        notifyDataSetChanged();
        return this.mData;
    }

}
