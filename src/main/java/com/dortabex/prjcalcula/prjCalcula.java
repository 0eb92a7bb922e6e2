package com.dortabex.prjcalcula;

import android.app.Application;

//Classe de aplicação; guarda a numeração do tipo de tijolo.
public class prjCalcula extends Application {
	/**
	 * Static, so it is shared across screens and goes back to 0 when the process restarts.
	 */
	public static int v_TipoTijoloNumeracao;

	/**
	 * Drops a fraction that is all zero from each number in the text: "19.0x29.0" becomes "19x29",
	 * and "19.05" stays as it is.
	 */
	public static String SemFracaoZero(String texto) {
		return texto.replaceAll("\\.0(?!\\d)", "");
	}
}
