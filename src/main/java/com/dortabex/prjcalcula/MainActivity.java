/*
 * Runs the home screen. Each time the screen is created it checks the local database, and when a
 * table comes back null or empty it seeds default bricks with their priced products, three general
 * materials and one config row. It then wires five buttons to the calculation, config and info
 * screens and to the store page. Seeding runs before the listeners are set, and the config button
 * relies on it because it opens row 0 of the config list.
 */
package com.dortabex.prjcalcula;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.util.List;

public class MainActivity extends Activity {

	private LinearLayout linearLayout;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		// The checks run on every creation but only seed when the list is null or empty, so a
		// relaunch with stored bricks inserts nothing.
		if (VerificaBanco() == false) {
			CriaTijoloPadrao();
		}

		// The config check is separate from the brick check, so either table can be seeded on its
		// own.
		if (VerificaConfig() == false) {
			CriaConfigPadrao();
		}

		// Declarando variaveis
		Button btnConfig = (Button) findViewById(R.id.btnConfig);
		Button btnAtualizaFull = (Button) findViewById(R.id.button3);
		Button btnTijolos = (Button) findViewById(R.id.btTeste);
		Button btnInfo = (Button) findViewById(R.id.btCancelar);
		Button btnAzulejo = (Button) findViewById(R.id.btAzulejo);

	
		
