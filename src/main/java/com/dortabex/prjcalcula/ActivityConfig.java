package com.dortabex.prjcalcula;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.Button;

/**
 * Settings screen. It opens the price list (ActivityPrecos) and the materials' measures
 * (ActivityMedidas), handing on the "ConfigModel" extra that MainActivity passed in.
 */
public class ActivityConfig extends ActionBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_config);

		Button btnPrecos = (Button) findViewById(R.id.btPrecos);
		Button btnMedidas = (Button) findViewById(R.id.btMedidas);

		// Chama tela de preços
		btnPrecos.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ActivityConfig.this, ActivityPrecos.class);
				startActivity(intent);
			}
		});

		// Chama tela de medidas com a configuração recebida
		btnMedidas.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ActivityConfig.this, ActivityMedidas.class);
				intent.putExtras(getIntent().getExtras());
				startActivity(intent);
			}
		});
	}
}
