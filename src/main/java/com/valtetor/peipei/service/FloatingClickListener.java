/*
 * Opens PeipeiShowActivity from the service when the floating ball is tapped.
 */
package com.valtetor.peipei.service;

import android.content.Intent;
import android.view.View;

import com.valtetor.peipei.activity.show.PeipeiShowActivity;

class FloatingClickListener implements View.OnClickListener{

	PeipeiFloatingService service;
	
	FloatingClickListener(PeipeiFloatingService service){
		this.service = service;
	}
	
	@Override
	public void onClick(View v) {
		
	    Intent intent = new Intent(service, PeipeiShowActivity.class);
	    // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-activity
	    // context such as this service. setFlags replaces any flags already on the intent.
	    intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK);
	    service.startActivity(intent);
	}

}
