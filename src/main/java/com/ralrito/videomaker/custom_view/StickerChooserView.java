/*
 * Shows a chooser panel with a five-column grid of stickers and lets the user switch the grid
 * between sixteen hard-coded sticker collections by tapping buttons in the inflated layout. The
 * constructor builds the adapter first. It then calls init, which inflates the layout, attaches
 * the adapter and grid manager, loads collection 1 and binds one click listener per collection
 * button. A button click builds the matching list of strings and passes it to the adapter's
 * setItems. When the adapter reports a tapped item, the view forwards it to whatever Callback is
 * set at that moment. init and bindClickListeners both look up child views through one id-keyed
 * cache.
 */
package com.ralrito.videomaker.custom_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrito.videomaker.R;
import com.ralrito.videomaker.ResourceIds;
import com.ralrito.videomaker.adapter.StickerAdapter;
import com.ralrito.videomaker.util.DisplayUtils;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds its whole content from code in the single-Context constructor. It has no listener of its
 * own for item taps; those come from the adapter and are relayed through the Callback field.
 */
public final class StickerChooserView extends LinearLayout {
    /**
     * Stays null until setCallback is called. The adapter lambda reads it on every tap, so it can
     * be set, replaced or cleared at any time after construction.
     */
    private StickerChooserView.Callback callback;
    /**
     * Maps a view id to the child view found for it, keeping insertion order. It is filled lazily
     * by findCachedView. Because it is public, outside code can read or clear it; after clearing,
     * the next lookup simply queries the hierarchy again.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Final, so it must be assigned in the constructor. The constructor assigns it before init
     * runs, because init attaches it to the grid and calls setItems on it.
     */
    private final StickerAdapter stickerAdapter;
    private final String assetPrefix;
    private final String collection1Path;
    private final String collection2Path;
    private final String collection3Path;
    private final String collection4Path;
    private final String collection5Path;
    private final String collection6Path;
    private final String collection7Path;
    private final String collection8Path;
    private final String collection9Path;

    /**
     * Takes only a Context. The AttributeSet passed on to init is always null here.
     */
    public StickerChooserView(Context context) {
        super(context);
        // The adapter's argument is a lambda that returns Unit.INSTANCE, which matches a Kotlin
        // function type with no result. The lambda receives the string the adapter reports for a
        // tapped item.
        this.stickerAdapter = new StickerAdapter(it -> {
            // Reads the callback through the getter at tap time rather than capturing it at
            // construction, so a callback set later is still reached.
            StickerChooserView.Callback listener = getCallback();
            // With no callback set, a tap is silently dropped and nothing else happens.
            if (listener != null) {
                listener.onStickerSelected(it);
            }
            return Unit.INSTANCE;
        });
        this.assetPrefix = "file:///android_asset/";
        this.collection1Path = "sticker/collection1";
        this.collection2Path = "sticker/collection2";
        this.collection3Path = "sticker/collection3";
        this.collection4Path = "sticker/collection4";
        this.collection5Path = "sticker/collection5";
        this.collection6Path = "sticker/collection6";
        this.collection7Path = "sticker/collection7";
        this.collection8Path = "sticker/collection8";
        this.collection9Path = "sticker/collection9";
        // Must run last, after stickerAdapter is assigned, since init hands that adapter to the
        // RecyclerView and fills it.
        this.init(null);
    }

    /**
     * Returns null when no callback has been set.
     */
    public final StickerChooserView.Callback getCallback() {
        return this.callback;
    }

    /**
     * Passing null turns off selection notifications; the adapter lambda checks for null before
     * calling.
     */
    public final void setCallback(StickerChooserView.Callback callback) {
        this.callback = callback;
    }