		// Chama tela de calculo Azulejo
		btnAzulejo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MainActivity.this,ActivityCalculaAzulejo.class);
				startActivity(intent);

			}
		});
	
		
		
		// Chama tela de configuração
		btnConfig.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DaoConfig objDaoConfig = new DaoConfig(getBaseContext());
				// Takes the first config row, which relies on onCreate leaving at least one row.
				// The whole model goes to ActivityConfig as a Serializable extra under
				// "ConfigModel".
				ConfigModel objConfigModel = objDaoConfig.listaConfig().get(0);
				Intent intent = new Intent(MainActivity.this, ActivityConfig.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("ConfigModel", objConfigModel);
				intent.putExtras(bundle);
				startActivity(intent);

			}
		});

		// Chama tela de informações
		btnInfo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MainActivity.this, ActivityInfo.class);
				startActivity(intent);

			}
		});

		// Chama tela de calculo Tijolos/Blocos
		btnTijolos.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MainActivity.this, ActivityCalculo.class);
				startActivity(intent);

			}
		});

		
		
		// Chama tela Atualizando Full 

		btnAtualizaFull.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent_full = new Intent(Intent.ACTION_VIEW);
				// Builds a market: URI from the package name, which only opens if an installed app
				// handles it.
				String url = "market://details?id=" + "com.dortabex.prjcalcula";
				intent_full.setData(Uri.parse(url));
				try {
					startActivity(intent_full);
				} catch (ActivityNotFoundException e) {
					// No app store is installed to open the link.
					Toast.makeText(getBaseContext(), "Nenhuma loja de aplicativos encontrada.", Toast.LENGTH_SHORT).show();
				}

			}
		});

	}

	// Caso base de dados esteja vazio, crie tijolo padrão
	public void CriaTijoloPadrao() {
		// Seeds four bricks, each as a pair: first a category-0 ProdutoModel holding the unit
		// price, then a TijoloModel whose IdProduto is taken from objDaoProduto.id just after that
		// product's insert. Each pair must stay in this order. Names follow largura x altura x
		// base, so "14x19x39" has largura 14, altura 19 and base 39.
		DaoTijolo objDaoTijolo = new DaoTijolo(getBaseContext());
		DaoProduto objDaoProduto = new DaoProduto(getBaseContext());
		ProdutoModel objProduto = new ProdutoModel();
		
		// Bloco
		objProduto.setTipoProduto("14x19x39");
		objProduto.setValorProduto(2.67);
		objProduto.setDetalheProduto("Unidade");
		objProduto.setCategoria(0);
		objDaoProduto.insertProduto(objProduto);
		
		TijoloModel objTijoloModel = new TijoloModel();
		objTijoloModel.setAltura(19);
		objTijoloModel.setBase(39);
		objTijoloModel.setLargura(14);
		objTijoloModel.setNome("14x19x39");
		objTijoloModel.setImg(R.drawable.tijolo_bloco);
		objTijoloModel.setPADRAO(0);
		// The id must be read here, right after this brick's own insertProduto, because the same
		// DAO instance is reused for every product. It is narrowed to int by the cast.
		objTijoloModel.setIdProduto((int)objDaoProduto.id);
		objDaoTijolo.insertTijolo(objTijoloModel);
		
		// Bloco Autoportante
		objProduto = new ProdutoModel();
		objProduto.setTipoProduto("9x14x24");
		objProduto.setValorProduto(0.70);
		objProduto.setDetalheProduto("Unidade");
		objProduto.setCategoria(0);
		objDaoProduto.insertProduto(objProduto);
		
		objTijoloModel = new TijoloModel();
		objTijoloModel.setAltura(14);
		objTijoloModel.setBase(24);
		objTijoloModel.setLargura(9);
		objTijoloModel.setNome("9x14x24");
		objTijoloModel.setImg(R.drawable.tijolo9x14x24);
		objTijoloModel.setPADRAO(0);
		objTijoloModel.setIdProduto((int)objDaoProduto.id);
		
		objDaoTijolo.insertTijolo(objTijoloModel);
		
		// Tijolo 8 Furos
		
		objProduto = new ProdutoModel();
		objProduto.setTipoProduto("11.5x19x19");
		objProduto.setValorProduto(0.90);
		objProduto.setDetalheProduto("Unidade");
		objProduto.setCategoria(0);
		objDaoProduto.insertProduto(objProduto);
		
		objTijoloModel = new TijoloModel();
		objTijoloModel.setAltura(19);
		objTijoloModel.setBase(19);
		objTijoloModel.setLargura(11.5);
		objTijoloModel.setNome("11.5x19x19");
		objTijoloModel.setImg(R.drawable.tijolo_11e5_19x19);
		objTijoloModel.setPADRAO(0);
		objTijoloModel.setIdProduto((int)objDaoProduto.id);
		
		objDaoTijolo.insertTijolo(objTijoloModel);
		
		// Tijolo Baiano
		objProduto = new ProdutoModel();
		objProduto.setTipoProduto("9x19x29");
		objProduto.setValorProduto(1.01);
		objProduto.setDetalheProduto("Unidade");
		objProduto.setCategoria(0);
		objDaoProduto.insertProduto(objProduto);
		
		objTijoloModel = new TijoloModel();
		objTijoloModel.setAltura(19);
		objTijoloModel.setBase(29);
		objTijoloModel.setLargura(9);
		objTijoloModel.setNome("9x19x29");
		objTijoloModel.setImg(R.drawable.tijolo_baiano);
		objTijoloModel.setPADRAO(0);
		objTijoloModel.setIdProduto((int)objDaoProduto.id);
		objDaoTijolo.insertTijolo(objTijoloModel);
		
		// Insere os materiais gerais como 'Cimento' e 'Areia'
				objProduto = new ProdutoModel();
				// General materials use category 3, which PrecosAdapter lists under "Materiais
				// Gerais". They carry fixed IdProduto values set before the insert, and no brick
				// points at them.
				objProduto.setIdProduto(1999);
				objProduto.setTipoProduto("Cimento");
				objProduto.setValorProduto(23.90);
				objProduto.setDetalheProduto("Saco 50kg");
				objProduto.setCategoria(3);
				objDaoProduto.insertProduto(objProduto);
				
				objProduto = new ProdutoModel();
				objProduto.setIdProduto(2000);
				objProduto.setTipoProduto("Areia");
				objProduto.setValorProduto(80);
				objProduto.setDetalheProduto("M³");
				objProduto.setCategoria(3);
				objDaoProduto.insertProduto(objProduto);
				
				objProduto = new ProdutoModel();
				objProduto.setIdProduto(2001);
				objProduto.setTipoProduto("Cal");
				objProduto.setValorProduto(8.50);
				objProduto.setDetalheProduto("Saco 20kg");
				objProduto.setCategoria(3);
				objDaoProduto.insertProduto(objProduto);
			
	}
	


	// Verifica se a base de dados possui tijolos cadastrados
	public Boolean VerificaBanco() {
		// Returns true only when listaTijolos gives a list with at least one element; null counts
		// as empty.
		DaoTijolo objDaoTijolo = new DaoTijolo(getBaseContext());
		List<TijoloModel> TijolosLista = objDaoTijolo.listaTijolos();

		if (TijolosLista == null) {
			return false;
		} else if (TijolosLista.size() == 0) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Applies the same null-or-empty rule to the config table. The result is a boxed Boolean,
	 * which onCreate unboxes in its == false test.
	 */
	public Boolean VerificaConfig() {
		DaoConfig objDaoConfig = new DaoConfig(getBaseContext());
		List<ConfigModel> ConfigLista = objDaoConfig.listaConfig();

		if (ConfigLista == null) {
			return false;
		} else if (ConfigLista.size() == 0) {
			return false;
		} else {
			return true;
		}
	}

	// Cria dados padrões no aparelho caso seja o primeiro acesso
	public void CriaConfigPadrao() {
		// Inserts one ConfigModel with fixed specific and unit values for cimento, areia and cal,
		// so the config button has a row 0 to open.
		DaoConfig objDaoConfig = new DaoConfig(getBaseContext());
		ConfigModel Config = new ConfigModel();

		Config.setCimentoEspecifica(3.15);
		Config.setAreiaEspecifica(2.6);
		Config.setCalEspecifica(6.7);

		Config.setCimentoUnitario(1.4);
		Config.setAreiaUnitario(1.7);
		Config.setCalUnitario(1.7);

		objDaoConfig.insertConfig(Config);
	}

	public void showInterstitial(View view) {
	}

}
