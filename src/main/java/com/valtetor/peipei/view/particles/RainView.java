/*
 * Draws a rain of drops, each picked at random from four bitmaps, that fall diagonally while
 * rotating, plus five twinkling stars, using the NineOldAndroids ValueAnimator. onSizeChanged
 * rebuilds the flakes for the new size and restarts the endlessly repeating animator. RainUpdater
 * moves every flake and invalidates the view, and onDraw paints them. start and stop let the owner
 * resume or halt the animation without rebuilding the flakes.
 */
package com.valtetor.peipei.view.particles;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import com.valtetor.momomeinv.R;

import java.util.ArrayList;
import java.util.Random;

public class RainView extends View {
    int numFlakes = 0;

    Bitmap bitmap;
    Bitmap bitmap1;
    Bitmap bitmap2;
    Bitmap bitmap3;
    Bitmap starBitmap;

    Paint paint;

    /**
     * Holds RainFlake objects. onDraw and RainUpdater loop up to numFlakes, so numFlakes must
     * never exceed flakes.size().
     */
    ArrayList flakes = new ArrayList();

    /**
     * Holds the time of the previous frame; RainUpdater works out each frame's elapsed seconds
     * from it.
     */
    long lastTime;
    long startTime;

    com.nineoldandroids.animation.ValueAnimator animator = com.nineoldandroids.animation.ValueAnimator.ofFloat(0f, 1f);

    Matrix matrix = new Matrix();

    String text = "";
    String label = "";

    // alpha step applied to star flakes on each update
    int mode = 2;


	private Context context;


    public RainView(Context context) {
        super(context);
        this.context = context;
        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.rain);
        bitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.rain1);
        bitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.rain2);
        bitmap3 = BitmapFactory.decodeResource(getResources(), R.drawable.rain3);
        starBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star);

        paint = new Paint();
        // Only star drawing uses this paint, and its alpha, set for each star in onDraw, fades the
        // star bitmap.
        paint.setColor(0);

        animator.addUpdateListener(new RainUpdater(this));
        // -1 repeats forever; the 3000 ms duration does not set the speed, which RainUpdater takes
        // from wall-clock time.
        animator.setRepeatCount(-1);
        animator.setDuration(3000L);
    }

    int getNumFlakes() {
        return numFlakes;
    }

    private void setNumFlakes(int num) {
        numFlakes = num;
        label = "numFlakes: " + numFlakes;
    }

    void addFlakes(int num) {
    	
    	for(int j=0;j< num;j++){
	        // nextInt(4) gives 0 to 3, so each drop uses one of the four bitmaps with equal
	        // chance, and the else branch takes 3.
	        int m = new Random().nextInt(4);
	if (m == 0){
		flakes.add(RainFlake.create(context, getWidth(), getHeight(), bitmap, false));
	}else if(m == 1){
		flakes.add(RainFlake.create(context, getWidth(), getHeight(), bitmap1, false));
	}else if(m == 2){
		flakes.add(RainFlake.create(context, getWidth(), getHeight(), bitmap2, false));
	}else{
		flakes.add(RainFlake.create(context, getWidth(), getHeight(), bitmap3, false));
	}
    	}
	        // nextInt(1) always returns 0, so k is always 5.
	        int k = new Random().nextInt(1)+5;
	        for(int i=0;i< k;i++){
	        	flakes.add(RainFlake.create(context, getWidth(), getHeight(), starBitmap, true));
	        }
	        // The count is set after adding, so it never exceeds the list; addFlakes(25) on an
	        // empty list gives 30 flakes.
	        setNumFlakes(numFlakes + num+k);
	
    }

    @Override protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Create flakes so we have something to start with.
        flakes.clear();
        // The count is cleared together with the list, so onDraw and RainUpdater stay within its
        // bounds.
        numFlakes = 0;
        addFlakes(25);

        // (re)initialize and start animation
        animator.cancel();
        startTime = System.currentTimeMillis();
        lastTime = startTime;
        animator.start();
    }

    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < numFlakes; ++i) {
	            RainFlake flake = (RainFlake) flakes.get(i);
	            if(!flake.isStar){
	            // Shifting by half the size first makes the rotation turn about the drop's centre,
	            // and the last translate puts its top-left corner at (x, y).
	            matrix.setTranslate(-flake.width / 2, -flake.height / 2);
	            matrix.postRotate(flake.rotation);
	            matrix.postTranslate(flake.width / 2 + flake.x, flake.height / 2 + flake.y);
	            canvas.drawBitmap(flake.bitmap, matrix, null);
	            }else{
	            	// Stars are scaled into their own rectangle at their current alpha, with no
	            	// rotation.
	            	paint.setAlpha(flake.alpha);
					  Rect rec=new Rect();
					  rec.left=(int)flake.x;
					  rec.top=(int)flake.y;
					  rec.right=(int)(flake.x + flake.width);
					  rec.bottom=(int)(flake.y + flake.height);
	            	 canvas.drawBitmap(flake.bitmap, null,
	            			 rec,
	            			 paint);
	            }
        }
    }
    
	public void start() {
		// Before the first onSizeChanged there are no flakes, so each update loops over nothing.
		animator.start();
		
	}
	
	public void  stop() {
		
		// Cancelling stops the updates and the invalidation they trigger, so the last drawn frame
		// stays on screen.
		animator.cancel();
	}
    

}
