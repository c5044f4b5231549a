package com.valtetor.peipei.activity.chat.face;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import com.valtetor.momomeinv.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The faces a text message may carry, each written in the text as its name ("[微笑]"), and the
 * harem stickers (sent whole as a smile message, SmileTable keys). Builds the spans that show a
 * face's picture in place of its name.
 */
public class FaceManager {

	private static FaceManager instance;

	/** face name in the text: its picture */
	final Map<String, Integer> faces = new LinkedHashMap<String, Integer>();
	/** sticker key: its picture */
	final Map<String, Integer> stickers = new LinkedHashMap<String, Integer>();

	/**
	 * The keys are the exact text stored in messages. Renaming one leaves older messages showing
	 * that face as plain text.
	 */
	private FaceManager() {
		faces.put("[微笑]", R.drawable.message_face_smile);
		faces.put("[大笑]", R.drawable.message_face_laugh);
		faces.put("[哭]", R.drawable.message_face_cry);
		faces.put("[生气]", R.drawable.message_face_angry);
		faces.put("[爱心]", R.drawable.message_face_love);
		faces.put("[赞]", R.drawable.message_face_good);
		stickers.put("1", R.drawable.message_sticker_bow);
		stickers.put("2", R.drawable.message_sticker_kiss);
		stickers.put("3", R.drawable.message_sticker_fan);
		stickers.put("4", R.drawable.message_sticker_crown);
	}

	public static synchronized FaceManager getInstance() {
		if (instance == null) {
			instance = new FaceManager();
		}
		return instance;
	}

	/** The face pages: every face, then the delete key. */
	public List<ArrayList<FaceEntity>> getPages(Context context) {
		ArrayList<FaceEntity> page = new ArrayList<FaceEntity>();
		for (Map.Entry<String, Integer> face : faces.entrySet()) {
			page.add(new FaceEntity(face.getValue(), face.getKey()));
		}
		// The delete key is always the last entry on the single page.
		page.add(new FaceEntity(R.drawable.message_img_cancel_selector, ""));
		List<ArrayList<FaceEntity>> pages = new ArrayList<ArrayList<FaceEntity>>();
		pages.add(page);
		return pages;
	}

	/** The face's name, shown as its picture of the given size (0: the picture's own). */
	public SpannableString buildSpannable(Context context, int resId, String text) {
		// The span covers the whole text, and the picture is drawn at its own size.
		SpannableString span = new SpannableString(text);
		span.setSpan(new ImageSpan(context, resId), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return span;
	}

	/** Every face name in the text shown as its picture, size pixels high. */
	public SpannableString replaceFaces(Context context, CharSequence text, int size) {
		SpannableString span = new SpannableString(text);
		String plain = text.toString();
		for (Map.Entry<String, Integer> face : faces.entrySet()) {
			// Every occurrence is covered, and each search resumes one character after the last
			// match. For example, in "a[赞]b[赞]" the spans cover 1–4 and 5–8, since "[赞]" is three
			// characters.
			for (int i = plain.indexOf(face.getKey()); i >= 0; i = plain.indexOf(face.getKey(), i + 1)) {
				// A Drawable is fetched for each occurrence, and each one gets its own bounds. A
				// size of 0 gives empty bounds, so that face is not drawn.
				Drawable d = context.getResources().getDrawable(face.getValue());
				d.setBounds(0, 0, size, size);
				span.setSpan(new ImageSpan(d), i, i + face.getKey().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
		return span;
	}

	/** The picture of a sticker key; an unknown key shows the default picture. */
	public int getFaceResId(Context context, String face) {
		// Only sticker keys are looked up here, not face names.
		Integer resId = stickers.get(face);
		return resId == null ? R.drawable.main_img_defaultpic_small : resId;
	}
}
