/*
 * Moves every flake of a RainView once per NineOldAndroids animator frame by the wall-clock time
 * since the previous frame, then asks for a redraw. Drops fall down and to the left, speeding up
 * until they wrap; stars only change alpha.
 */
package com.valtetor.peipei.view.particles;

class RainUpdater implements com.nineoldandroids.animation.ValueAnimator.AnimatorUpdateListener
{
	final RainView view;
	  
	  RainUpdater(RainView cloudview)
	  {
	    view = cloudview;
	  }

	@Override
	public void onAnimationUpdate(com.nineoldandroids.animation.ValueAnimator animator) {
		  long l = System.currentTimeMillis();
	        // Seconds since the last frame, so 20 ms gives f = 0.02.
	        float f = (float)(l - view.lastTime) / 1000F;
	        view.lastTime = l;
	        for (int i = 0; i < view.numFlakes; ++i) {
	            RainFlake flake = (RainFlake) view.flakes.get(i);
	            if(!flake.isStar){
	            // Speed rises by 4 per frame: at speed 200 with f = 0.02, y gains 4 + 2 = 6 and x
	            // loses 4.
	            flake.speed += 4f;
	            flake.y += f * flake.speed + 2f;
	            flake.x -= f * flake.speed;
	            
	            if (flake.y > view.getHeight()) {
	                flake.y = 0 - flake.height;
	                // A drop that has reached 250 restarts at a speed between 50 and 200 when it
	                // wraps, so speed does not keep growing from one fall to the next.
	                if (flake.speed >= 250f)
	                    flake.speed = 50f + (float) Math.random() * 150f;
	            }
	            
	            if (flake.x < 0f) {
	                // A drop that leaves the left edge moves to a random x from 0 up to the view
	                // width minus its own width, which keeps it fully on screen.
	                flake.x = ((float) Math.random() * (view.getWidth() - flake.width));
	                if (flake.speed >= 250f)
	                    flake.speed = 50f + (float) Math.random() * 150f;
	            }
	            flake.rotation += f * flake.rotationSpeed;
	           
	            }else{
	            	// mode is one value shared by all stars, so the first star to reach 255 or 0
	            	// reverses the fade for every star.
	            	flake.alpha += view.mode;
					if(flake.alpha >= 255)
						view.mode = -2;
					if(flake.alpha <= 0)
						view.mode = 2;
	          }
	    
	        }
	        view.invalidate();
	        
	}
}
