/*
 * Robolectric tests of the brick screen, opened from the home screen. They cover paging through
 * the four seeded types and adding wall rows. Each row's window and door cells open a measure
 * dialog, and rows are removed by tap or long press. The tests also check the result screen, the
 * quote link, and creating, editing and deleting user types. Grid cells are read and tapped
 * through AppTest's celulas and tocar, five cells to a row: type, area, windows, doors, and a
 * blank remove cell.
 */
package com.dortabex.prjcalcula;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;

public class BrickTest extends AppTest {

	private static ActivityCalculo telaTijolos() {
		// Each call builds a new home screen and opens the brick screen from the intent that its
		// btTeste click starts.
		return open(home(), R.id.btTeste, ActivityCalculo.class);
	}

	private static ViewPager pager(ActivityCalculo tela) {
		return (ViewPager) tela.findViewById(R.id.pager);
	}

	private static String tipoAtual(ActivityCalculo tela) {
		// The pager's current page indexes listTijolo, so this is the type that the next added row
		// takes, as the 11.5x19x19 row shows after a swipe.
		return tela.listTijolo.get(pager(tela).getCurrentItem()).getNome();
	}

	/**
	 * Types the area and presses btTeste, which adds a row or, for an area that does not parse,
	 * only shows a toast.
	 */
	private static void adicionar(ActivityCalculo tela, String area) {
		type(tela.getWindow().getDecorView(), R.id.txtArea, area);
		click(tela, R.id.btTeste);
	}

	private static GridView grade(ActivityCalculo tela) {
		return (GridView) tela.findViewById(R.id.grid_precos);
	}

	private static List<String> celulas(ActivityCalculo tela) {
		return celulas(grade(tela));
	}

	private static void tocar(ActivityCalculo tela, int celula) {
		tocar(grade(tela), celula);
	}

	/** Taps a row's window or door cell and saves the dialog with that height and width. */
	private static void abertura(ActivityCalculo tela, int celula, String altura, String comprimento) {
		tocar(tela, celula);
		AlertDialog dialogo = dialog();
		type(dialogo.getWindow().getDecorView(), R.id.alturajanela, altura);
		type(dialogo.getWindow().getDecorView(), R.id.comprimentojanela, comprimento);
		// Salvar checks both fields; on a failing value a toast appears and the row's counts stay
		// as they were.
		salvar(dialogo);
	}

	/** Fills and saves the brick type dialog that Criar or Editar opened. */
	private static void tipo(String largura, String altura, String base) {
		// Criar and Editar both open this dialog; a valid save reopens the brick screen through a
		// new intent, which callers open with next.
		AlertDialog dialogo = dialog();
		type(dialogo.getWindow().getDecorView(), R.id.txtLargura, largura);
		type(dialogo.getWindow().getDecorView(), R.id.txtAltura, altura);
		type(dialogo.getWindow().getDecorView(), R.id.txtBase, base);
		salvar(dialogo);
	}

