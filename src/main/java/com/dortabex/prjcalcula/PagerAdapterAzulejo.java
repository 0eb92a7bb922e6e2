/*
 * Feeds a ViewPager one FragmentOneAzulejo page per AzulejoModel. getItem passes the index under
 * "position" and the list under "listAzulejos", which are the keys FragmentOneAzulejo.onCreate
 * reads. If a key is renamed on one side only, the fragment gets a null list or index 0.
 */
package com.dortabex.prjcalcula;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;

import java.io.Serializable;
import java.util.List;

public class PagerAdapterAzulejo extends FragmentPagerAdapter {
    private static LayoutInflater inflater=null;
    List<AzulejoModel> listAzulejo;


    public PagerAdapterAzulejo(FragmentManager fm, List<AzulejoModel> p_listAzulejo) {
        super(fm);
        listAzulejo = p_listAzulejo;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = new FragmentOneAzulejo();
        Bundle data = new Bundle();
        data.putInt("position", position);
        // The cast needs a Serializable list type such as ArrayList, or it throws
        // ClassCastException.
        data.putSerializable("listAzulejos",(Serializable) listAzulejo);
        fragment.setArguments(data);        
        return fragment;
    }

    @Override
    public int getCount() {
        return listAzulejo.size();
    }
}
