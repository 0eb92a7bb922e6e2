/*
 * A plain row of strings that ResultAdapter shows as one result line.
 */
package com.dortabex.prjcalcula;

public class HolderModel {

	public String txtTipoProduto;
	public String txtValorProduto;
	public String txtDetalheProduto;
	
}
