/*
 * Lists every product returned by DaoProduto in a ListView through PrecosAdapter, so the user can
 * edit prices. When the save button is pressed, each row is rebuilt through the adapter. Its views
 * are collected into a Holder, and id, type, price, detail and category are read back into a
 * ProdutoModel that DaoProduto.alterarProduto stores.
 */
package com.dortabex.prjcalcula;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

public class ActivityPrecos extends ActionBarActivity {



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.precos_activity);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Products are read once, when the screen is created. Prices saved later are not reloaded
        // into this list.
        DaoProduto objDaoProduto = new DaoProduto(getBaseContext());
        List<ProdutoModel> produtos = objDaoProduto.listaProdutos();

        // The adapter is final so the save listener can call its getView.
        final PrecosAdapter novoAdaptador = new PrecosAdapter(getBaseContext(), produtos);
        final ListView list_precos = (ListView) findViewById(R.id.grid_precos);
        final Button btSalvarPrecos = (Button) findViewById(R.id.btSalvarPrecos);
        list_precos.setAdapter(novoAdaptador);

        btSalvarPrecos.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                DaoProduto objDaoProduto = new DaoProduto(getBaseContext());
                View precos_list;
                // Every row is built again through the adapter, which keeps the price typed in it,
                // so rows scrolled off screen are saved too.
                for (int i = 0; i < list_precos.getCount(); i++) {
                    // Passing null as the convertView asks the adapter to build a fresh row for
                    // position i instead of reusing a visible one.
                    precos_list = novoAdaptador.getView(i, null, list_precos);
                    Holder holder = new Holder();
                    holder.txtIdProduto = (TextView) precos_list.findViewById(R.id.txtIdProduto);
                    holder.txtDetalheProduto = (TextView) precos_list.findViewById(R.id.txtDetalheProduto);
                    holder.txtTipoProduto = (TextView) precos_list.findViewById(R.id.txtTipoProduto);
                    holder.txtValorProduto = (EditText) precos_list.findViewById(R.id.txtValorProduto);
                    holder.categoria = (TextView) precos_list.findViewById(R.id.categoria);

                    // Rows that have no categoria view are skipped and not saved.
                    if (holder.categoria != null) {
                        ProdutoModel produto = new ProdutoModel();
                        // The adapter writes each id, price and category as a number.
                        produto.setIdProduto(Integer.parseInt(holder.txtIdProduto.getText().toString()));
                        produto.setTipoProduto(holder.txtTipoProduto.getText().toString());
                        // An empty or non-numeric price makes parseDouble throw
                        // NumberFormatException, which nothing here catches. Rows before it have
                        // already been stored by then.
                        produto.setValorProduto(Double.parseDouble(holder.txtValorProduto.getText().toString()));
                        produto.setDetalheProduto(holder.txtDetalheProduto.getText().toString());
                        produto.setCategoria(Integer.parseInt(holder.categoria.getText().toString()));
                        objDaoProduto.alterarProduto(produto);
                    }
                }
                // The success message is shown once, after the loop has finished with every row.
                Toast.makeText(ActivityPrecos.this.getBaseContext(), "Alterações realizadas com sucesso.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Plain holder for the five views read from one row. It is created anew for each row during
     * save.
     */
    public class Holder {
        TextView txtIdProduto;
        TextView txtTipoProduto;
        EditText txtValorProduto;
        TextView txtDetalheProduto;
        TextView categoria;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Simply hands over to the default back behaviour.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


}
