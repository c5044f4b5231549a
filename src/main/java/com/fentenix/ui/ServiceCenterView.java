/*
 * Shows a service-center screen: a title bar, the service phone number from ConfigManager and a
 * list of FAQ entries. The constructor inflates a layout chosen by SDKApi.mScreenType and sends a
 * ServiceCenterRequest whose response goes to ServiceCenterResponseHandler. FaqAdapter renders
 * items, which must hold FaqItem objects, and shows a row's answer only when its position is set
 * in selectedItems. Each row's question area gets a FaqItemClickListener bound to that row's
 * holder and position.
 */
package com.fentenix.ui;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fentenix.config.ConfigManager;
import com.fentenix.mpay.ifmgr.SDKApi;
import com.fentenix.pay.mobile.protocol.model.FaqItem;
import com.fentenix.pay.mobile.protocol.request.ServiceCenterRequest;
import com.fentenix.service.request.RequestManager;
import com.fentenix.ui.res.ResourceHelper;
import com.fentenix.ui.widget.TitleBar;

import java.util.ArrayList;
import java.util.BitSet;

public class ServiceCenterView extends LinearLayout {
    static final String tag = ServiceCenterView.class.getSimpleName();
    /**
     * Read by FaqAdapter both for the row count and for each row, cast to FaqItem.
     */
    ArrayList items = new ArrayList();
    /**
     * Indexed by list position; a set bit shows that row's answer, a clear bit hides it.
     */
    BitSet selectedItems = new BitSet();
    FaqAdapter adapter;
    ListView listView;
    private Context context;
    private TextView phoneText;

    public ServiceCenterView(Context context) {
        this(context, null);
    }

    public ServiceCenterView(Context context, AttributeSet paramAttributeSet) {
        super(context, paramAttributeSet);
        this.context = context;
        // -1 for both width and height is MATCH_PARENT.
        setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        // Screen type 0 uses the "_h" layout and any other value the "_v" one; both must contain
        // the ids looked up below.
        if (SDKApi.mScreenType == 0){
        	LayoutInflater.from(context).inflate(
        			ResourceHelper.getLayoutId(context,"aipay_service_center_layout_h"), this);        	
        } else{
        	LayoutInflater.from(context).inflate(
        			ResourceHelper.getLayoutId(context,"aipay_service_center_layout_v"), this);        	
        }

        TitleBar titleBar = new TitleBar(context,
                findViewById(ResourceHelper.getId(context, "v_title_aipay")));
        titleBar.setListener(new ServiceCenterTitleListener(this));
        titleBar.setTitle("示例服务中心");
        phoneText = (TextView) findViewById(ResourceHelper.getId(this.context, "tv_phone_aipay"));
        phoneText.setText(ConfigManager.getInstance().settings.servicePhone);
        listView = (ListView) findViewById(
                ResourceHelper.getId(context, "faq_list"));
        ServiceCenterRequest request = new ServiceCenterRequest();
        // The request is sent from the constructor, and the context is cast to Activity, so a
        // non-Activity context throws ClassCastException here.
        RequestManager.getInstance().send((Activity) this.context, request,
                new ServiceCenterResponseHandler(this));
    }

    /**
     * Caches a row's views in the row's tag so recycled rows skip the findViewById lookups.
     */
    static final class ItemHolder {
        public TextView questionText;
        public TextView answerText;
        public LinearLayout answerLayout;
        public LinearLayout questionLayout;
    }

    final class FaqAdapter extends BaseAdapter {
        @Override
        public final int getCount() {
            return ServiceCenterView.this.items.size();
        }

        @Override
        public final Object getItem(int paramInt) {
            return ServiceCenterView.this.items.get(paramInt);
        }

        @Override
        public final long getItemId(int paramInt) {
            // The row position doubles as its id.
            return paramInt;
        }

        @Override
        public final View getView(int paramInt, View paramView,
                ViewGroup paramViewGroup) {
            ServiceCenterView.ItemHolder holder;
            // A null convertView means a fresh row is inflated and its holder built; otherwise the
            // holder stored as the tag is reused.
            if (paramView == null) {
                paramView = LayoutInflater.from(ServiceCenterView.this.context)
                        .inflate(ResourceHelper.getLayoutId(
                                ServiceCenterView.this.getContext(),
                                "aipay_service_center_layout_item"), null);
                holder = new ItemHolder();
                holder.questionText = ((TextView) paramView
                        .findViewById(ResourceHelper.getId(
                                ServiceCenterView.this.getContext(),
                                "faq_question")));
                holder.answerText = ((TextView) paramView
                        .findViewById(ResourceHelper.getId(
                                ServiceCenterView.this.getContext(),
                                "faq_answer")));
                holder.answerLayout = ((LinearLayout) paramView
                        .findViewById(ResourceHelper.getId(
                                ServiceCenterView.this.getContext(),
                                "faq_answer_linear")));
                holder.questionLayout = ((LinearLayout) paramView
                        .findViewById(ResourceHelper.getId(
                                ServiceCenterView.this.getContext(),
                                "faq_question_linear")));
                paramView.setTag(holder);
            } else {
                holder = (ServiceCenterView.ItemHolder) paramView.getTag();
            }
            FaqItem item = (FaqItem) ServiceCenterView.this.items
                    .get(paramInt);
            holder.questionText.setText(item.question);
            holder.answerText.setText(item.answer);
            // Both branches set visibility because a recycled row keeps whatever state its
            // previous position left; 0 is VISIBLE and 8 is GONE.
            if (ServiceCenterView.this.selectedItems.get(paramInt)) {
                holder.answerLayout.setVisibility(0);
            } else {
                holder.answerLayout.setVisibility(8);
            }
            // A new listener per bind ties the click to the current position, not the one the
            // recycled row showed before.
            holder.questionLayout.setOnClickListener(new FaqItemClickListener(this, holder,
                    paramInt));
            return paramView;
        }
    }
}
