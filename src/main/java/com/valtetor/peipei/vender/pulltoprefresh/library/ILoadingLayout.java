package com.valtetor.peipei.vender.pulltoprefresh.library;

/**
 * The labels of the pull-to-refresh header and footer.
 */
public interface ILoadingLayout {

	/**
	 * The texts for the pulled, ready-to-release and refreshing states.
	 */
	void setPullLabel(CharSequence pullLabel);

	void setReleaseLabel(CharSequence releaseLabel);

	void setRefreshingLabel(CharSequence refreshingLabel);
}