	@Test
	public void screenBrowsesTypesAddsRowsWithWindowsAndDoorsAndRemovesThem() {
		ActivityCalculo tela = telaTijolos();
		// Four standard types are seeded and the pager starts on 9x19x29; each arrow button moves
		// one page.
		assertEquals(4, pager(tela).getAdapter().getCount());
		assertEquals("9x19x29", tipoAtual(tela));
		click(tela, R.id.swipDireita);
		assertEquals("11.5x19x19", tipoAtual(tela));
		click(tela, R.id.swipEsquerda);
		assertEquals("9x19x29", tipoAtual(tela));

		// An empty string and a lone dot both fail as an area, so both give the same toast and no
		// row.
		adicionar(tela, "");
		assertEquals("Necessário indicar a area conhecida", toast());
		adicionar(tela, ".");
		assertEquals("Necessário indicar a area conhecida", toast());
		assertEquals(0, grade(tela).getCount());

		adicionar(tela, "10");
		// The row shows the type name, the area as a double with its unit, zero windows, zero
		// doors and the blank remove cell.
		assertEquals(Arrays.asList("9x19x29", "10.0 M²", "0", "0", ""), celulas(tela));

		// Positions 2 and 3 are the first row's window and door cells; each failing measure leaves
		// the counts at zero.
		abertura(tela, 2, "", "1.5");
		assertEquals("Altura indicada inválida!", toast());
		abertura(tela, 3, "2.1", "");
		assertEquals("Comprimento indicado inválido!", toast());
		abertura(tela, 2, ".", "1.5");
		assertEquals("Medida indicada inválida!", toast());
		assertEquals(Arrays.asList("9x19x29", "10.0 M²", "0", "0", ""), celulas(tela));

		abertura(tela, 2, "1", "1.5");
		abertura(tela, 3, "2.1", "0.8");
		assertEquals(Arrays.asList("9x19x29", "10.0 M²", "1", "1", ""), celulas(tela));
		// Measures are kept by cell position: the window is 1 × 1.5 = 1.5 m² and the door 2.1 ×
		// 0.8 = 1.68 m², hence the tolerance on the floating-point product.
		assertEquals(1.5, CustomAdapter.medidasJanelas.get(2), 0);
		assertEquals(1.68, CustomAdapter.medidasPortas.get(3), 1e-9);

		click(tela, R.id.swipDireita);
		adicionar(tela, "4");
		// The second row starts at position 5 and takes the type on the current page.
		assertEquals("11.5x19x19", celulas(tela).get(5));
		// Position 4 is the first row's remove cell, so only the 11.5x19x19 row is left, moved up
		// to positions 0 to 4.
		tocar(tela, 4);
		assertEquals(Arrays.asList("11.5x19x19", "4.0 M²", "0", "0", ""), celulas(tela));
		assertEquals(1, CustomAdapter.listAdicionados.size());
		assertEquals("11.5x19x19", CustomAdapter.listAdicionados.get(0).getNome());

		// A long press on a row's last cell removes that row too.
		click(tela, R.id.swipEsquerda);
		adicionar(tela, "6");
		// Position 7 is the second row's window cell, here given a 1 × 1 window.
		abertura(tela, 7, "1", "1");
		// The long press goes through the grid's listener on position 4, the first row's last
		// cell.
		grade(tela).getOnItemLongClickListener().onItemLongClick(grade(tela), null, 4, 4);
		assertEquals(Arrays.asList("9x19x29", "6.0 M²", "1", "0", ""), celulas(tela));
		assertEquals(1, CustomAdapter.listAdicionados.size());
		assertEquals("9x19x29", CustomAdapter.listAdicionados.get(0).getNome());
		// The surviving row's window measure follows it to position 2, now 1.0 m² instead of the
		// removed row's 1.5.
		assertEquals(1.0, CustomAdapter.medidasJanelas.get(2), 0);
	}

	@Test
	public void calcularShowsBricksMortarAndCostLessWindowsAndDoors() {
		MainActivity main = home();
		click(main, R.id.btTeste);
		// Built through a controller so that the same screen can be recreated later, as a rotation
		// would.
		ActivityController<ActivityCalculo> controle = Robolectric.buildActivity(ActivityCalculo.class, started(main)).setup();
		ActivityCalculo tela = controle.get();
		// Calcular with no rows only shows a toast.
		click(tela, R.id.btCancelar);
		assertEquals("Nenhuma area foi adicionada ao calculo.", toast());

		adicionar(tela, "10");
		// The first row has 10 − 1 × 1.5 = 8.5 m² of wall; the second, through its door cell at 8,
		// has 5 − 2.1 × 0.8 = 3.32 m².
		abertura(tela, 2, "1", "1.5");
		adicionar(tela, "5");
		abertura(tela, 8, "2.1", "0.8");
		click(tela, R.id.btCancelar);
		// The 215.6 units at the seeded price of 1.01 cost 217.76; the total is 249.77, a cent
		// above the sum of the shown lines, since it is worked from unrounded amounts.
		ActivityResult resultado = next(tela, ActivityResult.class);

		// 8.5 m² gives 141 bricks and 3.32 m² gives 55, summed into one line plus 10%.
		assertEquals(Arrays.asList(
				"Qde Tijolos/Blocos:",
				"9x19x29 215.6 Unts",
				"Argamassa Assentamento:",
				"Sacos Cimento 50kg 0.38",
				"Sacos Cal 20kg: 1.55",
				"Areia m3: 0.124",
				"Água Lts: 13.14",
				"Gasto Estimado:",
				"9x19x29 217.76 R$:",
				"Cimento 8.97 R$",
				"Areia 9.89 R$",
				"Cal 13.14 R$",
				"Total Estimado 249.77 R$:"), resultRows(resultado));
		LinearLayout banner = (LinearLayout) resultado.findViewById(R.id.linearlayout_prop_result);
		// The result screen puts an ad banner as the first child of this layout, and 13 rows in
		// its list.
		assertTrue(banner.getChildAt(0) instanceof AdView);
		assertEquals(13, ((ListView) resultado.findViewById(R.id.list_result)).getCount());

		// Turning the device recreates the screen, and its walls are still calculated.
		tela = controle.recreate().get();
		click(tela, R.id.btCancelar);
		// The recreated screen yields the same 215.6 bricks as before.
		assertEquals("9x19x29 215.6 Unts", resultRows(next(tela, ActivityResult.class)).get(1));
	}

