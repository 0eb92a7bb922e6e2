/*
 * Checks that the first home screen seeds four brick types, seven products and one settings row,
 * and that a second launch adds nothing. It also checks that each home button opens its screen or
 * the app's store page.
 */
package com.dortabex.prjcalcula;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;

public class MainActivityTest extends AppTest {

	@Test
	public void firstLaunchSeedsOnceAndEachButtonOpensItsScreen() {
		MainActivity main = home();
		DaoTijolo tijolos = new DaoTijolo(main);
		DaoProduto produtos = new DaoProduto(main);
		DaoConfig configs = new DaoConfig(main);
		assertEquals(4, tijolos.listaTijolos().size());
		assertEquals(7, produtos.listaProdutos().size());
		assertEquals(1, configs.listaConfig().size());
		String[] materiais = {"Cimento", "Areia", "Cal"};
		for (int i = 0; i < 3; i++) {
			// Products 4 to 6 are the three materials, after the four brick products.
			assertEquals(materiais[i], produtos.listaProdutos().get(4 + i).getTipoProduto());
		}

		// Started again, the app seeds nothing more; each DAO lists its table once per call.
		main = home();
		assertEquals(4, tijolos.listaTijolos().size());
		assertEquals(7, produtos.listaProdutos().size());
		assertEquals(1, configs.listaConfig().size());

		open(main, R.id.btTeste, ActivityCalculo.class);
		open(main, R.id.btAzulejo, ActivityCalculaAzulejo.class);
		open(main, R.id.btCancelar, ActivityInfo.class);
		ActivityConfig config = open(main, R.id.btnConfig, ActivityConfig.class);
		// The settings screen receives the stored settings row as a serializable extra, with the
		// seeded cement value of 3.15.
		ConfigModel stored = (ConfigModel) config.getIntent().getSerializableExtra("ConfigModel");
		assertEquals(new DaoConfig(main).listaConfig().get(0).getIdConfig(), stored.getIdConfig());
		assertEquals(3.15, stored.getCimentoEspecifica(), 0);

		// button3 starts an ACTION_VIEW intent for this app's store page.
		click(main, R.id.button3);
		Intent loja = started(main);
		assertEquals(Intent.ACTION_VIEW, loja.getAction());
		assertEquals("market://details?id=com.dortabex.prjcalcula", loja.getDataString());
	}
}
