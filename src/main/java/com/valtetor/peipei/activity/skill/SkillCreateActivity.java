/*
 * Lets the user create a new skill or edit an existing one: a title, a description, a gift type
 * and a gift count, sent to the server through SkillApi. Clicking the gift-type field asks for the
 * gift list, and clicking the count field opens a count picker. The submit button picks
 * submitSkill or updateSkill depending on isAddOrUpdate. The network callbacks only post messages
 * to messageHandler, so every reply is handled in dispatchMessage: what 16 is the gift list and
 * what 17 is the submit or update outcome.
 */
package com.valtetor.peipei.activity.skill;

import android.os.Bundle;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.util.ActivityHelper;
import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.activity.BaseActivity;
import com.valtetor.peipei.activity.dialog.CountPickerDialog;
import com.valtetor.peipei.activity.dialog.GiftPickerDialog;
import com.valtetor.peipei.activity.dialog.ResultDialog;
import com.valtetor.peipei.activity.dialog.TipDialog;
import com.valtetor.peipei.model.biz.store.SkillSaver;
import com.valtetor.peipei.model.activity.SkillApi;
import com.valtetor.peipei.model.request.GiftCountModel;
import com.valtetor.peipei.model.request.GiftModel;
import com.valtetor.peipei.model.request.ItemRequest;
import com.valtetor.peipei.net.protocol.GiftInfo;
import com.valtetor.peipei.net.protocol.GiftSelectEvent;
import com.valtetor.peipei.vender.common.util.ListUtils;

public class SkillCreateActivity extends BaseActivity implements GiftPickerDialog.OnGiftSelectedListener, CountPickerDialog.OnNumSelectedListener, GiftCountModel.Callback, GiftModel.Callback, ItemRequest.Callback
{

    /**
     * Kept so onGiftSelected can dismiss the picker that dispatchMessage opened, then drop the
     * reference.
     */
    private GiftPickerDialog giftDialog;
    /**
     * -1 until a gift is picked from the dialog or read from the extras; it is sent unchanged on
     * submit.
     */
    private int giftId;
    /**
     * Starts at 1 for a new skill; set by onNumSelected or, in edit mode, from the extras.
     */
    private int giftNum;
    private TextView giftTypeText;
    private TextView giftCountText;
    /**
     * True means an update of skillId, false a new submission; it only becomes true through the
     * extras read in initData.
     */
    private boolean isAddOrUpdate;
    TextView limitText;
    private TextView skillNameText;
    private int skillId;
    private EditText titleEdit;
    /**
     * 1 switches the titles and label to the alternate wording; a non-null current user's type
     * overrides any value from the extras.
     */
    private int userType;
    EditText describeEdit;

    public SkillCreateActivity()
    {
        giftId = -1;
        giftNum = 1;
        isAddOrUpdate = false;
        skillId = -1;
        userType = 0;
    }

    @Override
    public void dispatchMessage(Message msg)
    {
        // The base class sees every message first; this switch only handles codes 16 and 17.
        super.dispatchMessage(msg);
        switch (msg.what)
        {
        case 16:
            if (msg.arg1 == 0)
            {
                GiftInfo giftInfo = (GiftInfo)msg.obj;
                // An empty list on success opens nothing and shows no toast; only a non-zero arg1
                // reaches the error toast.
                if (!ListUtils.isEmpty(giftInfo))
                {
                    giftDialog = new GiftPickerDialog(this, android.R.style.Theme_Translucent_NoTitleBar, giftInfo, this);
                    giftDialog.showSafely(0, 0);
                }
                break;
            }
            ActivityHelper.showToast(this, R.string.str_get_gift_error);
            break;

        case 17:
        {
            // arg1 carries the result code; 0 is success and each listed non-zero code gets its
            // own dialog, with a toast for any other code.
            int i1 = msg.arg1;
            if (i1 == 0)
            {
                if (isAddOrUpdate)
                {
                    // After an update the values are saved locally from the current fields, so the
                    // gift name stored is whatever giftTypeText shows.
                    SkillSaver.save(this, titleEdit.getText().toString(), describeEdit.getText().toString(), giftTypeText.getText().toString(), giftNum, giftId);
                } else
                {
                    // -1 is Activity.RESULT_OK, telling the caller that a new skill was created.
                    setResult(-1);
                }
                finish();
                break;
            }
            if (i1 == -28042)
            {
                new TipDialog(this, R.string.str_add_skill_failed, R.string.str_i_know).show();
                break;
            }
            if (i1 == -28013)
            {
                new TipDialog(this, R.string.limit_talk, R.string.ok).show();
                break;
            }
            if (i1 == -28021)
            {
                new ResultDialog(this, android.R.style.Theme_Translucent_NoTitleBar, true, 0, 0).show();
                break;
            }
            if (i1 == -28076)
            {
                new ResultDialog(this, android.R.style.Theme_Translucent_NoTitleBar, false, 0, 0).show();
                break;
            }
            ActivityHelper.showToast(this, R.string.str_submit_failed);
            break;
        }

        default:
            break;
        }
    }

    @Override
    public void onNumSelected(int i)
    {
        giftNum = i;
        giftCountText.setText(String.valueOf(i));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionevent)
    {
        // Any touch anywhere first hides the keyboard tied to titleEdit, then dispatches as
        // normal.
        hideKeyboard(titleEdit);
        return super.dispatchTouchEvent(motionevent);
    }

