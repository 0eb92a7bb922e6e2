/*
 * Feeds a ViewPager one FragmentOne page per TijoloModel, so getCount is the list size. Each page
 * gets its index and the whole list as arguments and picks out its own brick. The cast to
 * Serializable needs a list type that implements it, such as ArrayList; any other type throws
 * ClassCastException.
 */
package com.dortabex.prjcalcula;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;

import java.io.Serializable;
import java.util.List;

public class PagerAdapter extends FragmentPagerAdapter {
    private static LayoutInflater inflater=null;
    List<TijoloModel> listTijolo;


    public PagerAdapter(FragmentManager fm, List<TijoloModel> p_listTijolo) {
        super(fm);
        listTijolo = p_listTijolo;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = new FragmentOne();
        Bundle data = new Bundle();
        data.putInt("position", position);
        data.putSerializable("ListTijolos",(Serializable) listTijolo);
        fragment.setArguments(data);        
        return fragment;
    }

    @Override
    public int getCount() {
        return listTijolo.size();
    }
}
