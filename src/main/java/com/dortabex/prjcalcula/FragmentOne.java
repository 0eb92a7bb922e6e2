/*
 * Shows one brick as its name and image in the fragment_tijolo layout, picking it by position from
 * the list passed in its arguments.
 */
package com.dortabex.prjcalcula;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class FragmentOne extends Fragment {
    int[] vlstImages ;
    String[] vlstNomes ;
    int position;
    public ImageView imgTijolo;
    public TextView txtTijolo;
    public List<TijoloModel> listTijolo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle data = getArguments();
        // The arguments must be set before onCreate and hold "position" and a serializable
        // "ListTijolos" list; without a bundle this line throws.
        position = data.getInt("position");
        listTijolo = (List<TijoloModel>) data.getSerializable("ListTijolos");



    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View v = inflater.inflate(R.layout.fragment_tijolo, container, false);
        // position must be a valid index into listTijolo, or get throws.
        final TijoloModel tijolo = listTijolo.get(position);

        TextView txtTijolo =  v.findViewById(R.id.txtBloco);
        ImageView imgTijolo = v.findViewById(R.id.imgBloco);

        txtTijolo.setText(tijolo.getNome());
        // getImg is used as a drawable resource id.
        imgTijolo.setImageDrawable(getResources().getDrawable(tijolo.getImg()));

        return v;
    }



}
