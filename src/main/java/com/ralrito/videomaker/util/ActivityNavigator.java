/*
 * Builds explicit intents for the app's screens and launches them from the calling activity. Each
 * open method follows the same path: it creates the intent, stores the caller's simple class name
 * under "key_tracking_screen_from", merges any extras, starts the activity and returns the intent.
 * The methods differ in three ways: which request code they use with startActivityForResult,
 * whether they launch without a result, and whether they reset the task with NEW_TASK and
 * CLEAR_TASK. The class keeps no state, so any activity can share the single instance.
 */
package com.ralrito.videomaker.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ralrito.videomaker.ui.ArrangeActivity;
import com.ralrito.videomaker.ui.ChooseMediaActivity;
import com.ralrito.videomaker.ui.EditVideoHomeActivity;
import com.ralrito.videomaker.ui.MainActivity;
import com.ralrito.videomaker.ui.MyVideoMakedActivity;
import com.ralrito.videomaker.ui.PhotoMakerHomeActivity;
import com.ralrito.videomaker.ui.RendingVideoActivity;
import com.ralrito.videomaker.ui.ShareVideoActivity;
import com.ralrito.videomaker.ui.SplashActivity;
import com.ralrito.videomaker.ui.VideoCutterActivity;
import com.ralrito.videomaker.ui.VideoMergerActivity;
import com.ralrito.videomaker.ui.languages.LanguageActivity;
import com.ralrito.videomaker.ui.onboarding.OnBoardingActivity;

public final class ActivityNavigator {
  /**
   * The class has no other fields, so sharing this one instance across activities carries no state
   * between calls.
   */
  public static final ActivityNavigator INSTANCE = new ActivityNavigator();

  private ActivityNavigator() {
  }

  /**
   * Passes both names unchanged to ScreenTracker; none of the open methods below call this, so a
   * caller that wants a transition recorded must call it itself.
   */
  public final void trackTransition(String fromActivity, String toActivity) {
    ScreenTracker.INSTANCE.trackScreenTransition(fromActivity, toActivity);
  }

  public final Intent openArrange(Activity fromActivity, Bundle extras) {
    Intent intent = new Intent(fromActivity, ArrangeActivity.class);
    // Set before the extras are merged, so an extras bundle carrying "key_tracking_screen_from"
    // replaces the caller's class name.
    intent.putExtra("key_tracking_screen_from", fromActivity.getClass().getSimpleName());
    if (extras != null) {
      intent.putExtras(extras);
    }
    // Request code 898989 is shared with openEditVideoHome, openVideoCutter and openVideoMerger,
    // so the caller's onActivityResult cannot tell those four screens apart by the code alone.
    fromActivity.startActivityForResult(intent, 898989);
    // The intent has already been handed to the system, so changing the returned object afterwards
    // does not alter this launch.
    return intent;
  }

  public final Intent openChooseMedia(Activity fromActivity, Bundle extras) {
    Intent intent = new Intent(fromActivity, ChooseMediaActivity.class);
    intent.putExtra("key_tracking_screen_from", fromActivity.getClass().getSimpleName());
    if (extras != null) {
      intent.putExtras(extras);
    }
    // 115599 is also used by openMyVideos, while openChooseMediaForResult opens this same screen
    // under 1006, so a caller can separate the two ChooseMedia launches by code.
    fromActivity.startActivityForResult(intent, 115599);
    return intent;
  }

  public final Intent openEditVideoHome(Activity fromActivity, Bundle extras) {
    Intent intent = new Intent(fromActivity, EditVideoHomeActivity.class);
    intent.putExtra("key_tracking_screen_from", fromActivity.getClass().getSimpleName());
    if (extras != null) {
      intent.putExtras(extras);
    }
    fromActivity.startActivityForResult(intent, 898989);
    return intent;
  }

  public final Intent openChooseMediaForResult(Activity fromActivity, Bundle extras) {
    Intent intent = new Intent(fromActivity, ChooseMediaActivity.class);
    intent.putExtra("key_tracking_screen_from", fromActivity.getClass().getSimpleName());
    if (extras != null) {
      intent.putExtras(extras);
    }
    fromActivity.startActivityForResult(intent, 1006);
    return intent;
  }

