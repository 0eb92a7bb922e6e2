/*
 * Holds one tile type: its ids, Base and Altura, name, Img and PADRAO values, plus the area
 * (valuesMetr) and piece count (valuesQnt) for one job. Being Serializable lets a list of these
 * travel as an Intent extra. clone is Object.clone, a shallow copy, which is enough here because
 * every field is a primitive or a String.
 */
package com.dortabex.prjcalcula;

import java.io.Serializable;

public class AzulejoModel implements Serializable, Cloneable {
	private int IdAzulejo;
	private int IdProduto;
	private double Base;
	private double Altura;
	private String Nome;
	private int Img;
	private int PADRAO;
	private double valuesQnt;
	private double valuesMetr;
	
	public int getIdAzulejo() {
		return IdAzulejo;
	}

	public void setIdAzulejo(int IdAzulejo) {
		this.IdAzulejo = IdAzulejo;
	}

	public double getBase() {
		return Base;
	}

	public void setBase(double Base) {
		this.Base = Base;
	}

	public double getAltura() {
		return Altura;
	}

	public void setAltura(double Altura) {
		this.Altura = Altura;
	}

	public String getNome() {
		return Nome;
	}

	public void setNome(String Nome) {
		this.Nome = Nome;
	}

	public int getImg() {
		return Img;
	}

	public void setImg(int Img) {
		this.Img = Img;
	}

	public int getPADRAO() {
		return PADRAO;
	}

	public void setPADRAO(int PADRAO) {
		this.PADRAO = PADRAO;
	}

	public double getvaluesQnt() {
		return valuesQnt;
	}

	/**
	 * ActivityResultAzulejo overwrites the count here with itself plus 10% loss.
	 */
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

	public void setIdProduto(int IdProduto) {
		this.IdProduto = IdProduto;
	}
	
	@Override
	protected Object clone() throws CloneNotSupportedException {
		return super.clone();
	}
}
