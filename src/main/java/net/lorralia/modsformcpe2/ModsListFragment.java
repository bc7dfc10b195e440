/*
 * Builds the scrollable mods list entirely in code. onCreateView walks three parallel resource
 * arrays (icons, names and short descriptions), whose first entry is the help item, and calls
 * addModCard once per entry with its position. addModCard builds a CardView with a downsampled
 * icon beside a name-and-description column and appends it to the listLay container. It then
 * attaches touch and click listeners that receive the card's index. The static helpers convert dp
 * to pixels and decode bitmaps at a reduced sample size.
 */
package net.lorralia.modsformcpe2;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ModsListFragment extends Fragment {
    Integer firstIndex = 0;
    /**
     * Counter that onCreateView uses to index the parallel arrays; reset to 0 each time the view
     * is created.
     */
    Integer currentPosition = 0;

    /**
     * Scales dp by densityDpi/160, where 160 is the baseline density; at 320 dpi, 8 dp becomes 16
     * px.
     */
    public static float dpToPx(float dp, Context context){
        float scale = context.getResources().getDisplayMetrics().densityDpi / 160f;
        return dp * scale;
    }
    /**
     * Returns the largest power of two for which both halved dimensions, divided by it, stay above
     * the requested size; an image no larger than the request gives 1. Example: a 400x400 image
     * with a 25x25 request halves to 200; 200>25 gives 2, 100>25 gives 4, 50>25 gives 8, and 25 is
     * not >25, so the result is 8 and the image decodes at 50x50.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            // Both sides must stay above the request, so the smaller side limits the factor.
            while ((halfHeight / inSampleSize) > reqHeight && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * Decodes in two passes: the first reads only the dimensions into options, and the second
     * decodes the pixels at the computed sample size.
     */
    public static Bitmap decodeSampledBitmap(Resources res, int resId, int reqWidth, int reqHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeResource returns no bitmap and only fills outWidth
        // and outHeight.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        // Must be cleared, or the second decode would also return no pixels.
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, resId, options);
    }

    /**
     * Called by ModsListClickListener when card 0 is tapped.
     */
    public void openHelp() {
        Intent openHelp = new Intent(getActivity(), net.lorralia.modsformcpe2.ActivityHelp.class);
       startActivity(openHelp);
    }


    /**
     * Appends one card to the listLay LinearLayout. index goes to the click listener, where 0
     * means the help card. All sizes pass through dpToPx, so they scale with screen density.
     */
    public void addModCard(View rootView, int contentImageRes, int nameRes, int descRes, int index) {
        String nameString = getResources().getString(nameRes);
        LinearLayout listLayout = (LinearLayout) rootView.findViewById(R.id.listLay);
        CardView modCard = new CardView(getActivity());
        modCard.setCardElevation(dpToPx(5, getActivity()));
        modCard.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout ableLayout = new LinearLayout(getActivity());
        int padding = (int) dpToPx(8, getActivity());
        ableLayout.setOrientation(LinearLayout.HORIZONTAL);
        ableLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView contentIcon = new ImageView(getActivity());
        // The icon is decoded at roughly 25x25 pixels, and CENTER_CROP then fills the 30 dp frame
        // with it.
        contentIcon.setImageBitmap(decodeSampledBitmap(getResources(), contentImageRes, 25, 25));
        contentIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
        LinearLayout.LayoutParams contentIconParams = new LinearLayout.LayoutParams((int) dpToPx(30, getActivity()), (int) dpToPx(30, getActivity()));
        contentIconParams.setMargins((int) dpToPx(15, getActivity()), 0, 0, 0);
        contentIconParams.gravity = Gravity.CENTER_VERTICAL;
        contentIcon.setLayoutParams(contentIconParams);
        ableLayout.addView(contentIcon);
        LinearLayout textLayout = new LinearLayout(getActivity());
        textLayout.setOrientation(LinearLayout.VERTICAL);
        textLayout.setPadding(padding, padding, padding, padding);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.setMargins((int) dpToPx(8, getActivity()), 0, 0, 0);
        textLayout.setLayoutParams(textParams);
        ableLayout.addView(textLayout);
        TextView name = new TextView(getActivity());
        name.setTextColor(Color.parseColor("#333333"));
        // The appearance is applied before setTypeface and setTextSize, because a text appearance
        // sets its own face and size and would override them if applied later.
        name.setTextAppearance(getActivity(), R.style.TextAppearance_AppCompat_Large);
        name.setTypeface(null, Typeface.BOLD);
        // dpToPx already returns pixels, so the size is given in COMPLEX_UNIT_PX to avoid scaling
        // it twice.
        name.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) dpToPx(11, getActivity()));
        LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        nameParams.gravity = Gravity.CENTER_HORIZONTAL;
        name.setLayoutParams(nameParams);
        name.setText(getResources().getString(nameRes));
        textLayout.addView(name);
        TextView desc = new TextView(getActivity());
        desc.setTextAppearance(getActivity(), R.style.TextAppearance_AppCompat_Small);
        desc.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) dpToPx(7, getActivity()));
        LinearLayout.LayoutParams descParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        descParams.gravity = Gravity.CENTER_HORIZONTAL;
        desc.setLayoutParams(descParams);
        desc.setText(getResources().getString(descRes));
        textLayout.addView(desc);
        modCard.addView(ableLayout);
        listLayout.addView(modCard);
        modCard.setOnTouchListener(new ModsListTouchListener(this, modCard));
        // The click listener gets the card's index, its resolved name and its icon resource, which
        // become ModView's extras.
        modCard.setOnClickListener(new ModsListClickListener(this, index, nameString, contentImageRes));
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.mods_list, container, false); // Inflate the layout for this fragment
        // These three arrays must keep the same length and order: entry 0 is the help item and the
        // mods follow in list order.
        int[] contentRes = {R.drawable.app_icon,R.drawable.herobrine, R.drawable.alien, R.drawable.minigame, R.drawable.mech, R.drawable.tmi, R.drawable.noclip, R.drawable.zoom, R.drawable.supergamer, R.drawable.clones, R.drawable.treechopper, R.drawable.creativeplus, R.drawable.disguise, R.drawable.spc, R.drawable.ench, R.drawable.luckyblocks, R.drawable.golems, R.drawable.guns, R.drawable.ender, R.drawable.the_rise_of_herobrine};
        int[] nameRes = {R.string.help_list_title,R.string.herobrine_name, R.string.alien_name, R.string.minigame_name, R.string.mech_name, R.string.tmi_name, R.string.noclip_name, R.string.zoom_name, R.string.supergamer_name, R.string.clones_name, R.string.treechopper_name, R.string.creativeplus_name, R.string.disguise_name, R.string.spc_name, R.string.ench_name, R.string.luckyblocks_name, R.string.golems_name, R.string.guns_name, R.string.ender_name, R.string.rise_of_herobrine_name};
        int[] descRes = {R.string.help_list_miniDesc, R.string.herobrine_miniDesc, R.string.alien_miniDesc, R.string.minigame_miniDesc, R.string.mech_miniDesc, R.string.tmi_miniDesc, R.string.noclip_miniDesc, R.string.zoom_miniDesc, R.string.supergamer_miniDesc, R.string.clones_miniDesc, R.string.treechopper_miniDesc, R.string.creativeplus_miniDesc, R.string.disguise_miniDesc, R.string.spc_miniDesc, R.string.ench_miniDesc, R.string.luckyblocks_miniDesc, R.string.golems_miniDesc, R.string.guns_miniDesc, R.string.ender_miniDesc, R.string.rise_of_herobrine_miniDesc };
        currentPosition = 0;
        // The loop runs over contentRes, so an extra entry there with no matching name or
        // description would index past the end of the other arrays.
        for(int res: contentRes) {
            addModCard(rootView, res, nameRes[currentPosition], descRes[currentPosition], currentPosition);
            currentPosition++;
        }
        firstIndex = 0;
        return rootView;
    }
}