    /**
     * Wires each of the sixteen collection buttons so that button N loads collection N. It
     * requires the layout to be inflated already; otherwise findCachedView returns null and the
     * call on it throws. The cast also throws if an id resolves to a view that is not an
     * AppCompatImageView.
     */
    private final void bindClickListeners() {
        ((AppCompatImageView)this.findCachedView(ResourceIds.stickerCollection1Button)).setOnClickListener(view -> onCollection1Click(this, view));
        ((AppCompatImageView)this.findCachedView(ResourceIds.stickerCollection2Button)).setOnClickListener(view -> onCollection2Click(this, view));
        ((AppCompatImageView)this.findCachedView(ResourceIds.stickerCollection3Button)).setOnClickListener(view -> onCollection3Click(this, view));
        ((AppCompatImageView)this.findCachedView(ResourceIds.stickerCollection4Button)).setOnClickListener(view -> onCollection4Click(this, view));
        ((AppCompatImageView)this.findCachedView(ResourceIds.stickerCollection5Button)).setOnClickListener(view -> onCollection5Click(this, view));
        ((AppCompatImageView)this.findCachedView(ResourceIds.stickerCollection6Button)).setOnClickListener(view -> onCollection6Click(this, view));
        ((AppCompatImageView)this.findCachedView(ResourceIds.stickerCollection7Button)).setOnClickListener(view -> onCollection7Click(this, view));
        ((AppCompatImageView)this.findCachedView(ResourceIds.stickerCollection8Button)).setOnClickListener(view -> onCollection8Click(this, view));
        ((AppCompatImageView)this.findCachedView(ResourceIds.stickerCollection9Button)).setOnClickListener(view -> onCollection9Click(this, view));
        ((AppCompatImageView)this.findCachedView(ResourceIds.stickerCollection10Button)).setOnClickListener(view -> onCollection10Click(this, view));
        ((AppCompatImageView)this.findCachedView(ResourceIds.stickerCollection11Button)).setOnClickListener(view -> onCollection11Click(this, view));
        ((AppCompatImageView)this.findCachedView(ResourceIds.stickerCollection12Button)).setOnClickListener(view -> onCollection12Click(this, view));
        ((AppCompatImageView)this.findCachedView(ResourceIds.stickerCollection13Button)).setOnClickListener(view -> onCollection13Click(this, view));
        ((AppCompatImageView)this.findCachedView(ResourceIds.stickerCollection14Button)).setOnClickListener(view -> onCollection14Click(this, view));
        ((AppCompatImageView)this.findCachedView(ResourceIds.stickerCollection15Button)).setOnClickListener(view -> onCollection15Click(this, view));
        ((AppCompatImageView)this.findCachedView(ResourceIds.stickerCollection16Button)).setOnClickListener(view -> onCollection16Click(this, view));
    }

    /**
     * Order matters here: layout params, inflation, adapter and grid setup, the initial items,
     * then the click listeners. Every lookup below depends on the children created by inflate.
     */
    private final void init(AttributeSet attrs) {
        // The panel fills its parent unless other params are given when it is added.
        this.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // Passing this as the root attaches the inflated children directly under this
        // LinearLayout, so findViewById on this view can reach them.
        inflate(this.getContext(), R.layout.layout_choose_sticker, this);
        // Both measuring calls receive this view's context. Their results are not stored in any
        // field of this class.
        DisplayUtils displayUtils = DisplayUtils.INSTANCE;
        Context context = this.getContext();
        displayUtils.measureScreenWidth(context);
        context = this.getContext();
        displayUtils.measureScreenHeight(context);
        ((RecyclerView)this.findCachedView(ResourceIds.stickerRecyclerView)).setAdapter(this.stickerAdapter);
        ((RecyclerView)this.findCachedView(ResourceIds.stickerRecyclerView)).setLayoutManager(new GridLayoutManager(this.getContext(), 5));
        // Fills the grid with collection 1 so the panel has content before any button is pressed.
        // With nine entries and five columns, that gives one full row of five and a second row of
        // four.
        this.stickerAdapter.setItems(this.getStickerCollection1());
        // Called after the grid is set up, so a click can only reach an adapter that is already
        // attached.
        this.bindClickListeners();
    }

    // Looks up a child view by id and caches the result.
    public View findCachedView(int id) {
        // A hit returns the stored view straight away without searching the hierarchy again. A
        // cached view is kept even if it is later removed from the layout.
        View view = this.viewCache.get(id);
        // A null value from get means either an id never looked up or an id that was not found
        // before; both cases fall through to a fresh search.
        if(view == null) {
            view = this.findViewById(id);
            // Only found views are stored. An id that is not in the layout is searched again on
            // every call and never cached as null.
            if(view != null) {
                this.viewCache.put(id, view);
            }
        }
        // The result may be null, and callers here cast and dereference it without checking.
        return view;
    }

