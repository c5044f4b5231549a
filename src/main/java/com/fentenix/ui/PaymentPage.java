/*
 * Hosts the payment screens in a container and swaps them in response to Handler messages. The
 * last constructed instance is kept in a static field so listeners and callbacks can reach it
 * through getInstance. setPageState stores the PayController that result callbacks use and builds
 * the initial page; after that, each message sent through postMessage picks the page that replaces
 * the current one by its what code.
 */
package com.fentenix.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;

import com.fentenix.pay.mobile.iapppaysecservice.common.ArgFlags;
import com.fentenix.pay.mobile.protocol.bean.PayOrder;
import com.fentenix.ui.page.PageView;

public class PaymentPage extends BasePage {

    private static final String tag = PaymentPage.class.getSimpleName();
    /**
     * Overwritten by each constructor call; getInstance returns null until the first PaymentPage
     * is built.
     */
    private static PaymentPage instance = null;
    public PayController pageState;
    /**
     * A no-argument Handler binds to the constructing thread's looper, so handleMessage runs on
     * that thread.
     */
    private Handler handler = new MessageHandler();

    public PaymentPage(Activity paramActivity, ViewGroup paramViewGroup) {
        super(paramActivity, paramViewGroup);
        instance = this;
    }

    public static PaymentPage getInstance() {
        return instance;
    }

    public final void postMessage(Message paramMessage) {
        if (this.handler != null) {
            this.handler.sendMessage(paramMessage);
        }
    }

    /**
     * pageState needs to be set before payment results arrive, since PayResultCallback3 calls it
     * directly.
     */
    public final void setPageState(PayController paramPageController) {
        this.pageState = paramPageController;
        buildPage();
    }

    public final Handler getHandler() {
        return this.handler;
    }

    @Override
    protected final void buildPage() {
    	InitialPage initialPage = new InitialPage(activity);
    	currentPage = new PageView(initialPage, "");
    	// attach is called here and for the card page, but not for the other pages built in
    	// MessageHandler.
    	currentPage.attach(initialPage);
    	container.addView(currentPage.view);
    }

    @Override
    public final boolean checkReady() {
        boolean ret = super.checkReady();
        return ret;
    }

    public final class MessageHandler extends Handler {

        @Override
        public final void handleMessage(Message paramMessage) {
            // what selects the page: 5 payment form, 8 service center, 6 about, 3 confirm, 7 card
            // page; each of these calls beforePageChange first.
            switch (paramMessage.what) {
                case 5:
                    beforePageChange();
                    PayOrder order = (PayOrder) paramMessage.obj;
                    boolean formEnabled = paramMessage.arg1 == ArgFlags.ENABLED;
                    Bundle loginParaBundle = paramMessage.getData();
                    // Both login flags default to false; getBooleanArray returns null when the key
                    // is missing, hence the null checks below.
                    boolean isLoggedIn[] = { false, false };
                    if (loginParaBundle != null) {
                        isLoggedIn = loginParaBundle
                                .getBooleanArray("account_view_param");
                    }

                    // A null array gives false for both flags; otherwise entries 0 and 1 are read.
                    PaymentForm form = new PaymentForm(activity,
                            order, formEnabled, isLoggedIn == null ? false
                                    : isLoggedIn[0], isLoggedIn == null ? false
                                    : isLoggedIn[1]);
                    currentPage = new PageView(form);
                    break;
                case 8:
                    beforePageChange();
                    ServiceCenterView serviceView = new ServiceCenterView(activity);
                    currentPage = new PageView(serviceView);
                    break;
                case 6:
                    beforePageChange();
                    AboutView aboutView = new AboutView(activity);
                    currentPage = new PageView(aboutView);
                    break;
                case 3:
                    beforePageChange();
                    PayOrder order1 = (PayOrder) paramMessage.obj;
                    boolean confirmEnabled = paramMessage.arg1 == ArgFlags.ENABLED;
                    ConfirmPage confirmPage = new ConfirmPage(activity,
                    		PaymentPage.this, confirmEnabled, order1);
                    currentPage = new PageView(confirmPage);
                    break;
                case 7:
                    beforePageChange();
                    // arg1 and obj go straight to CardPage; arg1 is not compared with ArgFlags
                    // here.
                    CardPage cardPage = new CardPage(activity,
                            paramMessage.arg1,
                            (PayOrder) paramMessage.obj);
                    currentPage = new PageView(cardPage);
                    currentPage.attach(cardPage);
            }
            // Runs for every message, so an unknown what code re-adds the current page view
            // without calling beforePageChange.
            container.removeAllViews();
            container.addView(currentPage.view);
        }
    }
}
