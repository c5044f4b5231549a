package com.valtetor.peipei.activity.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valtetor.momomeinv.R;

/** The hall's input panel: a touch anywhere on it outside the text hides the keyboard. */
public class HallInputFragment extends Fragment {

	View inputArea;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_hall_input, container, false);
		inputArea = root.findViewById(R.id.hall_input_et);
		// Set on the whole panel. inputArea is kept for HallTouchListener, which gets this
		// fragment.
		root.setOnTouchListener(new HallTouchListener(this));
		return root;
	}
}