    @Override
    public void onResult(int i, int j, String s)
    {
        // Submit and update reply here; posting code 17 lets dispatchMessage handle the reply and
        // keeps it out of this callback.
        sendMessage(messageHandler, 17, i, j, s);
    }

    @Override
    public void onResult(int i, GiftInfo giftinfo)
    {
        // The gift list reply is posted as code 16 with the list in msg.obj.
        sendMessage(messageHandler, 16, i, giftinfo);
    }

    @Override
    public void onGiftSelected(GiftSelectEvent giftselectevent)
    {
        giftTypeText.setText(new String(giftselectevent.name));
        // Only the id and shown name change; giftNum stays as it was.
        giftId = giftselectevent.id.intValue();
        if (giftDialog != null && giftDialog.isShowing())
        {
            giftDialog.dismiss();
            // Cleared so the next gift-type click builds a fresh dialog from a new list request.
            giftDialog = null;
        }
    }

    @Override
    public void onResult(int i)
    {
        // This single-argument reply also uses code 17, so it follows the same success and error
        // handling as the three-argument one.
        sendMessage(messageHandler, 17, i);
    }

    @Override
    protected void initData()
    {
        Bundle bundle = getIntent().getExtras();
        // Extras mean edit mode; without them the screen stays in new-skill mode with the
        // constructor defaults.
        if (bundle != null)
        {
            subTitleView.setText(R.string.str_edit_skill);
            titleEdit.setText(bundle.getString("skill_title"));
            describeEdit.setText(bundle.getString("skill_describe"));
            // Bundle.getInt returns 0 for a missing key, so absent extras replace the -1 and 1
            // defaults with 0.
            giftId = bundle.getInt("skill_gift_id");
            giftNum = bundle.getInt("skill_gift_num");
            userType = bundle.getInt("skill_user_type");
            if (BAApplication.currentUser != null)
            {
                userType = BAApplication.currentUser.type.intValue();
            }
            if (userType == 1)
            {
                subTitleView.setText(R.string.str_edit_enjoy);
                skillNameText.setText(R.string.str_enjoy);
            }
            isAddOrUpdate = bundle.getBoolean("is_add_or_update_skill");
            giftTypeText.setText(bundle.getString("skill_gift_name"));
            giftCountText.setText(String.valueOf(giftNum));
            skillId = bundle.getInt("skill_id");
            // In edit mode the gift type and count are locked: clicks are turned off and the
            // fields get a different background.
            giftTypeText.setClickable(false);
            giftCountText.setClickable(false);
            // The same left padding is reused for both gift fields after their backgrounds change.
            int i = ActivityHelper.dpToPx(this, getResources().getDimension(R.dimen.default_padding_view_edge));
            giftTypeText.setBackgroundResource(R.drawable.main_img_list0_pr);
            giftTypeText.setPadding(i, 0, 0, 0);
            giftCountText.setBackgroundResource(R.drawable.main_img_list0_pr);
            giftCountText.setPadding(i, 0, 0, 0);
        } else
        {
            if (BAApplication.currentUser != null)
            {
                userType = BAApplication.currentUser.type.intValue();
            }
            if (userType == 1)
            {
                // The new-skill title for type-1 users is a literal string, not a string resource.
                subTitleView.setText("\u65B0\u5EFA\u6253\u8D4F");
                skillNameText.setText(R.string.str_enjoy);
            }
        }
    }

    @Override
    protected void initViews()
    {
        findViewById(R.id.title_tv_left).setOnClickListener(this);
        subTitleView = (TextView)findViewById(R.id.title_tv_mid);
        subTitleView.setText(R.string.str_new_skills);
        findViewById(R.id.btn_skill_submit).setOnClickListener(this);
        titleEdit = (EditText)findViewById(R.id.edt_skill_title);
        limitText = (TextView)findViewById(R.id.tv_limit);
        describeEdit = (EditText)findViewById(R.id.edt_skill_describe);
        // The watcher is given this activity, so it can reach the non-private limitText and
        // describeEdit fields.
        describeEdit.addTextChangedListener(new DescribeTextWatcher(this));
        skillNameText = (TextView)findViewById(R.id.tv_skill_name);
        giftTypeText = (TextView)findViewById(R.id.tv_gifts_type);
        giftTypeText.setOnClickListener(this);
        giftCountText = (TextView)findViewById(R.id.tv_gifts_count);
        giftCountText.setOnClickListener(this);
        // The title field gets the keyboard as soon as the views are bound.
        showKeyboard(titleEdit);
    }

    @Override
    public void onClick(View view)
    {
        // The base class handles its own clicks first, such as the left title view this activity
        // registers.
        super.onClick(view);
        switch (view.getId())
        {
        case R.id.tv_gifts_type:
            (new SkillApi(this)).requestGiftList(this);
            break;

        case R.id.tv_gifts_count:
            (new CountPickerDialog(this, android.R.style.Theme_Translucent_NoTitleBar, giftNum, this)).showSafely(0, 0);
            break;

        case R.id.btn_skill_submit:
        {
            String s = titleEdit.getText().toString();
            String s1 = describeEdit.getText().toString();
            SkillApi skillapi = new SkillApi(this);
            if (!isAddOrUpdate)
            {
                // Note the argument orders: submitSkill takes the gift fields first and the
                // description before the title.
                skillapi.submitSkill(giftId, giftNum, s1, s, this);
                break;
            }
            // Update puts the title first and passes skillId, which came from the extras.
            skillapi.updateSkill(s, giftNum, s1, giftId, skillId, this);
            break;
        }

        default:
            break;
        }
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_addskill;
    }

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
    }
}
