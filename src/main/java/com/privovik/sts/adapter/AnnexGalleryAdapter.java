/*
 * Shows attachments in a gallery. Image types render a thumbnail, taken from the server URL or a
 * local file, that opens ImageViewActivity. Other types show an icon chosen by file type; tapping
 * one opens the local file or first downloads it on a background thread. Confirmed deletions move
 * items from annexs into delete_annex, and deleteAnnex later posts their ids to the server.
 * Downloads share the thread, down, service and hashMap fields, and the handler hides a row's
 * progress bar when a download finishes or fails.
 */
package com.privovik.sts.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.privovik.commonlibrary.net.EventFinish;
import com.privovik.commonlibrary.net.NetWork;
import com.privovik.commonlibrary.utils.Logs;
import com.privovik.commonlibrary.utils.SDCardUtil;
import com.privovik.commonlibrary.utils.StringUtil;
import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.activity.ImageViewActivity;
import com.privovik.sts.download.DownloadFinishListener;
import com.privovik.sts.download.DownloadProgressListener;
import com.privovik.sts.download.FileDownloader;
import com.privovik.sts.download.FileService;
import com.privovik.sts.model.Attachment;
import com.privovik.sts.net.Http;
import com.privovik.sts.utils.AndroidFileUtil;
import com.privovik.sts.utils.ImageUtil;
import com.privovik.sts.utils.MessageBoxUtil;
import com.privovik.sts.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 附件画廊
 * 
 */
@SuppressLint("InflateParams")
public class AnnexGalleryAdapter extends BaseAdapter{
	@SuppressWarnings("unused")
	private static final String TAG = "AnnexGalleryAdapter";

	ArrayList<Attachment> annexs;
	Context context;
	LayoutInflater inflater;
	/**
	 * Thumbnail size in pixels from gallery_item_width, used for both width and height.
	 */
	int width;
	boolean deleteable=true;

	/**
	 * Maps each attachment's attr_url to its FileDownloader, so a later tap on the same attachment
	 * pauses or resumes it instead of creating a new loader.
	 */
	HashMap<String, FileDownloader> hashMap;

	/**
	 * Only one download thread exists at a time; a new one is created only when none exists or the
	 * previous one has terminated.
	 */
	DownDocment thread=null;
	boolean down=false;
	FileService service=null;
	/**
	 * When set, image taps call this listener instead of opening the image viewer.
	 */
	android.view.View.OnLongClickListener onLongClickListener=null;

	public AnnexGalleryAdapter(Context context,
			ArrayList<Attachment> annexs) {
		inflater = LayoutInflater.from(context);
		this.annexs = annexs;
		this.context = context;
		this.width = context.getResources().getDimensionPixelSize(
				R.dimen.gallery_item_width);
		this.hashMap = new HashMap<String, FileDownloader>();
	}

	public void setData(ArrayList<Attachment> annexs) {
		this.annexs = annexs;
	}

	@Override
	public int getCount() {
		return annexs == null ? 0 : annexs.size();
	}

	@Override
	public Object getItem(int position) {
		return annexs.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int i, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		final Attachment annex;
		final ProgressBar progressBar;
		// Positions past the end of the list return convertView unchanged, which may be null.
		if (i > annexs.size() - 1)
			return convertView;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.d_annex_gallery, null);

			holder.txt_title = (TextView) convertView
					.findViewById(R.id.d_annex_gallery_title);
			holder.txt_msg = (TextView) convertView
					.findViewById(R.id.d_annex_gallery_msg);
			holder.img_pic = (ImageView) convertView
					.findViewById(R.id.d_annex_gallery_img);
			holder.btn_del = (ImageButton) convertView
					.findViewById(R.id.d_annex_gallery_del);
			holder.probar = (ProgressBar) convertView
					.findViewById(R.id.d_annex_gallery_probar);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		progressBar = holder.probar;
		annex = annexs.get(i);
		// Title and message are hidden, but their texts are still set.
		holder.txt_title.setVisibility(View.GONE);
		holder.txt_msg.setVisibility(View.GONE);
		holder.txt_title.setText(StringUtil.isEmpty(annex.getType()) ? "" : annex.getType());
		holder.txt_msg.setText(annex.getMemo());
		
