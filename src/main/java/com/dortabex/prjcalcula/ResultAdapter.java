/*
 * Shows calculation results read-only, one HolderModel per row, in the same row layout the price
 * list uses. Styling is chosen from the data. A row with an empty value string becomes a colored
 * section header with its value and detail hidden, and the row named "Total Estimado" gets its own
 * background with white text.
 */
package com.dortabex.prjcalcula;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

public class ResultAdapter extends BaseAdapter {
	
	List<HolderModel> holderList;
	Context context;
	int[] imageId;
	
	private static LayoutInflater inflater = null;
	String[] result;
	
	ImageView Imagem;
	TextView Texto;
	

	public class Holder
	{				
		TextView txtTipoProduto;
		EditText txtValorProduto;
		TextView txtDetalheProduto;		
	}
	
//Adapter                              
	public ResultAdapter(Context context, List<HolderModel> p_holderList) {
		
		holderList = p_holderList;
		this.context = context;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	
	}
	

	
	@Override
	public int getCount() {
		return holderList.size();
	}
	
	@Override
	public Object getItem(int position) {
		return holderList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
       
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		View rowView;
		rowView = inflater.inflate(R.layout.precos_list, null);
		final Holder holder = new Holder();
		
		if(holderList.size() != 0){
			
			RelativeLayout layout = (RelativeLayout) rowView.findViewById(R.id.relativeLayoutResult);
			
			
			holder.txtTipoProduto = (TextView) rowView.findViewById(R.id.txtTipoProduto);
			holder.txtValorProduto = (EditText) rowView.findViewById(R.id.txtValorProduto);
			holder.txtDetalheProduto = (TextView) rowView.findViewById(R.id.txtDetalheProduto);
			
			
			
			//Ajuste
			holder.txtTipoProduto.setTextColor(Color.parseColor("#1C1C1C"));
			
			
			// The default dark text is set first so the two checks can override it, and both
			// checks can apply to one row. A null txtValorProduto or txtTipoProduto throws,
			// because equals is called on it.
			if(holderList.get(position).txtValorProduto.equals("")){
				
				holder.txtValorProduto.setVisibility(View.INVISIBLE);
				holder.txtDetalheProduto.setVisibility(View.INVISIBLE);
				holder.txtTipoProduto.setTextColor(Color.parseColor("#FFFFFF"));
				layout.setBackgroundColor(Color.parseColor("#DEB887"));
			}
			
			if (holderList.get(position).txtTipoProduto.equals("Total Estimado")) {
				
				layout.setBackgroundColor(Color.parseColor("#FF8C69"));
				holder.txtTipoProduto.setTextColor(Color.parseColor("#FFFFFF"));
			}
			
			
			
			
			holder.txtTipoProduto.setText(holderList.get(position).txtTipoProduto);
			holder.txtValorProduto.setText(holderList.get(position).txtValorProduto);
			holder.txtDetalheProduto.setText(holderList.get(position).txtDetalheProduto);
			// The field is disabled so the results cannot be edited.
			holder.txtValorProduto.setEnabled(false);
			
						
		}
		
		return rowView;
	}
}
