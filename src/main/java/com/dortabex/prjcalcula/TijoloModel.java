/*
 * Holds one brick type: its three dimensions, a name, the drawable resource id that the pager
 * shows, and IdProduto, which links it to the ProdutoModel carrying its price. It is Serializable
 * so lists of it can be put in Bundles, as PagerAdapter does.
 */
package com.dortabex.prjcalcula;

import java.io.Serializable;

public class TijoloModel implements Serializable, Cloneable {
	private int IdTijolo;
	/**
	 * The seed data names bricks largura x altura x base, so "9x19x29" has largura 9, altura 19
	 * and base 29.
	 */
	private double Base;
	private double Altura;
	private double Largura;
	private String Nome;
	/**
	 * Holds a drawable resource id such as R.drawable.tijolo_baiano.
	 */
	private int Img;
	private int PADRAO;
	private double valuesQnt;
	private double valuesMetr;
	private int IdProduto;
	
	public int getIdTijolo() {
		return IdTijolo;
	}
	public void setIdTijolo(int idTijolo) {
		IdTijolo = idTijolo;
	}
	public double getBase() {
		return Base;
	}
	public void setBase(double base) {
		Base = base;
	}
	public double getAltura() {
		return Altura;
	}
	public void setAltura(double altura) {
		Altura = altura;
	}
	public double getLargura() {
		return Largura;
	}
	public void setLargura(double largura) {
		Largura = largura;
	}
	public String getNome() {
		return Nome;
	}
	public void setNome(String nome) {
		Nome = nome;
	}
	public int getImg() {
		return Img;
	}
	public void setImg(int img) {
		Img = img;
	}
	public int getPADRAO() {
		return PADRAO;
	}
	public void setPADRAO(int pADRAO) {
		PADRAO = pADRAO;
	}
	public double getvaluesQnt() {
		return valuesQnt;
	}
	public void setvaluesQnt(double valuesQnt) {
		this.valuesQnt = valuesQnt;
	}
	public double getvaluesMetr() {
		return valuesMetr;
	}
	public void setvaluesMetr(double valuesMetr) {
		this.valuesMetr = valuesMetr;
	}
	public int getIdProduto() {
		return IdProduto;
	}
	public void setIdProduto(int idProduto) {
		IdProduto = idProduto;
	}
	/**
	 * Object.clone copies field by field. Every field is a primitive or an immutable String, so
	 * the copy shares nothing that can change.
	 */
	@Override
	protected Object clone() throws CloneNotSupportedException {	
		return super.clone();
	}
	 
	 	
	
}