		// The type is matched as a whole entry of this pipe-delimited list. The match is
		// case-sensitive, so both lower and upper case forms are listed.
		if ("|gif|jpg|jpeg|png|GIF|JPG|JPEG|PNG|".contains("|" + annex.getFile_type() + "|")) {
			// With no local path, the image is fetched by App.showImage from HTTP_ROOT + attr_url;
			// otherwise it is decoded from the local file.
			if (TextUtils.isEmpty(annex.getPath()))
			App.getInstance().showImage(NetWork.HTTP_ROOT + annex.getAttr_url(),
					holder.img_pic, width, width);
		else {
				holder.img_pic.setImageBitmap(ImageUtil.readBitMap(annex
						.getPath()));
		}
		holder.img_pic.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (AnnexGalleryAdapter.this.onLongClickListener == null) {
					Intent intent = new Intent(context,
							ImageViewActivity.class);
					intent.putExtra("annex", annex);
					context.startActivity(intent);
				} else {
					AnnexGalleryAdapter.this.onLongClickListener.onLongClick(v);
				}
			}
		});

			holder.img_pic.setTag(i);
			holder.probar.setVisibility(View.GONE);
		} else {
			Resources res = context.getResources();
			// The icon is looked up by name: file type "pdf" looks for drawable ic_att_pdf.
			// getIdentifier returns 0 when there is no such drawable, which falls back to
			// ic_att_doc.
			int res_id = res.getIdentifier("ic_att_" + annex.getFile_type(), "drawable", context.getPackageName());

			if (res_id == 0)
				holder.img_pic.setImageResource(R.drawable.ic_att_doc);
			else
				holder.img_pic.setImageResource(res_id);
			holder.txt_msg.setText(annex.getFile_name());
			holder.img_pic.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// A visible progress bar means this row's download is still running.
					if (progressBar.getVisibility() == View.VISIBLE)
						ToastUtil.show("正在下载文件中，请稍后...");
					else {
						File file;
						// The default location, APP_ROOT_PATH/docment/file_name, is the same
						// folder the downloader writes to.
						if (StringUtil.isEmpty(annex.getPath()))
							file = new File(SDCardUtil.APP_ROOT_PATH + "/docment/" + annex.getFile_name());
						else
							file = new File(annex.getPath());

						if (service == null)
							service = new FileService(context);

						// The file is opened only when it exists and service.queryByurl returns
						// false for its URL; otherwise the download path runs.
						if (file.exists()&& !service.queryByurl(NetWork.HTTP_ROOT+ annex.getAttr_url())) {
							annex.setPath(file.getAbsolutePath());
							// Opening is tried only from an Activity context, and a failure to
							// start the viewer shows a toast.
							if (context instanceof Activity)
							try {
									context.startActivity(AndroidFileUtil.openFile(file));
							} catch (Exception e) {
									ToastUtil.show("打开文件失败");
							}
						} else {
							// A terminated Thread cannot be restarted, so a new one is made; a
							// thread that is still running leads to the busy toast instead.
							if (thread == null)
								thread = new DownDocment(i, progressBar);
							else if (thread.getState() == Thread.State.TERMINATED)
								thread = new DownDocment(i, progressBar);

							if (thread.getState() == Thread.State.NEW) {
								thread.start();
								down = true;
								progressBar.setVisibility(View.VISIBLE);
							} else
								ToastUtil.show("正在下载文件中，请稍后...");
						}
					}
				}
			});

		}

		holder.btn_del.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				MessageBoxUtil.ShowTwo(context, "提示", "您确定要删除这个附件吗？",
						new EventFinish() {
							@Override
							public void onFinish(Object obj) {
								if (obj != null) {
									// i is the position captured when this view was bound. The
									// item is recorded before removal so that deleteAnnex can send
									// its id.
									delete_annex.add(annexs.get(i));
									annexs.remove(i);
									notifyDataSetChanged();
								}
							}
						});
			}
		});
		
		if(deleteable){
			holder.btn_del.setVisibility(View.VISIBLE);
		}else{
			holder.btn_del.setVisibility(View.GONE);
		}

		return convertView;
	}

	private class ViewHolder {
		TextView txt_title, txt_msg;
		ImageView img_pic;
		ImageButton btn_del;
		ProgressBar probar;
	}

	public void setOnLongClickListener(OnLongClickListener onLongClickListener) {
		this.onLongClickListener = onLongClickListener;
	}
	
	public AnnexGalleryAdapter setDeleteable(boolean deleteable) {
		this.deleteable = deleteable;
		return this;
	}
	
	/**
	 * Posts the collected ids. With more than one, they are comma-joined, so ids 3 and 7 give
	 * "3,7" for delete_attachment. With exactly one whose id is positive, it goes to
	 * delete_attachment_byid. An empty list sends nothing. Responses are ignored, delete_annex is
	 * not cleared here, and context must be an Activity for the cast.
	 */
	public void deleteAnnex() {
		if (delete_annex.size() > 1) {
			String ids = "";
			for (int i = 0; i < delete_annex.size(); i++) {
				Attachment att = delete_annex.get(i);
				ids += att.getId();
				if (i != delete_annex.size() - 1)
					ids += ",";
			}
			ContentValues vs = new ContentValues();
			vs.put("ids", ids);
			Http.POST((Activity) context, NetWork.HTTP_ROOT+ "action/delete_attachment.action", vs, new EventFinish() {
				@Override
				public void onFinish(Object obj) {
				}
			});
		} else if (delete_annex.size() == 1) {
			Attachment att = delete_annex.get(0);
			if (att.getId() > 0) {
				ContentValues vs = new ContentValues();
				vs.put("id", att.getId());
				Http.POST((Activity) context, NetWork.HTTP_ROOT+ "action/delete_attachment_byid.action", vs,new EventFinish() {
					@Override
					public void onFinish(Object obj) {
					}
				});
			}

		}
	}
	
	ArrayList<Attachment> delete_annex = new ArrayList<Attachment>();

	/**
	 * Created with the looper of the thread that constructs the adapter; view changes from
	 * download callbacks go through it.
	 */
	Handler handler = new MyHandler();

	/**
	 * Prepares a Looper on its own thread and starts or toggles the download through setPaused.
	 * The loop keeps running until the finish listener quits it, and ends at once if setPaused
	 * returns false.
	 */
	private class DownDocment extends Thread {
		int index;
		ProgressBar progressBar;
		Looper looper;

		public DownDocment(int index, ProgressBar progressBar) {
			this.index = index;
			this.progressBar = progressBar;
		}

		/**
		 * For a URL with no loader yet, this creates a FileDownloader into APP_ROOT_PATH/docment,
		 * registers its listeners, starts it, stores it in hashMap and returns true. An exception
		 * shows a toast, hides the bar and returns false. For an existing loader, downstate 1
		 * pauses it and returns false; any other downstate resumes it and returns true.
		 */
		public boolean setPaused(int index) {
			final Attachment annex = annexs.get(index);
			FileDownloader loader;
			if (hashMap.get(annex.getAttr_url()) == null) { // 还未下载

				try {
					loader = new FileDownloader(context, annex, new File(
							SDCardUtil.APP_ROOT_PATH + "/docment"), 1);
					loader.setDownloadListener(new DownloadProgressListener() {
						@Override
						public void onDownloadSize(int size) {
							Logs.e("size=" + size + ",length="
									+ annex.getSize());
						}
					});
					loader.setFinishListener(new DownloadFinishListener() {
						@Override
						public void onFinished() {
							Logs.e(annex.getFile_name() + "已经下载完成!");
							// The bar is hidden through the handler so the view change runs on the
							// handler's looper.
							Message msg = handler.obtainMessage();
							msg.obj = progressBar;
							handler.sendMessage(msg);
							down = false;
							// Read once into a local so the null check and quit use the same
							// thread reference.
							DownDocment current = thread;
							if (current != null && current.looper != null)
								current.looper.quit();

							File file = new File(SDCardUtil.APP_ROOT_PATH
									+ "/docment/" + annex.getFile_name());
							if (file.exists()) {
								annex.setPath(file.getAbsolutePath());
								if (context instanceof Activity) {
									context.startActivity(AndroidFileUtil.openFile(file));
								}
							}
						}
					});
					loader.download();
					// The loader is stored only after download() returns without throwing.
					hashMap.put(annex.getAttr_url(), loader);
					return true;
				} catch (Exception e) {
					ToastUtil.show("下载失败！");
					Message msg = handler.obtainMessage();
					msg.obj = progressBar;
					handler.sendMessage(msg);
					e.printStackTrace();
				}
			} else {
				loader = hashMap.get(annex.getAttr_url());
				if (annex.getDownstate() != 1) {
					loader.setPaused(false);
					return true;
				} else
					loader.setPaused(true);
			}

			return false;
		}

		public void run() {
			// prepare must come first, or myLooper returns null.
			Looper.prepare();
			looper = Looper.myLooper();

			if (!setPaused(index))
				looper.quit();

			Looper.loop();
		}
	}

	static class MyHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			// Any ProgressBar in msg.obj is hidden; other messages are ignored.
			if (msg.obj instanceof ProgressBar) {
				((ProgressBar) msg.obj).setVisibility(View.GONE);
			}
		}
	}
}
