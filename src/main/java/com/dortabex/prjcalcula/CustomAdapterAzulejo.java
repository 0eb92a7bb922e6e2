/*
 * Backs a grid in ActivityCalculaAzulejo in which each row is three consecutive cells, with a
 * close image in the third column. Every cell shows its listGrid text. Tapping a close cell
 * removes that row's three cells from the static listGrid and its AzulejoModel from
 * listAdicionados before the grid is redrawn; tapping any other cell only triggers a redraw. Both
 * lists are static and shared by all instances.
 */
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

public class CustomAdapterAzulejo extends BaseAdapter {

    String[] result;

    Context context;
    int[] imageId;
    ImageView Imagem;
    TextView Texto;
    /**
     * Text for each grid cell. Entries 3n to 3n+2 form row n, which matches listAdicionados index
     * n.
     */
    public static ArrayList<String> listGrid = new ArrayList<String>();
    public static List<AzulejoModel> listAdicionados;
    private LayoutInflater inflater = null;

    public CustomAdapterAzulejo(ActivityCalculaAzulejo activityCalculaAzulejo, String[] prgmNameList, int[] prgmImages) {
        result = prgmNameList;
        context = activityCalculaAzulejo;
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

        if (listGrid.size() != 0 && listGrid.size() >= position) {
            final String texto = RetornaTexto(position);

            // RetornaTexto always returns "", so this branch always shows the listGrid text.
            if (texto.equals("")) {
                holder.tv.setText(listGrid.get(position));
            } else {
                holder.tv.setText(texto);
            }

            final String imagem = RetornaImagemColuna(position);
            // RetornaImagemColuna also reports "porta" and "janela" for columns 1 and 0, but only
            // the close column gets a picture here. Those cells get resource 0, which clears the
            // image.
            if (imagem.equals("botao_fechar")) {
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
        // Positions with remainder 2 mod 3 (2, 5, ..., 299) are close cells, remainder 1 (1, 4,
        // ..., 298) gives "porta" and remainder 0 (0, 3, ..., 297) gives "janela". For example, 7
        // = 1 + 3*2 returns "porta". Positions above 299 return "".
        Integer[] valuesFechar = new Integer[100];
        Integer[] valuesPorta = new Integer[100];
        Integer[] valuesJanela = new Integer[100];
        Boolean fecharCol = false;
        Boolean portaCol = false;
        Boolean janelaCol = false;

        int contFechar = 2;
        valuesFechar[0] = 2;

        for (int i = 1; i < 100; i++) {
            contFechar = contFechar + 3;
            valuesFechar[i] = contFechar;
        }

        for (int i = 0; i < valuesFechar.length; i++) {
            if (position == valuesFechar[i]) {
                fecharCol = true;
            }
        }

        int contPorta = 1;
        valuesPorta[0] = 1;
        for (int i = 1; i < 100; i++) {
            contPorta = contPorta + 3;
            valuesPorta[i] = contPorta;
        }

        for (int i = 0; i < valuesPorta.length; i++) {
            if (position == valuesPorta[i]) {
                portaCol = true;
            }
        }

        int contJanela = 0;
        valuesJanela[0] = 0;
        for (int i = 1; i < 100; i++) {
            contJanela = contJanela + 3;
            valuesJanela[i] = contJanela;
        }

        for (int i = 0; i < valuesJanela.length; i++) {
            if (position == valuesJanela[i]) {
                janelaCol = true;
            }
        }

        String value = "";

        if (portaCol) {
            value = "porta";
        } else if (janelaCol) {
            value = "janela";
        } else if (fecharCol) {
            value = "botao_fechar";
        } else {
            value = "";
        }

        return value;
    }


    /**
     * Both branches below give "", so every position returns the empty string whatever the
     * close-column check finds.
     */
    public String RetornaTexto(int position) {
        Integer[] valuesFechar = new Integer[100];
        Boolean fecharCol = false;

        int contFechar = 2;
        valuesFechar[0] = 2;
        for (int i = 1; i < 100; i++) {
            contFechar = contFechar + 3;
            valuesFechar[i] = contFechar;
        }

        for (int i = 0; i < valuesFechar.length; i++) {
            if (position == valuesFechar[i]) {
                fecharCol = true;
            }
        }

        String value = "";

        if (fecharCol) {
            value = "";
        } else {
            value = "";
        }

        return value;
    }

    /**
     * Only close cells have an effect. Other positions leave both lists unchanged and return -3.
     */
    public int ExcluiLinha(int position) {
        Integer[] valuesFechar = new Integer[100];
        Boolean fecharCol = false;
        int contFechar = 2;
        valuesFechar[0] = 2;
        for (int i = 1; i < 100; i++) {
            contFechar = contFechar + 3;
            valuesFechar[i] = contFechar;
        }

        for (int i = 0; i < valuesFechar.length; i++) {
            if (position == valuesFechar[i]) {
                fecharCol = true;
            }
        }

        int valor = 0;

        if (fecharCol) {
            // valor is one past the close cell. For close cell 5 it is 6, listAdicionados loses
            // index 6/3 - 1 = 1, the loop removes cells 5, 4 and 3, and the method returns 3, the
            // row's first cell.
            valor = position + 1;
            listAdicionados.remove((valor / 3)-1);
            // Removing from the highest index down keeps the row's lower indices in place for the
            // next remove.
            for (int i = position; i > position-3; i--) {
                listGrid.remove(i);
            }
        }
        return valor - 3;
    }
}
