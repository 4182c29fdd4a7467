/*
 * Caches one fragment per tab position in a static map, so repeated calls for the same position
 * return the same instance. Positions 0 to 3 create four different fragment classes. Any other
 * position gets a new MyFragment, which is then cached under that position.
 */
package com.melvirel.cartownegou.factory;

import com.melvirel.cartownegou.base.BaseFragment;
import com.melvirel.cartownegou.fragment.CarMarketFragment;
import com.melvirel.cartownegou.fragment.GonglveFragment;
import com.melvirel.cartownegou.fragment.IndexFragment;
import com.melvirel.cartownegou.fragment.MyFragment;

import java.util.HashMap;

public class FragmentFactory {
    /**
     * Static, so every caller shares the same cache for the life of the class.
     */
    static HashMap<Integer, BaseFragment> mFragmentHashMap = new HashMap<>();
    public static BaseFragment createFragment(int position){
        BaseFragment fragment;

        if (mFragmentHashMap.containsKey(position)) {
                fragment= mFragmentHashMap.get(position);
        }else {
            switch (position){
                case 0:
                    fragment=new IndexFragment();
                    break;
                case 1:
                    fragment=new CarMarketFragment();
                    break;
                case 2:
                    fragment=new GonglveFragment();
                    break;
                case 3:
                    fragment=new MyFragment();
                    break;
                default:
                    fragment=new MyFragment();
                    break;
            }
            mFragmentHashMap.put(position,fragment);
        }
        return fragment;
    }
}
