/*
 * Gives a tab pager exactly one page, a new GalleryFragment, titled with the gallery string in
 * upper case. getCount returns 1, so the pager asks only for position 0 in getItem and
 * getPageTitle. The albums title is read only if another position is ever requested. toUpperCase
 * uses the device's default locale.
 */
package com.ralrito.videomaker.gallery;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ralrito.videomaker.R;
import com.ralrito.videomaker.ui.gallery.GalleryFragment;

import kotlin.jvm.internal.Intrinsics;

public final class GalleryPagerAdapter extends FragmentPagerAdapter {
   private final Context context;

   public int getCount() {
      return 1;
   }

   public Fragment getItem(int position) {
      Fragment fragment;
      if (position == 0) {
         fragment = new GalleryFragment();
      } else {
         fragment = new GalleryFragment();
      }

      return fragment;
   }

   public CharSequence getPageTitle(int position) {
      String title;
      String expression;
      if (position == 0) {
         title = this.context.getString(R.string.txt_gallery);
         expression = "context.getString(R.string.txt_gallery)";
      } else {
         title = this.context.getString(R.string.txt_albums);
         expression = "context.getString(R.string.txt_albums)";
      }

      Intrinsics.checkNotNullExpressionValue(title, expression);
      title = title.toUpperCase();
      Intrinsics.checkNotNullExpressionValue(title, "this as java.lang.String).toUpperCase()");
      return title;
   }

   /**
    * A null context or manager is rejected right after the superclass constructor, before the
    * context is set.
    */
   public GalleryPagerAdapter(Context context, FragmentManager fragmentManager) {
      // Behavior flag 1 keeps only the visible fragment in the resumed state.
      super(fragmentManager, 1);
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
      this.context = context;
   }
}
