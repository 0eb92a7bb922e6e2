package com.dortabex.prjcalcula;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;

public class MainActivityTest extends AppTest {

	@Test
	public void firstLaunchSeedsOnceAndEachButtonOpensItsScreen() {
		MainActivity main = home();
		assertEquals(4, new DaoTijolo(main).listaTijolos().size());
		assertEquals(7, new DaoProduto(main).listaProdutos().size());
		assertEquals(1, new DaoConfig(main).listaConfig().size());
		String[] materiais = {"Cimento", "Areia", "Cal"};
		for (int i = 0; i < 3; i++) {
			assertEquals(materiais[i], new DaoProduto(main).listaProdutos().get(4 + i).getTipoProduto());
		}

		main = home();
		assertEquals(4, new DaoTijolo(main).listaTijolos().size());
		assertEquals(7, new DaoProduto(main).listaProdutos().size());
		assertEquals(1, new DaoConfig(main).listaConfig().size());

		open(main, R.id.btTeste, ActivityCalculo.class);
		open(main, R.id.btAzulejo, ActivityCalculaAzulejo.class);
		open(main, R.id.btCancelar, ActivityInfo.class);
		ActivityConfig config = open(main, R.id.btnConfig, ActivityConfig.class);
		ConfigModel stored = (ConfigModel) config.getIntent().getSerializableExtra("ConfigModel");
		assertEquals(new DaoConfig(main).listaConfig().get(0).getIdConfig(), stored.getIdConfig());
		assertEquals(3.15, stored.getCimentoEspecifica(), 0);

		click(main, R.id.button3);
		Intent loja = started(main);
		assertEquals(Intent.ACTION_VIEW, loja.getAction());
		assertEquals("market://details?id=com.dortabex.prjcalcula", loja.getDataString());
	}
}
