/*
 * Builds the pages of the chat input's face panel: one GridView per page that SystemFaceProvider
 * returns, each with a FaceGridAdapter that types into the given EditText. The one instance keeps
 * no state, and the context given to getInstance is not stored. Pages come back in the provider's
 * order; an empty page list gives an empty result.
 */
package com.valtetor.peipei.util.panel;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.chat.adapter.FaceGridAdapter;
import com.valtetor.peipei.activity.chat.face.SystemFaceProvider;

import java.util.ArrayList;
import java.util.List;

/** The chat input's face panel pages; made once for the application. */
public class InputPanelManager {

	private static InputPanelManager instance;

	private InputPanelManager(Context context) {
	}

	/** The system faces' pages, one grid each, that type into editText. */
	public List<View> createPages(Activity activity, EditText editText) {
		List<View> pages = new ArrayList<View>();
		for (ArrayList<String> faces : SystemFaceProvider.getInstance().getPages(activity)) {
			// The layout is inflated without a parent, and only the grid found inside it is kept
			// as the page.
			GridView grid = (GridView) LayoutInflater.from(activity).inflate(R.layout.view_common_face_gridview, null)
					.findViewById(R.id.view_common_face_gridview);
			FaceGridAdapter adapter = new FaceGridAdapter(activity, editText);
			adapter.setItems(faces);
			grid.setAdapter(adapter);
			pages.add(grid);
		}
		return pages;
	}

	public static synchronized InputPanelManager getInstance(Context context) {
		if (instance == null) {
			instance = new InputPanelManager(context.getApplicationContext());
		}
		return instance;
	}
}