    // Each collection holds drawable resource ids as strings.
    private final ArrayList<String> getStickerCollection1() {
        // Each call builds a new list, so callers never share or mutate a list held by this view.
        // The grid shows the entries in the order they are added, so reordering these lines
        // reorders the stickers. Nine entries fill a five-column grid as five plus four.
        ArrayList<String> collection1 = new ArrayList<>();

        collection1.add("2131231404");
        collection1.add("2131231405");
        collection1.add("2131231406");
        collection1.add("2131231407");
        collection1.add("2131231408");
        collection1.add("2131231409");
        collection1.add("2131231410");
        collection1.add("2131231411");
        collection1.add("2131231412");

        return collection1;
    }

    /**
     * Twenty-one entries; with five columns that is four full rows and one item on a fifth row.
     * The entries are not in ascending order, and the sequence added here is the one displayed.
     */
    private final ArrayList<String> getStickerCollection2() {
        ArrayList<String> collection2 = new ArrayList<>();

        collection2.add("2131231383");
        collection2.add("2131231394");
        collection2.add("2131231397");
        collection2.add("2131231398");
        collection2.add("2131231399");
        collection2.add("2131231400");
        collection2.add("2131231401");
        collection2.add("2131231402");
        collection2.add("2131231403");
        collection2.add("2131231384");
        collection2.add("2131231385");
        collection2.add("2131231386");
        collection2.add("2131231387");
        collection2.add("2131231388");
        collection2.add("2131231389");
        collection2.add("2131231390");
        collection2.add("2131231391");
        collection2.add("2131231392");
        collection2.add("2131231393");
        collection2.add("2131231395");
        collection2.add("2131231396");


        return collection2;
    }

    /**
     * Twenty entries, which fill exactly four rows of five. Moving any line changes the order in
     * which these stickers appear.
     */
    private final ArrayList<String> getStickerCollection3() {
        ArrayList<String> collection3 = new ArrayList<>();

        collection3.add("2131231483");
        collection3.add("2131231494");
        collection3.add("2131231496");
        collection3.add("2131231497");
        collection3.add("2131231498");
        collection3.add("2131231499");
        collection3.add("2131231500");
        collection3.add("2131231501");
        collection3.add("2131231502");
        collection3.add("2131231484");
        collection3.add("2131231485");
        collection3.add("2131231486");
        collection3.add("2131231487");
        collection3.add("2131231488");
        collection3.add("2131231489");
        collection3.add("2131231490");
        collection3.add("2131231491");
        collection3.add("2131231492");
        collection3.add("2131231493");
        collection3.add("2131231495");

        return collection3;
    }

    /**
     * Nine entries, shown as a row of five and a row of four, the same shape as collection 1.
     */
    private final ArrayList<String> getStickerCollection4() {
        ArrayList<String> collection4 = new ArrayList<>();

        collection4.add("2131231531");
        collection4.add("2131231535");
        collection4.add("2131231536");
        collection4.add("2131231537");
        collection4.add("2131231538");
        collection4.add("2131231539");
        collection4.add("2131231540");
        collection4.add("2131231541");
        collection4.add("2131231542");


        return collection4;
    }

    /**
     * Twenty-four entries: four full rows of five plus four on a fifth row. The insertion order,
     * not the numeric order, decides the grid positions.
     */
    private final ArrayList<String> getStickerCollection5() {
        ArrayList<String> collection5 = new ArrayList<>();

        collection5.add("2131231424");
        collection5.add("2131231435");
        collection5.add("2131231441");
        collection5.add("2131231442");
        collection5.add("2131231443");
        collection5.add("2131231444");
        collection5.add("2131231445");
        collection5.add("2131231446");
        collection5.add("2131231447");
        collection5.add("2131231425");
        collection5.add("2131231426");
        collection5.add("2131231427");
        collection5.add("2131231428");
        collection5.add("2131231429");
        collection5.add("2131231430");
        collection5.add("2131231431");
        collection5.add("2131231432");
        collection5.add("2131231433");
        collection5.add("2131231434");
        collection5.add("2131231436");
        collection5.add("2131231437");
        collection5.add("2131231438");
        collection5.add("2131231439");
        collection5.add("2131231440");

        return collection5;
    }

