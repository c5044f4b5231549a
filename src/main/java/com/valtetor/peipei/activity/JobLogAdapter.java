/*
 * Logger for the job queue library: it formats each message with String.format and sends it to
 * LogUtil under the tag JOBS. isDebugEnabled returns true unconditionally.
 */
package com.valtetor.peipei.activity;

import com.path.android.jobqueue.log.CustomLogger;
import com.valtetor.peipei.util.LogUtil;

class JobLogAdapter implements CustomLogger {
	final BAApplication application;
	
	JobLogAdapter(BAApplication application) {
		this.application = application;
	}
	
	@Override
    public boolean isDebugEnabled() {
        return true;
    }

    @Override
    public void d(String text, Object... args) {
    	LogUtil.debug("JOBS", String.format(text, args));
    }

    @Override
    public void e(Throwable t, String text, Object... args) {
        LogUtil.logException("JOBS", String.format(text, args), t);
    }

    @Override
    public void e(String text, Object... args) {
    	LogUtil.error("JOBS", String.format(text, args));
    }
}
