/*
 * Robolectric tests of the tile screen, which starts with no tile types. They cover creating,
 * editing and deleting a type through its dialog, adding and removing area rows, and the result
 * screen's pieces, mortar, grout and cost. Each row has three cells: type, area and a blank remove
 * cell. The last test checks that leaving by Up or Back empties the grid, while recreating the
 * screen keeps it.
 */
package com.dortabex.prjcalcula;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.support.v4.view.ViewPager;
import android.widget.GridView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;

public class TileTest extends AppTest {

	private static ActivityCalculaAzulejo telaAzulejos(MainActivity main) {
		return open(main, R.id.btAzulejo, ActivityCalculaAzulejo.class);
	}

	/** Fills and saves the tile type dialog that Criar or Editar opened. */
	private static void tipo(String altura, String base) {
		AlertDialog dialogo = dialog();
		type(dialogo.getWindow().getDecorView(), R.id.txtAlturaAzu, altura);
		type(dialogo.getWindow().getDecorView(), R.id.txtBaseAzu, base);
		salvar(dialogo);
	}

	/** Creates a 30x45 tile through Criar and returns the screen that reopens with it. */
	private static ActivityCalculaAzulejo criar30x45(ActivityCalculaAzulejo tela) {
		// A valid save reopens the tile screen through a new intent, which next opens with the new
		// type on show.
		click(tela, R.id.btCriarAzu);
		tipo("30", "45");
		return next(tela, ActivityCalculaAzulejo.class);
	}

	private static void adicionar(ActivityCalculaAzulejo tela, String area) {
		type(tela.getWindow().getDecorView(), R.id.txtAreaAzu, area);
		click(tela, R.id.btTesteAzu);
	}

	private static GridView grade(ActivityCalculaAzulejo tela) {
		return (GridView) tela.findViewById(R.id.grid_precosAzu);
	}

	private static List<String> celulas(ActivityCalculaAzulejo tela) {
		return celulas(grade(tela));
	}

	@Test
	public void tileTypesAreCreatedEditedAndDeleted() {
		MainActivity main = home();
		DaoAzulejo azulejos = new DaoAzulejo(main);
		ActivityCalculaAzulejo tela = telaAzulejos(main);
		// No tile types are seeded, so the pager starts empty.
		assertEquals(0, ((ViewPager) tela.findViewById(R.id.pagerAzu2)).getAdapter().getCount());

		click(tela, R.id.btCriarAzu);
		tipo("", "45");
		// The height is checked first; the toast is compared exactly as the app spells it.
		assertEquals("A Atura precisa ser especificada corretamente.", toast());
		click(tela, R.id.btCriarAzu);
		// A base with a trailing dot fails too.
		tipo("30", "45.");
		assertEquals("A Base precisa ser especificada corretamente.", toast());
		assertTrue(azulejos.listaAzulejos().isEmpty());

		click(tela, R.id.btCriarAzu);
		tipo("30.05", "45");
		// The toast is read after the reopened screen is opened; the save showed it.
		tela = next(tela, ActivityCalculaAzulejo.class);
		assertEquals("Novo Azulejo/Porcelanato criado.", toast());
		assertEquals("30.05x45", text(tela.getWindow().getDecorView(), R.id.txtBloco));
		AzulejoModel azulejo = azulejos.listaAzulejos().get(0);
		assertEquals("30.05x45", azulejo.getNome());
		assertEquals(30.05, azulejo.getAltura(), 0);
		// Created tile types are marked PADRAO 1; their product is unpriced and in category 1,
		// where brick products are in category 0.
		assertEquals(1, azulejo.getPADRAO());
		ProdutoModel produto = new DaoProduto(main).buscaIndividualProduto(azulejo.getIdProduto());
		assertEquals("30.05x45", produto.getTipoProduto());
		assertEquals(0.0, produto.getValorProduto(), 0);
		assertEquals(1, produto.getCategoria());

		// Saved as it opens, the tile keeps its name and its product its category.
		click(tela, R.id.btEditarAzu);
		assertEquals("30.05x45", text(dialog().getWindow().getDecorView(), R.id.txtNomeAzulejo));
		// Saves the dialog exactly as Editar filled it.
		salvar(dialog());
		assertEquals("Azulejo/Porcelanato atualizado.", toast());
		assertEquals("30.05x45", azulejos.listaAzulejos().get(0).getNome());
		assertEquals(1, new DaoProduto(main).buscaIndividualProduto(azulejo.getIdProduto()).getCategoria());
		tela = next(tela, ActivityCalculaAzulejo.class);

		click(tela, R.id.btEditarAzu);
		// A new base renames both the tile and its product to height x base, and the product stays
		// in category 1.
		tipo("30", "60.05");
		azulejo = azulejos.listaAzulejos().get(0);
		assertEquals("30x60.05", azulejo.getNome());
		assertEquals(60.05, azulejo.getBase(), 0);
		produto = new DaoProduto(main).buscaIndividualProduto(azulejo.getIdProduto());
		assertEquals("30x60.05", produto.getTipoProduto());
		assertEquals(1, produto.getCategoria());
		tela = next(tela, ActivityCalculaAzulejo.class);

		click(tela, R.id.btApagarAzu);
		assertEquals("Tipo excluído com sucesso!.", toast());
		assertTrue(azulejos.listaAzulejos().isEmpty());
		// Deleting the type removes its product too, leaving the seven seeded products.
		assertEquals(7, new DaoProduto(main).listaProdutos().size());
	}