    /**
     * Twenty-five entries, the largest list here, which fill exactly five rows of five columns.
     */
    private final ArrayList<String> getStickerCollection6() {
        ArrayList<String> collection6 = new ArrayList<>();

        collection6.add("2131231545");
        collection6.add("2131231556");
        collection6.add("2131231563");
        collection6.add("2131231564");
        collection6.add("2131231565");
        collection6.add("2131231566");
        collection6.add("2131231567");
        collection6.add("2131231568");
        collection6.add("2131231569");
        collection6.add("2131231546");
        collection6.add("2131231547");
        collection6.add("2131231548");
        collection6.add("2131231549");
        collection6.add("2131231550");
        collection6.add("2131231551");
        collection6.add("2131231552");
        collection6.add("2131231553");
        collection6.add("2131231554");
        collection6.add("2131231555");
        collection6.add("2131231557");
        collection6.add("2131231558");
        collection6.add("2131231559");
        collection6.add("2131231560");
        collection6.add("2131231561");
        collection6.add("2131231562");

        return collection6;
    }

    /**
     * Twenty-one entries, laid out like collection 2 as four full rows plus a single item.
     */
    private final ArrayList<String> getStickerCollection7() {
        ArrayList<String> collection7 = new ArrayList<>();

        collection7.add("2131231592");
        collection7.add("2131231603");
        collection7.add("2131231606");
        collection7.add("2131231607");
        collection7.add("2131231608");
        collection7.add("2131231609");
        collection7.add("2131231610");
        collection7.add("2131231611");
        collection7.add("2131231612");
        collection7.add("2131231593");
        collection7.add("2131231594");
        collection7.add("2131231595");
        collection7.add("2131231596");
        collection7.add("2131231597");
        collection7.add("2131231598");
        collection7.add("2131231599");
        collection7.add("2131231600");
        collection7.add("2131231601");
        collection7.add("2131231602");
        collection7.add("2131231604");
        collection7.add("2131231605");


        return collection7;
    }

    /**
     * Fourteen entries: two full rows of five and four more on a third row.
     */
    private final ArrayList<String> getStickerCollection8() {
        ArrayList<String> collection8 = new ArrayList<>();

        collection8.add("2131231636");
        collection8.add("2131231642");
        collection8.add("2131231643");
        collection8.add("2131231644");
        collection8.add("2131231645");
        collection8.add("2131231646");
        collection8.add("2131231647");
        collection8.add("2131231648");
        collection8.add("2131231649");
        collection8.add("2131231637");
        collection8.add("2131231638");
        collection8.add("2131231639");
        collection8.add("2131231640");
        collection8.add("2131231641");


        return collection8;
    }

    /**
     * Sixteen entries: three full rows of five and one item on a fourth row.
     */
    private final ArrayList<String> getStickerCollection9() {
        ArrayList<String> collection9 = new ArrayList<>();

        collection9.add("2131231663");
        collection9.add("2131231671");
        collection9.add("2131231672");
        collection9.add("2131231673");
        collection9.add("2131231674");
        collection9.add("2131231675");
        collection9.add("2131231676");
        collection9.add("2131231677");
        collection9.add("2131231678");
        collection9.add("2131231664");
        collection9.add("2131231665");
        collection9.add("2131231666");
        collection9.add("2131231667");
        collection9.add("2131231668");
        collection9.add("2131231669");
        collection9.add("2131231670");

        return collection9;
    }

    /**
     * Six entries, the smallest list here, shown as one full row of five with one item below it.
     */
    private final ArrayList<String> getStickerCollection10() {
        ArrayList<String> collection10 = new ArrayList<>();

        collection10.add("2131231732");
        collection10.add("2131231749");
        collection10.add("2131231750");
        collection10.add("2131231733");
        collection10.add("2131231735");
        collection10.add("2131231741");


        return collection10;
    }

    /**
     * Fifteen entries, which fill exactly three rows of five.
     */
    private final ArrayList<String> getStickerCollection11() {
        ArrayList<String> collection11 = new ArrayList<>();

        collection11.add("2131231345");
        collection11.add("2131231352");
        collection11.add("2131231353");
        collection11.add("2131231354");
        collection11.add("2131231355");
        collection11.add("2131231356");
        collection11.add("2131231357");
        collection11.add("2131231358");
        collection11.add("2131231359");
        collection11.add("2131231346");
        collection11.add("2131231347");
        collection11.add("2131231348");
        collection11.add("2131231349");
        collection11.add("2131231350");
        collection11.add("2131231351");


        return collection11;
    }