	@Test
	public void praConstruirQuotesTheStandardTypes() {
		ActivityCalculo tela = telaTijolos();
		adicionar(tela, "10");
		// With a row of a standard type, the quote button starts an ACTION_VIEW intent, and the
		// test compares its whole link text.
		click(tela, R.id.praconstruir_bt);
		Intent orcamento = started(tela);
		assertEquals(Intent.ACTION_VIEW, orcamento.getAction());
		assertEquals("https://praconstruir.com.br/consumidor/painel/orcamento/"
				+ "?q=116640,11440,183&q=116516,11591,1&q=116561,11588,2&q=116502,11531,1",
				orcamento.getDataString());
	}

	@Test
	public void userTypesAreCreatedPricedEditedAndDeleted() {
		MainActivity main = home();
		ActivityCalculo tela = open(main, R.id.btTeste, ActivityCalculo.class);
		// Seeded types are standard, so Editar and Apagar refuse them with a toast.
		click(tela, R.id.btEditar);
		assertEquals("Não é possível editar um Tipo Padrão.", toast());
		click(tela, R.id.btApagar);
		assertEquals("Não é possível excluir um Tipo Padrão.", toast());

		click(tela, R.id.btCriar);
		// The base is checked before the width, so an empty base is the error reported here; in
		// the next attempt a width with a trailing dot fails.
		tipo("10", "20", "");
		assertEquals("A Base precisa ser especificada corretamente.", toast());
		click(tela, R.id.btCriar);
		tipo("10.", "20", "30");
		assertEquals("A Largura precisa ser especificada corretamente.", toast());
		// Neither failed dialog added a type.
		assertEquals(4, new DaoTijolo(main).listaTijolos().size());

		click(tela, R.id.btCriar);
		tipo("10.05", "20", "30");
		assertEquals("Novo Tijolo/Bloco criado.", toast());
		// The new type is listed first and is named width x height x base as typed, and it is
		// marked PADRAO 1.
		TijoloModel criado = new DaoTijolo(main).listaTijolos().get(0);
		assertEquals("10.05x20x30", criado.getNome());
		assertEquals(10.05, criado.getLargura(), 0);
		assertEquals(1, criado.getPADRAO());
		// Creating a type also creates its product, unpriced and in category 0.
		ProdutoModel produto = new DaoProduto(main).buscaIndividualProduto(criado.getIdProduto());
		assertEquals("10.05x20x30", produto.getTipoProduto());
		assertEquals(0.0, produto.getValorProduto(), 0);
		assertEquals(0, produto.getCategoria());
		// Saving reopens the brick screen, which now has five types and starts on the new one.
		tela = next(tela, ActivityCalculo.class);
		assertEquals(5, pager(tela).getAdapter().getCount());
		assertEquals("10.05x20x30", tipoAtual(tela));

		// Priced in Preços, the user's type is costed by its own product, not by the product
		// that happens to share its id.
		ActivityPrecos precos = open(open(main, R.id.btnConfig, ActivityConfig.class), R.id.btPrecos, ActivityPrecos.class);
		// The price screen saves to storage, and the brick screen reads from there when
		// calculating.
		preco(precos, "10.05x20x30", "2");
		click(precos, R.id.btSalvarPrecos);
		adicionar(tela, "10");
		assertEquals("10.05x20x30", celulas(tela).get(0));
		click(tela, R.id.praconstruir_bt);
		assertEquals("Este não é um produto padrão.", toast());
		click(tela, R.id.btCancelar);
		List<String> linhas = resultRows(next(tela, ActivityResult.class));
		// 168.3 units is 153 bricks plus 10%, and at the typed price of 2 each they cost 336.60.
		assertEquals("10.05x20x30 168.3 Unts", linhas.get(1));
		assertEquals("10.05x20x30 336.60 R$:", linhas.get(8));

		click(tela, R.id.btEditar);
		// Editar fills the dialog from the stored type.
		assertEquals("10.05", text(dialog().getWindow().getDecorView(), R.id.txtLargura));
		assertEquals("10.05x20x30", text(dialog().getWindow().getDecorView(), R.id.txtNomeTijolo));
		// Saving renames both the type and its product to match the new width.
		tipo("12", "20", "30");
		assertEquals("Tijolo/Bloco atualizado.", toast());
		criado = new DaoTijolo(main).listaTijolos().get(0);
		assertEquals("12x20x30", criado.getNome());
		assertEquals(12, criado.getLargura(), 0);
		assertEquals("12x20x30", new DaoProduto(main).buscaIndividualProduto(criado.getIdProduto()).getTipoProduto());
		tela = next(tela, ActivityCalculo.class);
		// The screen reopened after the edit starts with no rows.
		assertTrue(celulas(tela).isEmpty());

		click(tela, R.id.btApagar);
		assertEquals("Tipo excluído com sucesso!.", toast());
		// Deleting the type removes its product too, leaving the four seeded types and the seven
		// seeded products.
		assertEquals(4, new DaoTijolo(main).listaTijolos().size());
		assertEquals(7, new DaoProduto(main).listaProdutos().size());
	}
}
