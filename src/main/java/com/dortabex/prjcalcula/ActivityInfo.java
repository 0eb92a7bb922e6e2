package com.dortabex.prjcalcula;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;

/**
 * Information screen: the app's name and what it computes.
 */
public class ActivityInfo extends ActionBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_info);
	}
}
