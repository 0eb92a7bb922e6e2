/*
 * Covers the settings screens. Medidas shows, validates, saves and restores the six material
 * measures of the single stored settings row. Preços lists every product between two header rows
 * and saves the prices typed into its rows, including rows scrolled off screen. Info shows the
 * app's texts. Each screen is opened through the intent that the previous screen started.
 */
package com.dortabex.prjcalcula;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

public class SettingsTest extends AppTest {

	/**
	 * The three specific values and then the three unit values, each for cement, sand and lime in
	 * that order.
	 */
	private static final int[] CAMPOS = {R.id.txtCimentoEsp, R.id.txtAreiaEsp, R.id.txtCalEsp,
			R.id.txtCimentoUni, R.id.txtAreiaUni, R.id.txtCalUni};

	@Test
	public void medidasShowSaveAndRestoreTheStoredMeasures() {
		MainActivity main = home();
		ActivityConfig config = open(main, R.id.btnConfig, ActivityConfig.class);
		ActivityMedidas medidas = open(config, R.id.btMedidas, ActivityMedidas.class);
		// The seeded values as the fields show them; restoring writes these same values back.
		String[] padrao = {"3.15", "2.6", "6.7", "1.4", "1.7", "1.7"};
		for (int i = 0; i < CAMPOS.length; i++) {
			assertEquals(padrao[i], text(medidas.getWindow().getDecorView(), CAMPOS[i]));
		}

		// Blanking one field makes the whole save fail, so the stored sand value stays at 2.6.
		type(medidas.getWindow().getDecorView(), CAMPOS[1], "");
		click(medidas, R.id.btSalvarConfig);
		assertEquals("Informe um número válido em cada campo.", toast());
		assertEquals(2.6, new DaoConfig(main).listaConfig().get(0).getAreiaEspecifica(), 0);

		String[] editados = {"3.1", "2.05", "6.5", "1.3", "1.6", "1.5"};
		for (int i = 0; i < CAMPOS.length; i++) {
			type(medidas.getWindow().getDecorView(), CAMPOS[i], editados[i]);
		}
		// With every field valid, all six values are written to the stored row.
		click(medidas, R.id.btSalvarConfig);
		assertEquals("Alterações realizadas com sucesso.", toast());
		ConfigModel salvo = new DaoConfig(main).listaConfig().get(0);
		assertEquals(3.1, salvo.getCimentoEspecifica(), 0);
		assertEquals(2.05, salvo.getAreiaEspecifica(), 0);
		assertEquals(6.5, salvo.getCalEspecifica(), 0);
		assertEquals(1.3, salvo.getCimentoUnitario(), 0);
		assertEquals(1.6, salvo.getAreiaUnitario(), 0);
		assertEquals(1.5, salvo.getCalUnitario(), 0);

		// Restore writes the defaults to storage and also refreshes the six fields on screen.
		click(medidas, R.id.btRestauraPadrao);
		assertEquals("Configuração padrão foi restaurada.", toast());
		ConfigModel restaurado = new DaoConfig(main).listaConfig().get(0);
		assertEquals(3.15, restaurado.getCimentoEspecifica(), 0);
		assertEquals(1.7, restaurado.getCalUnitario(), 0);
		for (int i = 0; i < CAMPOS.length; i++) {
			assertEquals(padrao[i], text(medidas.getWindow().getDecorView(), CAMPOS[i]));
		}
	}

	@Test
	public void precosListsEveryProductUnderTheHeadersAndSavesAnEditedPrice() {
		MainActivity main = home();
		ActivityConfig config = open(main, R.id.btnConfig, ActivityConfig.class);
		ActivityPrecos precos = open(config, R.id.btPrecos, ActivityPrecos.class);
		ListView lista = (ListView) precos.findViewById(R.id.grid_precos);
		// Nine rows: two headers, four brick products and three materials.
		assertEquals(9, lista.getCount());
		String[] linhas = new String[9];
		for (int i = 0; i < 9; i++) {
			View linha = lista.getAdapter().getView(i, null, lista);
			// Header rows have a faixa_produtos view and product rows don't, which is how the loop
			// tells them apart.
			linhas[i] = linha.findViewById(R.id.faixa_produtos) != null
					? text(linha, R.id.faixa_produtos)
					: text(linha, R.id.txtTipoProduto) + " " + text(linha, R.id.txtValorProduto);
		}
		assertEquals("Tijolos/Blocos", linhas[0]);
		assertEquals("Materiais Gerais", linhas[5]);
		// Only the set of brick rows is checked, not their order.
		assertTrue(Arrays.asList(linhas).subList(1, 5).containsAll(Arrays.asList(
				"14x19x39 2.67", "9x14x24 0.7", "11.5x19x19 0.9", "9x19x29 1.01")));
		assertEquals("Cimento 23.9", linhas[6]);
		assertEquals("Areia 80.0", linhas[7]);
		assertEquals("Cal 8.5", linhas[8]);

		// The first row is off screen once the list scrolls to the last one, and is saved too. A
		// price left empty is saved as 0.
		View primeira = lista.getChildAt(1);
		// Child 1 is the first product row while the list is at the top; its id field tells which
		// product to look up after saving.
		int id = Integer.parseInt(text(primeira, R.id.txtIdProduto));
		type(primeira, R.id.txtValorProduto, "1.25");
		// Each call scrolls the list to the product's row before typing, which pushes the first
		// row off screen.
		preco(precos, "Areia", "");
		preco(precos, "Cal", "9.5");
		assertTrue(lista.getFirstVisiblePosition() > 1);
		click(precos, R.id.btSalvarPrecos);
		assertEquals("Alterações realizadas com sucesso.", toast());
		ProdutoModel salvo = new DaoProduto(main).buscaIndividualProduto(id);
		assertEquals(1.25, salvo.getValorProduto(), 0);
		// The edited brick product keeps its category 0.
		assertEquals(0, salvo.getCategoria());
		List<ProdutoModel> produtos = new DaoProduto(main).listaProdutos();
		// The materials sit at positions 5 and 6 of the stored products.
		assertEquals("Areia 0.0", produtos.get(5).getTipoProduto() + " " + produtos.get(5).getValorProduto());
		assertEquals("Cal 9.5", produtos.get(6).getTipoProduto() + " " + produtos.get(6).getValorProduto());
	}

	@Test
	public void infoShowsWhatTheAppComputes() {
		ActivityInfo info = open(home(), R.id.btCancelar, ActivityInfo.class);
		// The content view's first child holds the info texts, each a TextView, joined here one
		// per line.
		ViewGroup tela = (ViewGroup) ((ViewGroup) info.findViewById(android.R.id.content)).getChildAt(0);
		String texto = "";
		for (int i = 0; i < tela.getChildCount(); i++) {
			texto += ((TextView) tela.getChildAt(i)).getText() + "\n";
		}
		assertTrue(texto.startsWith("PrjCalcula\n"));
		assertTrue(texto.contains("tijolos") && texto.contains("azulejo") && texto.contains("rejunte"));
	}
}
