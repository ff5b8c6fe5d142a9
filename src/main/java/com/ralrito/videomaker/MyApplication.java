/*
 * The application class: it sets up a dependency container, a preferences helper, ads and a
 * connectivity receiver, and exposes itself through a static instance. The constructor only builds
 * the container from DiContainerInit. onCreate then stores the instance, creates
 * EncryptedPreferences, configures ads, and wires PreferencesRepository and a DefaultFlowProvider
 * into one ViewModelFactory, in an order where each step reads fields set by an earlier one.
 * Companion.getInstance and getAppContext fail until onCreate has run. getDefaultLanguage matches
 * the system language against a fixed list of LanguageItems.
 */
package com.ralrito.videomaker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Build;

import com.ads.control.admob.AdmobManager;
import com.ads.control.admob.AppOpenManager;
import com.ads.control.applovin.AppLovinManager;
import com.ralrito.videomaker.base_view.ViewModelFactory;
import com.ralrito.videomaker.data.player.AudioPlayer;
import com.ralrito.videomaker.player.Player;
import com.ralrito.videomaker.player2.AudioPlayerImpl;
import com.ralrito.videomaker.repository.MediaRepository;
import com.ralrito.videomaker.repository.MediaRepositoryImpl;
import com.ralrito.videomaker.preferences.PreferencesRepository;
import com.ralrito.videomaker.preferences.PreferencesSource;
import com.ralrito.videomaker.prefs.EncryptedPreferences;
import com.ralrito.videomaker.source.SchedulerProvider;
import com.ralrito.videomaker.receiver.InternetStateReceiver;
import com.ralrito.videomaker.ui.SplashActivity;
import com.ralrito.videomaker.ui.i3.StorageViewModelFactory;
import com.ralrito.videomaker.ui.languages.LanguageActivity;
import com.ralrito.videomaker.ui.languages.LanguageItem;
import com.ralrito.videomaker.ui.select_music.SelectMusicViewModelFactory;
import com.ralrito.videomaker.util.LocaleUtils;
import com.ralrito.videomaker.util.PreferencesManager;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import l.b.a.a0;
import l.b.a.e0;
import l.b.a.h0.n;
import l.b.a.h0.w;
import l.b.a.j_2;
import l.b.a.k_2;
import l.b.a.s;
import l.b.a.u;

import lib.ads.core.application.AdsApplication;
import lib.ads.core.config.AdsConfig;
import lib.ads.core.config.TrackingConfig;
import lib.ads.core.manager.AdsManager;
import lib.base.core.common.data.helper.PreferencesHelper;
import lib.base.core.common.data.helper.scheduler.DefaultFlowProvider;

public final class MyApplication extends AdsApplication implements k_2 {

    /**
     * Set by onCreate through Companion.setInstance and read through Companion.getInstance; null
     * until then.
     */
    @SuppressLint({"StaticFieldLeak"})
    public static MyApplication instance;
    /**
     * Assigned in onCreate (preferencesManager inside setupAds); all stay null before it runs.
     */
    private ViewModelFactory viewModelFactory;
    private PreferencesSource dataManager;
    private SchedulerProvider scheduler;
    private PreferencesHelper preferencesHelper;
    private PreferencesManager preferencesManager;

    /**
     * Built once in the constructor and returned by g.
     */
    private final u diContainer;

    /**
     * Passed as the TrackingConfig token in setupAds.
     */
    private String trackingAppToken = "TRACKING_APP_TOKEN";
    public static final Companion companion = new Companion(null);