    /**
     * Fifteen entries, again exactly three full rows in the five-column grid.
     */
    private final ArrayList<String> getStickerCollection12() {
        ArrayList<String> collection12 = new ArrayList<>();

        collection12.add("2131231368");
        collection12.add("2131231375");
        collection12.add("2131231376");
        collection12.add("2131231377");
        collection12.add("2131231378");
        collection12.add("2131231379");
        collection12.add("2131231380");
        collection12.add("2131231381");
        collection12.add("2131231382");
        collection12.add("2131231369");
        collection12.add("2131231370");
        collection12.add("2131231371");
        collection12.add("2131231372");
        collection12.add("2131231373");
        collection12.add("2131231374");


        return collection12;
    }

    /**
     * Nineteen entries: three full rows and four items on a fourth. The displayed order follows
     * the add calls below, not the numeric values.
     */
    private final ArrayList<String> getStickerCollection13() {
        ArrayList<String> collection13 = new ArrayList<>();

        collection13.add("2131231582");
        collection13.add("2131231584");
        collection13.add("2131231585");
        collection13.add("2131231586");
        collection13.add("2131231587");
        collection13.add("2131231588");
        collection13.add("2131231589");
        collection13.add("2131231590");
        collection13.add("2131231572");
        collection13.add("2131231573");
        collection13.add("2131231574");
        collection13.add("2131231575");
        collection13.add("2131231576");
        collection13.add("2131231577");
        collection13.add("2131231578");
        collection13.add("2131231579");
        collection13.add("2131231580");
        collection13.add("2131231581");
        collection13.add("2131231583");

        return collection13;
    }

    /**
     * Twenty entries, which fill exactly four rows of five.
     */
    private final ArrayList<String> getStickerCollection14() {
        ArrayList<String> collection14 = new ArrayList<>();

        collection14.add("2131231687");
        collection14.add("2131231698");
        collection14.add("2131231700");
        collection14.add("2131231701");
        collection14.add("2131231702");
        collection14.add("2131231703");
        collection14.add("2131231704");
        collection14.add("2131231705");
        collection14.add("2131231706");
        collection14.add("2131231688");
        collection14.add("2131231689");
        collection14.add("2131231690");
        collection14.add("2131231691");
        collection14.add("2131231692");
        collection14.add("2131231693");
        collection14.add("2131231694");
        collection14.add("2131231695");
        collection14.add("2131231696");
        collection14.add("2131231697");
        collection14.add("2131231699");


        return collection14;
    }

    /**
     * Nineteen entries, laid out like collection 13 as three full rows and four more.
     */
    private final ArrayList<String> getStickerCollection15() {
        ArrayList<String> collection15 = new ArrayList<>();

        collection15.add("2131231520");
        collection15.add("2131231522");
        collection15.add("2131231523");
        collection15.add("2131231524");
        collection15.add("2131231525");
        collection15.add("2131231526");
        collection15.add("2131231527");
        collection15.add("2131231528");
        collection15.add("2131231510");
        collection15.add("2131231511");
        collection15.add("2131231512");
        collection15.add("2131231513");
        collection15.add("2131231514");
        collection15.add("2131231515");
        collection15.add("2131231516");
        collection15.add("2131231517");
        collection15.add("2131231518");
        collection15.add("2131231519");
        collection15.add("2131231521");

        return collection15;
    }

    /**
     * Fifteen entries, filling exactly three rows of five.
     */
    private final ArrayList<String> getStickerCollection16() {
        ArrayList<String> collection16 = new ArrayList<>();

        collection16.add("2131231467");
        collection16.add("2131231474");
        collection16.add("2131231475");
        collection16.add("2131231476");
        collection16.add("2131231477");
        collection16.add("2131231478");
        collection16.add("2131231479");
        collection16.add("2131231480");
        collection16.add("2131231481");
        collection16.add("2131231468");
        collection16.add("2131231469");
        collection16.add("2131231470");
        collection16.add("2131231471");
        collection16.add("2131231472");
        collection16.add("2131231473");

        return collection16;
    }

