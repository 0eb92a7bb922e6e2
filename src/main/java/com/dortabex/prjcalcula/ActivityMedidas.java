/*
 * Shows the six material values (specific and unit figures for cement, sand and lime) from a
 * ConfigModel handed over in the starting Intent, and lets the user save edits or restore fixed
 * defaults. Saving parses every field into a new ConfigModel that carries the received config's
 * id. It copies those values into the received object only once all six have parsed, then writes
 * them with DaoConfig.alterarConfig. Restoring writes fixed numbers through the same DAO call and
 * then refills the fields, so the screen shows what was stored.
 */
package com.dortabex.prjcalcula;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.util.ArrayList;

public class ActivityMedidas extends ActionBarActivity {
    private ArrayList<String> parentItems;
    PrecosAdapter novoAdaptador;
    private Activity activity;
    private ArrayList<Object> childtems;
    private LayoutInflater inflater;
    private ArrayList<String> child;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_configuracoes);
        // Esconde teclado ao iniciar activity.
        this.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

//Recebe o objeto configuração passado na chamada da activity
        Intent intent = getIntent();
        // The activity must be started with a Serializable ConfigModel under the key
        // "ConfigModel". If the Intent has no extras at all, getExtras() returns null and onCreate
        // fails here.
        final ConfigModel config = (ConfigModel) intent.getExtras().getSerializable("ConfigModel");

        // These views are final because the two click listeners below read and rewrite them after
        // onCreate has returned.
        final EditText txtCimentoEspecifica = (EditText) findViewById(R.id.txtCimentoEsp);
        final EditText txtAreiaEspecifica = (EditText) findViewById(R.id.txtAreiaEsp);
        final EditText txtCalEspecifica = (EditText) findViewById(R.id.txtCalEsp);
        final EditText txtCimentoUnitario = (EditText) findViewById(R.id.txtCimentoUni);
        final EditText txtAreiaUnitario = (EditText) findViewById(R.id.txtAreiaUni);
        final EditText txtCalUnitario = (EditText) findViewById(R.id.txtCalUni);

//Preenche Textboxes com valores da Configuração
        txtCimentoEspecifica.setText(Double.toString(config.getCimentoEspecifica()));
        txtAreiaEspecifica.setText(Double.toString(config.getAreiaEspecifica()));
        txtCalEspecifica.setText(Double.toString(config.getCalEspecifica()));
        txtCimentoUnitario.setText(Double.toString(config.getCimentoUnitario()));
        txtAreiaUnitario.setText(Double.toString(config.getAreiaUnitario()));
        txtCalUnitario.setText(Double.toString(config.getCalUnitario()));

        final Button btnSalvarConfig = (Button) findViewById(R.id.btSalvarConfig);
        final Button btnRestaurarPadrao = (Button) findViewById(R.id.btRestauraPadrao);

        btnSalvarConfig.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                DaoConfig objDaoConfig = new DaoConfig(getBaseContext());
                // A fresh model collects the parsed values. It keeps the received config's id, so
                // alterarConfig updates that same record rather than a different one.
                ConfigModel Config = new ConfigModel();
                Config.setIdConfig(config.getIdConfig());
                // An empty or non-numeric field stops the save with a message, before anything is
                // saved.
                try {
                    // Each field is passed through prjCalcula.SemFracaoZero before
                    // Double.parseDouble. Only the cement field is trimmed first.
                    Config.setCimentoEspecifica(Double.parseDouble(prjCalcula.SemFracaoZero(txtCimentoEspecifica.getText().toString().trim())));
                    Config.setAreiaEspecifica(Double.parseDouble(prjCalcula.SemFracaoZero(txtAreiaEspecifica.getText().toString())));
                    Config.setCalEspecifica(Double.parseDouble(prjCalcula.SemFracaoZero(txtCalEspecifica.getText().toString())));
                    Config.setCimentoUnitario(Double.parseDouble(prjCalcula.SemFracaoZero(txtCimentoUnitario.getText().toString())));
                    Config.setAreiaUnitario(Double.parseDouble(prjCalcula.SemFracaoZero(txtAreiaUnitario.getText().toString())));
                    Config.setCalUnitario(Double.parseDouble(prjCalcula.SemFracaoZero(txtCalUnitario.getText().toString())));
                } catch (NumberFormatException e) {
                    Toast.makeText(ActivityMedidas.this.getBaseContext(), "Informe um número válido em cada campo.", Toast.LENGTH_SHORT).show();
                    return;
                }

                // These values reach the received config only after all six parses succeed, so a
                // rejected entry leaves it as it was.
                config.setCimentoEspecifica(Config.getCimentoEspecifica());
                config.setAreiaEspecifica(Config.getAreiaEspecifica());
                config.setCalEspecifica(Config.getCalEspecifica());
                config.setCimentoUnitario(Config.getCimentoUnitario());
                config.setAreiaUnitario(Config.getAreiaUnitario());
                config.setCalUnitario(Config.getCalUnitario());
                // The record is written only after the in-memory config has been updated.
                objDaoConfig.alterarConfig(Config);

                Toast.makeText(ActivityMedidas.this.getBaseContext(), "Alterações realizadas com sucesso.", Toast.LENGTH_SHORT).show();
            }
        });

        btnRestaurarPadrao.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                DaoConfig objDaoConfig = new DaoConfig(getBaseContext());
                ConfigModel Config = new ConfigModel();
                Config.setIdConfig(config.getIdConfig());
                // These are the fixed default values. They replace whatever the record held, and
                // the id stays the same.
                Config.setCimentoEspecifica(3.15);
                Config.setAreiaEspecifica(2.6);
                Config.setCalEspecifica(6.7);
                Config.setCimentoUnitario(1.4);
                Config.setAreiaUnitario(1.7);
                Config.setCalUnitario(1.7);

                // The defaults are stored first, and only then are the fields refilled from the
                // same model.
                objDaoConfig.alterarConfig(Config);
                txtCimentoEspecifica.setText(Double.toString(Config.getCimentoEspecifica()));
                txtAreiaEspecifica.setText(Double.toString(Config.getAreiaEspecifica()));
                txtCalEspecifica.setText(Double.toString(Config.getCalEspecifica()));
                txtCimentoUnitario.setText(Double.toString(Config.getCimentoUnitario()));
                txtAreiaUnitario.setText(Double.toString(Config.getAreiaUnitario()));
                txtCalUnitario.setText(Double.toString(Config.getCalUnitario()));
                Toast.makeText(ActivityMedidas.this.getBaseContext(), "Configuração padrão foi restaurada.", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * The settings item is consumed and does nothing. Every other item, including Home/Up, goes to
     * the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
