package com.valtetor.peipei.activity.mine;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BaseActivity;
import com.valtetor.peipei.util.ActivityHelper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

/**
 * Crops a head picture: the picture (the intent's data) is loaded at its own size by ClipImageLoadingListener,
 * which refuses one under 425 px; the square clip frame in its middle is cut out, scaled to 425
 * px and compressed by ClipCompressTask, and ClipResultHandler hands the bytes back.
 */
public class ClipViewActivity extends BaseActivity {

	Handler handler = new ClipResultHandler(this);
	ImageView imageView;
	int imageWidth;
	int imageHeight;
	Rect imageBounds;
	Matrix matrix = new Matrix();
	/** The clip frame, in the picture's pixels: the largest centred square. */
	private Rect clipFrame;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_clip_view;
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void initViews() {
		titleTextView = (TextView) findViewById(R.id.title_tv_left);
		titleTextView.setText(R.string.back);
		titleTextView.setOnClickListener(this);
		subTitleView = (TextView) findViewById(R.id.title_tv_mid);
		subTitleView.setText(R.string.str_clip);
		rightTitleView = (TextView) findViewById(R.id.title_tv_right);
		rightTitleView.setText(R.string.ok);
		rightTitleView.setVisibility(View.VISIBLE);
		rightTitleView.setOnClickListener(this);
		imageView = (ImageView) findViewById(R.id.clip_image);
		ActivityHelper.showProgressRes(this, R.string.loading);
		cacheManager.displayImage(getIntent().getData().toString(), imageView,
				new DisplayImageOptions.Builder().imageScaleType(ImageScaleType.NONE).build(),
				new ClipImageLoadingListener(this));
	}

	void initClipFrame() {
		// The largest centred square: a 600 x 800 picture gives side 600, left 0 and top 100, so
		// the frame runs from (0, 100) to (600, 700).
		int side = Math.min(imageWidth, imageHeight);
		int left = (imageWidth - side) / 2;
		int top = (imageHeight - side) / 2;
		clipFrame = new Rect(left, top, left + side, top + side);
	}

	/** Scales the picture so that it fills the view's width. */
	void fitImage(int width, int height) {
		// Before layout the view's width is 0, so the picture's own width is used and the scale
		// stays 1.
		int viewWidth = imageView.getWidth() > 0 ? imageView.getWidth() : width;
		// Example: a 1080 px wide view and a 540 px picture give a scale of 2.
		float scale = (float) viewWidth / width;
		matrix.setScale(scale, scale);
	}

	/** Moves the scaled picture so that its middle is the view's middle. */
	void centerImage() {
		float[] values = new float[9];
		matrix.getValues(values);
		// MSCALE_Y holds the scale that fitImage set.
		float scaledHeight = imageHeight * values[Matrix.MSCALE_Y];
		int viewHeight = imageView.getHeight() > 0 ? imageView.getHeight() : (int) scaledHeight;
		// The gap is split evenly: a 1600 px view with a 1200 px scaled picture moves it 200 px
		// down. Before layout the gap is 0.
		matrix.postTranslate(0, (viewHeight - scaledHeight) / 2);
	}

	Bitmap getClipBitmap() {
		// The frame is in the bitmap's own pixels, so this relies on the picture being shown
		// unscaled (ImageScaleType.NONE).
		Bitmap source = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
		return Bitmap.createBitmap(source, clipFrame.left, clipFrame.top, clipFrame.width(), clipFrame.height());
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// clipFrame stays null until initClipFrame runs, so a tap on ok before that does nothing.
		if (v.getId() == R.id.title_tv_right && clipFrame != null) {
			ActivityHelper.showProgressRes(this, R.string.loading);
			new Thread(new ClipCompressTask(this)).start();
		}
	}
}
