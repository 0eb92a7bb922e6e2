/*
 * Form for a tijolo record with largura, base, altura and a name. Whenever a size field changes
 * and all three sizes are non-blank, the name is rewritten as largura x base x altura. Save checks
 * each field for blanks, then either inserts a new TijoloModel with an id from
 * DaoProduto.RetornaProxID or updates the one whose id came in the "idTijolo" extra.
 */
package com.dortabex.prjcalcula;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class CriarActivity extends ActionBarActivity {
	
	EditText txtBase, txtNomeTijolo, txtLargura, txtAltura;
	Button btCancelar,btSalvar;
	
	/**
	 * Set once in onCreate. It is true when no "idTijolo" extra was passed, and it makes Save
	 * insert instead of update.
	 */
	Boolean v_Novo;
	
	/**
	 * The id to update when editing. It is 0 when no extra was passed, and in that case it is not
	 * read because v_Novo is true.
	 */
	int idTijolo;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_criar);
		// An "idTijolo" extra opens the form to edit that tijolo; without it, a new one is created.
		idTijolo = getIntent().getIntExtra("idTijolo", 0);
		// Testing hasExtra instead of the value lets an id of 0 still open the form in edit mode.
		v_Novo = !getIntent().hasExtra("idTijolo");
		
		final EditText txtLargura = (EditText) findViewById(R.id.txtLargura);
		final EditText txtAltura = (EditText) findViewById(R.id.txtAltura);
		final EditText txtBase = (EditText) findViewById(R.id.txtBase);
		final EditText txtNomeTijolo = (EditText) findViewById(R.id.txtNomeTijolo);
		
		txtLargura.requestFocus();
		
		// All three size watchers apply the same rule. The name is rebuilt only when all three
		// sizes are non-blank, from the raw text, so largura 20, base 10 and altura 5 give
		// "20x10x5". A name typed by hand is overwritten on the next size edit.
		txtLargura.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
				if (!(txtAltura.getText().toString().trim().equals("")) && !(txtLargura.getText().toString().trim().equals("")) && !(txtBase.getText().toString().trim().equals(""))){
					txtNomeTijolo.setText(txtLargura.getText().toString() + "x" + txtBase.getText().toString() + "x" + txtAltura.getText().toString());
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				
			}
		});
		
		// Same rule as the largura watcher, triggered by edits to base.
		txtBase.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
				if (!(txtAltura.getText().toString().trim().equals("")) && !(txtLargura.getText().toString().trim().equals("")) && !(txtBase.getText().toString().trim().equals(""))){
					txtNomeTijolo.setText(txtLargura.getText().toString() + "x" + txtBase.getText().toString() + "x" + txtAltura.getText().toString());
				}
				
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}

			@Override
			public void afterTextChanged(Editable s) {
				
			}
		});
		
		// Same rule as the largura watcher, triggered by edits to altura.
		txtAltura.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
				if (!(txtAltura.getText().toString().trim().equals("")) && !(txtLargura.getText().toString().trim().equals("")) && !(txtBase.getText().toString().trim().equals(""))){
					txtNomeTijolo.setText(txtLargura.getText().toString() + "x" + txtBase.getText().toString() + "x" + txtAltura.getText().toString());
				}
				
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}

			@Override
			public void afterTextChanged(Editable s) {
				
			}
		});
		
		
		
		Button btSalvar = (Button) findViewById(R.id.btCriar);
		Button btCancelar = (Button) findViewById(R.id.btCancelar);
		
		btSalvar.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				
				// Fields are checked in the order largura, altura, base, name, and only the first
				// blank one is reported. Text that is only whitespace counts as blank.
				if(txtLargura.getText().toString().trim().equals("")){
					Toast.makeText(getBaseContext(), "A Largura precisa ser especificada.", Toast.LENGTH_SHORT).show();
				}
				else if(txtAltura.getText().toString().trim().equals("")){
					Toast.makeText(getBaseContext(), "A Atura precisa ser especificada.", Toast.LENGTH_SHORT).show();
				}
				else if(txtBase.getText().toString().trim().equals("")){
					Toast.makeText(getBaseContext(), "A Base precisa ser especificada.", Toast.LENGTH_SHORT).show();
				}
				else if(txtNomeTijolo.getText().toString().trim().equals("")){
					Toast.makeText(getBaseContext(), "O Nome para o Tijolo/Bloco precisa ser especificado.", Toast.LENGTH_SHORT).show();
				}
				else{

					DaoTijolo objDaoTijolo = new DaoTijolo(getBaseContext());
					TijoloModel tijolo = new TijoloModel();
					
					if(v_Novo){
						DaoProduto objDaoProduto = new DaoProduto(getBaseContext());
						objDaoProduto.RetornaProxID();
						
						// The new id is taken from DaoProduto.RetornaProxID, not from DaoTijolo.
						tijolo.setIdTijolo(objDaoProduto.RetornaProxID());
						// Blank fields were ruled out above, but non-numeric text makes
						// parseDouble throw NumberFormatException out of this handler.
						tijolo.setAltura(Double.parseDouble(txtAltura.getText().toString()));
						tijolo.setBase(Double.parseDouble(txtBase.getText().toString()));
						tijolo.setLargura(Double.parseDouble(txtLargura.getText().toString()));
						tijolo.setNome(txtNomeTijolo.getText().toString());
						
						objDaoTijolo.insertTijolo(tijolo);
					}
					else{
						// The edit path writes the same four fields under the id read in onCreate.
						tijolo.setIdTijolo(idTijolo);
						tijolo.setAltura(Double.parseDouble(txtAltura.getText().toString()));
						tijolo.setBase(Double.parseDouble(txtBase.getText().toString()));
						tijolo.setLargura(Double.parseDouble(txtLargura.getText().toString()));
						tijolo.setNome(txtNomeTijolo.getText().toString());
						
						objDaoTijolo.alterarTijolo(tijolo);
					}
					
				}
			}
		});
		
		btCancelar.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
			}
		});
		
		
	
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.criar, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		//noinspection SimplifiableIfStatement
		if (id == R.id.layout_grid) {
			return true;
		}

		return super.onOptionsItemSelected(item);
	}
		
	
}
