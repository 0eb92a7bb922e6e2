package com.dortabex.prjcalcula;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Drives the app as a person would: screens are opened from the intents the app itself starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	@Before
	public void emptyStaticGrids() {
		// The grids' static lists outlive a test's activities within one sandbox.
		CustomAdapter.listGrid.clear();
		CustomAdapter.medidasJanelas.clear();
		CustomAdapter.medidasPortas.clear();
		CustomAdapter.qntJanelas.clear();
		CustomAdapter.qntPortas.clear();
		CustomAdapterAzulejo.listGrid.clear();
	}

	static MainActivity home() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		idle();
	}

	static Intent started(Activity from) {
		return shadowOf(from).getNextStartedActivity();
	}

	/** Opens the screen that the last click on from started, checking which one it is. */
	static <T extends Activity> T next(Activity from, Class<T> expected) {
		Intent intent = started(from);
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		T activity = Robolectric.buildActivity(expected, intent).setup().get();
		idle();
		return activity;
	}

	/** Clicks the button with id on the screen, and opens the screen it starts. */
	static <T extends Activity> T open(Activity from, int id, Class<T> expected) {
		click(from, id);
		return next(from, expected);
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	static AlertDialog dialog() {
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	static void type(View root, int id, String text) {
		((EditText) root.findViewById(id)).setText(text);
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** Presses the dialog's "Salvar", which this app puts on the negative button. */
	static void salvar(AlertDialog dialog) {
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
	}

	/** The texts of a grid's cells, as its adapter shows them. */
	static List<String> celulas(GridView grade) {
		List<String> textos = new ArrayList<String>();
		for (int i = 0; i < grade.getCount(); i++) {
			textos.add(text(grade.getAdapter().getView(i, null, grade), R.id.txtTijolo));
		}
		return textos;
	}

	/** Taps a grid cell, which the app's adapters handle with the cell's own click listener. */
	static void tocar(GridView grade, int celula) {
		grade.getAdapter().getView(celula, null, grade).performClick();
		idle();
	}

	/** Scrolls the price list to the product's row and types its price there. */
	static void preco(ActivityPrecos precos, String tipo, String valor) {
		ListView lista = (ListView) precos.findViewById(R.id.grid_precos);
		for (int i = 0; i < lista.getCount(); i++) {
			View linha = lista.getAdapter().getView(i, null, lista);
			if (linha.findViewById(R.id.txtTipoProduto) != null && text(linha, R.id.txtTipoProduto).equals(tipo)) {
				lista.setSelection(i);
				idle();
				type(lista.getChildAt(i - lista.getFirstVisiblePosition()), R.id.txtValorProduto, valor);
				return;
			}
		}
		throw new AssertionError(tipo + " is not in the price list");
	}

	/** The rows of a result screen as "type value detail". */
	static List<String> resultRows(Activity result) {
		ListView list = (ListView) result.findViewById(R.id.list_result);
		List<String> rows = new ArrayList<String>();
		for (HolderModel row : ((ResultAdapter) list.getAdapter()).holderList) {
			rows.add((row.txtTipoProduto + " " + row.txtValorProduto + " " + row.txtDetalheProduto).trim());
		}
		return rows;
	}
}