    public MyApplication() {
        // Registration callback for the container builder; invoke casts its argument to j_2.g_2,
        // runs configure and returns Unit.
        final class DiContainerInit extends Lambda implements Function1 {
            DiContainerInit() {
                super(1);
            }

            public final void configure(j_2.g_2 $this$lazy) {
                Intrinsics.checkNotNullParameter($this$lazy, "$this$lazy");
                j_2.b_2.a.c($this$lazy, org.kodein.di.android.x.a.a(MyApplication.this), false, 2, null);
                // Each type is named by an empty anonymous subclass, whose generic superclass
                // keeps the type argument readable at run time. MediaRepositoryImpl, built by
                // MediaRepositoryProvider, is registered for MediaRepository, which the two
                // factory providers below request.
                $this$lazy.e(e0.c(new a0<MediaRepository>() {
                }), null, null).a(new w(
                        $this$lazy.c(), $this$lazy.a(),
                        e0.c(new a0<MediaRepositoryImpl>() {}), null, true, MediaRepositoryProvider.INSTANCE));
                // The StorageViewModelFactory and SelectMusicViewModelFactory providers each look
                // up MediaRepository when invoked, so they depend on the registration above.
                $this$lazy.b(null, null).a(new n(
                        $this$lazy.a(),
                        e0.c(new a0<StorageViewModelFactory>() {
                        }),
                        StorageViewModelFactoryProvider.INSTANCE));
                $this$lazy.b(null, null).a(new n(
                        $this$lazy.a(),
                        e0.c(new a0<SelectMusicViewModelFactory>() {
                        }),
                        SelectMusicProvider.INSTANCE));
                // Two player bindings: Player is served by AudioPlayer, and the player2
                // AudioPlayer type by AudioPlayerImpl; the two AudioPlayer names are different
                // classes from different packages.
                $this$lazy.e(e0.c(new a0<Player>() {
                }), null, null).a(new n(
                        $this$lazy.a(),
                        e0.c(new a0<AudioPlayer>() {}),
                        AudioPlayerProvider.INSTANCE));
                $this$lazy.e(e0.c(new a0<com.ralrito.videomaker.data.player2.AudioPlayer>() {
                }), null, null).a(new n(
                        $this$lazy.a(),
                        e0.c(new a0<AudioPlayerImpl>() {}),
                        AudioPlayerImplProvider.INSTANCE));
            }

            @Override
            public Object invoke(Object obj) {
                configure((j_2.g_2) obj);
                return Unit.INSTANCE;
            }
        }
        this.diContainer = j_2.c_2.b(j_2.e0, false, new DiContainerInit(), 1, null);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored first so Companion.getInstance and getAppContext work for the rest of startup.
        companion.setInstance(this);
        // Must come before PreferencesRepository below, which takes this helper.
        this.preferencesHelper = new EncryptedPreferences(this, "VideoMaker");
        // Runs before scheduler and dataManager exist; of this class's fields it sets only
        // preferencesManager.
        setupAds();
        this.scheduler = new DefaultFlowProvider();
        PreferencesHelper helper = this.preferencesHelper;
        // preferencesHelper was assigned a few lines above, so this branch and the two like it
        // below are not taken; reaching one would throw UninitializedPropertyAccessException.
        if (helper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferencesHelper");
            helper = null;
        }
        this.dataManager = new PreferencesRepository(helper);
        Context applicationContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        PreferencesSource preferencesSource = this.dataManager;
        if (preferencesSource == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dataManager");
            preferencesSource = null;
        }
        SchedulerProvider schedulerProvider = this.scheduler;
        if (schedulerProvider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("scheduler");
            schedulerProvider = null;
        }
        // The one ViewModelFactory shares the application context, the PreferencesRepository and
        // the DefaultFlowProvider.
        this.viewModelFactory = new ViewModelFactory(applicationContext, preferencesSource, schedulerProvider);
        // InternetStateReceiver is registered last, after every field above is set.
        IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        InternetStateReceiver receiver = new InternetStateReceiver();
        registerReceiver(receiver, filter);
    }

    private void setupAds() {
        String id;
        // buildDebug is false, so "production" is the id passed to AdsConfig.
        if (BuildFlags.buildDebug.booleanValue()) {
            id = "develop";
        } else {
            id = "production";
        }
        AdsConfig adsConfig = new AdsConfig(this, 0, id);
        // preferencesManager comes from the AdsConfig's application through
        // PreferencesManager.getInstance.
        this.preferencesManager = PreferencesManager.getInstance(adsConfig.getApplication());
        adsConfig.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adsConfig.setAdInterval(35);
        TrackingConfig trackingConfig = new TrackingConfig(true, this.trackingAppToken);
        adsConfig.setTrackingConfig(trackingConfig);
        // Both client tokens come from string resources rather than from code.
        adsConfig.setFacebookClientToken(getResources().getString(R.string.facebook_client_token));
        adsConfig.setTiktokClientToken(getResources().getString(R.string.tiktok_client_token));
        // AdsManager is initialised with the full config before AdmobManager and AppLovinManager
        // are enabled and before the two activity exclusions.
        AdsManager.getInstance().init(this, adsConfig, Boolean.FALSE);
        AdmobManager.getInstance().setEnabled(true);
        AppLovinManager.getInstance().setEnabled(true);

        AppOpenManager.getInstance().excludeActivity(SplashActivity.class);
        AppOpenManager.getInstance().excludeActivity(LanguageActivity.class);
    }

    /**
     * Returns the LanguageItem whose code equals the language of the system's first locale, or
     * null when none does. Resources.getSystem() reads the system configuration, not this app's.
     * Example: if getSupportedLanguages() contains "de" and the device's first locale is German,
     * the German item is returned.
     */
    @SuppressLint({"NewApi"})
    public final LanguageItem getDefaultLanguage() {
        String language;
        // From API 24 the configuration holds a locale list and its first entry is used; older
        // versions expose a single locale.
        if (Build.VERSION.SDK_INT >= 24) {
            language = Resources.getSystem().getConfiguration().getLocales().get(0).getLanguage();
            Intrinsics.checkNotNullExpressionValue(language, "{\n            Resources.…les[0].language\n        }");
        } else {
            language = Resources.getSystem().getConfiguration().locale.getLanguage();
            Intrinsics.checkNotNullExpressionValue(language, "{\n            Resources.…locale.language\n        }");
        }
        // Languages outside LocaleUtils.getSupportedLanguages() are blanked before the search,
        // whatever buildLanguageList holds.
        if (!LocaleUtils.getSupportedLanguages().contains(language)) {
            language = "";
        }
        // The first item whose code equals language wins; areEqual also copes with a null item.
        Iterator iterator = buildLanguageList().iterator();
        while (true) {
            if (!iterator.hasNext()) {
                return null;
            }
            Object element = iterator.next();
            LanguageItem item = (LanguageItem) element;
            if (Intrinsics.areEqual(language, item == null ? null : item.getCode())) {
                return (LanguageItem) element;
            }
        }
    }

