/*
 * Shows one page of the tile pager that PagerAdapterAzulejo builds. onCreate reads the page index
 * and the full list from the fragment's arguments, and onCreateView shows that entry's name and
 * drawable in the brick page layout. The arguments must be set before the fragment is created, or
 * getArguments returns null and onCreate throws.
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

public class FragmentOneAzulejo extends Fragment {
    
    public ImageView imgAzulejo;
    public TextView txtAzulejo;
    public List<AzulejoModel> listAzulejo;
    int position;
    int[] vlstImages ;
    String[] vlstNomes ;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle data = getArguments();
        position = data.getInt("position");
        listAzulejo = (List<AzulejoModel>) data.getSerializable("listAzulejos");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_tijolo, container, false);

        // The position must be inside the list; the pager only asks for indices below the list's
        // size.
        AzulejoModel azulejo = listAzulejo.get(position);

        TextView txtAzulejo = (TextView) v.findViewById(R.id.txtBloco);
        ImageView imgAzulejo = (ImageView) v.findViewById(R.id.imgBloco);
        
        txtAzulejo.setText(azulejo.getNome());

        imgAzulejo.setImageDrawable(getResources().getDrawable(azulejo.getImg()));
        return v;
    }
}
