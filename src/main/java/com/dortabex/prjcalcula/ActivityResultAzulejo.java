/*
 * Builds the tile-job result screen. It takes a list of AzulejoModel objects from the launching
 * Intent, adds 10% loss to each piece count and sums their areas. From that area it fills a
 * ListView with quantity rows for pieces, mortar and grout. It then prices each tile against the
 * product with the matching id, and prices mortar and grout bags against products of type
 * "ArgamassaAzulejo" and "Rejunte", ending with a running total row. CalcCimento, CalcCal and
 * CalcAreia divide by unit values from the ConfigModel that onCreate reads from DaoConfig.
 */
package com.dortabex.prjcalcula;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.support.v7.app.ActionBarActivity;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.ads.AdView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ActivityResultAzulejo extends ActionBarActivity {
	
	Intent i = getIntent();
	private AdView adView1;
	/**
	 * Assigned in onCreate, so CalcCimento, CalcCal and CalcAreia can only run after onCreate has
	 * set it.
	 */
	public ConfigModel config;
	private LinearLayout linearLayout; 
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_result_azulejo);
		
		/////////////////////////////////
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		/////////////////////////////////
		double gasto_total = 0;
		
		DaoConfig objDaoConfig = new DaoConfig(getBaseContext());
		// Only the first stored configuration is used; if DaoConfig returns no rows, get(0) throws
		// IndexOutOfBoundsException and the screen does not open.
		config = objDaoConfig.listaConfig().get(0);
		
		Intent intent = getIntent();
		
		ListView grd1 = (ListView) findViewById(R.id.list_result);
		
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		List<HolderModel> HolderModelList = new ArrayList<HolderModel>();
		// The adapter is created over a list that is still empty; the rows below are appended to
		// this same list, and notifyDataSetChanged at the end makes the ListView show them.
		ResultAdapter novoAdaptador = new ResultAdapter(getBaseContext(), HolderModelList);
		
		try{
			grd1.setAdapter(novoAdaptador);
		} catch(Exception e){
		}
		
		double v_Cimento = 0,v_Cal = 0;
		
		Bundle data = intent.getExtras(); //Bundle que contem os dados passado
		// The caller must put the tile list under the "listAdicionados" key; each AzulejoModel
		// brings its area (valuesMetr) and piece count (valuesQnt).
		List<AzulejoModel> listAzulejos = (List<AzulejoModel>) data.getSerializable("listAdicionados");
		
		int i = 0;
		

		// Header rows like this one have an empty value and detail, so they act as section titles
		// in the list.
		HolderModel HolderModel1 = new HolderModel();
		HolderModel1.txtTipoProduto = "Qde Peças:";
		HolderModel1.txtValorProduto = "";
		HolderModel1.txtDetalheProduto = "";
		
		HolderModelList.add(HolderModel1);
		
		double m2Total = 0;
		
		for (i = 0; i < listAzulejos.size(); i++) {
			
			AzulejoModel azulejo = listAzulejos.get(i);
			
			// m2Total sums the area of every tile, and all mortar and grout quantities below are
			// derived from it.
			m2Total = m2Total + azulejo.getvaluesMetr();
			
			//Acrescenta 10% de perda na quantidade de peças
			azulejo.setvaluesQnt(azulejo.getvaluesQnt() + ((azulejo.getvaluesQnt() * 10) / 100));
						
			// The raised count is written back into the same AzulejoModel, so a count of 100
			// becomes 110 here, and the cost loop further down prices the 110.
			HolderModel HolderModel2 = new HolderModel();
			HolderModel2.txtTipoProduto = listAzulejos.get(i).getNome(); //Nome tipo azulejo
			HolderModel2.txtValorProduto = Double.toString(azulejo.getvaluesQnt()); //Valor calculado para o azulejo
			HolderModel2.txtDetalheProduto = "peças";
			
			
			HolderModelList.add(HolderModel2);
		}

		DecimalFormat myFormat3Casas = new DecimalFormat("0.000");
		DecimalFormat myFormat2Casas = new DecimalFormat("0.00");
		
		HolderModel HolderModel2 = new HolderModel();
		HolderModel2.txtTipoProduto = "Argamasa:";
		HolderModel2.txtValorProduto = "";
		HolderModel2.txtDetalheProduto = "";
		
		HolderModelList.add(HolderModel2);
		
		
		HolderModel HolderModel3 = new HolderModel();
		HolderModel3.txtTipoProduto = " - ";
		// Mortar at 4.5 kg per square metre, so 10 m² gives 45 kg.
		HolderModel3.txtValorProduto = String.valueOf(m2Total * 4.5); //Valor calculado
		HolderModel3.txtDetalheProduto = "kg";
		HolderModelList.add(HolderModel3);
		
		// The mortar and grout products are priced by the bag, in the quantities these rows show.
		v_Cimento = m2Total * 4.5 / 20;
		// v_Cimento counts 20 kg mortar bags: 45 kg / 20 = 2.25 bags, kept fractional and not
		// rounded up.
		HolderModel HolderModel4 = new HolderModel();
		HolderModel4.txtTipoProduto = " - ";
		HolderModel4.txtValorProduto = String.valueOf(v_Cimento); //Valor calculado
		HolderModel4.txtDetalheProduto = "sacos 20kg";
		HolderModelList.add(HolderModel4);
		
		
		
		HolderModel HolderModel5 = new HolderModel();
		HolderModel5.txtTipoProduto = "Rejunte:";
		HolderModel5.txtValorProduto = "";
		HolderModel5.txtDetalheProduto = "";
		HolderModelList.add(HolderModel5);

		HolderModel HolderModel6_ = new HolderModel();
		HolderModel6_.txtTipoProduto = " - ";
		// Grout at 0.51 kg per square metre, so 10 m² gives 5.1 kg.
		HolderModel6_.txtValorProduto = String.valueOf(m2Total * 0.51); //Valor calculado
		HolderModel6_.txtDetalheProduto = "kg";
		HolderModelList.add(HolderModel6_);
				
		// v_Cal counts 5 kg grout bags: 5.1 / 5 = 1.02. It is this figure that is priced against
		// the "Rejunte" product below.
		v_Cal = (m2Total * 0.51) / 5;
		HolderModel HolderModel6 = new HolderModel();
		HolderModel6.txtTipoProduto = " - ";
		HolderModel6.txtValorProduto = myFormat2Casas.format(v_Cal).toString(); //Valor calculado
		HolderModel6.txtDetalheProduto = "sacos 5kg";
		HolderModelList.add(HolderModel6);
		
		HolderModel HolderModelValor = new HolderModel();
		HolderModelValor.txtTipoProduto = "Gasto Estimado:";
		HolderModelValor.txtValorProduto = "";
		HolderModelValor.txtDetalheProduto = "";
		HolderModelList.add(HolderModelValor);
		
		DaoProduto objDaoProduto = new DaoProduto(getBaseContext());
		
		List<ProdutoModel> produto = objDaoProduto.listaProdutos();
		int p = 0;
		double resultado = 0;
		
		// For each tile, every product with the same IdProduto adds one cost row and adds to
		// gasto_total. A tile with no matching product adds nothing, and several matches add
		// several rows.
		for (int t = 0; t < listAzulejos.size(); t++) {
			
			AzulejoModel azulejo = listAzulejos.get(t);
			
			for (p = 0; p < produto.size(); p++) {
				
				if (listAzulejos.get(t).getIdProduto() == produto.get(p).getIdProduto()){ //verifica se o produto corresponde ao azulejo e calcula o gasto
					// The count here already includes the 10% loss from the first loop; for
					// example, 110 pieces at 2.50 give 275.00.
					resultado = CalcGastoAzulejo(azulejo.getvaluesQnt(),produto.get(p).getValorProduto());
					gasto_total = gasto_total + resultado;
					
					HolderModel HolderModel8 = new HolderModel();
					HolderModel8.txtTipoProduto = listAzulejos.get(t).getNome(); //Nome tipo azulejo
					HolderModel8.txtValorProduto = myFormat2Casas.format(resultado).toString(); //Valor calculado
					HolderModel8.txtDetalheProduto = "R$:";
					
					HolderModelList.add(HolderModel8);
					
				}
			}
		}
		
	
		// The two type checks are independent, so each product of either type adds its own row.
		// The price is multiplied by the fractional bag count, so 2.25 bags at 20.00 give 45.00.
		for (p = 0; p < produto.size(); p++) {
			if (produto.get(p).getTipoProduto().equals("ArgamassaAzulejo")){ //verifica o tipo do produto e calcula o valor cadastrado para ele
				resultado = v_Cimento * produto.get(p).getValorProduto();
				gasto_total = gasto_total + resultado;
				
				HolderModel HolderModel9 = new HolderModel();
				HolderModel9.txtTipoProduto = "Argamassa";
				HolderModel9.txtValorProduto = myFormat2Casas.format(resultado).toString(); //Valor calculado
				HolderModel9.txtDetalheProduto = "R$";
				
				HolderModelList.add(HolderModel9);
				
			}
		
			if (produto.get(p).getTipoProduto().equals("Rejunte")){ //verifica o tipo do produto e calcula o valor cadastrado para ele
				resultado = v_Cal * produto.get(p).getValorProduto();
				gasto_total = gasto_total + resultado;
				
				HolderModel HolderModel9 = new HolderModel();
				HolderModel9.txtTipoProduto = "Rejunte";
				HolderModel9.txtValorProduto = myFormat2Casas.format(resultado).toString(); //Valor calculado
				HolderModel9.txtDetalheProduto = "R$";
				
				HolderModelList.add(HolderModel9);
				
			}
			
		}
		
		
		// Sums every tile, mortar and grout cost row added above.
		HolderModel HolderModel9 = new HolderModel();
		HolderModel9.txtTipoProduto = "Total Estimado";
		HolderModel9.txtValorProduto = myFormat2Casas.format(gasto_total).toString(); //Valor calculado
		HolderModel9.txtDetalheProduto = "R$:";
		HolderModelList.add(HolderModel9);

		
		novoAdaptador.notifyDataSetChanged();

	}
	
	/**
	 * Subtracts the face area of p_Tijolos pieces (B × H each) from p_Metros, multiplies by L,
	 * then adds 20% and scales by 1000. Example: 10 − 0.2×0.1×100 = 8, × 0.02 = 0.16, + 20% =
	 * 0.192, × 1000 = 192.
	 */
	public double CalcVolume(double p_Metros,double p_Tijolos,double B,double H,double L){
		double v_V = (p_Metros - (B * H * p_Tijolos)) * L;
		
		v_V = AcrescentaDesperdicio(v_V) * 1000; //Volume em litros
			
		return v_V;
	}
	
	public double CalcConsumo(double p_Volume){
		double v_C = p_Volume / 0.8174603174603174;
		return v_C;
	}
	
	public double CalcCimento(double p_Consumo){
		double v_Cimento = p_Consumo * 1;
		// With a consumption of 100 and CimentoUnitario 1.4 this gives 100 / 1.4 / 50 ≈ 1.43. A
		// CimentoUnitario of 0 yields Infinity, as double division does, and throws no exception.
		v_Cimento = ((v_Cimento / config.getCimentoUnitario()) / 50); //Dividido por 50 por causa do valor que vem do config em kg
		return v_Cimento;
	}

	public double CalcCal(double p_Consumo){
		double v_Cal = p_Consumo * 2;
		// Doubles the consumption, then divides by CalUnitario and by 20: 100 → 200 / 1.7 / 20 ≈
		// 5.88.
		v_Cal = (v_Cal / config.getCalUnitario()) / 20;
		return v_Cal;
	}

	public double CalcAreia(double p_Consumo){
		double v_Areia = p_Consumo * 8;
		// Multiplies the consumption by 8, then divides by AreiaUnitario and by 1000: 100 → 800 /
		// 1.7 / 1000 ≈ 0.47.
		v_Areia = (v_Areia / config.getAreiaUnitario()) / 1000; //Áreia dividido por 1000 por causa do valor que vem do config em m
		return v_Areia;
	}

	public double CalcAgua(double p_Consumo){
		double v_Agua = p_Consumo * 0.5;
		return v_Agua;
	}

	public double AcrescentaDesperdicio(double p_Volume)
	{	
		// Adds 20% to the volume: 0.16 becomes 0.192.
		return p_Volume + ((20 * p_Volume) / 100);
	}
	
	public double CalcGastoAzulejo(double qtAzulejos, double PrecoUnidade)
	{	double resultado;
		resultado =  qtAzulejos * PrecoUnidade;
		
		return resultado;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    switch (item.getItemId()) {
	        case android.R.id.home:
	            // The up arrow enabled in onCreate returns to the parent activity declared for
	            // this screen; other items fall through to the superclass.
	            NavUtils.navigateUpFromSameTask(this); 
	            return true;
	    }
	    return super.onOptionsItemSelected(item);
	}
	
}
