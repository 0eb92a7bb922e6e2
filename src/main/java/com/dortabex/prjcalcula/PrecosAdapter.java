/*
 * Lists products in a price editor. Row 0 is a "Tijolos/Blocos" banner, followed by the category-0
 * products, then a "Materiais Gerais" banner, then the category-3 products. The constructor counts
 * each category to find where the second banner goes, and getView maps a list position back to a
 * product index by subtracting the banners above it. Each price field writes edits straight into
 * its ProdutoModel, so the caller's list holds the typed prices.
 */
package com.dortabex.prjcalcula;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class PrecosAdapter extends BaseAdapter {

	int quantidadeProdutos = 1;
	/**
	 * Starts at 1 for the first banner and then counts the category-0 products, so it ends as the
	 * position of the second banner; with four bricks it is 5.
	 */
	int qnt_tijolos = 1;
	int qnt_azuleijos = 1;
	
	
	int qnt_azuleijos_materiais = 1;
	/**
	 * Starts at 1 for the second banner plus the category-3 products. qnt_tijolos + qnt_materiais
	 * is the total row count, for example 5 + 4 = 9 with three materials.
	 */
	int qnt_materiais = 1;
	/**
	 * Holds the number of banners above the current product row. getView sets it for each product
	 * row: 1 among the bricks and 2 among the materials.
	 */
	int quantidadeProdutos_contador = 0;

	List<ProdutoModel> produtos;
	Context context;
	int[] imageId;

	public static ArrayList<String> listGrid = new ArrayList<String>();
	public static List<TijoloModel> listAdicionados;
	private LayoutInflater inflater = null;
	String[] result;
	ImageView Imagem;
	TextView Texto;

	public static ArrayList<Double> medidasPortas = new ArrayList<Double>();
	public static ArrayList<Integer> qntPortas = new ArrayList<Integer>();
	public static ArrayList<Double> medidasJanelas = new ArrayList<Double>();
	public static ArrayList<Integer> qntJanelas = new ArrayList<Integer>();

	/**
	 * Groups the views of one product row; getView fills a fresh Holder for each row.
	 */
	public class Holder {
		TextView txtIdProduto;
		TextView txtTipoProduto;
		EditText txtValorProduto;
		TextView txtDetalheProduto;
		TextView Categoria;
	}

	// Adapter
	public PrecosAdapter(Context context, List<ProdutoModel> p_produtos) {

		produtos = p_produtos;
		this.context = context;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				
		// The mapping in getView assumes the category-0 products come first in produtos, followed
		// by the category-3 ones. Products of any other category are counted in neither group.
		for (int i = 0; i < produtos.size(); i++) {
			if (produtos.get(i).getCategoria() == 0)
				qnt_tijolos++;
			else if (produtos.get(i).getCategoria() == 3)
				qnt_materiais++;

		}


	}

	@Override
	public int getCount() {
		// Adds two rows for the banners.
		return produtos.size() + 2;
	}

	@Override
	public Object getItem(int position) {
		return produtos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final Holder holder = new Holder();
		View rowView;
		// Every call inflates a fresh row and ignores convertView, so each row gets its own views
		// and a single TextWatcher. Banner positions replace this view with the faixa layout.
		rowView = inflater.inflate(R.layout.precos_list, null);

		

		if (position == 0) {
			rowView = inflater.inflate(R.layout.faixa, null);

			LinearLayout faixaLayout = (LinearLayout) rowView.findViewById(R.id.linearlayout_faixa);
			faixaLayout.setBackgroundColor(Color.parseColor("#00B2EE"));

			TextView faixa = (TextView) rowView.findViewById(R.id.faixa_produtos);
			faixa.setTextColor(Color.parseColor("#FFFFFF"));
			faixa.setText("Tijolos/Blocos");

		}

		else if (position == qnt_tijolos ) {
			rowView = inflater.inflate(R.layout.faixa, null);

			LinearLayout faixaLayout = (LinearLayout) rowView.findViewById(R.id.linearlayout_faixa);
			faixaLayout.setBackgroundColor(Color.parseColor("#00B2EE"));

			TextView faixa = (TextView) rowView.findViewById(R.id.faixa_produtos);
			faixa.setTextColor(Color.parseColor("#FFFFFF"));
			faixa.setText("Materiais Gerais");
		}

		else {

			
			
			// Trace with four bricks and three materials: position 3 gives contador 1 and product
			// 2, while position 6 gives contador 2 and product 4, the first material.
			if (position >= 0 && position < qnt_tijolos)
				quantidadeProdutos_contador = 1;
			
			if (position >= qnt_tijolos && position < (qnt_materiais + qnt_tijolos)) {
				quantidadeProdutos_contador = 2;
			}
			
			
		

			

			holder.txtIdProduto = (TextView) rowView.findViewById(R.id.txtIdProduto);
			holder.txtDetalheProduto = (TextView) rowView.findViewById(R.id.txtDetalheProduto);
			holder.txtTipoProduto = (TextView) rowView.findViewById(R.id.txtTipoProduto);
			holder.txtValorProduto = (EditText) rowView.findViewById(R.id.txtValorProduto);
			holder.Categoria = (TextView) rowView.findViewById(R.id.categoria);

			holder.txtIdProduto.setText(String.valueOf(produtos.get(position - quantidadeProdutos_contador).getIdProduto()));
			// Appends padding from TraduzEspaco to the detail, so "Unidade" is shown as
			// "Unidade__".
			holder.txtDetalheProduto.setText(produtos.get(position - quantidadeProdutos_contador).getDetalheProduto() + TraduzEspaco(produtos.get(position - quantidadeProdutos_contador).getDetalheProduto()));
			holder.txtTipoProduto.setText(produtos.get(position - quantidadeProdutos_contador).getTipoProduto());
			holder.txtValorProduto.setText(Double.toString(produtos.get(position - quantidadeProdutos_contador).getValorProduto()));
			holder.Categoria.setText(String.valueOf(produtos.get(position - quantidadeProdutos_contador).getCategoria()));

			// A typed price is kept in the product, so the row shows it when it is built again.
			// A field left empty, or with no number, is a price of 0, as a new type starts with.
			final ProdutoModel produto = produtos.get(position - quantidadeProdutos_contador);
			// The listener is added after the setText calls above, so filling the field while
			// binding the row does not fire it.
			holder.txtValorProduto.addTextChangedListener(new TextWatcher() {
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					try {
						produto.setValorProduto(Double.parseDouble(s.toString()));
					} catch (NumberFormatException e) {
						produto.setValorProduto(0.0);
					}
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}

				@Override
				public void afterTextChanged(Editable s) {
				}
			});

		}

		

		return rowView;
	}

	// Traduz para add maior numeração de espaço
	public String TraduzEspaco(String str) {

		// Returns a fixed padding for each known detail text and "" for any other. str must be
		// non-null, because equals is called on it.
		if (str.equals("Peça")) {
			return "_____";
		} else if (str.equals("Unidade")) {
			return "__";
		} else if (str.equals("Saco 50kg")) {
			return "";
		} else if (str.equals("M³")) {
			return "_______";
		} else if (str.equals("Saco 5kg")) {
			return "_";
		} else {
			return "";
		}

	}

	

}
