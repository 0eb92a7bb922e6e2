/*
 * Shows the stored configuration for editing and writes changes back through DaoConfig. The
 * current ConfigModel arrives as the "ConfigModel" extra and fills six fields. Save parses all six
 * fields into a new ConfigModel with the same id and updates the stored row. Restore writes fixed
 * default values, then restarts this screen with them so the fields show the defaults.
 */
package com.dortabex.prjcalcula;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class ConfiguracoesActivity extends ActionBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_configuracoes);

		final Intent intent = getIntent();

		// The caller must supply the "ConfigModel" extra. It is final so that both click handlers
		// can read its id.
		final ConfigModel config = (ConfigModel) intent.getExtras()
				.getSerializable("ConfigModel");
		final EditText txtCimentoEspecifica = (EditText) findViewById(R.id.txtCimentoEsp);
		final EditText txtAreiaEspecifica = (EditText) findViewById(R.id.txtAreiaEsp);
		final EditText txtCalEspecifica = (EditText) findViewById(R.id.txtCalEsp);
		final EditText txtCimentoUnitario = (EditText) findViewById(R.id.txtCimentoUni);
		final EditText txtAreiaUnitario = (EditText) findViewById(R.id.txtAreiaUni);
		final EditText txtCalUnitario = (EditText) findViewById(R.id.txtCalUni);

		txtCimentoEspecifica.setText(Double.toString(config
				.getCimentoEspecifica()));
		txtAreiaEspecifica.setText(Double.toString(config.getAreiaEspecifica()));
		txtCalEspecifica.setText(Double.toString(config.getCalEspecifica()));
		txtCimentoUnitario
				.setText(Double.toString(config.getCimentoUnitario()));
		txtAreiaUnitario.setText(Double.toString(config.getAreiaUnitario()));
		txtCalUnitario.setText(Double.toString(config.getCalUnitario()));

		Button btnSalvarConfig = (Button) findViewById(R.id.btSalvarPrecos);
		Button btnRestaurarPadrao = (Button) findViewById(R.id.btRestauraPadrao);

		btnSalvarConfig.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				DaoConfig objDaoConfig = new DaoConfig(getBaseContext());
				// A new model is built and only the id is copied from the received one, so the
				// update targets the same stored row.
				ConfigModel Config = new ConfigModel();
				Config.setIdConfig(config.getIdConfig());
				// An empty or non-numeric field stops the save with a message, before anything is
				// saved.
				try {
					Config.setCimentoEspecifica(Double
							.parseDouble(prjCalcula.SemFracaoZero(txtCimentoEspecifica.getText().toString())));
					Config.setAreiaEspecifica(Double
							.parseDouble(prjCalcula.SemFracaoZero(txtAreiaEspecifica.getText().toString())));
					Config.setCalEspecifica(Double
							.parseDouble(prjCalcula.SemFracaoZero(txtCalEspecifica.getText().toString())));
					Config.setCimentoUnitario(Double
							.parseDouble(prjCalcula.SemFracaoZero(txtCimentoUnitario.getText().toString())));
					Config.setAreiaUnitario(Double
							.parseDouble(prjCalcula.SemFracaoZero(txtAreiaUnitario.getText().toString())));
					Config.setCalUnitario(Double
							.parseDouble(prjCalcula.SemFracaoZero(txtCalUnitario.getText().toString())));
				} catch (NumberFormatException e) {
					Toast.makeText(getBaseContext(),
							"Informe um número válido em cada campo.", Toast.LENGTH_SHORT).show();
					return;
				}
				// Reached only when all six fields parsed. The screen is not reloaded after
				// saving, so the fields keep showing the typed values.
				objDaoConfig.alterarConfig(Config);
				Toast.makeText(getBaseContext(),
						"Alterações realizadas com sucesso.", Toast.LENGTH_SHORT).show();

			}
		});
		
		btnRestaurarPadrao.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				DaoConfig objDaoConfig = new DaoConfig(getBaseContext());
				ConfigModel Config = new ConfigModel();
				Config.setIdConfig(config.getIdConfig());
				// Defaults written by Restore; ActivityResultAzulejo later divides by the three
				// Unitario values among them.
				Config.setCimentoEspecifica(3.15);
				Config.setAreiaEspecifica(2.6);
				Config.setCalEspecifica(6.7);
				Config.setCimentoUnitario(1.4);
				Config.setAreiaUnitario(1.7);
				Config.setCalUnitario(1.7);
				objDaoConfig.alterarConfig(Config);
				Toast.makeText(getBaseContext(),
						"Configuração padrão foi restaurada.", Toast.LENGTH_SHORT).show();
				
				// Restarting with the new model as the extra refills the fields from the defaults.
				// finish removes the old instance, so Back does not return to the old values.
				Intent refresh = new Intent(getApplicationContext(),
						ConfiguracoesActivity.class);
				Bundle data = new Bundle();
				data.putSerializable("ConfigModel", Config);
				refresh.putExtras(data); // Bundle com dados da configuração
				startActivity(refresh);
				finish();

			}
		});

	}
	
	
}
