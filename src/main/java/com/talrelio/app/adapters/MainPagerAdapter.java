/*
 * Supplies one ViewPager page for each Types entry and takes each tab title from that entry's
 * name. The entry's id picks the fragment. Ids "1" and "2", compared ignoring case, get a
 * StationsFragment, and any other id gets a PagesFragment. Each fragment is built from its own
 * Types entry.
 */
package com.talrelio.app.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.talrelio.app.models.Types;
import com.talrelio.app.ui.home.fragments.PagesFragment;
import com.talrelio.app.ui.home.fragments.StationsFragment;

import java.util.List;

public class MainPagerAdapter extends FragmentPagerAdapter {

  private List<Types> typesList;

  public MainPagerAdapter(FragmentManager fm, int behavior, List<Types> typesList) {
    super(fm, behavior);
    this.typesList = typesList;
  }

  @Override
  public Fragment getItem(int position) {
    // Example: for a list with ids "1" and "5", position 0 gets a StationsFragment and position 1
    // gets a PagesFragment.
    if (typesList.get(position).getId().equalsIgnoreCase("1")) {
      //channel
      return StationsFragment.newInstance(typesList.get(position));
    } else if (typesList.get(position).getId().equalsIgnoreCase("2")) {
      //channel
      return StationsFragment.newInstance(typesList.get(position));
    }
    else {
      //category
      return PagesFragment.newInstance(typesList.get(position));
    }
  }

  @Override
  public int getCount() {
    return typesList.size();
  }

  @Override
  public CharSequence getPageTitle(int position) {
    return typesList.get(position).getName();
  }
}