    /**
     * Builds a new list of 21 items on every call, in this order; each takes a display name, a
     * code, 0 and a flag drawable. Codes are compared by exact string equality with the reported
     * system language, so a code spelled differently from Locale.getLanguage() never matches.
     */
    private ArrayList<LanguageItem> buildLanguageList() {
        ArrayList<LanguageItem> items = new ArrayList<>();
        items.add(new LanguageItem("Hindi", "hi", 0, Integer.valueOf(R.drawable.ic_hindi)));
        items.add(new LanguageItem("Spanish", "es", 0, Integer.valueOf(R.drawable.ic_spanish)));
        items.add(new LanguageItem("Croatian", "hr", 0, Integer.valueOf(R.drawable.ic_croatia)));
        items.add(new LanguageItem("Czech", "cs", 0, Integer.valueOf(R.drawable.ic_czech_republic)));
        items.add(new LanguageItem("Dutch", "nl", 0, Integer.valueOf(R.drawable.ic_dutch)));
        items.add(new LanguageItem("English", "en", 0, Integer.valueOf(R.drawable.ic_english)));
        items.add(new LanguageItem("Filipino", "fil", 0, Integer.valueOf(R.drawable.ic_filipino)));
        items.add(new LanguageItem("French", "fr", 0, Integer.valueOf(R.drawable.ic_france)));
        items.add(new LanguageItem("German", "de", 0, Integer.valueOf(R.drawable.ic_german)));
        items.add(new LanguageItem("Indonesian", "in", 0, Integer.valueOf(R.drawable.ic_indonesian)));
        items.add(new LanguageItem("Italian", "it", 0, Integer.valueOf(R.drawable.ic_italian)));
        items.add(new LanguageItem("Japanese", "ja", 0, Integer.valueOf(R.drawable.ic_japanese)));
        items.add(new LanguageItem("Korean", "ko", 0, Integer.valueOf(R.drawable.ic_korean)));
        items.add(new LanguageItem("Malay", "ms", 0, Integer.valueOf(R.drawable.ic_malay)));
        items.add(new LanguageItem("Polish", "pl", 0, Integer.valueOf(R.drawable.ic_polish)));
        items.add(new LanguageItem("Portuguese", "pt", 0, Integer.valueOf(R.drawable.ic_portugal)));
        items.add(new LanguageItem("Russian", "ru", 0, Integer.valueOf(R.drawable.ic_russian)));
        items.add(new LanguageItem("Serbian", "sr", 0, Integer.valueOf(R.drawable.ic_serbian)));
        items.add(new LanguageItem("Swedish", "sv", 0, Integer.valueOf(R.drawable.ic_swedish)));
        items.add(new LanguageItem("Turkish", "tr", 0, Integer.valueOf(R.drawable.ic_turkish)));
        items.add(new LanguageItem("Vietnamese", "vi", 0, Integer.valueOf(R.drawable.ic_vietnamese)));
        return items;
    }

    /**
     * Returns the container built in the constructor; every call gives the same object.
     */
    @Override
    public u g() {
        return this.diContainer;
    }

    /**
     * Static access to the running application, backed by MyApplication.instance.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Has the same precondition as getInstance, since it goes through it.
         */
        public final Context getAppContext() {
            Context applicationContext = getInstance().getApplicationContext();
            Intrinsics.checkNotNull(applicationContext);
            return applicationContext;
        }

        /**
         * Throws UninitializedPropertyAccessException until onCreate has called setInstance; the
         * return null after it is never reached because that call always throws.
         */
        public final MyApplication getInstance() {
            MyApplication myApplication = MyApplication.instance;
            if (myApplication != null) {
                return myApplication;
            }
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            return null;
        }

        /**
         * Rejects null, throwing before instance is touched.
         */
        public final void setInstance(MyApplication myApplication) {
            Intrinsics.checkNotNullParameter(myApplication, "<set-?>");
            MyApplication.instance = myApplication;
        }
    }

    /**
     * f and t both delegate to k_2.a with this application.
     */
    @Override
    public s f() {
        return k_2.a.b(this);
    }

    @Override
    public l.b.a.n<?> t() {
        return k_2.a.a(this);
    }

}