    /**
     * Static, so it receives the chooser explicitly from the listener lambda in
     * bindClickListeners, where it is passed as this. The clicked view is passed along but not
     * read in the body. This is also the list init loads first, so tapping its button shows the
     * same entries again.
     */
    private static final void onCollection1Click(StickerChooserView chooser, View view) {
        chooser.stickerAdapter.setItems(chooser.getStickerCollection1());
    }

    /**
     * Builds collection 2 fresh on every tap and passes it to the adapter's setItems.
     */
    private static final void onCollection2Click(StickerChooserView chooser, View view) {
        chooser.stickerAdapter.setItems(chooser.getStickerCollection2());
    }

    /**
     * Builds collection 3 fresh on every tap and passes it to setItems.
     */
    private static final void onCollection3Click(StickerChooserView chooser, View view) {
        chooser.stickerAdapter.setItems(chooser.getStickerCollection3());
    }

    /**
     * Builds collection 4 fresh on every tap and passes it to setItems.
     */
    private static final void onCollection4Click(StickerChooserView chooser, View view) {
        chooser.stickerAdapter.setItems(chooser.getStickerCollection4());
    }

    /**
     * Builds collection 5 fresh on every tap and passes it to setItems.
     */
    private static final void onCollection5Click(StickerChooserView chooser, View view) {
        chooser.stickerAdapter.setItems(chooser.getStickerCollection5());
    }

    /**
     * Builds collection 6 fresh on every tap and passes it to setItems.
     */
    private static final void onCollection6Click(StickerChooserView chooser, View view) {
        chooser.stickerAdapter.setItems(chooser.getStickerCollection6());
    }

    /**
     * Builds collection 7 fresh on every tap and passes it to setItems.
     */
    private static final void onCollection7Click(StickerChooserView chooser, View view) {
        chooser.stickerAdapter.setItems(chooser.getStickerCollection7());
    }

    /**
     * Builds collection 8 fresh on every tap and passes it to setItems.
     */
    private static final void onCollection8Click(StickerChooserView chooser, View view) {
        chooser.stickerAdapter.setItems(chooser.getStickerCollection8());
    }

    /**
     * Builds collection 9 fresh on every tap and passes it to setItems.
     */
    private static final void onCollection9Click(StickerChooserView chooser, View view) {
        chooser.stickerAdapter.setItems(chooser.getStickerCollection9());
    }

    /**
     * Builds collection 10 fresh on every tap and passes it to setItems.
     */
    private static final void onCollection10Click(StickerChooserView chooser, View view) {
        chooser.stickerAdapter.setItems(chooser.getStickerCollection10());
    }

    /**
     * Builds collection 11 fresh on every tap and passes it to setItems.
     */
    private static final void onCollection11Click(StickerChooserView chooser, View view) {
        chooser.stickerAdapter.setItems(chooser.getStickerCollection11());
    }

    /**
     * Builds collection 12 fresh on every tap and passes it to setItems.
     */
    private static final void onCollection12Click(StickerChooserView chooser, View view) {
        chooser.stickerAdapter.setItems(chooser.getStickerCollection12());
    }

    /**
     * Builds collection 13 fresh on every tap and passes it to setItems.
     */
    private static final void onCollection13Click(StickerChooserView chooser, View view) {
        chooser.stickerAdapter.setItems(chooser.getStickerCollection13());
    }

    /**
     * Builds collection 14 fresh on every tap and passes it to setItems.
     */
    private static final void onCollection14Click(StickerChooserView chooser, View view) {
        chooser.stickerAdapter.setItems(chooser.getStickerCollection14());
    }

    /**
     * Builds collection 15 fresh on every tap and passes it to setItems.
     */
    private static final void onCollection15Click(StickerChooserView chooser, View view) {
        chooser.stickerAdapter.setItems(chooser.getStickerCollection15());
    }

    /**
     * Builds collection 16 fresh on every tap and passes it to setItems; the
     * stickerCollection16Button listener is the only caller.
     */
    private static final void onCollection16Click(StickerChooserView chooser, View view) {
        chooser.stickerAdapter.setItems(chooser.getStickerCollection16());
    }

    /**
     * Implemented by the owner of this view to learn which sticker was tapped; register it with
     * setCallback.
     */
    public interface Callback {
        /**
         * Called from the adapter lambda with the string the adapter reports for the tapped grid
         * item. It is never called while no callback is set.
         */
        void onStickerSelected(String sticker);
    }
}
