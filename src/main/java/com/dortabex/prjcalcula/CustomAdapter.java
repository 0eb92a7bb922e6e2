/*
 * Backs a grid in ActivityCalculo in which each row is five consecutive cells, and the last three
 * columns act as window, door and close controls. A cell's text and image are worked out from its
 * position alone: window and door cells show a count from qntJanelas or qntPortas, and other cells
 * show their listGrid text. Tapping a door or window cell opens a dialog; the saved length times
 * height is added to that cell's area in medidasPortas or medidasJanelas, and its count goes up by
 * one. Tapping a close cell deletes that row's five cells from all five static lists and its entry
 * from listAdicionados.
 */
package com.dortabex.prjcalcula;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class CustomAdapter extends BaseAdapter {

    String [] result;

    Context context;
    int [] imageId;
    ImageView Imagem;
    TextView Texto;
    /**
     * Text for each grid cell. The four lists below are read and removed at the same indices, so
     * they need an element at every index listGrid has.
     */
    public static ArrayList<String> listGrid = new ArrayList<String>();
    public static ArrayList<Double> medidasJanelas = new ArrayList<Double>();
    public static ArrayList<Integer> qntJanelas = new ArrayList<Integer>();
    public static ArrayList<Double> medidasPortas = new ArrayList<Double>();
    public static ArrayList<Integer> qntPortas = new ArrayList<Integer>();
    /**
     * One TijoloModel per grid row, so entry n matches cells 5n to 5n+4. ExcluiLinha removes it by
     * that row index.
     */
    public static List<TijoloModel> listAdicionados;
    private LayoutInflater inflater=null;
    /**
     * The activity is kept as the context for inflating rows, building dialogs and showing toasts.
     */
    public CustomAdapter(ActivityCalculo activityCalculo, String[] prgmNameList, int[] prgmImages) {
        result=prgmNameList;
        context=activityCalculo;
        imageId=prgmImages;
        inflater = ( LayoutInflater )context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return listGrid.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the listGrid entry.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Holds the row's text and image views for the current getView call only; it is not attached
     * to the row.
     */
    public class Holder
    {
        TextView tv;
        ImageView img;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        Holder holder=new Holder();
        View rowView;
        // A new row is inflated on every call instead of reusing convertView, so no state carries
        // over between positions.
        rowView = inflater.inflate(R.layout.program_list, null);
        holder.tv=(TextView) rowView.findViewById(R.id.txtTijolo);
        holder.img=(ImageView) rowView.findViewById(R.id.imgTijolo);

        if(listGrid.size() != 0 && listGrid.size() >= position) {
            // An empty string from RetornaTexto means the cell has no count, so the listGrid text
            // is shown. Door and window cells show their count even when it is 0, because "0" is
            // not empty.
            String texto = RetornaTexto(position);

            if(texto.equals("")){
                holder.tv.setText(listGrid.get(position));
            }else {
                holder.tv.setText(texto);
            }

            String imagem = RetornaImagemColuna(position);
            if(imagem.equals("porta")) {
                holder.img.setImageResource(R.drawable.porta_cinza);
            }else if(imagem.equals("janela")) {
                holder.img.setImageResource(R.drawable.janela);
            }else if(imagem.equals("botao_fechar")) {
                holder.img.setImageResource(R.drawable.botao_fechar);
            } else {
                // Resource id 0 clears the image, so columns 0 and 1 show text only.
                holder.img.setImageResource(0);
            }
        }

        // The listener captures position, so the click works on the index this view was built for.
        // notifyDataSetChanged then redraws the grid, which matters after a close click has
        // shifted every later cell five places left.
        rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExcluiLinha(position);
                notifyDataSetChanged();
            }
        });

        return rowView;
    }

    // Cada linha da grade ocupa 5 células; as três últimas são janela, porta e fechar
    public String RetornaImagemColuna(int position){
        // The tables hold 4, 9, ..., 499 for close, 3, 8, ..., 498 for door and 2, 7, ..., 497 for
        // window: positions whose remainder mod 5 is 4, 3 or 2. For example, 13 = 3 + 5*2 gives
        // "porta". Positions above 499 match none and give "".
        Integer[] valuesFechar = new Integer[100];
        Integer[] valuesPorta = new Integer[100];
        Integer[] valuesJanela = new Integer[100];
        Boolean fecharCol = false;
        Boolean portaCol = false;
        Boolean janelaCol = false;

        int contFechar=4;
        valuesFechar[0] = 4;
        for (int i=1; i< 100;i++)
        {
            contFechar=contFechar+5;
            valuesFechar[i] = contFechar;
        }

        for(int i=0;i<valuesFechar.length;i++) {
            if(position==valuesFechar[i]) {
                fecharCol = true;
            }
        }

        int contPorta=3;
        valuesPorta[0] = 3;
        for (int i=1; i< 100;i++)
        {
            contPorta=contPorta+5;
            valuesPorta[i] = contPorta;
        }

        for(int i=0;i<valuesPorta.length;i++) {
            if(position==valuesPorta[i]) {
                portaCol = true;
            }
        }

        int contJanela=2;
        valuesJanela[0] = 2;
        for (int i=1; i< 100;i++)
        {
            contJanela=contJanela+5;
            valuesJanela[i] = contJanela;
        }

        for(int i=0;i<valuesJanela.length;i++) {
            if(position==valuesJanela[i]) {
                janelaCol = true;
            }
        }

        String value ="";

        // The three sets are disjoint, so at most one flag is true and the order of these branches
        // does not change the result.
        if(portaCol){
            value = "porta";
        }else if(janelaCol){
            value = "janela";
        }else if(fecharCol){
            value = "botao_fechar";
        }else{
            value = "";
        }

        return value;
    }


    /**
     * Uses the same position tables as RetornaImagemColuna and returns the count for door and
     * window cells. For example, position 7 = 2 + 5 is a window cell, so qntJanelas.get(7) is
     * shown. Close cells, columns 0 and 1, and positions above 499 return "".
     */
    public String RetornaTexto(int position){
        Integer[] valuesFechar = new Integer[100];
        Integer[] valuesJanela = new Integer[100];
        Integer[] valuesPorta = new Integer[100];
        Boolean janelaCol = false;
        Boolean portaCol = false;
        Boolean fecharCol = false;

        int contJanela=2;
        valuesJanela[0] = 2;
        for (int i=1; i< 100;i++)
        {
            contJanela=contJanela+5;
            valuesJanela[i] = contJanela;
        }

        int contPorta=3;
        valuesPorta[0] = 3;
        for (int i=1; i< 100;i++)
        {
            contPorta=contPorta+5;
            valuesPorta[i] = contPorta;
        }

        int contFechar=4;
        valuesFechar[0] = 4;
        for (int i=1; i< 100;i++)
        {
            contFechar=contFechar+5;
            valuesFechar[i] = contFechar;
        }

        for(int i=0;i<valuesFechar.length;i++) {
            if(position==valuesJanela[i]) {
                janelaCol = true;
            }

            if(position==valuesPorta[i]) {
                portaCol = true;
            }

            if(position==valuesFechar[i]) {
                fecharCol = true;
            }
        }

        String value ="";

        if(fecharCol){
            value = "";
        }else {
            if (portaCol) {
                // Reads qntPortas at the grid position, so that list must be at least as long as
                // listGrid, or ArrayList throws IndexOutOfBoundsException here.
                value = qntPortas.get(position).toString();
            } else if (janelaCol) {
                value = qntJanelas.get(position).toString();
            }else{
                value = "";
            }
        }

        return value;
    }

    /**
     * Handles a click on any cell. A close cell deletes its row at once, a door or window cell
     * opens an input dialog, and columns 0 and 1 do nothing. The return value is the row's first
     * cell index minus 5 for a close cell, and -5 otherwise.
     */
    public int ExcluiLinha(int position){
        Integer[] valuesFechar = new Integer[100];
        Integer[] valuesJanela = new Integer[100];
        Integer[] valuesPorta = new Integer[100];
        Boolean janelaCol = false;
        Boolean portaCol = false;
        Boolean fecharCol = false;
        int contJanela=2;
        valuesJanela[0] = 2;
        for (int i=1; i< 100;i++)
        {
            contJanela=contJanela+5;
            valuesJanela[i] = contJanela;
        }

        int contPorta=3;
        valuesPorta[0] = 3;
        for (int i=1; i< 100;i++)
        {
            contPorta=contPorta+5;
            valuesPorta[i] = contPorta;
        }

        int contFechar=4;
        valuesFechar[0] = 4;
        for (int i=1; i< 100;i++)
        {
            contFechar=contFechar+5;
            valuesFechar[i] = contFechar;
        }

        for(int i=0;i<valuesFechar.length;i++) {
            if(position==valuesJanela[i]) {
                janelaCol = true;
            }

            if(position==valuesPorta[i]) {
                portaCol = true;
            }

            if(position==valuesFechar[i]) {
                fecharCol = true;
            }
        }

        int valor =0;

        // Clique no botão fechar remove a linha inteira (5 células)
        if(fecharCol){
            // valor is the row's first cell. For close cell 9 it is 5, listAdicionados loses index
            // 5/5 = 1, and the loop removes cells 9, 8, 7, 6 and 5.
            valor = position-4;
            listAdicionados.remove(valor/5);
            // Removal runs from the highest index down, so each remove leaves the indices still to
            // go unshifted. The same index is taken from all five lists to keep them aligned.
            for (int i=position; i >= valor; i--) {
                listGrid.remove(i);
                medidasJanelas.remove(i);
                medidasPortas.remove(i);
                qntJanelas.remove(i);
                qntPortas.remove(i);
            }
        }

        if(portaCol){
            // The lists change only when the user taps Salvar, which is wired to the negative
            // button. Cancelling or dismissing the dialog leaves everything as it was.
            final AlertDialog.Builder builder = new AlertDialog.Builder(context);
            final View row = inflater.inflate(R.layout.dialog_janela, null);
            ImageView imagem= (ImageView) row.findViewById(R.id.imgTijolo);
            imagem.setImageResource(R.drawable.porta_cinza);
            builder.setView(row);
            builder.setNegativeButton("Salvar", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    EditText alturavalor = (EditText) row.findViewById(R.id.alturajanela);
                    EditText comprimento = (EditText) row.findViewById(R.id.comprimentojanela);

                    // Empty fields and text that is not a number are rejected with a toast.
                    if(alturavalor.getText().toString().equals("")){
                        Toast.makeText(context, "Altura indicada inválida!", Toast.LENGTH_SHORT).show();
                    }else if(comprimento.getText().toString().equals("")){
                        Toast.makeText(context, "Comprimento indicado inválido!", Toast.LENGTH_SHORT).show();
                    }else {

                        double valor;
                        try {
                            // Area is length times height; for example, 0.8 and 2.1 give 1.68.
                            // Text written with a decimal comma, such as 0,8, makes parseDouble
                            // throw, so nothing is stored.
                            valor = Double.parseDouble(comprimento.getText().toString()) * Double.parseDouble(alturavalor.getText().toString());
                        } catch (NumberFormatException e) {
                            Toast.makeText(context, "Medida indicada inválida!", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // Each save adds to the running total and count for this one cell, so
                        // several doors of different sizes accumulate in the same position. The
                        // redraw then lets RetornaTexto show the new count.
                        medidasPortas.set(position, medidasPortas.get(position) + valor);
                        qntPortas.set(position, qntPortas.get(position) + 1);
                        notifyDataSetChanged();
                    }

                }
            });
            builder.setPositiveButton("Cancelar", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // Do nothing
                }
            });
            final AlertDialog alert = builder.create();
            alert.show();
        }

        if(janelaCol){
            final AlertDialog.Builder builder = new AlertDialog.Builder(context);
            final View row = inflater.inflate(R.layout.dialog_janela, null);
            ImageView imagem= (ImageView) row.findViewById(R.id.imgTijolo);
            imagem.setImageResource(R.drawable.janela);
            builder.setView(row);
            builder.setNegativeButton("Salvar", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    EditText alturavalor = (EditText) row.findViewById(R.id.alturajanela);
                    EditText comprimento = (EditText) row.findViewById(R.id.comprimentojanela);

                    if(alturavalor.getText().toString().equals("")){
                        Toast.makeText(context, "Altura indicada inválida!", Toast.LENGTH_SHORT).show();
                    }else if(comprimento.getText().toString().equals("")){
                        Toast.makeText(context, "Comprimento indicado inválido!", Toast.LENGTH_SHORT).show();
                    }else {
                        double valor;
                        try {
                            valor = Double.parseDouble(comprimento.getText().toString()) * Double.parseDouble(alturavalor.getText().toString());
                        } catch (NumberFormatException e) {
                            Toast.makeText(context, "Medida indicada inválida!", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // Same accumulation as the door branch, applied to the window lists.
                        medidasJanelas.set(position, medidasJanelas.get(position) + valor);
                        qntJanelas.set(position, qntJanelas.get(position) + 1);
                        notifyDataSetChanged();
                    }
                }
            });
            builder.setPositiveButton("Cancelar", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // Do nothing
                }
            });
            final AlertDialog alert = builder.create();
            alert.show();
        }
        return valor-5;
    }
}