	@Test
	public void screenAddsRowsAndCalcularShowsPiecesMortarGroutAndCost() {
		MainActivity main = home();
		ActivityCalculaAzulejo tela = criar30x45(telaAzulejos(main));
		ActivityPrecos precos = open(open(main, R.id.btnConfig, ActivityConfig.class), R.id.btPrecos, ActivityPrecos.class);
		// The new tile's product is priced at 2.5 per piece through the price screen.
		preco(precos, "30x45", "2.5");
		click(precos, R.id.btSalvarPrecos);

		adicionar(tela, "");
		assertEquals("Necessário indicar a area conhecida", toast());
		adicionar(tela, ".");
		assertEquals("Necessário indicar a area conhecida", toast());
		click(tela, R.id.btCancelarAzu);
		assertEquals("Nenhuma area foi adicionada ao calculo.", toast());
		adicionar(tela, "12");
		// A tile row has three cells, so position 2 is its remove cell.
		assertEquals(Arrays.asList("30x45", "12.0 M²", ""), celulas(tela));
		tocar(grade(tela), 2);
		assertTrue(celulas(tela).isEmpty());

		// A long press on a row's last cell removes that row too.
		adicionar(tela, "7");
		adicionar(tela, "10");
		// Position 2 is the first row's last cell, so the 7 m² row goes and the 10 m² row moves
		// up.
		grade(tela).getOnItemLongClickListener().onItemLongClick(grade(tela), null, 2, 2);
		assertEquals(Arrays.asList("30x45", "10.0 M²", ""), celulas(tela));
		adicionar(tela, "5");
		// Mortar and grout products, when there are any, are priced by the bag.
		ProdutoModel argamassa = new ProdutoModel();
		argamassa.setTipoProduto("ArgamassaAzulejo");
		argamassa.setValorProduto(20);
		// These products are inserted after the rows were added, and Calcular reads them when it
		// runs.
		new DaoProduto(main).insertProduto(argamassa);
		ProdutoModel rejunte = new ProdutoModel();
		rejunte.setTipoProduto("Rejunte");
		rejunte.setValorProduto(10);
		new DaoProduto(main).insertProduto(rejunte);
		// Cost: 115.5 pieces at 2.5 give 288.75. Mortar is 67.5 kg, or 67.5 / 20 = 3.375 bags at
		// 20 each, giving 67.50. Grout is 7.65 kg, or 7.65 / 5 = 1.53 bags at 10 each, giving
		// 15.30. The total is 288.75 + 67.50 + 15.30 = 371.55.
		click(tela, R.id.btCancelarAzu);
		// 10 m² gives 70 pieces and 5 m² gives 35, summed into one line plus 10%.
		assertEquals(Arrays.asList(
				"Qde Peças:",
				"30x45 115.5 peças",
				"Argamasa:",
				"-  67.5 kg",
				"-  3.375 sacos 20kg",
				"Rejunte:",
				"-  7.65 kg",
				"-  1.53 sacos 5kg",
				"Gasto Estimado:",
				"30x45 288.75 R$:",
				"Argamassa 67.50 R$",
				"Rejunte 15.30 R$",
				"Total Estimado 371.55 R$:"), resultRows(next(tela, ActivityResultAzulejo.class)));
	}

	@Test
	public void leavingByUpOrBackEmptiesTheTileGridAndTurningKeepsIt() {
		MainActivity main = home();
		// The type is created once; each later telaAzulejos call opens a fresh tile screen that
		// shows it.
		criar30x45(telaAzulejos(main));

		ActivityCalculaAzulejo tela = telaAzulejos(main);
		adicionar(tela, "10");
		// Up is the home menu item; the next tile screen opened shows no rows.
		shadowOf(tela).clickMenuItem(android.R.id.home);
		assertTrue(celulas(telaAzulejos(main)).isEmpty());

		tela = telaAzulejos(main);
		adicionar(tela, "10");
		// Back also empties the grid before the screen is opened again.
		tela.onBackPressed();
		click(main, R.id.btAzulejo);
		// Built through a controller so that the screen can be recreated.
		ActivityController<ActivityCalculaAzulejo> controle = Robolectric.buildActivity(ActivityCalculaAzulejo.class, started(main)).setup();
		tela = controle.get();
		assertTrue(celulas(tela).isEmpty());
		adicionar(tela, "10");
		// Recreating the screen, as turning the device does, keeps the 10 m² row: its 70 pieces
		// plus 10% give 77.0.
		tela = controle.recreate().get();
		click(tela, R.id.btCancelarAzu);
		assertEquals("30x45 77.0 peças", resultRows(next(tela, ActivityResultAzulejo.class)).get(1));
	}
}
