/*
 * Holds one priced product: its id, type name, price, unit detail text and a category, where
 * MainActivity seeds bricks as 0 and general materials as 3. It is Serializable so it can travel
 * in Bundles. PrecosAdapter writes edited prices back through setValorProduto.
 */
package com.dortabex.prjcalcula;

import java.io.Serializable;

public class ProdutoModel implements Serializable, Cloneable {
	
	private int IdProduto;
	private String TipoProduto;
	/**
	 * This is the price per unit named in DetalheProduto, for example 23.90 per "Saco 50kg".
	 */
	private double ValorProduto;
	private String DetalheProduto;
	private int Categoria;
	
	
	public int getIdProduto() {
		return IdProduto;
	}
	public void setIdProduto(int idProduto) {
		IdProduto = idProduto;
	}
	public String getTipoProduto() {
		return TipoProduto;
	}
	public void setTipoProduto(String tipoProduto) {
		TipoProduto = tipoProduto;
	}
	public double getValorProduto() {
		return ValorProduto;
	}
	public void setValorProduto(double valorProduto) {
		ValorProduto = valorProduto;
	}
	public String getDetalheProduto() {
		return DetalheProduto;
	}
	public void setDetalheProduto(String detalheProduto) {
		DetalheProduto = detalheProduto;
	}
	public int getCategoria() {
		return Categoria;
	}
	public void setCategoria(int categoria) {
		Categoria = categoria;
	}
	
	
}