  public final Intent openLanguage(Activity fromActivity, Bundle extras) {
    Intent intent = new Intent(fromActivity, LanguageActivity.class);
    // NEW_TASK with CLEAR_TASK finishes every activity in the current task, fromActivity included,
    // so the language screen becomes the only one and Back does not return to the caller.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    intent.putExtra("key_tracking_screen_from", fromActivity.getClass().getSimpleName());
    if (extras != null) {
      intent.putExtras(extras);
    }
    fromActivity.startActivity(intent);
    return intent;
  }

  public final Intent openMain(Activity fromActivity) {
    Intent intent = new Intent(fromActivity, MainActivity.class);
    // Resets the task the same way as openLanguage; there is no extras parameter, so the tracking
    // key is the only extra passed.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    intent.putExtra("key_tracking_screen_from", fromActivity.getClass().getSimpleName());
    fromActivity.startActivity(intent);
    return intent;
  }

  public final Intent openMyVideos(Activity fromActivity, Bundle extras) {
    Intent intent = new Intent(fromActivity, MyVideoMakedActivity.class);
    intent.putExtra("key_tracking_screen_from", fromActivity.getClass().getSimpleName());
    if (extras != null) {
      intent.putExtras(extras);
    }
    fromActivity.startActivityForResult(intent, 115599);
    return intent;
  }

  public final Intent openOnBoarding(Activity fromActivity) {
    Intent intent = new Intent(fromActivity, OnBoardingActivity.class);
    // Same task reset, so onboarding starts with an empty back stack.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    intent.putExtra("key_tracking_screen_from", fromActivity.getClass().getSimpleName());
    fromActivity.startActivity(intent);
    return intent;
  }

  public final Intent openPhotoMakerHome(Activity fromActivity, Bundle extras) {
    Intent intent = new Intent(fromActivity, PhotoMakerHomeActivity.class);
    intent.putExtra("key_tracking_screen_from", fromActivity.getClass().getSimpleName());
    if (extras != null) {
      intent.putExtras(extras);
    }
    // 335577 is used by no other method here, so a result carrying it can only come from
    // PhotoMakerHomeActivity.
    fromActivity.startActivityForResult(intent, 335577);
    return intent;
  }

  public final Intent openRendering(Activity fromActivity, Bundle extras) {
    Intent intent = new Intent(fromActivity, RendingVideoActivity.class);
    intent.putExtra("key_tracking_screen_from", fromActivity.getClass().getSimpleName());
    if (extras != null) {
      intent.putExtras(extras);
    }
    // Launched without a request code, so no result is delivered back to fromActivity;
    // openShareVideo behaves the same way.
    fromActivity.startActivity(intent);
    return intent;
  }

  public final Intent openShareVideo(Activity fromActivity, Bundle extras) {
    Intent intent = new Intent(fromActivity, ShareVideoActivity.class);
    intent.putExtra("key_tracking_screen_from", fromActivity.getClass().getSimpleName());
    if (extras != null) {
      intent.putExtras(extras);
    }
    fromActivity.startActivity(intent);
    return intent;
  }

  public final Intent openSplash(Activity fromActivity) {
    Intent intent = new Intent(fromActivity, SplashActivity.class);
    // Same task reset as openMain, so the splash screen starts with an empty back stack.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    intent.putExtra("key_tracking_screen_from", fromActivity.getClass().getSimpleName());
    fromActivity.startActivity(intent);
    return intent;
  }

  public final Intent openVideoCutter(Activity fromActivity, Bundle extras) {
    Intent intent = new Intent(fromActivity, VideoCutterActivity.class);
    intent.putExtra("key_tracking_screen_from", fromActivity.getClass().getSimpleName());
    if (extras != null) {
      intent.putExtras(extras);
    }
    fromActivity.startActivityForResult(intent, 898989);
    return intent;
  }

  public final Intent openVideoMerger(Activity fromActivity, Bundle extras) {
    Intent intent = new Intent(fromActivity, VideoMergerActivity.class);
    intent.putExtra("key_tracking_screen_from", fromActivity.getClass().getSimpleName());
    if (extras != null) {
      intent.putExtras(extras);
    }
    fromActivity.startActivityForResult(intent, 898989);
    return intent;
  }
}
