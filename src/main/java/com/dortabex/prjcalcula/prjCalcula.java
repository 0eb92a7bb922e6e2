package com.dortabex.prjcalcula;

import android.app.Application;

//Classe de aplicação; guarda a numeração do tipo de tijolo.
public class prjCalcula extends Application {
	/**
	 * Static, so it is shared across screens and goes back to 0 when the process restarts.
	 */
	public static int v_TipoTijoloNumeracao;
}
