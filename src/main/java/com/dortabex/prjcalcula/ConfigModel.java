/*
 * Carries one stored configuration row: an id plus an Especifica value and a Unitario value for
 * each of cimento, areia and cal. It is Serializable so ConfiguracoesActivity can receive it as
 * the "ConfigModel" extra. ActivityResultAzulejo divides by the three Unitario values when turning
 * consumption into amounts.
 */
package com.dortabex.prjcalcula;

import java.io.Serializable;

public class ConfigModel implements Serializable, Cloneable {
	
	private int IdConfig;
	private double CimentoEspecifica;
	private double AreiaEspecifica;
	private double CalEspecifica;
	/**
	 * The Unitario values are divisors in ActivityResultAzulejo, so a zero stored here turns those
	 * results into Infinity.
	 */
	private double CimentoUnitario;
	private double AreiaUnitario;
	private double CalUnitario;
	
	public int getIdConfig() {
		return IdConfig;
	}
	public void setIdConfig(int IdConfig) {
		this.IdConfig = IdConfig;
	}
	public double getCimentoEspecifica() {
		return CimentoEspecifica;
	}
	public void setCimentoEspecifica(double CimentoEspecifica) {
		this.CimentoEspecifica = CimentoEspecifica;
	}
	public double getAreiaEspecifica() {
		return AreiaEspecifica;
	}
	public void setAreiaEspecifica(double AreiaEspecifica) {
		this.AreiaEspecifica = AreiaEspecifica;
	}
	public double getCalEspecifica() {
		return CalEspecifica;
	}
	public void setCalEspecifica(double CalEspecifica) {
		this.CalEspecifica = CalEspecifica;
	}
	public double getCimentoUnitario() {
		return CimentoUnitario;
	}
	public void setCimentoUnitario(double CimentoUnitario) {
		this.CimentoUnitario = CimentoUnitario;
	}
	public double getAreiaUnitario() {
		return AreiaUnitario;
	}
	public void setAreiaUnitario(double AreiaUnitario) {
		this.AreiaUnitario = AreiaUnitario;
	}
	public double getCalUnitario() {
		return CalUnitario;
	}
	public void setCalUnitario(double CalUnitario) {
		this.CalUnitario = CalUnitario;
	}
	
	
}
