/*
 * Turns the brick list passed as "listAdicionados" into material quantities and an estimated cost,
 * shown as rows of a ResultAdapter-backed list under a banner ad. For each brick, the mortar
 * volume is computed from the wall size minus the brick faces, times the thickness, plus 20%
 * waste, in units of 1/1000. That volume is divided by the volume of the 1:2:8 mix, and cement
 * sacks, lime sacks, sand and water are taken from the result. The brick count is then raised by
 * 10% for display and pricing. Prices come from DaoProduto: bricks are matched by product id, and
 * cement, lime and sand by product type. Config, read from the first DaoConfig row, feeds every
 * Calc method.
 */
package com.dortabex.prjcalcula;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ActivityResult extends ActionBarActivity {

    /**
     * Created in onCreate and released in onDestroy.
     */
    private AdView adView1;

    private LinearLayout linearLayout;
    /**
     * Read by CalcCimento, CalcCal and CalcAreia, so it has to be loaded before the brick loop
     * runs.
     */
    public ConfigModel config;


    Intent i = getIntent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.resultado);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        linearLayout = (LinearLayout) findViewById(R.id.linearlayout_prop_result);

        // The banner is created in code and appended to the layout rather than declared in the
        // XML.
        adView1 = new AdView(this);
        adView1.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adView1.setAdSize(AdSize.BANNER);
        linearLayout.addView(adView1);

        AdRequest adRequest = new AdRequest.Builder().build();
        // The listener only logs ad events; it does not change the results.
        adView1.setAdListener(new AdListener() {


            public void onAdLoaded() {
                Log.i("Script", "onAdLoaded()");
            }


            public void onAdFailedToLoad(int errorCode) {
                Log.i("Script", "onAdFailedToLoad(" + errorCode + ")");

            }


            public void onAdOpened() {
                Log.i("Script", "onAdOpened()");
            }


            public void onAdClosed() {
                Log.i("Script", "onAdClosed()");
            }


            public void onAdLeftApplication() {
                Log.i("Script", "onAdLeftApplication()");
            }
        });
        adView1.loadAd(adRequest);

        double gasto_total = 0;


        DaoConfig objDaoConfig = new DaoConfig(getBaseContext());
        // This needs at least one stored config row. An empty list makes get(0) throw
        // IndexOutOfBoundsException.
        config = objDaoConfig.listaConfig().get(0);

        Intent intent = getIntent();

        ListView grd1 = (ListView) findViewById(R.id.list_result);
        this.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // Rows are appended after the adapter is attached, and notifyDataSetChanged at the end
        // makes the list show them.
        final List<HolderModel> HolderModelList = new ArrayList<HolderModel>();

        //Instancia Objeto Adaptador da View
        final ResultAdapter novoAdaptador = new ResultAdapter(getBaseContext(),
                HolderModelList);
        try {
            grd1.setAdapter(novoAdaptador);
        } catch (Exception e) {

        }
        double v_Consumo;
        double v_Cimento = 0;
        double v_Areia = 0;
        double v_Agua = 0;
        double v_Cal = 0;

        // Recebe Bundle com Informações do Tijolo e construção
        Bundle data = intent.getExtras();
        // The activity must be started with a Serializable List of TijoloModel under
        // "listAdicionados".
        List<TijoloModel> listTijolos = (List<TijoloModel>) data
                .getSerializable("listAdicionados");

        // Header row with empty value and detail. The other section headers below follow the same
        // pattern.
        HolderModel HolderModel1 = new HolderModel();
        HolderModel1.txtTipoProduto = "Qde Tijolos/Blocos:";
        HolderModel1.txtValorProduto = "";
        HolderModel1.txtDetalheProduto = "";
        HolderModelList.add(HolderModel1);

        for (int i = 0; i < listTijolos.size(); i++) {
            // Example: 10 for the wall value, 100 bricks, dimensions 20, 10 and 15 (each divided
            // by 100) gives a volume of 1440. With the default specific values the divisor is
            // 1/3.15 + 2/6.7 + 8/2.6 + 0.5 ≈ 4.193, so consumption is ≈ 343.4.
            TijoloModel tijolo = listTijolos.get(i);
            // Calcula Consumo por Tipo de Tijolo
            v_Consumo = CalcVolume(tijolo.getvaluesMetr(),
                    tijolo.getvaluesQnt(),
                    tijolo.getBase() / 100, tijolo.getAltura() / 100,
                    tijolo.getLargura() / 100);

            // Divide pelo volume do traço 1:2:8 (cimento, cal, areia) mais água
            v_Consumo = v_Consumo / (1.0 / config.getCimentoEspecifica()
                    + 2.0 / config.getCalEspecifica() + 8.0 / config.getAreiaEspecifica() + 0.5);
            // Calcula Ingredientes da Argamassa
            v_Cimento += CalcCimento(v_Consumo);
            v_Areia += CalcAreia(v_Consumo);
            v_Agua += CalcAgua(v_Consumo);
            v_Cal += CalcCal(v_Consumo);
            // The 10% increase comes after the mortar sums, so mortar uses the original count
            // while the row and the price use the raised one; for example, 100 becomes 110.
            tijolo.setvaluesQnt(tijolo.getvaluesQnt() + (tijolo.getvaluesQnt() * 10 / 100));

            HolderModel HolderModel2 = new HolderModel();
            HolderModel2.txtTipoProduto = (listTijolos.get(i).getNome());
            HolderModel2.txtValorProduto = Double.toString(tijolo.getvaluesQnt());
            HolderModel2.txtDetalheProduto = "Unts";
            HolderModelList.add(HolderModel2);

        }

        // The format follows the default locale, so the decimal separator may be a comma. Sand
        // gets three decimals and the other figures two.
        DecimalFormat myFormat3Casas = new DecimalFormat("0.000");
        DecimalFormat myFormat2Casas = new DecimalFormat("0.00");


        HolderModel HolderModel2 = new HolderModel();
        HolderModel2.txtTipoProduto = "Argamassa Assentamento:";
        HolderModel2.txtValorProduto = "";
        HolderModel2.txtDetalheProduto = "";
        HolderModelList.add(HolderModel2);

        HolderModel HolderModel3 = new HolderModel();
        HolderModel3.txtTipoProduto = "Sacos Cimento 50kg";
        HolderModel3.txtValorProduto = myFormat2Casas.format(v_Cimento).toString();
        HolderModel3.txtDetalheProduto = "";
        HolderModelList.add(HolderModel3);

        HolderModel HolderModel4 = new HolderModel();
        HolderModel4.txtTipoProduto = "Sacos Cal 20kg:";
        HolderModel4.txtValorProduto = myFormat2Casas.format(v_Cal).toString();
        HolderModel4.txtDetalheProduto = "";
        HolderModelList.add(HolderModel4);

        HolderModel HolderModel5 = new HolderModel();
        HolderModel5.txtTipoProduto = "Areia m3:";
        HolderModel5.txtValorProduto = myFormat3Casas.format(v_Areia).toString();
        HolderModel5.txtDetalheProduto = "";
        HolderModelList.add(HolderModel5);

        HolderModel HolderModel6 = new HolderModel();
        HolderModel6.txtTipoProduto = "Água Lts:";
        HolderModel6.txtValorProduto = myFormat2Casas.format(v_Agua).toString();
        HolderModel6.txtDetalheProduto = "";
        HolderModelList.add(HolderModel6);




        // This header is added only after the products are loaded, just before the brick cost
        // rows.
        final HolderModel HolderModel7 = new HolderModel();
        HolderModel7.txtTipoProduto = "Gasto Estimado:";
        HolderModel7.txtValorProduto = "";
        HolderModel7.txtDetalheProduto = "";

        DaoProduto objDaoProduto = new DaoProduto(getBaseContext());
        List<ProdutoModel> produto = objDaoProduto.listaProdutos();


        HolderModelList.add(HolderModel7);
        double resultado;

        for (int t = 0; t < listTijolos.size(); t++) {
            TijoloModel tijolo = listTijolos.get(t);

            for (int p = 0; p < produto.size(); p++) {
                // A brick is priced by its own product (TijoloModel.IdProduto); every matching
                // product adds a row, and a brick with no match adds nothing to the total.
                if (listTijolos.get(t).getIdProduto() == produto.get(p).getIdProduto()) {
                    // Uses the count already raised by 10%, so 110 bricks at 0.50 gives 55.
                    resultado = CalcGastoTijolo(tijolo.getvaluesQnt(), produto.get(p).getValorProduto());
                    gasto_total += resultado;
                    HolderModel HolderModel8 = new HolderModel();
                    HolderModel8.txtTipoProduto = listTijolos.get(t).getNome();
                    HolderModel8.txtValorProduto = myFormat2Casas.format(resultado).toString();
                    HolderModel8.txtDetalheProduto = "R$:";
                    HolderModelList.add(HolderModel8);

                }
            }

        }



        // Material costs are matched by exact type strings. Each product of type "Cimento", "Cal"
        // or "Areia" adds one row and its cost, and any other type adds nothing.
        for (int p = 0; p < produto.size(); p++) {
            if (produto.get(p).getTipoProduto().equals("Cimento")) {
                resultado = v_Cimento * produto.get(p).getValorProduto();
                gasto_total += resultado;
                HolderModel HolderModel8 = new HolderModel();
                HolderModel8.txtTipoProduto = "Cimento";
                HolderModel8.txtValorProduto = myFormat2Casas.format(resultado).toString();
                HolderModel8.txtDetalheProduto = "R$";
                HolderModelList.add(HolderModel8);
            }


            if (produto.get(p).getTipoProduto().equals("Cal")) {
                resultado = v_Cal * produto.get(p).getValorProduto();
                gasto_total += resultado;
                HolderModel HolderModel8 = new HolderModel();
                HolderModel8.txtTipoProduto = "Cal";
                HolderModel8.txtValorProduto = myFormat2Casas.format(resultado).toString();
                HolderModel8.txtDetalheProduto = "R$";
                HolderModelList.add(HolderModel8);
            }


            if (produto.get(p).getTipoProduto().equals("Areia")) {
                resultado = v_Areia * produto.get(p).getValorProduto();
                gasto_total += resultado;
                HolderModel HolderModel8 = new HolderModel();
                HolderModel8.txtTipoProduto = "Areia";
                HolderModel8.txtValorProduto = myFormat2Casas.format(resultado).toString();
                HolderModel8.txtDetalheProduto = "R$";
                HolderModelList.add(HolderModel8);
            }
        }

        HolderModel HolderModel8 = new HolderModel();
        HolderModel8.txtTipoProduto = "Total Estimado";
        HolderModel8.txtValorProduto = myFormat2Casas.format(gasto_total).toString();
        HolderModel8.txtDetalheProduto = "R$:";
        HolderModelList.add(HolderModel8);

        // Refreshes the already attached list so the rows appended above become visible.
        novoAdaptador.notifyDataSetChanged();


    }

    /**
     * Subtracts the brick faces from the wall value, multiplies by the thickness L, adds waste and
     * scales by 1000. For example, (10 − 0.2·0.1·100)·0.15 = 1.2, which becomes 1.44 with waste
     * and 1440 after scaling.
     */
    public double CalcVolume(double p_Metros, double p_Tijolos, double B,
                             double H, double L) {
        double v_V;
        v_V = (p_Metros - (B * H * p_Tijolos)) * L;
        v_V = AcrescentaDesperdicio(v_V);
        v_V = v_V * 1000;
        return v_V;
    }

    /**
     * Returns the volume divided by a fixed factor.
     */
    public double CalcConsumo(double p_Volume) {
        double v_C;
        v_C = p_Volume / 0.8174603174603174;
        return v_C;
    }

    /**
     * One part of the mix, divided by the cement unit value and by 50 per sack. For example, 343.4
     * / 1.4 / 50 ≈ 4.91 sacks.
     */
    public double CalcCimento(double p_Consumo) {
        // Converte em sacos de 50kg
        double v_Cimento;
        v_Cimento = p_Consumo * 1;
        return v_Cimento / config.getCimentoUnitario() / (50);
    }

    /**
     * Two parts of the mix, divided by the lime unit value and by 20 per sack. For example, 686.9
     * / 1.7 / 20 ≈ 20.2 sacks.
     */
    public double CalcCal(double p_Consumo) {
        // Converte em sacos de 20kg
        double v_Cal;
        v_Cal = p_Consumo * 2;
        return v_Cal / config.getCalUnitario() / (20);
    }

    /**
     * Eight parts of the mix, divided by the sand unit value and by 1000. For example, 2747.5 /
     * 1.7 / 1000 ≈ 1.616.
     */
    public double CalcAreia(double p_Consumo) {
        // Conveter Kg para m3
        double v_Areia;
        v_Areia = p_Consumo * 8;
        return v_Areia / config.getAreiaUnitario() / (1000);
    }

    /**
     * Water is half the consumption, so 343.4 gives ≈ 171.7.
     */
    public double CalcAgua(double p_Consumo) {
        double v_Agua;
        v_Agua = p_Consumo * 0.5;
        return v_Agua;
    }

    /**
     * Adds a fixed 20%, so 1.2 becomes 1.2 + 0.24 = 1.44.
     */
    public double AcrescentaDesperdicio(double p_Volume) {
        double v_M;
        double desperdicio;
        desperdicio = 20;
        v_M = p_Volume + ((p_Volume * desperdicio) / 100);
        return v_M;
    }


    /**
     * Quantity times unit price, with no rounding; the rounding happens only when the row is
     * formatted.
     */
    public double CalcGastoTijolo(double qtTijolos, double PrecoUnidade) {
        double resultado;
        resultado = qtTijolos * PrecoUnidade;
        return resultado;
    }


    /**
     * Home/Up goes back to the parent activity within the same task, and any other item goes to
     * the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                NavUtils.navigateUpFromSameTask(this);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The banner and its loading work are released with the screen.
     */
    @Override
    protected void onDestroy() {
        // The banner is destroyed before the activity itself is torn down.
        adView1.destroy();
        super.onDestroy();
    }

}
