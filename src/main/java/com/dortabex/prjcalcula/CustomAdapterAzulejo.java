package com.dortabex.prjcalcula;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Same grid scheme as CustomAdapter, but with three cells per row and only the text list. Each row
 * maps to one listAdicionados entry.
 */
public class CustomAdapterAzulejo extends BaseAdapter {

    String[] result;

    Context context;
    int[] imageId;
    ImageView Imagem;
    TextView Texto;
    /**
     * This is static, so all adapters share one list; its size is the grid's cell count.
     */
    public static ArrayList<String> listGrid = new ArrayList<String>();
    public static List<AzulejoModel> listAdicionados;
    private LayoutInflater inflater = null;

    public CustomAdapterAzulejo(ActivityCalculaAzulejo mainActivity, String[] prgmNameList, int[] prgmImages) {
        result = prgmNameList;
        context = mainActivity;
        imageId = prgmImages;
        inflater = (LayoutInflater) context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return listGrid.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class Holder {
        TextView tv;
        ImageView img;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        Holder holder = new Holder();
        View rowView;
        rowView = inflater.inflate(R.layout.program_list, null);
        holder.tv = (TextView) rowView.findViewById(R.id.txtTijolo);
        holder.img = (ImageView) rowView.findViewById(R.id.imgTijolo);

        // RetornaTexto always returns empty here, so every cell shows its listGrid text.
        if (listGrid.size() != 0 && listGrid.size() >= position) {
            final String tam = RetornaTexto(position);

            if (tam.equals("")) {
                holder.tv.setText(listGrid.get(position));
            } else {
                holder.tv.setText(tam);
            }

            // Only column 2 gets an icon. The "porta" and "janela" results for columns 1 and 0
            // fall into the else branch and clear the image.
            final String tam2 = RetornaImagemColuna(position);
            if (tam2.equals("botao_fechar")) {
                holder.img.setImageResource(R.drawable.botao_fechar);
            } else {
                holder.img.setImageResource(0);
            }
        }

        rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExcluiLinha(position);
                notifyDataSetChanged();
            }
        });

        return rowView;
    }

    // Cada linha da grade ocupa 3 células; a última é o botão fechar
    public String RetornaImagemColuna(int position) {
        Integer[] valuesSexta = new Integer[100];
        Integer[] valuesQuinta = new Integer[100];
        Integer[] valuesQuarta = new Integer[100];
        Boolean sextaCol = false;
        Boolean quintaCol = false;
        Boolean quartaCol = false;

        // Column 2 positions are 2, 5, 8, ... up to 299. Positions past the hundredth row match
        // nothing.
        int cont6 = 2;
        valuesSexta[0] = 2;

        for (int i = 1; i < 100; i++) {
            cont6 = cont6 + 3;
            valuesSexta[i] = cont6;
        }

        for (int i = 0; i < valuesSexta.length; i++) {
            if (position == valuesSexta[i]) {
                sextaCol = true;
            }
        }

        int cont5 = 1;
        valuesQuinta[0] = 1;
        for (int i = 1; i < 100; i++) {
            cont5 = cont5 + 3;
            valuesQuinta[i] = cont5;
        }

        for (int i = 0; i < valuesQuinta.length; i++) {
            if (position == valuesQuinta[i]) {
                quintaCol = true;
            }
        }

        int cont4 = 0;
        valuesQuarta[0] = 0;
        for (int i = 1; i < 100; i++) {
            cont4 = cont4 + 3;
            valuesQuarta[i] = cont4;
        }

        for (int i = 0; i < valuesQuarta.length; i++) {
            if (position == valuesQuarta[i]) {
                quartaCol = true;
            }
        }

        String value = "";

        if (quintaCol) {
            value = "porta";
        } else if (quartaCol) {
            value = "janela";
        } else if (sextaCol) {
            value = "botao_fechar";
        } else {
            value = "";
        }

        return value;
    }


    /**
     * Every path returns an empty string, whatever the position.
     */
    public String RetornaTexto(int position) {
        Integer[] values = new Integer[100];
        Boolean sextaCol = false;

        int cont5 = 2;
        values[0] = 2;
        for (int i = 1; i < 100; i++) {
            cont5 = cont5 + 3;
            values[i] = cont5;
        }

        for (int i = 0; i < values.length; i++) {
            if (position == values[i]) {
                sextaCol = true;
            }
        }

        String value = "";

        if (sextaCol) {
            value = "";
        } else {
            value = "";
        }

        return value;
    }

    /**
     * Only the close-button column (2, 5, 8, ...) does anything; a tap anywhere else returns -3.
     */
    public int ExcluiLinha(int position) {
        Integer[] values = new Integer[100];
        Boolean sextaCol = false;
        int cont5 = 2;
        values[0] = 2;
        for (int i = 1; i < 100; i++) {
            cont5 = cont5 + 3;
            values[i] = cont5;
        }

        for (int i = 0; i < values.length; i++) {
            if (position == values[i]) {
                sextaCol = true;
            }
        }

        int valor = 0;

        if (sextaCol) {
            // For position 5, valor is 6, listAdicionados index 1 is removed, and cells 5, 4 and 3
            // are deleted from the highest down.
            valor = position + 1;
            listAdicionados.remove((valor / 3)-1);
            for (int i = position; i > position-3; i--) {
                listGrid.remove(i);
            }
        }
        // Returns the removed row's first cell, for example 3 for position 5, or -3 when nothing
        // was removed.
        return valor - 3;
    }
}
